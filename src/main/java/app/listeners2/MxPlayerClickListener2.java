package app.listeners2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;
import java.util.List;

import app.quality.QualityOption;
import app.servers.ServerGroup;
import cast.CastSessionHolder;
import servers.ServerItem;

/**
 * Receives the qualities resolved for one server of an anime season episode when the stream mode
 * is not 1 (StreamDialogClickListener2): several open a picker (StreamChoiceListener mode 0), one
 * plays at once. The list is read as helper.
 */
public final class MxPlayerClickListener2 implements CastSessionHolder.QualityListener {
    public final DetailsFragment helper;
    public final ServerGroup episode;
    public final List servers;
    public final int index;

    public MxPlayerClickListener2(DetailsFragment helper, ServerGroup episode, List servers, int index) {
        this.helper = helper;
        this.episode = episode;
        this.servers = servers;
        this.index = index;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (options == null || options.isEmpty()) {
            onError();
        } else if (multipleQualities) {
            CharSequence[] labels = new CharSequence[options.size()];
            for (int i = 0; i < options.size(); i++) {
                labels[i] = options.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(helper.context, R.style.MyAlertDialogTheme);
            builder.setTitle(helper.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, new StreamChoiceListener(this, episode, options, servers, index, 0));
            builder.show();
        } else {
            helper.playQuality(episode, options.get(0).url, (ServerItem) servers.get(index));
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(helper.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
