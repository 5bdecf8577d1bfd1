/*
 * Dismisses its dialog on click in every one of its twenty-one numbered branches and in the
 * default, so action never changes the outcome. Before closing, many branches read a REQUEST_CODE
 * static into a local, for example SeriesFragment's for 1 to 4 and SettingsActivity's for 14 and
 * 15.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.ui.home.SeriesFragment;
import app.listeners3.EpisodeListAdapter;
import app.browse.AnimeAdapter;
import app.ads2.MediaDetailsAdapter;
import ads.CastHandler;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Any int is accepted: 0 to 20 have branches, and anything else, negatives included, goes to
     * the default.
     */
    public final int action;
    /**
     * Must be non-null, because each branch calls dismiss() on it.
     */
    public final Dialog dialog;

    /**
     * Every branch returns after dismiss(), so control never falls into the next case.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                Dialog dialog1 = this.dialog;
                // Cases 1 to 4 all read the same SeriesFragment code and are interchangeable.
                int seriesRequestCode = SeriesFragment.REQUEST_CODE;
                dialog1.dismiss();
                return;
            case 2:
                Dialog dialog2 = this.dialog;
                int i2 = SeriesFragment.REQUEST_CODE;
                dialog2.dismiss();
                return;
            case 3:
                Dialog dialog3 = this.dialog;
                int i3 = SeriesFragment.REQUEST_CODE;
                dialog3.dismiss();
                return;
            case 4:
                Dialog dialog4 = this.dialog;
                int i4 = SeriesFragment.REQUEST_CODE;
                dialog4.dismiss();
                return;
            case 5:
                Dialog dialog5 = this.dialog;
                // A static read like this one may trigger the declaring class's static
                // initialization on first access if the field is not a compile-time constant; the
                // dismissal follows either way.
                int episodeListRequestCode = EpisodeListAdapter.EpisodeListViewHolder.REQUEST_CODE;
                dialog5.dismiss();
                return;
            case 6:
                Dialog dialog6 = this.dialog;
                dialog6.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                Dialog dialog8 = this.dialog;
                int movieRequestCode = MovieDetailsActivity.REQUEST_CODE;
                dialog8.dismiss();
                return;
            case 9:
                Dialog dialog9 = this.dialog;
                // Cases 8 to 11 each read the code of a different holder or activity, one per
                // branch.
                int animeRequestCode = AnimeAdapter.AnimeViewHolder.REQUEST_CODE;
                dialog9.dismiss();
                return;
            case 10:
                Dialog dialog10 = this.dialog;
                int mediaDetailsRequestCode = MediaDetailsAdapter.DetailsViewHolder.REQUEST_CODE;
                dialog10.dismiss();
                return;
            case 11:
                Dialog dialog11 = this.dialog;
                int castRequestCode = CastHandler.CastTarget.REQUEST_CODE;
                dialog11.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                Dialog dialog13 = this.dialog;
                int episodeRequestCode = EpisodeDetailsActivity.REQUEST_CODE;
                dialog13.dismiss();
                return;
            case 14:
                Dialog dialog14 = this.dialog;
                int settingsRequestCode = SettingsActivity.REQUEST_CODE;
                dialog14.dismiss();
                return;
            case 15:
                Dialog dialog15 = this.dialog;
                // Repeats case 14's SettingsActivity read.
                int i13 = SettingsActivity.REQUEST_CODE;
                dialog15.dismiss();
                return;
            case 16:
                Dialog dialog16 = this.dialog;
                int streamingRequestCode = StreamingetailsActivity.REQUEST_CODE;
                dialog16.dismiss();
                return;
            // Cases 17 to 20 simply dismiss, with no static read.
            case 17:
                this.dialog.dismiss();
                return;
            case 18:
                this.dialog.dismiss();
                return;
            case 19:
                this.dialog.dismiss();
                return;
            case 20:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Only stores the dialog and the action; it neither shows nor closes the dialog.
     */
    public DismissDialogListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
