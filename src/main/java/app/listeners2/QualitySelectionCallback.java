/*
 * Receives the quality list resolved for a stream on a details screen and either lets the user
 * pick one or streams the first at once. The episode group, server link list and server index are
 * fixed at construction and reused by both outcomes.
 */
package app.listeners2;

import android.widget.Toast;

import com.quabevia.R;

import app.servers.ServerGroup;
import servers.ServerItem;
import app.quality.QualityOption;
import cast.CastSessionHolder;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AlertDialog;

public final class QualitySelectionCallback implements CastSessionHolder.QualityListener {
    public final DetailsFragment host;
    public final ServerGroup media;
    public final List links;
    /**
     * Position in links of the server whose stream was resolved; the direct path casts that entry
     * to ServerItem.
     */
    public final int index;

    @Override
    public final void onSuccess(ArrayList<QualityOption> resolvedQualities, boolean forceSelection) {
        // With forceSelection a dialog asks for the quality; without it the first entry streams at
        // once, which throws when the list is null or empty.
        if (forceSelection) {
            if (resolvedQualities != null) {
                // Let the user pick one of the resolved qualities
                CharSequence[] qualityLabels = new CharSequence[resolvedQualities.size()];
                for (int i = 0; i < resolvedQualities.size(); i++) {
                    qualityLabels[i] = resolvedQualities.get(i).quality;
                }
                AlertDialog.Builder alertDialogQ = new AlertDialog.Builder(host.context,
                        R.style.MyAlertDialogTheme);
                alertDialogQ.setTitle(host.context.getString(R.string.select_qualities));
                alertDialogQ.setCancelable(true);
                ServerGroup episodeLink = media;
                List linkList = links;
                int selectedIndex = this.index;
                alertDialogQ.setItems(qualityLabels, new StreamChoiceListener(this, episodeLink, resolvedQualities, linkList,
                        selectedIndex, 0));
                alertDialogQ.show();
            } else {
                Toast.makeText(host.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            host.startStreaming(media, resolvedQualities.get(0).url, (ServerItem) links.get(this.index));
        }
    }

    public QualitySelectionCallback(DetailsFragment host, ServerGroup media, List links, int index) {
        this.host = host;
        this.media = media;
        this.links = links;
        this.index = index;
    }

    @Override
    public final void onError() {
        Toast.makeText(host.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
