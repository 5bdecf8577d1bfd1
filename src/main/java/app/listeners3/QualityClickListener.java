/*
 * Handles a tap on one quality option in a picker dialog: it takes the URL of the option at index,
 * starts playback of the media with it and hides the dialog. Kind 0 starts a preview stream from a
 * media-details row, and any other kind starts a regular stream from a single-episode row. Both
 * reach the context and app context through the owner's parent adapter.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import seasons.SingleEpisodeHolder;
import app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder;
import app.quality.QualityOption;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import settings.AppContext;

import app.util.ViewUtils;

import app.media.MediaItem2;

public final class QualityClickListener implements View.OnClickListener {
    public final int index;
    public final Media media;
    public final Dialog dialog;
    /**
     * Quality options; items.get(index) must be a QualityOption or the cast fails.
     */
    public final ArrayList items;
    public final Object owner;
    public final int kind;
    /**
     * media.getVideos().get(position) runs before playback in both branches, so a position outside
     * the video list throws IndexOutOfBoundsException and no stream starts.
     */
    public final int position;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final MediaDetailsHolder mediaDetailsHolder = (MediaDetailsHolder)this.owner;
                final ArrayList items = this.items;
                final int index = this.index;
                final Media media = this.media;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                final Context context = mediaDetailsHolder.parent.outer.context;
                final String url = ((QualityOption)items.get(index)).url;
                final AppContext appContext = mediaDetailsHolder.parent.outer.appContext;
                final MediaItem2 item = media.getVideos().get(position);
                ViewUtils.startPreviewStream(context, url, media, appContext);
                // hide() leaves the dialog instance alive rather than dismissing it, so it can be
                // shown again.
                dialog.hide();
                break;
            }
            // Every kind other than 0 lands here, so the owner must then be a SingleEpisodeHolder.
            default: {
                final SingleEpisodeHolder singleEpisodeHolder = (SingleEpisodeHolder)this.owner;
                final ArrayList items2 = this.items;
                final int index2 = this.index;
                final Media media2 = this.media;
                final int position2 = this.position;
                final Dialog dialog2 = this.dialog;
                final Context context2 = singleEpisodeHolder.parent.outer.context;
                final String url2 = ((QualityOption)items2.get(index2)).url;
                final AppContext appContext2 = singleEpisodeHolder.parent.outer.appContext;
                final MediaItem2 item2 = media2.getVideos().get(position2);
                ViewUtils.startStream(context2, url2, media2, appContext2);
                dialog2.hide();
                break;
            }
        }
    }

    /**
     * Parameter order differs from field order, with kind last.
     */
    public QualityClickListener(final Object owner, final ArrayList items, final int index, final Media media, final int position, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }
}
