package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.media.MediaItem2;
import app.ui.DownloadAdapter;

/**
 * A choice of the download options dialog. Kind 5 ("with the app"): closes the dialog and starts
 * the in-app download of the chosen link.
 */
public final class DownloadChoiceClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final String link;
    public final Dialog dialog;
    public final int kind;

    public DownloadChoiceClickListener(Object owner, Object item, String link, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.link = link;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            dialog.dismiss();
            ((DownloadAdapter.DownloadViewHolder) owner).startDownload((MediaItem2) item, link);
        }
    }
}
