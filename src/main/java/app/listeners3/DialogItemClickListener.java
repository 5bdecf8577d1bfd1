/*
 * Turns a click on a link in a quality dialog into playback. kind selects one of seven branches,
 * and each branch casts target, items and episode to its own types. It then starts playback or an
 * external player for the chosen link and hides the dialog. The general constructor takes kind
 * explicitly, while the two typed constructors fix kind to 3 and 6 so the matching casts succeed.
 * Kind 3 and the default read the URL from the first link whatever position is, and use position
 * elsewhere.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ads.CastHandler;

import app.history.ui.CastQualityCallback;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.SerieDetailsScreen;

import app.servers.ServerGroup;
import servers.ServerItem;
import app.util.ViewUtils;
import seasons.SeasonItem;
import app.media.MediaItem2;
import app.quality.QualityOption;

import java.util.ArrayList;
import java.util.Objects;

public final class DialogItemClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Holds the QualityOption list for most kinds, and a HomeResponse for kind 1.
     */
    public final Object items;
    /**
     * Indexes links for kinds 0, 2, 4 and 5, the first group's videos for kind 1, and
     * media.getVideos() for the default. Kind 3 forwards it to startStream.
     */
    public final int position;
    /**
     * Holds a LatestEpisodes for kinds 0 to 2, a Media for 3, 4 and the default, and a History for
     * 5.
     */
    public final Object episode;
    public final Dialog dialog;
    // Selects which handler the click is dispatched to.
    public final int kind;

    public DialogItemClickListener(
            final Object target,
            final Object items,
            final int position,
            final Object episode,
            final Dialog dialog,
            final int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }

    /**
     * Builds a kind-3 listener, which casts target to MediaHolder and episode to Media.
     */
    public DialogItemClickListener(
            final DialogMediaAdapter.DialogMediaViewHolder.MediaHolder target,
            final Media episode,
            final ArrayList items,
            final int position,
            final Dialog dialog) {
        this.kind = 3;
        this.target = target;
        this.episode = episode;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Builds a kind-6 listener. No case matches 6, so the click runs the default branch, which
     * casts target to CastQualityCallback.
     */
    public DialogItemClickListener(
            final CastQualityCallback target,
            final ArrayList items,
            final Media media,
            final int position,
            final Dialog dialog
    ) {
        this.kind = 6;
        this.target = target;
        this.items = items;
        this.episode = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        switch(this.kind) {
            case 0: {
                final EpisodeQualityCallback callback = (EpisodeQualityCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final LatestEpisodes latestEpisodes = (LatestEpisodes)this.episode;
                final Dialog dialog = this.dialog;
                ViewUtils.startLatestEpisode(callback.owner.outer.context, ((QualityOption)links.get(position)).url, latestEpisodes, callback.owner.outer.appContext);
                dialog.hide();
                break;
            }
            case 1: {
                final EpisodeLinkObserver observer = (EpisodeLinkObserver)this.target;
                final HomeResponse response = (HomeResponse)this.items;
                final int position = this.position;
                final LatestEpisodes latestEpisodes = (LatestEpisodes)this.episode;
                final Dialog dialog = this.dialog;
                // Kind 1 takes the link from the response's first episode group, so position must
                // be valid there, not in any quality list.
                ViewUtils.startLatestEpisode(observer.owner.outer.context, response.getEpisodes().get(0).getVideos().get(position).getLink(), latestEpisodes, observer.owner.outer.appContext);
                dialog.hide();
                break;
            }
            case 2: {
                final QualityDialogCallback callback = (QualityDialogCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final LatestEpisodes latestEpisodes = (LatestEpisodes)this.episode;
                final Dialog dialog = this.dialog;
                // Kind 2 follows kind 0 except that it calls startLatestEpisodeStream.
                ViewUtils.startLatestEpisodeStream(callback.owner.outer.context, ((QualityOption)links.get(position)).url, latestEpisodes, callback.owner.outer.appContext);
                dialog.hide();
                break;
            }
            case 3: {
                final DialogMediaAdapter.DialogMediaViewHolder.MediaHolder holder = (DialogMediaAdapter.DialogMediaViewHolder.MediaHolder)this.target;
                final Media media = (Media)this.episode;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                // URL and quality both come from element 0 of links, so an empty list throws.
                // position is forwarded to startStream as its own argument.
                DialogMediaAdapter.DialogMediaViewHolder.startStream(holder.parent, media, ((QualityOption)links.get(0)).url, ((QualityOption)links.get(0)).quality, position);
                dialog.hide();
                break;
            }
            case 4: {
                final CastHandler.CastTarget.TargetHolder holder = (CastHandler.CastTarget.TargetHolder)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Media media = (Media)this.episode;
                final Dialog dialog = this.dialog;
                // Uses the first episode of the first season, so an empty season or episode list
                // throws before the dialog hides.
                ViewUtils.startSeasonEpisode(holder.parent.outer.context, ((QualityOption)links.get(position)).url, media.getSeasons().get(0).getEpisodes().get(0), holder.parent.outer.appContext);
                dialog.hide();
                break;
            }
            case 5: {
                final SerieDetailsScreen screen = (SerieDetailsScreen)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final History history = (History)this.episode;
                final Dialog dialog = this.dialog;
                Objects.requireNonNull(screen);
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption)links.get(position)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                // The returned bundle, filled with the User-Agent from settings, is attached under
                // both header keys below.
                final Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", history.getPosterPath());
                bundle.putString("User-Agent", screen.owner.outer.appContext.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    screen.owner.outer.startActivity(intent);
                    // The dialog hides only after the player starts. When the store fallback runs
                    // instead, the dialog stays open.
                    dialog.hide();
                }
                catch (ActivityNotFoundException ex) {
                    // MX Player is not installed: open its store page instead.
                    final Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        screen.owner.outer.startActivity(storeIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                break;
            }
            default: {
                final CastQualityCallback callback = (CastQualityCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final Media media = (Media)this.episode;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                // The default branch is reached by kind 6 and any unmatched kind. It plays the
                // first link's URL together with the media video at position, which must be in
                // range.
                ViewUtils.startMediaVideo(callback.holder.parent.outer.context, ((QualityOption)links.get(0)).url, media, (MediaItem2)media.getVideos().get(position));
                dialog.hide();
                break;
            }
        }
    }
}
