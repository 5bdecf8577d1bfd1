/*
 * Closes the dialog it was built with when a view is clicked. The action number only picks which
 * branch runs, and every branch, including the default, ends in dismiss() on that same dialog.
 * Some branches first read another screen's REQUEST_CODE static into a local before closing.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.settings.SettingsActivity;

import app.listeners3.EpisodeAdapter;
import app.ui.home.SeriesFragment;
import app.browse.GridMediaAdapter;
import app.history.ui.AdConfigs;

public final class DialogCloseListener implements View.OnClickListener {
    /**
     * Any int is accepted: 0 to 12 have branches, and every other value goes to the default, which
     * also dismisses.
     */
    public final int action;
    /**
     * Not checked for null, so a null dialog makes every branch throw NullPointerException on
     * click.
     */
    public final Dialog dialog;

    /**
     * Each branch returns right after dismiss(), so no case falls through to the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Dialog dialog = this.dialog;
                // Reading this static may initialize AnimeDetailsActivity's class on first use if
                // the field is not a compile-time constant; the dialog closes either way.
                int animeRequestCode = AnimeDetailsActivity.REQUEST_CODE;
                dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                Dialog dialog2 = this.dialog;
                int seriesRequestCode = SeriesFragment.REQUEST_CODE;
                dialog2.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                Dialog dialog3 = this.dialog;
                int episodeRequestCode = EpisodeAdapter.EpisodeViewHolder.REQUEST_CODE;
                dialog3.dismiss();
                return;
            case 7:
                Dialog dialog4 = this.dialog;
                int notificationRequestCode = MovieNotificationLaunchActivity.REQUEST_CODE;
                dialog4.dismiss();
                return;
            case 8:
                Dialog dialog5 = this.dialog;
                int gridRequestCode = GridMediaAdapter.GridMediaViewHolder.REQUEST_CODE;
                dialog5.dismiss();
                return;
            case 9:
                Dialog dialog6 = this.dialog;
                dialog6.dismiss();
                return;
            case 10:
                Dialog dialog7 = this.dialog;
                dialog7.dismiss();
                return;
            case 11:
                Dialog dialog8 = this.dialog;
                int settingsRequestCode = SettingsActivity.REQUEST_CODE;
                dialog8.dismiss();
                return;
            case 12:
                Dialog dialog9 = this.dialog;
                int adConfigRequestCode = AdConfigs.AdConfigHolder.REQUEST_CODE;
                dialog9.dismiss();
                return;
            default:
                Dialog dialog10 = this.dialog;
                dialog10.dismiss();
                return;
        }
    }

    /**
     * Only stores the dialog and the action; it neither shows nor closes the dialog.
     */
    public DialogCloseListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
