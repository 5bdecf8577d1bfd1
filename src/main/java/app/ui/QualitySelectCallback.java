/*
 * Same selection flow as QualityCallback for a download item, but the result goes to the holder's
 * startDownload. With showDialog set, a dialog lists the quality labels and
 * EpisodeOptionClickListener kind 0 starts the download for the tapped index. A null list gives a
 * toast, and onError gives a generic error toast.
 */
package app.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cast.CastSessionHolder;
import app.media.MediaItem2;
import app.quality.QualityOption;

import com.quabevia.R;

import java.util.ArrayList;

public final class QualitySelectCallback implements CastSessionHolder.QualityListener {
    public final DownloadAdapter.DownloadViewHolder owner;
    public final MediaItem2 item;

    @Override
    public final void onSuccess(ArrayList<QualityOption> options, boolean showDialog) {
        if (showDialog) {
            if (options != null) {
                int count = options.size();
                CharSequence[] labels = new CharSequence[count];
                // Label i is the quality of option i, so the index the listener receives selects
                // the matching URL.
                for(int i = 0; i < options.size(); ++i) {
                    labels[i] = options.get(i).quality;
                }
                AlertDialog.Builder builder = (new AlertDialog.Builder(this.owner.adapter.context, R.style.MyAlertDialogTheme)).setTitle(this.owner.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new EpisodeOptionClickListener(this, this.item, options));
                builder.show();
            } else {
                Toast.makeText(this.owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a dialog the first option is downloaded, so the list must hold at least one
            // entry or get(0) throws.
            this.owner.startDownload(this.item, options.get(0).url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public QualitySelectCallback(DownloadAdapter.DownloadViewHolder owner, MediaItem2 item) {
        this.owner = owner;
        this.item = item;
    }
}
