package app.listeners3;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * A row of the quality picker that StreamSourceCallback shows for a latest episode: the picked
 * quality is cast when a device is connected, else played through the row's player start.
 */
public final class QualityOptionClickListener implements DialogInterface.OnClickListener {
    public final StreamSourceCallback callback;
    public final LatestEpisodes episode;
    public final ArrayList<QualityOption> qualities;
    // The picker passes its dispatcher kind along (0).
    public final int kind;

    public QualityOptionClickListener(StreamSourceCallback callback, LatestEpisodes episode, ArrayList<QualityOption> qualities, int kind) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = qualities.get(which).url;
        CastSession session = CastContext.getSharedInstance(callback.owner.adapter.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            LatestEpisodesAdapter.AdsHost.castEpisode(callback.owner, episode, session, url);
        } else {
            callback.owner.startPlayer(episode, url, 0);
        }
    }
}
