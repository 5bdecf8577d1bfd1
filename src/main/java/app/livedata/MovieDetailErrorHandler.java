package app.livedata;

import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes the Throwable to MovieDetailViewModel.onError. Type is stored, but every value,
 * including 0, takes this same path.
 */
public final class MovieDetailErrorHandler implements Consumer {
    public final int type;
    public final MovieDetailViewModel viewModel;

    @Override // Consumer
    public final void accept(Object error) {
        switch (this.type) {
            case 0:
            default:
                MovieDetailViewModel.onError((Throwable) error);
                return;
        }
    }

    public MovieDetailErrorHandler(MovieDetailViewModel movieDetailViewModel, int type) {
        this.type = type;
        this.viewModel = movieDetailViewModel;
    }
}
