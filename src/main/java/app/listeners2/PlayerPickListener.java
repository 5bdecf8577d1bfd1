/*
 * Starts playback of an episode or media at a chosen quality when a quality button in a dialog is
 * clicked, then hides that dialog. Each instance stores an owner, an extra object, a list of
 * QualityOption items, a position into that list and the dialog. The kind selects how owner and
 * extra are cast and which helper receives the quality at items[index]. Most kinds pass a
 * ViewUtils method a context and settings manager reached through the owner's outer adapter or
 * activity; kinds 3 and 4 call a method on the owner's parent instead. Because index is fixed at
 * construction, the clicked view plays no part.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.listeners.DownloadTask.ViewHolder.DetailsItemHolder;
import app.listeners.EpisodeLinkLoadListener;
import app.listeners.ServerSelectionListener;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.StreamSourceCallback;
import app.quality.QualityOption;
import app.response.HomeResponse;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import app.util.ViewUtils;

import ads.CastHandler;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.SeasonEpisodesHandler;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Owner and extra must match the types the chosen kind casts to; a mismatch throws
 * ClassCastException on click, not at construction.
 */
public final class PlayerPickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Holds a ServerGroup, Media, LatestEpisodes or HomeResponse depending on kind.
     */
    public final Object extra;
    public final ArrayList items;
    /**
     * Position into items, which must be within bounds: with two options, 1 picks the second while
     * 2 throws IndexOutOfBoundsException on click.
     */
    public final int index;
    /**
     * Hidden, not dismissed, after the launch; Dialog.hide keeps the dialog so it can be shown
     * again.
     */
    public final Dialog dialog;

    /**
     * This constructor takes extra before items, while the one at the end of the class takes items
     * and index first, so callers must order arguments to match the overload they call.
     */
    public PlayerPickListener(Object owner, Object extra, ArrayList items, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the owner type and the path to its context and
                // settings; both play the ServerGroup through playEpisode.
                AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback qualityListener = (AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback) this.owner;
                ArrayList qualityList = this.items;
                int originalPosition = this.index;
                ServerGroup torrentResponse = (ServerGroup) this.extra;
                Dialog qualitiesDialog = this.dialog;
                ViewUtils.playEpisode(qualityListener.parent.outer.context, ((QualityOption) qualityList.get(originalPosition)).quality, torrentResponse, qualityListener.parent.outer.settingsManager);
                qualitiesDialog.hide();
                return;
            case 1:
                AdCompletionListener adCompletionListener = (AdCompletionListener) this.owner;
                ArrayList qualityList2 = this.items;
                int qualityIndex = this.index;
                ServerGroup model = (ServerGroup) this.extra;
                Dialog qualityDialog = this.dialog;
                ViewUtils.playEpisode(adCompletionListener.viewHolder.outer.context, ((QualityOption) qualityList2.get(qualityIndex)).quality, model, adCompletionListener.viewHolder.outer.settingsManager);
                qualityDialog.hide();
                return;
            case 2:
                DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot torrentClickListener = (DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot) this.owner;
                ArrayList qualityList3 = this.items;
                int originalPosition2 = this.index;
                Media media2 = (Media) this.extra;
                Dialog qualitiesDialog2 = this.dialog;
                // Plays the first episode of the media's first season, so the media needs at least
                // one season holding at least one episode or get(0) throws.
                ViewUtils.streamEpisode(torrentClickListener.parent.outer.context, ((QualityOption) qualityList3.get(originalPosition2)).quality, (ServerGroup) ((SeasonItem) media2.getSeasons().get(0)).getEpisodes().get(0), torrentClickListener.parent.outer.settingsManager);
                qualitiesDialog2.hide();
                return;
            case 3:
                StreamSourceCallback streamSourceCallback = (StreamSourceCallback) this.owner;
                LatestEpisodes episodes = (LatestEpisodes) this.extra;
                ArrayList qualityList4 = this.items;
                int episodeQualityIndex = this.index;
                Dialog dialog = this.dialog;
                // The quality goes straight to the owner's startEpisode with 0 as the third
                // argument; no context or settings are taken from the owner here.
                streamSourceCallback.owner.startEpisode(episodes, ((QualityOption) qualityList4.get(episodeQualityIndex)).quality, 0);
                dialog.hide();
                return;
            case 4:
                CastHandler.CastTarget.SeasonClickHandler streamClickListener = (CastHandler.CastTarget.SeasonClickHandler) this.owner;
                Media media3 = (Media) this.extra;
                ArrayList qualityList5 = this.items;
                int originalPosition3 = this.index;
                Dialog qualitiesDialog3 = this.dialog;
                // The stream source is the media's own link, passed along with the chosen quality.
                streamClickListener.parent.startStream(media3, ((QualityOption) qualityList5.get(originalPosition3)).quality, media3.getLink());
                qualitiesDialog3.hide();
                return;
            case 5:
                DetailsItemHolder qualityListener2 = (DetailsItemHolder) this.owner;
                ArrayList qualityList6 = this.items;
                int originalPosition4 = this.index;
                ServerGroup torrentResponse2 = (ServerGroup) this.extra;
                Dialog qualitiesDialog4 = this.dialog;
                // Kinds 5 and 6 both use launchEpisode with a ServerGroup extra, differing only in
                // how the owner reaches its adapter.
                ViewUtils.launchEpisode(qualityListener2.parent.outer.context, ((QualityOption) qualityList6.get(originalPosition4)).quality, torrentResponse2, qualityListener2.parent.outer.settingsManager);
                qualitiesDialog4.hide();
                return;
            case 6:
                ServerSelectionListener serverSelectionListener = (ServerSelectionListener) this.owner;
                ArrayList qualityList7 = this.items;
                int originalPosition5 = this.index;
                ServerGroup torrentResponse3 = (ServerGroup) this.extra;
                Dialog materialDialog = this.dialog;
                ViewUtils.launchEpisode(serverSelectionListener.holder.outer.context, ((QualityOption) qualityList7.get(originalPosition5)).quality, torrentResponse3, serverSelectionListener.holder.outer.settingsManager);
                materialDialog.hide();
                return;
            case 7:
                EpisodeLinkLoadListener episodeLinkLoadListener = (EpisodeLinkLoadListener) this.owner;
                ArrayList qualityList8 = this.items;
                int originalPosition6 = this.index;
                LatestEpisodes episode = (LatestEpisodes) this.extra;
                Dialog download_dialog = this.dialog;
                // The owner's activity serves as both the context and the holder of the settings
                // manager.
                ViewUtils.playLatestEpisode(episodeLinkLoadListener.activity, ((QualityOption) qualityList8.get(originalPosition6)).quality, episode, episodeLinkLoadListener.activity.settingsManager);
                download_dialog.hide();
                return;
            default:
                SeasonEpisodesHandler seasonEpisodesHandler = (SeasonEpisodesHandler) this.owner;
                HomeResponse series = (HomeResponse) this.extra;
                ArrayList qualityList9 = this.items;
                int originalPosition7 = this.index;
                Dialog watch = this.dialog;
                // Throws NullPointerException for a null handler before any episode is read.
                Objects.requireNonNull(seasonEpisodesHandler);
                // The first episode is launched with the chosen quality, and the dialog is hidden
                // after the loop. An empty list launches nothing but still hides the dialog.
                for (ServerGroup torrentResponse4 : series.getEpisodes()) {
                    // Here the outer object itself is passed as the context rather than a context
                    // field on it.
                    ViewUtils.launchEpisode(seasonEpisodesHandler.holder.outer, ((QualityOption) qualityList9.get(originalPosition7)).quality, torrentResponse4, seasonEpisodesHandler.holder.outer.settingsManager);
                    break;
                }
                watch.hide();
                return;
        }
    }

    /**
     * Same fields as the first constructor, with items and index ahead of extra; kind is still the
     * last argument.
     */
    public PlayerPickListener(Object owner, ArrayList items, int index, Object extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.extra = extra;
        this.dialog = dialog;
    }
}
