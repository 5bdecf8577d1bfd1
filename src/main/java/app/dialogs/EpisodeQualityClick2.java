package app.dialogs;

import android.app.Dialog;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.StreamSourceCallback;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The MX Player entry of the player chooser (dialog_bottom_stream) that EpisodeOptionsListener kind 0 offers for a
 * latest episode: as EpisodeQualityClick, opening the chosen quality's address in MX Player.
 */
public final class EpisodeQualityClick2 extends EpisodeQualityClick {

    public EpisodeQualityClick2(StreamSourceCallback callback, ArrayList<QualityOption> qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        super(callback, qualities, position, episode, dialog, kind);
    }

    @Override
    protected void open(String url) {
        ViewUtils.startMxPlayerForLatest(callback.owner.outer.context, url, episode, callback.owner.outer.settingsManager);
    }
}
