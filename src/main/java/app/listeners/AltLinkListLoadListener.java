/*
 * Receives the result of resolving a server link into quality options for a download task, and
 * either lets the user pick a quality or loads the only one directly. With several qualities it
 * builds a list dialog whose labels match the qualities one for one, and hands the tap to an
 * EpisodeChoiceListener. With one quality it calls the task's loadAltLink with the first URL and
 * the server at position. An error only shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners2.EpisodeChoiceListener;
import app.servers.ServerGroup;
import servers.ServerItem;
import cast.CastSessionHolder;
import app.quality.QualityOption;

public final class AltLinkListLoadListener implements CastSessionHolder.QualityListener {
    public final DownloadTask task;
    // The same task, as the quality picker reads it.
    public final DownloadTask presenter;
    public final ServerGroup serverGroup;
    /**
     * Servers list that position indexes into; the ServerItem found there is the one loaded with
     * the chosen URL.
     */
    public final List servers;
    public final int position;

    public AltLinkListLoadListener(DownloadTask task, ServerGroup serverGroup, List servers, int position) {
        this.task = task;
        this.presenter = task;
        this.serverGroup = serverGroup;
        this.servers = servers;
        this.position = position;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        int i = 0;
        if (multipleQualities) {
            if (qualities != null) {
                // One label per quality, in list order, so the tapped row index is also the index
                // of the matching QualityOption.
                CharSequence[] labels = new CharSequence[qualities.size()];
                while (i < qualities.size()) {
                    labels[i] = ((QualityOption) qualities.get(i)).quality;
                    i++;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.task.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.task.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The choice listener gets this object together with the group, qualities, servers
                // and position, so it can map a tapped row back to a URL and a server.
                builder.setItems(labels, new EpisodeChoiceListener(this, this.serverGroup, qualities, this.servers, this.position, 1));
                builder.show();
                return;
            }
            Toast.makeText(this.task.context, "NULL", 0).show();
            return;
        }
        // Requires a non-empty list here: entry 0 is taken as the only quality, and an empty list
        // throws IndexOutOfBoundsException.
        this.task.loadAltLink(this.serverGroup, ((QualityOption) qualities.get(0)).url, (ServerItem) this.servers.get(this.position));
    }

    @Override
    public final void onError() {
        Toast.makeText(this.task.context, "Error", 0).show();
    }
}
