/*
 * Closes a dialog when a view inside it is clicked. Every branch of onClick, including the
 * default, ends by dismissing the same stored dialog, so a click has the same result for any kind.
 * Several branches first read a static constant from another screen or adapter class into a local
 * before dismissing.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.ads2.MediaAdsAdapter;
import app.listeners3.DialogMediaAdapter;
import app.ui.home.SeriesFragment;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Fixed at construction and read only by the switch in onClick; negative values and values
     * above 16 reach the default branch.
     */
    public final int kind;
    /**
     * The dialog to close; if it is null, every branch throws NullPointerException on click.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Each case ends in dismiss() and return, so no case falls through to the next.
        switch (kind) {
            case 0: {
                int i = AnimeDetailsActivity.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 1: {
                int i = SeriesFragment.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 2: {
                int i = SeriesFragment.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 3: {
                int i = SeriesFragment.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 4:
                ((Dialog) this.dialog).dismiss();
                return;
            case 5:
                ((Dialog) this.dialog).dismiss();
                return;
            case 6: {
                int i = DialogMediaAdapter.DialogMediaViewHolder.VIEW_TYPE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 7: {
                int i = DialogMediaAdapter.DialogMediaViewHolder.VIEW_TYPE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 8: {
                int i = DialogMediaAdapter.DialogMediaViewHolder.VIEW_TYPE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 9:
                ((Dialog) this.dialog).dismiss();
                return;
            case 10: {
                int i = EasyPlexMainPlayer.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 11: {
                int i = MediaAdsAdapter.MediaViewHolder.VIEW_TYPE_TITLE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 12:
                ((Dialog) this.dialog).dismiss();
                return;
            case 13:
                ((Dialog) this.dialog).dismiss();
                return;
            case 14: {
                int i = SerieDetailsActivity.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 15: {
                int i = SettingsActivity.REQUEST_CODE;
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 16:
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                ((Dialog) this.dialog).dismiss();
                return;
        }
    }

    /**
     * Stores the dialog and kind as given, without null or range checks; the dialog is touched
     * only when a click arrives.
     */
    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
