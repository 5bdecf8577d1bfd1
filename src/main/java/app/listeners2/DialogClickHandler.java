/*
 * Handles a click on one entry of a quality or source picker dialog, with the branch chosen by
 * action. Most codes read the url of the QualityOption at position in items. That url goes, with
 * an episode taken from media and the owner's context and settings manager, to a ViewUtils
 * playback helper, and the dialog is then hidden. Code 0 hands the url to an external player app
 * instead. Code 4 takes its link from the Media's own video list. All fields are final and set
 * once by the constructor.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import ads.CastHandler;
import ads.QualitiesCallback;
import ads.QualitySelectionListener;
import ads.StreamQualityListener;
import app.history.ui.HistoryAdapter;
import app.history.ui.HistoryStreamPickCallback;
import app.history.ui.StreamSourceCallback;
import app.listeners3.QualitySelectionCallback;
import app.listeners3.SeasonEpisodesAdapter;
import app.listeners3.SourceSelectListener;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.response.HomeResponse;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import app.util.ViewUtils;

import java.util.ArrayList;

public final class DialogClickHandler
        implements View.OnClickListener {
    /**
     * Values 0 to 9 have their own cases, and every other value runs the StreamQualityListener
     * branch.
     */
    public final int action;
    public final Object owner;
    /**
     * Usually an ArrayList of QualityOption. For code 4 it is the Media whose video list position
     * indexes.
     */
    public final Object items;
    /**
     * Index into items, or into the Media's videos for code 4. It is not bounds-checked, so an
     * out-of-range value throws on click.
     */
    public final int position;
    /**
     * A History, LatestEpisodes, Media, HomeResponse or MediaItem2, depending on action.
     */
    public final Object media;
    /**
     * Hidden rather than dismissed once a choice has been handed off.
     */
    public final Dialog dialog;

    public DialogClickHandler(Object owner, Object items, int position, Object media, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final var adapter = (AnimeDetailsAdapter) owner;
                final Intent vlc = new Intent(Intent.ACTION_VIEW);
                vlc.setDataAndType(Uri.parse(((QualityOption) ((ArrayList<?>) items).get(position)).url), "video/*");
                vlc.setPackage("org.videolan.vlc");
                vlc.putExtra("title", ((History) media).getTitle());
                // The return value of this helper serves as the headers Bundle that receives the
                // User-Agent.
                var headers = android.support.v4.media.ExternalPlayerIntent.putExtra(vlc, "poster", ((History) media).getPosterPath());
                headers.putString("User-Agent", adapter.parent.outer.settingsManager.getSettings().getUserAgent());
                vlc.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                vlc.putExtra("headers", headers);
                vlc.putExtra("secure_uri", true);
                // The dialog hides only when the player starts. If no activity handles the intent,
                // the store page for that package is tried and the dialog stays visible.
                try {
                    adapter.parent.outer.startActivity(vlc);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    final Intent call = new Intent(Intent.ACTION_VIEW);
                    call.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        adapter.parent.outer.startActivity(call);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }

                break;
            case 1:
                final var selectionCallback = (QualitySelectionCallback) owner;
                // Plays the chosen quality for the LatestEpisodes item through the owner's context
                // and settings manager.
                ViewUtils.playLatestEpisode(selectionCallback.owner.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((LatestEpisodes) media), selectionCallback.owner.outer.settingsManager);
                dialog.hide();
                break;
            case 2:
                final var sourceListener = (SourceSelectListener) owner;
                // The episode passed is always index 0 of season 0, so an empty season or episode
                // list throws before playback.
                ViewUtils.castEpisode(sourceListener.host.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((SeasonItem) ((Media) media).getSeasons().get(0)).getEpisodes().get(0)), sourceListener.host.outer.settingsManager);
                dialog.hide();
                break;
            case 3:
                final var streamCallback = (SeasonEpisodesAdapter.ViewHolder.StreamCallback) owner;
                ViewUtils.streamEpisode(streamCallback.outerOuter.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((SeasonItem) ((Media) media).getSeasons().get(0)).getEpisodes().get(0)), streamCallback.outerOuter.outer.settingsManager);
                dialog.hide();

                break;
            case 4:
                final var historyHolder = (HistoryAdapter.ViewHolder) owner;
                // Here items is the Media and position selects its video. The link comes from that
                // video, while media is the MediaItem2 passed alongside.
                ViewUtils.playMediaSource(historyHolder.outer.context, ((MediaItem2) ((Media) items).getVideos().get(position)).getLink(), ((Media) items), ((MediaItem2) media));
                dialog.hide();

                break;
            case 5:
                final var pickCallback = (HistoryStreamPickCallback) owner;
                // Same as code 2 but reached through a HistoryStreamPickCallback owner.
                ViewUtils.castEpisode(pickCallback.owner.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((SeasonItem) ((Media) media).getSeasons().get(0)).getEpisodes().get(0)), pickCallback.owner.outer.settingsManager);
                dialog.hide();
                break;
            case 6:
                final var sourceCallback = (StreamSourceCallback) owner;
                ViewUtils.playEpisode(sourceCallback.parent.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((SeasonItem) ((Media) media).getSeasons().get(0)).getEpisodes().get(0)), sourceCallback.parent.outer.settingsManager);
                dialog.hide();
                break;
            case 7:
                final var castHandler = (CastHandler) owner;
                final var firstVideo = (MediaItem2) ((Media) media).getVideos().get(0);
                // Playback gets the chosen quality url and the whole Media rather than an episode.
                ViewUtils.playMedia(castHandler.parent.outerOuter.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((Media) media), castHandler.parent.outerOuter.outer.settingsManager);
                dialog.hide();
                break;
            case 8:
                final var qualitiesCallback = (QualitiesCallback) owner;
                // HomeResponse gives its episode list directly, with no season level, and index 0
                // is used.
                ViewUtils.playEpisode(qualitiesCallback.parent.outerOuter.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((HomeResponse) media).getEpisodes().get(0)), qualitiesCallback.parent.outerOuter.outer.settingsManager);
                dialog.hide();
                break;
            case 9:
                final var selectionListener = (QualitySelectionListener) owner;
                ViewUtils.streamEpisode(selectionListener.owner.outerOuter.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((HomeResponse) media).getEpisodes().get(0)), selectionListener.owner.outerOuter.outer.settingsManager);
                dialog.hide();
                break;
            // Any other code streams the first HomeResponse episode through a
            // StreamQualityListener owner, as code 9 does.
            default:
                final var qualityListener = (StreamQualityListener) owner;
                ViewUtils.streamEpisode(qualityListener.owner.outerOuter.outer.context, ((QualityOption) ((ArrayList<?>) items).get(position)).url, ((ServerGroup) ((HomeResponse) media).getEpisodes().get(0)), qualityListener.owner.outerOuter.outer.settingsManager);
                dialog.hide();
                break;
        }
    }
}
