package app.player;

import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.R;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.TvGenreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Same flow as the movie genre observer, but it attaches TvGenreListener and uses a different
 * empty-list message.
 */
public final class GenresListObserver implements Observer {
    public final EasyPlexMainPlayer player;
    /** The same player under the name ObserverDispatcher kind 6 reads. */
    public final EasyPlexMainPlayer activity;

    public GenresListObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
        this.activity = easyPlexMainPlayer;
    }

    @Override // Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // Observer
    public final void onNext(@NotNull Object obj) {
        List<Genre> genres = ((GenresByID) obj).getGenres();
        // An empty list leaves the spinner unchanged and only shows a toast.
        if (!genres.isEmpty()) {
            // Items are set before the selection, so genrePosition indexes into the new list. The
            // listener is attached last.
            this.player.binding.genreSpinner.setItem(genres);
            this.player.binding.genreSpinner.setSelection(this.player.genrePosition);
            this.player.binding.genreSpinner.setOnItemSelectedListener(new TvGenreListener(this));
            return;
        }
        Toast.makeText(this.player, R.string.genres_lists_empty, 0).show();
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
