/*
 * Receives the quality options resolved for a media item and either lets the user pick one or
 * plays the first one directly. With multiple qualities it builds a dialog of the option labels,
 * and the dialog's click handler gets this listener, the media and the list. With a single result
 * it checks whether a cast session is connected, then either casts or opens the local player with
 * the first option's URL.
 */
package ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import app.listeners2.StreamDialogClickListener2;
import cast.CastSessionHolder;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.quality.QualityOption;
import com.google.android.gms.cast.framework.CastContext;

public final class QualitySelectionListener implements CastSessionHolder.QualityListener {
    public final StreamHandler.MediaPlaybackController owner;
    public final Media val$media;

    public QualitySelectionListener(StreamHandler.MediaPlaybackController mediaPlaybackController, Media media) {
        this.owner = mediaPlaybackController;
        this.val$media = media;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean hasMultipleQualities) {
        // The flag, not the list size, picks the dialog path; a null list on that path only shows
        // a toast.
        if (hasMultipleQualities) {
            if (qualities != null) {
                CharSequence[] labels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    labels[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.handler.context,
                        R.style.MyAlertDialogTheme);
                builder.setTitle(this.owner.handler.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The index clicked in the dialog matches the position in qualities, since the
                // labels were filled in the same order.
                builder.setItems(labels, new StreamDialogClickListener2(this, this.val$media, qualities, 3));
                builder.show();
            } else {
                Toast.makeText(this.owner.handler.context, "NULL", 0).show();
            }
        } else {
            // A null or empty list is reported as an error.
            if (qualities == null || qualities.isEmpty()) {
                onError();
                return;
            }
            // The cast session is looked up when this callback runs, so the current connection
            // state decides between casting and local play.
            Session session = CastContext.getSharedInstance(this.owner.handler.context).getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                // Casting sends the resolved quality URL.
                this.owner.startCasting(this.val$media, qualities.get(0).url);
            } else {
                this.owner.startPlayer(this.val$media, qualities.get(0).url, this.val$media.getTitle());
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.owner.handler.context, "Error", 0).show();
    }
}
