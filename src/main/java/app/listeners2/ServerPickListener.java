/*
 * Starts, streams or launches playback at a chosen quality when a quality button in a dialog is
 * clicked, then hides the dialog. Fields hold an owner, a QualityOption list, a fixed index into
 * it, a value object and the dialog. The kind picks the casts and which ViewUtils method gets the
 * quality at items[index]: streamEpisode, launchEpisode, playEpisode, streamLatestEpisode or
 * playMedia. The context, and in most kinds the settings manager, come from the owner's outer
 * adapter or activity. The clicked view is ignored.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import settings.AppContext;
import app.history.ui.CastQualityFallback;
import app.listeners.DownloadTask.ViewHolder.DetailsItemHolder;
import app.listeners.EpisodeLinkLoadListener;
import app.listeners.ServerSelectionListener;
import app.listeners3.QualitySelectionCallback;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.response.HomeResponse;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import app.util.ViewUtils;

import ads.QualitySelectionListener;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.SeasonEpisodesHandler;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A mismatch between kind and the owner or value type only appears on click, as a
 * ClassCastException.
 */
public final class ServerPickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList items;
    /**
     * Must lie within items; with three options, 0 picks the first and 3 would throw on click.
     */
    public final int index;
    /**
     * A ServerGroup, Media, LatestEpisodes or HomeResponse, depending on kind.
     */
    public final Object value;
    /**
     * Hidden by each case once its helper call returns; if that call throws, the dialog stays on
     * screen.
     */
    public final Dialog dialog;

    /**
     * General constructor with kind last; the constructor at the end of the class fixes kind 7.
     */
    public ServerPickListener(Object owner, ArrayList items, int index, Object value, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.value = value;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value outside 0 to 7 takes the default path, which casts the owner to
        // CastQualityFallback.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 stream a ServerGroup and differ only in owner type and the path to
                // context and settings.
                AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback qualityListener = (AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback) this.owner;
                ArrayList qualityList = this.items;
                int originalPosition = this.index;
                ServerGroup torrentResponse = (ServerGroup) this.value;
                Dialog qualitiesDialog = this.dialog;
                ViewUtils.streamEpisode(qualityListener.parent.outer.context, ((QualityOption) qualityList.get(originalPosition)).quality, torrentResponse, qualityListener.parent.outer.settingsManager);
                // Hidden rather than dismissed, so the dialog instance remains available to be
                // shown again.
                qualitiesDialog.hide();
                return;
            case 1:
                AdCompletionListener adCompletionListener = (AdCompletionListener) this.owner;
                ArrayList qualityList2 = this.items;
                int qualityIndex = this.index;
                ServerGroup torrentResponse2 = (ServerGroup) this.value;
                Dialog download_dialog = this.dialog;
                ViewUtils.streamEpisode(adCompletionListener.viewHolder.outer.context, ((QualityOption) qualityList2.get(qualityIndex)).quality, torrentResponse2, adCompletionListener.viewHolder.outer.settingsManager);
                download_dialog.hide();
                return;
            case 2:
                QualitySelectionCallback qualitySelectionCallback = (QualitySelectionCallback) this.owner;
                ArrayList qualityList3 = this.items;
                int originalPosition2 = this.index;
                Media media2 = (Media) this.value;
                Dialog qualitiesDialog2 = this.dialog;
                // Kinds 2 and 3 launch the first episode of the media's first season; an empty
                // season or episode list makes get(0) throw.
                ViewUtils.launchEpisode(qualitySelectionCallback.host.outer.context, ((QualityOption) qualityList3.get(originalPosition2)).quality, (ServerGroup) ((SeasonItem) media2.getSeasons().get(0)).getEpisodes().get(0), qualitySelectionCallback.host.outer.settingsManager);
                qualitiesDialog2.hide();
                return;
            case 3:
                QualitySelectionListener qualitySelectionListener = (QualitySelectionListener) this.owner;
                ArrayList qualityList4 = this.items;
                int mediaQualityIndex = this.index;
                Media media3 = (Media) this.value;
                Dialog dialog = this.dialog;
                ViewUtils.launchEpisode(qualitySelectionListener.owner.outer.context, ((QualityOption) qualityList4.get(mediaQualityIndex)).quality, (ServerGroup) ((SeasonItem) media3.getSeasons().get(0)).getEpisodes().get(0), qualitySelectionListener.owner.outer.settingsManager);
                dialog.hide();
                return;
            case 4:
                DetailsItemHolder detailsListener = (DetailsItemHolder) this.owner;
                ArrayList qualityList5 = this.items;
                int detailsQualityIndex = this.index;
                ServerGroup torrentResponse4 = (ServerGroup) this.value;
                Dialog materialDialog = this.dialog;
                // Kinds 4 and 5 play the ServerGroup value with playEpisode through different
                // owner types.
                ViewUtils.playEpisode(detailsListener.parent.outer.context, ((QualityOption) qualityList5.get(detailsQualityIndex)).quality, torrentResponse4, detailsListener.parent.outer.settingsManager);
                materialDialog.hide();
                return;
            case 5:
                ServerSelectionListener serverSelectionListener = (ServerSelectionListener) this.owner;
                ArrayList qualityList6 = this.items;
                int serverQualityIndex = this.index;
                ServerGroup torrentResponse5 = (ServerGroup) this.value;
                Dialog materialDialog2 = this.dialog;
                ViewUtils.playEpisode(serverSelectionListener.holder.outer.context, ((QualityOption) qualityList6.get(serverQualityIndex)).quality, torrentResponse5, serverSelectionListener.holder.outer.settingsManager);
                materialDialog2.hide();
                return;
            case 6:
                EpisodeLinkLoadListener episodeLinkLoadListener = (EpisodeLinkLoadListener) this.owner;
                ArrayList qualityList7 = this.items;
                int latestQualityIndex = this.index;
                LatestEpisodes model = (LatestEpisodes) this.value;
                Dialog qualities = this.dialog;
                // The owner's activity supplies both the context and the settings manager.
                ViewUtils.streamLatestEpisode(episodeLinkLoadListener.activity, ((QualityOption) qualityList7.get(latestQualityIndex)).quality, model, episodeLinkLoadListener.activity.settingsManager);
                qualities.hide();
                return;
            case 7:
                SeasonEpisodesHandler seasonEpisodesHandler = (SeasonEpisodesHandler) this.owner;
                HomeResponse fileinfo = (HomeResponse) this.value;
                ArrayList qualityList8 = this.items;
                int seasonQualityIndex = this.index;
                Dialog dialogWatch = this.dialog;
                // Throws for a null handler before the episode list is read.
                Objects.requireNonNull(seasonEpisodesHandler);
                // playEpisode is called for the first episode in the response with the chosen
                // quality. The dialog is hidden after the loop, so an empty episode list starts
                // nothing but still hides it.
                for (ServerGroup torrentResponse6 : fileinfo.getEpisodes()) {
                    // The holder's outer object itself is passed as the context.
                    ViewUtils.playEpisode(seasonEpisodesHandler.holder.outer, ((QualityOption) qualityList8.get(seasonQualityIndex)).quality, torrentResponse6, seasonEpisodesHandler.holder.outer.settingsManager);
                    break;
                }
                dialogWatch.hide();
                return;
            default:
                CastQualityFallback castQualityFallback = (CastQualityFallback) this.owner;
                ArrayList list = this.items;
                int index = this.index;
                Media media = (Media) this.value;
                Dialog dialog2 = this.dialog;
                // The context is reached through the holder's parent adapter.
                Context context = castQualityFallback.holder.parent.outer.context;
                String quality = ((QualityOption) list.get(index)).quality;
                AppContext settingsManager = castQualityFallback.holder.parent.outer.settingsManager;
                // Plays the media's first video entry, so the media needs at least one video or
                // get(0) throws.
                ViewUtils.playMedia(context, quality, media, (MediaItem2) media.getVideos().get(0));
                dialog2.hide();
                return;
        }
    }

    /**
     * Fixes kind 7, the season-episode path, so the value must be a HomeResponse and the owner a
     * SeasonEpisodesHandler.
     */
    public ServerPickListener(SeasonEpisodesHandler owner, HomeResponse value, ArrayList items, int index, Dialog dialog) {
        this.kind = 7;
        this.owner = owner;
        this.value = value;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }
}
