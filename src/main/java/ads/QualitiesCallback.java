/*
 * Receives the qualities that CastSessionHolder resolves for a media item and acts on them for the
 * controller. In downloader mode it lists the quality labels in a dialog, and
 * StreamChoiceListener2 handles the pick with this callback, the media and the list. Otherwise it
 * plays the first quality at once, on the connected cast device if there is one or with the
 * controller's own player otherwise. Errors and empty direct results end in a short toast.
 */
package ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners3.StreamChoiceListener2;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import app.quality.QualityOption;
import cast.CastSessionHolder;
import com.google.android.gms.cast.framework.CastContext;

public final class QualitiesCallback implements CastSessionHolder.QualityListener {
    /**
     * Gives access to the context, cast playback and local playback.
     */
    public final StreamHandler.MediaPlaybackController parent;
    // The same row, as the player sheet's own-player entry names it.
    public final StreamHandler.MediaPlaybackController owner;
    public final Media media;
    public QualitiesCallback(final StreamHandler.MediaPlaybackController parent, final Media media) {
        this.parent = parent;
        this.owner = parent;
        this.media = media;
    }
    @Override
    public void onSuccess(final ArrayList<QualityOption> urls, boolean downloader) {
        if (downloader) {
            if (urls != null) {
                // Labels are filled in list order, so the index the dialog reports equals the
                // index into urls; for example, tapping the second label selects urls.get(1).
                final CharSequence[] items = new CharSequence[urls.size()];
                for (int i = 0; i < urls.size(); i++) {
                    final QualityOption item = urls.get(i);
                    items[i] = item.quality;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(parent.handler.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.handler.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new StreamChoiceListener2(this, media, urls));
                builder.show();

            } else {
                // A null list in downloader mode only shows a toast; an empty list still opens a
                // dialog with no entries.
                Toast.makeText(parent.handler.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Direct mode plays the first entry, on the cast device if one is connected. A null or
            // empty list is reported as an error.
            if (urls == null || urls.isEmpty()) {
                onError();
                return;
            }
            // The cast session is checked at the time the result arrives, not when resolution
            // started.
            final Session mCastSession = CastContext.getSharedInstance(parent.handler.context).getSessionManager().getCurrentCastSession();

            if (mCastSession != null && mCastSession.isConnected()) {
                parent.castStream(media, urls.get(0).url);
            } else {
                // Local playback of the first quality, passing along the media's HLS flag.
                parent.playFirstQuality(media, urls.get(0).url, media.getHls());
            }
        }
    }
    @Override
    public void onError() {
        // The only reaction to a failure is a toast; no retry or fallback is attempted.
        Toast.makeText(parent.handler.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
