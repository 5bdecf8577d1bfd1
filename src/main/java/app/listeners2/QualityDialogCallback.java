/*
 * Receives the quality lookup for a server. With several qualities it lists their labels in an
 * AlertDialog and passes the pick to QualityChoiceListener in mode 0. With a single quality it
 * plays the first URL at once through helper.playStream. An error shows a short toast.
 */
package app.listeners2;

import android.widget.Toast;

import com.quabevia.R;

import java.util.ArrayList;
import java.util.List;

import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import androidx.appcompat.app.AlertDialog;

public final class QualityDialogCallback implements CastSessionHolder.QualityListener {
    public final AnimeDetailsHelper helper;
    public final ServerGroup serverGroup;
    /**
     * The server list; position indexes the ServerItem that is played.
     */
    public final List servers;
    public final int position;

    public QualityDialogCallback(AnimeDetailsHelper animeDetailsHelper, ServerGroup serverGroup, List list, int i) {
        helper = animeDetailsHelper;
        this.serverGroup = serverGroup;
        servers = list;
        position = i;
    }

    @Override
    public final void onError() {
        Toast.makeText(helper.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (multipleQualities) {
            if (qualities != null) {
                // Labels keep list order, so a tapped item's index matches its QualityOption's
                // index in qualities.
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(helper.context, R.style.MyAlertDialogTheme);
                builder.setTitle(helper.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new QualityChoiceListener(this, serverGroup, qualities, servers, position, 0));
                builder.show();
            } else {
                // A null list with multipleQualities true shows the toast "NULL" and opens no
                // dialog.
                Toast.makeText(helper.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When multipleQualities is false the list must hold at least one entry; index 0 is
            // played with the ServerItem at position.
            helper.playStream(serverGroup, qualities.get(0).url, (ServerItem) servers.get(position));
        }
    }
}
