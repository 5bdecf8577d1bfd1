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
 * Receives the qualities resolved for one server of an episode of the details list: several open
 * a picker, one plays at once. The chosen link is played through the list's presenter.
 */
public final class AdHost implements CastSessionHolder.QualityListener {
    public final DetailsFragment presenter;
    public final ServerGroup episode;
    public final List servers;
    public final int index;

    public AdHost(DetailsFragment presenter, ServerGroup episode, List servers, int index) {
        this.presenter = presenter;
        this.episode = episode;
        this.servers = servers;
        this.index = index;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        ServerItem server = (ServerItem) servers.get(index);
        if (options == null || options.isEmpty()) {
            onError();
        } else if (multipleQualities) {
            QualityPicker.show(presenter.context, options,
                    (dialog, which) -> presenter.onStreamSelected(episode, options.get(which).url, server));
        } else {
            presenter.onStreamSelected(episode, options.get(0).url, server);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
