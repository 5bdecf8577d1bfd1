package app.listeners2;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.quality.QualityOption;
import app.quality.QualityPicker;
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
            QualityPicker.show(helper.context, options, new StreamChoiceListener(this, episode, options, servers, index, 0));
        } else {
            helper.playQuality(episode, options.get(0).url, (ServerItem) servers.get(index));
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(helper.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
