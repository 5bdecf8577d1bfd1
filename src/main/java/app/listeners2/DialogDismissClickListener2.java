/*
 * Closes the dialog it was built with on any click. caseIndex selects a switch branch, but each of
 * cases 0 to 19 and the default branch ends in the same dismiss, so every index, negative or too
 * large, has the same visible effect.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

public final class DialogDismissClickListener2 implements View.OnClickListener {

    /**
     * Selects a branch only; since every branch dismisses, its value changes nothing the user can
     * see.
     */
    public final int caseIndex;
    /**
     * The dialog to close; a null dialog makes every click throw NullPointerException.
     */
    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Some cases read a static flag of the owning class; the value itself is unused.
        switch (caseIndex) {
            // Cases without a block or flag read go straight to dismiss; cases 0, 5, 7 to 9, 11,
            // 12 and 17 to 19 behave this way.
            case 0:
                dialog.dismiss();
                break;
            case 1: {
                // Reads the details holder's flag and then dismisses, just like the plain cases.
                int initFlag = AnimeDetailsHelper.DetailsHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 2: {
                int initFlag = app.ui.home.SeriesFragment.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 3: {
                int initFlag = app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 4: {
                int initFlag = app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 5:
                dialog.dismiss();
                break;
            case 6: {
                int initFlag = app.browse.AnimeAdapter.AnimeViewHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 7: {
                dialog.dismiss();
                break;
            }
            case 8: {
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.dismiss();
                break;
            }
            case 10: {
                int initFlag = ads.CastHandler.CastTarget.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13: {
                // Cases 13 and 14 read the same flag and do exactly the same thing.
                int initFlag = app.listeners.DownloadTask.CastMenuOwner.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 14: {
                int initFlag = app.listeners.DownloadTask.CastMenuOwner.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 15: {
                int initFlag = SettingsActivity.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 16: {
                int initFlag = StreamingetailsActivity.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            // Negative indices and those above 19 land here and still close the dialog.
            default:
                dialog.dismiss();
                break;
        }
    }
}
