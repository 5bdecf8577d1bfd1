package app.listeners3;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * A row of the quality picker that EpisodeQualityCallback shows for a latest episode: the picked
 * quality is cast when a device is connected, else played in the app's player.
 */
public final class EpisodeQualityClickListener implements DialogInterface.OnClickListener {
    public final EpisodeQualityCallback callback;
    public final LatestEpisodes episode;
    public final ArrayList<QualityOption> qualities;

    public EpisodeQualityClickListener(EpisodeQualityCallback callback, LatestEpisodes episode, ArrayList<QualityOption> qualities) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = qualities.get(which).url;
        CastSession session = CastContext.getSharedInstance(callback.owner.screen.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            LatestEpisodesScreen.AdHost.startCast(callback.owner, episode, url);
        } else {
            LatestEpisodesScreen.AdHost.startDirect(callback.owner, episode, url);
        }
    }
}
