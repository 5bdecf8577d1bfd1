/*
 * Reacts to a loaded series. If the player's current episode is not the last one in the list, it
 * starts a countdown timer aimed at the episode after the one whose id matches. If it is the last
 * one, or the request fails, it leaves the player by calling onBackPressed.
 */
package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.servers.ServerGroup;
import app.player.PlayerInfo;
import app.response.HomeResponse;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PlaybackCountdownObserver implements Observer {
    public final EasyPlexMainPlayer player;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        this.player.onBackPressed();
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        HomeResponse seriesModel = (HomeResponse) obj;
        // Compares the stored episode index with the last list position. For example, with 5
        // episodes an index of 4 counts as last and goes to onBackPressed.
        if (this.player.getPlayerInfo().getEpisodeIndex() != seriesModel.getEpisodes().size() - 1) {
            for (int i = 0; i < seriesModel.getEpisodes().size(); i++) {
                // getEpisodeId must parse as an int, or NumberFormatException escapes. A match at
                // i = 2 gives nextIndex 3.
                if (Integer.parseInt(this.player.getPlayerInfo().getEpisodeId()) == seriesModel.getEpisodes().get(i).getId().intValue()) {
                    int nextIndex = i + 1;
                    // The countdown setting is in seconds and is scaled to milliseconds, so 10
                    // becomes 10000 ms. The started timer replaces the player's countdownTimer
                    // reference.
                    this.player.countdownTimer = new NextEpisodeTimer(this, 1000L * this.player.settingsManager.getSettings().getCountdownSeconds(), seriesModel, nextIndex).start();
                }
            }
            return;
        }
        this.player.onBackPressed();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public PlaybackCountdownObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }
}
