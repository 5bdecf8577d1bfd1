package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.servers.ServerGroup;
import cast.CastSessionHolder;

/**
 * The addresses resolved for a series episode's server of a supported host (ItemClickListener's
 * server picker): one address is cast or played at once, several are offered in a quality picker
 * first. A connected cast session (looked up when the server was picked) receives the stream.
 */
public final class ExtractorCallback implements CastSessionHolder.QualityListener {
    public final ServerListAdapter.CastMenuOwner owner;
    public final ServerGroup episode;
    public final int server;
    public final CastSession session;

    public ExtractorCallback(ServerListAdapter.CastMenuOwner owner, ServerGroup episode, int server, CastSession session) {
        this.owner = owner;
        this.episode = episode;
        this.server = server;
        this.session = session;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (!multipleQualities) {
            play(options.get(0).url);
            return;
        }
        Context context = owner.host.context;
        QualityPicker.show(context, options, (dialog, which) -> play(options.get(which).url));
    }

    @Override
    public void onError() {
        Toast.makeText(owner.host.context, "Error", Toast.LENGTH_SHORT).show();
    }

    private void play(String url) {
        if (session != null && session.isConnected()) {
            owner.castTo(episode, session, url);
        } else {
            owner.showLinkMenu(episode, server, url, episode.getVideos().get(server));
        }
    }
}
