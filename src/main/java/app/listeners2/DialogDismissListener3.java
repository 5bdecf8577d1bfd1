/*
 * Closes its dialog on any click, whatever the case index. Cases 0 to 15 and the default branch
 * all end in the same dismiss, so the index only decides which branch runs and never changes the
 * outcome.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener3 implements View.OnClickListener {

    /**
     * The dialog to close; if it is null, every click throws NullPointerException.
     */
    public final Dialog dialog;
    /**
     * Branch selector with no range check; indices without a case fall to the default branch,
     * which also dismisses.
     */
    public final int caseIndex;

    public DialogDismissListener3(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Some cases read a static flag of the owning class; the value itself is unused.
        switch (caseIndex) {
            case 0:
                dialog.dismiss();
                break;
            case 1: {
                // Cases 1 and 2 read the same holder flag, and cases 3 to 5 read the same fragment
                // flag; each of them then dismisses.
                int initFlag = AnimeDetailsHelper.DetailsHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 2: {
                int initFlag = AnimeDetailsHelper.DetailsHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 3: {
                int initFlag = app.ui.home.SeriesFragment.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 4: {
                int initFlag = app.ui.home.SeriesFragment.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 5: {
                int initFlag = app.ui.home.SeriesFragment.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 6:
                dialog.dismiss();
                break;
            case 7: {
                int initFlag = app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 8:
                dialog.dismiss();
                break;
            case 9: {
                // Case 9 reads the flag of the network view holder; this index is the only one
                // that reads it, and its branch still only dismisses.
                int initFlag = app.genres.NetworkAdapter.NetworkViewHolder.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 10: {
                dialog.dismiss();
                break;
            }
            case 11: {
                int initFlag = app.listeners.DownloadTask.CastMenuOwner.INIT_FLAG;
                dialog.dismiss();
                break;
            }
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            // Negative indices and those above 15 end here and close the dialog as well.
            default:
                dialog.dismiss();
                break;
        }
    }
}
