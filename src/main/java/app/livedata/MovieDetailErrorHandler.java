package app.livedata;

import com.quabevia.ui.viewmodels.MovieDetailViewModel;

/**
 * Passes the Throwable to MovieDetailViewModel.onLoadError. Type is stored, but every value,
 * including 0, takes this same path.
 */
public final class MovieDetailErrorHandler implements vi.c_2 {
    public final int type;
    public final MovieDetailViewModel viewModel;

    @Override // vi.c_2
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
            default:
                MovieDetailViewModel.onLoadError(this.viewModel, (Throwable) obj);
                return;
        }
    }

    public MovieDetailErrorHandler(MovieDetailViewModel movieDetailViewModel, int i) {
        this.type = i;
        this.viewModel = movieDetailViewModel;
    }
}
