/*
 * Handles resolved stream qualities for a media item on behalf of an adapter, which is also passed
 * to the StreamQualityListener superclass. Several options open a themed, cancelable picker whose
 * item listener gets this object, the media and the list. A single result starts playback directly
 * with the first option's URL.
 */
package app.ads2;

import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.ui.ChoiceClickListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.playback.StreamQualityListener;
import androidx.appcompat.app.AlertDialog;

public final class StreamPickListener extends StreamQualityListener {
    public final MediaAdapter adapter;
    public final Media media;

    public StreamPickListener(final MediaAdapter adapter, final Media media) {
        super(adapter);
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean hasMultiple) {
        if (hasMultiple) {
            if (list != null) {
                CharSequence[] options = new CharSequence[list.size()];
                // Labels keep list order, so a dialog position indexes the same list handed to the
                // choice listener.
                for (int i = 0; i < list.size(); i++) {
                    options[i] = list.get(i).quality;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.adapter.context, R.style.MyAlertDialogTheme);
                dialog.setTitle(this.adapter.context.getString(R.string.select_qualities));
                dialog.setCancelable(true);
                dialog.setItems(options, new ChoiceClickListener(this, media, list, 1));
                dialog.show();
            } else {
                Toast.makeText(adapter.context, "NULL", 0).show();
            }
        } else {
            // Playback goes through adapter.startPlayback with only the media and the URL, with no
            // video index involved.
            adapter.startPlayback(media, list.get(0).url);
        }
    }

    @Override
    public final void onError() {
        // The failure only shows a short toast.
        Toast.makeText(adapter.context, "Error", 0).show();
    }
}
