/*
 * RxJava observer for a request that fetches genres by id for the main player's genre spinner. On
 * a non-empty list, it fills the spinner, restores the player's saved genrePosition and attaches
 * MoviesGenreListener. An empty list and a failed request both show the same unable_to_get_genres
 * toast. onSubscribe and onComplete do nothing, so the Disposable is not kept here.
 */
package app.player;

import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.R;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.MoviesGenreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GenresLoadObserver implements Observer {
    /**
     * The activity whose binding, genrePosition and context all three callbacks use.
     */
    public final EasyPlexMainPlayer player;

    public GenresLoadObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override // Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // Observer
    public final void onNext(@NotNull Object obj) {
        // Expects every emission to be a GenresByID; any other type throws ClassCastException
        // inside onNext.
        List<Genre> genres = ((GenresByID) obj).getGenres();
        if (!genres.isEmpty()) {
            // Items are set before the selection, so genrePosition indexes into the new list. The
            // listener is attached last.
            this.player.binding.genreSpinner.setItem(genres);
            this.player.binding.genreSpinner.setSelection(this.player.genrePosition);
            this.player.binding.genreSpinner.setOnItemSelectedListener(new MoviesGenreListener(this));
            return;
        }
        // An empty genre list gets the same message as a network failure, so the two cases look
        // the same to the user.
        Toast.makeText(this.player, R.string.unable_to_get_genres, 0).show();
    }

    @Override // Observer
    public final void onComplete() {
    }

    /**
     * A failed request shows unable_to_get_genres.
     */
    @Override // Observer
    public final void onError(@NotNull Throwable th) {
        Toast.makeText(this.player, R.string.unable_to_get_genres, 0).show();
    }
}
