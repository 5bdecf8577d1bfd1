package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.browse.MovieListAdapter;
import app.browse.StreamAdapter;
import app.ui.home.SeriesFragment;
import app.listeners3.EpisodeAdapter;
import app.ui.DownloadAdapter;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Every kind does the same thing: it dismisses the dialog. The kind value only tells the creating
 * sites apart. A value outside 0 to 15 takes the default branch with the same effect, so a new
 * kind needs no new case.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog d;
        // The static flag reads in some branches do not change the result. Each path ends in one
        // dismiss() call.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                d = this.dialog;
                int i = SeriesFragment.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                d = this.dialog;
                int i2 = EpisodeAdapter.EpisodeViewHolder.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 6:
                d = this.dialog;
                int i3 = MovieDetailsActivity.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 7:
                d = this.dialog;
                int i4 = MovieNotificationLaunchActivity.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 8:
                d = this.dialog;
                int i5 = DownloadAdapter.DownloadViewHolder.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 9:
                d = this.dialog;
                int i6 = MovieListAdapter.MediaViewHolder.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 10:
                d = this.dialog;
                int i7 = StreamAdapter.StreamViewHolder.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                d = this.dialog;
                int i8 = SerieDetailsActivity.DEFAULT_FLAGS;
                d.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                this.dialog.dismiss();
                return;
            case 15:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
