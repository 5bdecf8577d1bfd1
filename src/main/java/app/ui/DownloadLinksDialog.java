package app.ui;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import app.factory.CompositeState;
import app.media.MediaItem2;
import app.servers.ServerGroup;
import servers.ServerItem;
import settings.AppContext;

/**
 * The download option of a movie or an episode: its links in a dialog, one DownloadAdapter row
 * each. A row's click is DownloadAdapter's own (ClickActionListener kind 7): the app, ADM or 1DM.
 */
public final class DownloadLinksDialog {

    private DownloadLinksDialog() {
    }

    /** Lists the links of the media; the adapter gets the fields its rows and listeners read. */
    public static Dialog show(FragmentActivity activity, Media media, List<MediaItem2> links,
                              AppContext settings, CompositeState repository) {
        DownloadAdapter adapter = new DownloadAdapter();
        adapter.items = links;
        adapter.media = media;
        adapter.context = activity;
        adapter.config = settings;
        adapter.settingsManager = settings;
        adapter.linkLoader = repository;
        adapter.downloadState = repository;

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_links);
        RecyclerView list = dialog.findViewById(R.id.download_links);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * An episode's download option: the episode stands as the media (its id, its series' genres
     * and art, "series season episode" as the title), and its videos, which the API sends with
     * the fields of a media's videos, are the rows (labelled by their server).
     */
    public static Dialog showEpisode(FragmentActivity activity, Media serie, String serieTitle, String seasonName,
                                     ServerGroup episode, AppContext settings, CompositeState repository) {
        Media media = new Media();
        media.setId(String.valueOf(episode.getId()));
        media.setTitle(serieTitle + " " + seasonName + " " + episode.getName());
        media.setName(media.getTitle());
        media.setOverview(episode.getOverview());
        media.setBackdropPath(episode.getStillPath() != null ? episode.getStillPath() : serie.getBackdropPath());
        media.setGenres(serie.getGenres() != null ? serie.getGenres() : new ArrayList<>());

        Gson gson = new Gson();
        List<MediaItem2> links = new ArrayList<>();
        if (episode.getVideos() != null) {
            for (ServerItem video : episode.getVideos()) {
                JsonObject fields = gson.toJsonTree(video).getAsJsonObject();
                if (!fields.has("label") && video.getServer() != null) {
                    fields.addProperty("label", video.getServer());
                }
                links.add(gson.fromJson(fields, MediaItem2.class));
            }
        }
        return show(activity, media, links, settings, repository);
    }
}
