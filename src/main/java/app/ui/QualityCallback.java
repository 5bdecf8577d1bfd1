/*
 * Takes the quality list for a download item and either asks the user to pick an option or uses
 * the first one. With showDialog set, it lists each option's quality label in a dialog and sends
 * the choice through ChoiceClickListener kind 0 to the holder's download options; a null list
 * shows a short toast instead. Without the dialog, the list must be non-null and non-empty,
 * because entry 0 is read directly.
 */
package app.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cast.CastSessionHolder;
import app.media.MediaItem2;
import app.quality.QualityOption;

import com.quabevia.R;

import java.util.ArrayList;

public final class QualityCallback implements CastSessionHolder.QualityListener {
    public final DownloadAdapter.DownloadViewHolder owner;
    public final MediaItem2 item;

    @Override
    public final void onSuccess(ArrayList<QualityOption> options, boolean showDialog) {
        if (showDialog) {
            if (options != null) {
                int size = options.size();
                CharSequence[] labels = new CharSequence[size];
                for (int i = 0; i < size; i++) {
                    // Label i is the quality of option i, so the tapped index maps straight back
                    // to options.
                    labels[i] = options.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this.owner.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.owner.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new ChoiceClickListener(this, this.item, options, 0));
                builder.show();
            } else {
                Toast.makeText(this.owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Example: three options with showDialog false use options.get(0).url, while an empty
            // list throws IndexOutOfBoundsException.
            DownloadAdapter.DownloadViewHolder.showDownloadOptions(
                    this.owner, this.item, options.get(0).url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public QualityCallback(DownloadAdapter.DownloadViewHolder owner,
                           MediaItem2 item) {
        this.owner = owner;
        this.item = item;
    }
}
