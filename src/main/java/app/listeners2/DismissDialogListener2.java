/*
 * Dismisses a dialog when a view is clicked. The dialog and an integer kind are fixed at
 * construction, and the instance is set as a view's click listener. onClick switches on the kind,
 * but every case, default included, ends by calling dismiss on that same dialog and returning. So
 * the outcome is the same whatever kind was passed.
 */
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
 * A single class covers many dismiss-on-click sites, each passing its own kind value; values above
 * 15 or below 0 fall to the default case, which also dismisses.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    /**
     * Selects the switch case in onClick and never changes after construction.
     */
    public final int kind;
    /**
     * The dialog that every click dismisses; a null dialog makes any click throw a
     * NullPointerException at the dismiss call.
     */
    public final Dialog dialog;

    /**
     * Argument order is dialog first and kind second, the reverse of the field declaration order.
     */
    public DismissDialogListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * The clicked view v is ignored; the result depends only on the stored dialog.
     */
    @Override
    public final void onClick(View v) {
        Dialog dialog;
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                dialog = this.dialog;
                int seriesFlags = SeriesFragment.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                dialog = this.dialog;
                int episodeFlags = EpisodeAdapter.EpisodeViewHolder.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 6:
                dialog = this.dialog;
                int movieFlags = MovieDetailsActivity.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 7:
                dialog = this.dialog;
                int notificationFlags = MovieNotificationLaunchActivity.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 8:
                dialog = this.dialog;
                int downloadFlags = DownloadAdapter.DownloadViewHolder.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 9:
                dialog = this.dialog;
                int movieListFlags = MovieListAdapter.MediaViewHolder.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 10:
                dialog = this.dialog;
                int streamFlags = StreamAdapter.StreamViewHolder.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                dialog = this.dialog;
                int serieDetailsFlags = SerieDetailsActivity.DEFAULT_FLAGS;
                dialog.dismiss();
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
