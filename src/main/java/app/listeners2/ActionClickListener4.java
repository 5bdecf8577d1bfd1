/*
 * Handles a tap on one entry of a choice dialog by starting playback of the chosen link and then
 * hiding the dialog. The constructor stores an opaque target, data, item, position and dialog, and
 * branch picks which onClick case casts them back to concrete types; branches 0 to 9 have their
 * own cases and any other value reaches the default case. In most cases data is a list of quality
 * options, position picks the URL from it, and the target supplies the context and settings passed
 * to a ViewUtils helper. Branch 0 instead launches an external player by intent, and branch 7
 * reads the link from the media's videos.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ads.CastHandler;
import ads.QualitiesCallback;
import ads.QualitySelectionListener;

import app.util.ViewUtils;
import app.history.ui.AdConfigs;
import app.history.ui.QualityPickerCallback;
import app.history.ui.HistoryStreamPickCallback;
import app.history.ui.StreamSourceCallback;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.QualitySelectCallback;
import app.listeners3.SourceSelectListener;
import app.media.MediaItem2;
import settings.AppContext;
import app.response.HomeResponse;
import app.quality.QualityOption;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Fixed at construction and must match the runtime types of target, data and item, or the
     * casts in onClick throw ClassCastException.
     */
    public final int branch;
    public final Object target;
    public final Object data;
    public final Dialog dialog;
    /**
     * Indexes the quality list in every case except 7, where it indexes the media's videos; it is
     * never range-checked, so an out-of-range value throws IndexOutOfBoundsException.
     */
    public final int position;
    public final Object item;

    /**
     * General form for any branch; the two constructors below fix branch at 6 and 4 and take their
     * typed arguments in different orders, so each call must follow its own constructor's order.
     */
    public ActionClickListener4(Object target, Object data, int position, Object item, Dialog dialog, int branch) {
        this.branch = branch;
        this.target = target;
        this.data = data;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // In each case the dialog is hidden only after the start call returns without throwing, so
        // a failed start leaves the dialog showing.
        switch (branch) {
            case 0: {
                AnimeDetailsAdapter holder = (AnimeDetailsAdapter) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                int pos = this.position;
                History current = (History) item;
                Dialog dialog = this.dialog;
                // Throws NullPointerException when target is null, before any intent is built.
                Objects.requireNonNull(holder);
                // The view intent carries the chosen quality URL with a generic video MIME type,
                // and setPackage limits it to one fixed player package.
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
                vlcIntent.setDataAndType(Uri.parse(list.get(pos).url), "video/*");
                vlcIntent.setPackage("com.mxtech.videoplayer.ad");
                vlcIntent.putExtra("title", current.getTitle());
                // request headers handed to the external player
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(vlcIntent, "poster", current.getPoster());
                // The User-Agent value is read at click time from the settings of the outer
                // object's userAgent field.
                bundle.putString("User-Agent", holder.holder.outer.userAgent.getSettings().getUserAgent());
                // Both extras refer to the same Bundle object, so the User-Agent added above
                // appears under each key.
                vlcIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                vlcIntent.putExtra("headers", bundle);
                vlcIntent.putExtra("secure_uri", true);
                try {
                    // If the player package is missing, startActivity throws
                    // ActivityNotFoundException, the hide below is skipped and control moves to
                    // the store fallback.
                    holder.holder.outer.startActivity(vlcIntent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // Opens the store details page for the same package through a market scheme
                    // URI; the dialog stays shown on this path, and a second
                    // ActivityNotFoundException is swallowed rather than propagated.
                    Intent goMarket = new Intent(Intent.ACTION_VIEW);
                    goMarket.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        holder.holder.outer.startActivity(goMarket);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                break;
            }
            case 1: {
                SourceSelectListener callback = (SourceSelectListener) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                LatestEpisodes item = (LatestEpisodes) this.item;
                int pos = position;
                Dialog dialog = this.dialog;
                // The URL comes from the quality list at position, while context and settings come
                // through the callback's owner chain.
                ViewUtils.playLatestEpisode(callback.owner.outer.context, list.get(pos).url, item, callback.owner.outer.settings);
                dialog.hide();
                break;
            }
            case 2: {
                QualitySelectCallback callback = (QualitySelectCallback) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                Media item = (Media) this.item;
                int pos = position;
                Dialog dialog = this.dialog;
                // Plays the first episode of the first season whatever was tapped; position only
                // chooses the quality URL, and an empty seasons or episodes list throws
                // IndexOutOfBoundsException.
                ViewUtils.playEpisode(callback.owner.outer.context, list.get(pos).url, item.getSeasons().get(0).getEpisodes().get(0), callback.owner.outer.settings);
                dialog.hide();
                break;
            }
            case 3: {
                DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot holder = (DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                Media item = (Media) this.item;
                int pos = position;
                Dialog dialog = this.dialog;
                // Same first-season, first-episode lookup as case 2, but handed to streamEpisode
                // with context and settings read through holder.holder.
                ViewUtils.streamEpisode(holder.holder.outer.context, list.get(pos).url, item.getSeasons().get(0).getEpisodes().get(0), holder.holder.outer.settings);
                dialog.hide();
                break;
            }
            case 4: {
                QualitySelectionListener callback = (QualitySelectionListener) target;
                Media item = (Media) this.item;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                int pos = position;
                Dialog dialog = this.dialog;
                // Playback goes through the owner's startPlayer, which gets the media, the chosen
                // URL and the media id instead of an episode.
                callback.owner.startPlayer(item, list.get(pos).url, item.getId());
                dialog.hide();
                break;
            }
            case 5: {
                QualitiesCallback callback = (QualitiesCallback) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                Media item = (Media) this.item;
                int pos = position;
                Dialog dialog = this.dialog;
                // Uses launchEpisode with the first episode of the first season, reaching context
                // and settings through callback.parent.outer.
                ViewUtils.launchEpisode(callback.parent.outer.context, list.get(pos).url, item.getSeasons().get(0).getEpisodes().get(0), callback.parent.outer.settings);
                dialog.hide();
                break;
            }
            case 6: {
                CastHandler.CastTarget.SeasonClickHandler handler = (CastHandler.CastTarget.SeasonClickHandler) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                Media media = (Media) item;
                int pos = this.position;
                Dialog dialog = this.dialog;
                Context ctx = handler.holder.outer.context;
                // The link is read from the quality option at position.
                String url = list.get(pos).url;
                AppContext settings = handler.holder.outer.settings;
                // Here position indexes the media's items as well as the quality list, so it must
                // be within getMediaItems().
                MediaItem2 mediaItem = media.getVideos().get(pos);
                // playMedia receives the whole media object rather than one episode, together with
                // the URL from the quality list.
                ViewUtils.playMedia(ctx, url, media, settings);
                dialog.hide();
                break;
            }
            case 7: {
                AdConfigs.AdConfigHolder.ActivityHolder holder = (AdConfigs.AdConfigHolder.ActivityHolder) target;
                // Unlike the other cases, data holds the Media itself rather than a quality list,
                // and item holds a History entry.
                Media movie = (Media) data;
                int pos = this.position;
                History episode = (History) this.item;
                Dialog dialog = this.dialog;
                // The link is the media's video at position, and the holder's inner holder is
                // passed to resumePlayback along with the media, position and history entry.
                AdConfigs.AdConfigHolder.resumePlayback(holder.holder, movie, pos, episode, movie.getVideos().get(pos).getLink());
                dialog.hide();
                break;
            }
            case 8: {
                StreamSourceCallback callback = (StreamSourceCallback) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                int pos = position;
                HomeResponse item = (HomeResponse) this.item;
                Dialog dialog = this.dialog;
                // For a HomeResponse item the first entry of getEpisodes is played through
                // launchEpisode; an empty list throws IndexOutOfBoundsException.
                ViewUtils.launchEpisode(callback.parent.holder.outer.context, list.get(pos).url, item.getEpisodes().get(0), callback.parent.holder.outer.settings);
                dialog.hide();
                break;
            }
            case 9: {
                HistoryStreamPickCallback callback = (HistoryStreamPickCallback) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                int pos = position;
                HomeResponse item = (HomeResponse) this.item;
                Dialog dialog = this.dialog;
                // Same first-episode lookup as case 8, but through streamEpisode and the
                // callback.owner.holder.outer chain.
                ViewUtils.streamEpisode(callback.owner.holder.outer.context, list.get(pos).url, item.getEpisodes().get(0), callback.owner.holder.outer.settings);
                dialog.hide();
                break;
            }
            default: {
                // Reached for any branch outside 0 to 9; target must then be a
                // QualityPickerCallback or the cast throws ClassCastException.
                QualityPickerCallback callback = (QualityPickerCallback) target;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) data;
                int pos = position;
                HomeResponse item = (HomeResponse) this.item;
                Dialog dialog = this.dialog;
                ViewUtils.streamEpisode(callback.owner.holder.outer.context, list.get(pos).url, item.getEpisodes().get(0), callback.owner.holder.outer.settings);
                dialog.hide();
            }
        }
    }

    /**
     * Shortcut for branch 6; here item comes before position, the reverse of the general
     * constructor.
     */
    public ActionClickListener4(CastHandler.CastTarget.SeasonClickHandler target, ArrayList<QualityOption> data, Media item, int position, Dialog dialog) {
        this.branch = 6;
        this.target = target;
        this.data = data;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Shortcut for branch 4; the media is the second argument and the quality list the third, the
     * reverse of the other constructors.
     */
    public ActionClickListener4(QualitySelectionListener target, Media item, ArrayList<QualityOption> data, int position, Dialog dialog) {
        this.branch = 4;
        this.target = target;
        this.item = item;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }
}
