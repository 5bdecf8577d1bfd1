/*
 * Dismisses a held Dialog when the view it listens to is clicked. The constructor stores the
 * dialog and an int action code, and onClick switches on that code. Each case from 0 to 13, and
 * the default branch, ends by calling dismiss() on the same dialog and returning, so the code
 * value does not change what a click does. One instance serves one dialog for its whole life.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;

import app.browse.MovieListAdapter;
import app.ads2.MediaAdapter2;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick. Any int is accepted, since values outside 0 to 13 go to
     * the default branch.
     */
    public final int action;
    /**
     * Must be non-null by the time a click arrives, because every branch calls dismiss() on it.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                Dialog dialog = this.dialog;
                int flags = SeriesFragment.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog1 = this.dialog;
                int flags1 = SeriesFragment.DEFAULT_FLAGS;
                dialog1.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                Dialog dialog2 = this.dialog;
                int movieFlags = MovieDetailsActivity.DEFAULT_FLAGS;
                dialog2.dismiss();
                return;
            case 4:
                Dialog dialog3 = this.dialog;
                int viewType = MovieListAdapter.MediaViewHolder.VIEW_TYPE;
                dialog3.dismiss();
                return;
            case 5:
                Dialog dialog4 = this.dialog;
                int mediaType = MediaAdapter2.MediaViewHolder.TYPE_MEDIA;
                dialog4.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                Dialog dialog5 = this.dialog;
                int serieFlags = SerieDetailsActivity.DEFAULT_FLAGS;
                dialog5.dismiss();
                return;
            case 9:
                Dialog dialog6 = this.dialog;
                int settingsFlags = SettingsActivity.DEFAULT_FLAGS;
                dialog6.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Parameters come as dialog then action, the reverse of the field order, so callers pass the
     * Dialog first.
     */
    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
