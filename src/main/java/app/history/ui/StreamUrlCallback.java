/*
 * Receives quality options for a HomeResponse source. It either lists their labels in a picker
 * whose taps go to StreamOptionListener, or plays the first option in-app at position 0 through
 * AdConfigHolder.playStream. It checks no cast session and opens no player sheet. The history
 * entry is read from the parent StreamHolder each time onSuccess runs, and the EpisodeLinkListener
 * superclass is given the same parent.
 */
package app.history.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.episodes.EpisodeLinkListener;
import app.listeners2.StreamOptionListener;
import app.response.HomeResponse;
import app.quality.QualityOption;
import cast.CastSessionHolder;
import android.util.Log;

public final class StreamUrlCallback extends EpisodeLinkListener implements CastSessionHolder.QualityListener {
    public final AdConfigHolder.StreamHolder parent;
    public final HomeResponse source;

    public StreamUrlCallback(AdConfigHolder.StreamHolder parent, HomeResponse source) {
        super(parent);
        this.parent = parent;
        this.source = source;
    }

    @Override public final void onSuccess(ArrayList<QualityOption> flinks, boolean fShowDialog) {
        if (fShowDialog) {
            if (flinks != null) {
                final CharSequence[] names = new CharSequence[flinks.size()];
                // Row i shows flinks.get(i).quality, so the row index StreamOptionListener
                // receives matches a position in flinks.
                for (int i = 0; i < flinks.size(); i++) names[i] = flinks.get(i).quality;
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.adConfigHolder.adConfigs.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.adConfigHolder.adConfigs.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                HomeResponse finalSource1 = source;
                // Read from the parent at this moment, so a history entry set on the parent after
                // construction is the one used.
                History finalHistory1 = parent.history;
                builder.setItems(names, new StreamOptionListener(this,flinks,finalSource1,finalHistory1));

                builder.show();

            } else {
                Toast.makeText(parent.adConfigHolder.adConfigs.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            Object[] objArr = new Object[1];
            // Reads flinks.get(0), so the list must hold at least one option here; playback starts
            // at position 0.
            AdConfigHolder.playStream(parent.adConfigHolder, source, parent.history, 0, flinks.get(0).url);
            objArr[0] =  flinks.get(0).url;
            // String.format takes objArr as its varargs array, so the single %s is filled with
            // objArr[0], the url stored on the line above.
            Log.d("StreamUrlCallback", String.format("URL IS :%s", objArr));        }
    }
    /**
     * A failed request only shows a short toast.
     */
    @Override public final void onError() {
        Toast.makeText(parent.adConfigHolder.adConfigs.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
