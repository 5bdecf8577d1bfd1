/*
 * Click handler that closes a dialog. The constructor stores the dialog and a type code, and
 * onClick switches on that code. Every case, including the default for codes outside 0 to 14, ends
 * by calling dismiss() on the stored dialog. So the visible result on click is the same whichever
 * type the caller passed, and type only decides which branch runs.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.browse.GridMediaAdapter;
import app.browse.MediaAdapter;
import app.history.ui.AdConfigs;
import app.ui.DownloadAdapter;
import app.ui.home.SeriesFragment;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Any int is accepted here. Values 0 to 14 have their own case, and every other value reaches
     * the default branch, which also dismisses.
     */
    public final int type;
    /**
     * The dialog must be non-null when the view is clicked, because every branch calls dismiss()
     * on it and would throw NullPointerException otherwise.
     */
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Several branches read a static value from another screen or adapter class into a local
        // before dismissing. That read does not change what happens to the dialog.
        switch(this.type) {
            case 0: 
                this.dialog.dismiss();
                break;
            case 1: 
                this.dialog.dismiss();
                break;
            case 2: 
                Dialog dialog = this.dialog;
                int versionCode = SeriesFragment.DEFAULT_FLAGS;
                dialog.dismiss();
                break;
            case 3: 
                Dialog dialog2 = this.dialog;
                int seriesFlags = SeriesFragment.DEFAULT_FLAGS;
                dialog2.dismiss();
                break;
            case 4: 
                this.dialog.dismiss();
                break;
            case 5: 
                this.dialog.dismiss();
                break;
            case 6: 
                Dialog dialog3 = this.dialog;
                int movieFlags = MovieDetailsActivity.DEFAULT_FLAGS;
                dialog3.dismiss();
                break;
            case 7: 
                Dialog dialog4 = this.dialog;
                int downloadItemType = DownloadAdapter.DownloadViewHolder.ITEM_TYPE;
                dialog4.dismiss();
                break;
            case 8: 
                Dialog dialog5 = this.dialog;
                int versionCode2 = MediaAdapter.MediaViewHolder.VIEW_TYPE;
                dialog5.dismiss();
                break;
            case 9: 
                Dialog dialog6 = this.dialog;
                int gridViewType = GridMediaAdapter.GridMediaViewHolder.VIEW_TYPE;
                dialog6.dismiss();
                break;
            case 10: 
                Dialog dialog7 = this.dialog;
                int versionCode3 = SettingsActivity.DEFAULT_FLAGS;
                dialog7.dismiss();
                break;
            case 11: 
                Dialog dialog8 = this.dialog;
                int versionCode4 = StreamingetailsActivity.DEFAULT_FLAGS;
                dialog8.dismiss();
                break;
            case 12: 
                Dialog dialog9 = this.dialog;
                int adConfigViewType = AdConfigs.AdConfigHolder.VIEW_TYPE;
                dialog9.dismiss();
                break;
            case 13: 
                this.dialog.dismiss();
                break;
            case 14: 
                this.dialog.dismiss();
                break;
            default: 
                // Even a type with no case of its own closes the dialog, so a click never leaves
                // it open.
                this.dialog.dismiss();
        }
    }
}
