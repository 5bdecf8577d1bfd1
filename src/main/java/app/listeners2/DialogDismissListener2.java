/*
 * Dismisses its dialog on click. The action number chooses among seventeen numbered branches and a
 * default, but all of them end in dismiss() on the same dialog, so what the user sees never
 * depends on action. Several branches first read a REQUEST_CODE static from an activity, fragment,
 * adapter holder or task class into a local.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.ui.home.SeriesFragment;
import app.browse.MovieListAdapter;
import app.ads2.LiveTvAdapter;
import app.listeners.DownloadTask;

public final class DialogDismissListener2 implements View.OnClickListener {
    /**
     * Any int is valid; values outside 0 to 16, negatives included, reach the default.
     */
    public final int action;
    /**
     * Must be non-null, since every branch calls dismiss() on it.
     */
    public final Dialog dialog;

    /**
     * Each branch returns after dismissing, so cases never fall through.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Dialog dialog0 = this.dialog;
                int animeRequestCode = AnimeDetailsActivity.REQUEST_CODE;
                dialog0.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                Dialog dialog2 = this.dialog;
                // Reading a static such as this one may run its declaring class's static
                // initialization on first access if the value is not a compile-time constant.
                int baseRequestCode = BaseActivity.REQUEST_CODE;
                dialog2.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                Dialog dialog4 = this.dialog;
                int seriesRequestCode = SeriesFragment.REQUEST_CODE;
                dialog4.dismiss();
                return;
            case 5:
                Dialog dialog5 = this.dialog;
                // Case 5 reads the same SeriesFragment code as case 4, so the two behave the same.
                int i4 = SeriesFragment.REQUEST_CODE;
                dialog5.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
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
                int movieListRequestCode = MovieListAdapter.MediaViewHolder.REQUEST_CODE;
                dialog9.dismiss();
                return;
            case 10:
                Dialog dialog10 = this.dialog;
                int liveTvRequestCode = LiveTvAdapter.LiveTvViewHolder.REQUEST_CODE;
                dialog10.dismiss();
                return;
            case 11:
                Dialog dialog11 = this.dialog;
                int castMenuRequestCode = DownloadTask.CastMenuOwner.REQUEST_CODE;
                dialog11.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                Dialog dialog14 = this.dialog;
                int streamingRequestCode = StreamingetailsActivity.REQUEST_CODE;
                dialog14.dismiss();
                return;
            case 15:
                this.dialog.dismiss();
                return;
            case 16:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Keeps the dialog for later clicks; building the listener neither shows nor closes the
     * dialog.
     */
    public DialogDismissListener2(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
