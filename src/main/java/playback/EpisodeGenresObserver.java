/*
 * Rx observer of the genre list for the episode player. A non-empty reply fills the player's genre
 * spinner, restores the player's saved genrePosition and attaches an EpisodesGenreListener built
 * with this observer. An empty list or a failed request shows the same unable-to-get-genres toast.
 * Subscribe and complete do nothing.
 */
package playback;

import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.R;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EpisodesGenreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the player's genre spinner for episodes when the genre list arrives; a pick loads that
 * genre's episodes (EpisodesGenreListener).
 */
public final class EpisodeGenresObserver implements Observer {
    public final EasyPlexMainPlayer player;
    /** The same player as player, under the name the episode-list observer reads. */
    public final EasyPlexMainPlayer activity;

    public EpisodeGenresObserver(EasyPlexMainPlayer player) {
        this.player = player;
        this.activity = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The raw Observer hands over an Object, which is cast to GenresByID; a reply of any other
        // type throws ClassCastException here.
        List<Genre> genres = ((GenresByID) obj).getGenres();
        if (!genres.isEmpty()) {
            this.player.binding.genreSpinner.setItem(genres);
            this.player.binding.genreSpinner.setSelection(this.player.genrePosition);
            this.player.binding.genreSpinner.setOnItemSelectedListener(new EpisodesGenreListener(this));
            return;
        }
        // Reached only for an empty list, since the success branch returns early.
        Toast.makeText(this.player, R.string.unable_to_get_genres, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        Toast.makeText(this.player, R.string.unable_to_get_genres, Toast.LENGTH_SHORT).show();
    }
}
