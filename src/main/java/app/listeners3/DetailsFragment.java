package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import app.media.MediaItem2;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import seasons.SeasonItem;
import servers.ServerItem;
import settings.AppContext;

/**
 * The web cast entry of a featured title's player chooser (StreamChoiceListener): kind 0 opens the
 * picked server of the title's first episode, kind 1 the picked video of the title. The chooser
 * is dismissed. MxPlayerClickListener2 and VlcClickListener2 reuse it with their own player.
 */
public class DetailsFragment implements View.OnClickListener {
    public final DetailScreen.DetailHost host;
    public final Media media;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public DetailsFragment(DetailScreen.DetailHost host, Media media, int position, Dialog dialog, int kind) {
        this.host = host;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = host.screen.context;
        AppContext settings = host.screen.appContext;
        if (kind == 0) {
            ServerGroup episode = media.getSeasons().get(0).getEpisodes().get(0);
            ServerItem server = episode.getVideos().get(position);
            openEpisode(context, server.getLink(), episode, settings);
        } else {
            MediaItem2 video = media.getVideos().get(position);
            openVideo(context, video.getLink(), video, settings);
        }
        dialog.dismiss();
    }

    protected void openEpisode(Context context, String link, ServerGroup episode, AppContext settings) {
        ViewUtils.streamEpisodeFromWebcast(context, link, episode, settings);
    }

    protected void openVideo(Context context, String link, MediaItem2 video, AppContext settings) {
        ViewUtils.streamMediaFromWebcast(context, link, media, video);
    }
}
