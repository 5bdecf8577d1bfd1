/*
 * Plays the quality a user picked in a dialog, on one of two paths chosen by the constructor used.
 * Both paths read the QualityOption at position in items, start playback, then hide the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import app.history.ui.CastQualityCallback;
import com.quabevia.data.local.entity.Media;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * Click listener for one entry of a quality picker dialog.
 *
 * mode 0 = hands the chosen quality back to the detail host
 * mode 1 = opens the chosen quality directly for the media item at {@code option}
 */
public final class QualityClickListener2 implements View.OnClickListener {
    /**
     * Typed as QualityListener, so both host types must be assignable to it; onClick casts it back
     * according to kind.
     */
    public final CastSessionHolder.QualityListener host;
    public final int option;
    /**
     * The list is raw, and the element read at position must be a QualityOption, or the cast in
     * onClick fails.
     */
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;
    public final Media media;
    public final int kind;

    public QualityClickListener2(DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder host, Media media, ArrayList items, int position, int option, Dialog dialog) {
        kind = 0;
        this.host = host;
        this.media = media;
        this.items = items;
        this.position = position;
        this.option = option;
        this.dialog = dialog;
    }

    /**
     * Here option indexes media.getVideos(), picking the video entry passed to
     * ViewUtils.playStream along with the chosen URL.
     */
    public QualityClickListener2(CastQualityCallback host, ArrayList items, int position, Media media, int option, Dialog dialog) {
        kind = 1;
        this.host = host;
        this.items = items;
        this.position = position;
        this.media = media;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder h = (DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder) this.host;
                // Passes the holder's host, the chosen option's URL and quality, and option
                // unchanged.
                DialogMediaAdapter.DialogMediaViewHolder.playSelectedQuality(
                        h.host, media,
                        ((QualityOption) items.get(position)).url,
                        ((QualityOption) items.get(position)).quality,
                        option);
                dialog.hide();
                break;
            }
            // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
            default: {
                CastQualityCallback h = (CastQualityCallback) this.host;
                ViewUtils.playStream(
                        h.parent.owner.screen.context,
                        ((QualityOption) items.get(position)).url,
                        media,
                        media.getVideos().get(option));
                dialog.hide();
                break;
            }
        }
    }
}
