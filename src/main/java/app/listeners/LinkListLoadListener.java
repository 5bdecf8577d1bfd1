/*
 * Receives resolved quality options for a server of a download task and picks the link to load.
 * With several qualities it shows a list dialog whose labels follow the list order and passes the
 * tap to a QualitySelectListener. With one quality it calls the task's loadLink with the first URL
 * and the server at position. An error only shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;
import java.util.List;

import app.servers.ServerGroup;
import servers.ServerItem;
import cast.CastSessionHolder;
import app.quality.QualityOption;

public final class LinkListLoadListener implements CastSessionHolder.QualityListener {
    public final DownloadTask task;
    public final ServerGroup serverGroup;
    public final List servers;
    /**
     * Index into servers; the ServerItem at this index goes with whichever URL is loaded.
     */
    public final int position;

    public LinkListLoadListener(DownloadTask task, ServerGroup serverGroup, List servers, int position) {
        this.task = task;
        this.serverGroup = serverGroup;
        this.servers = servers;
        this.position = position;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        int i = 0;
        if (multipleQualities) {
            if (qualities != null) {
                CharSequence[] labels = new CharSequence[qualities.size()];
                while (i < qualities.size()) {
                    labels[i] = ((QualityOption) qualities.get(i)).quality;
                    i++;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.task.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.task.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // QualitySelectListener reads this object's task, so a pick reaches the same
                // loadLink call as the single-quality path.
                builder.setItems(labels, new QualitySelectListener(this, this.serverGroup, qualities, this.servers, this.position));
                builder.show();
                return;
            }
            Toast.makeText(this.task.context, "NULL", 0).show();
            return;
        }
        // Requires a non-empty list: entry 0 is treated as the only quality, and an empty list
        // throws IndexOutOfBoundsException.
        this.task.loadLink(this.serverGroup, ((QualityOption) qualities.get(0)).url, (ServerItem) this.servers.get(this.position));
    }

    @Override
    public final void onError() {
        Toast.makeText(this.task.context, "Error", 0).show();
    }
}
