package app.livedata;

import com.quabevia.ui.viewmodels.AnimeViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes the Throwable to AnimeViewModel.onError. Type is stored, but every value, 0 or not,
 * takes this same path.
 */
public final class AnimeErrorHandler implements Consumer {
    public final int type;
    public final AnimeViewModel viewModel;

    @Override // Consumer
    public final void accept(Object error) {
        switch (this.type) {
            case 0:
            default:
                AnimeViewModel.onError(this.viewModel, (Throwable) error);
                return;
        }
    }

    public AnimeErrorHandler(AnimeViewModel animeViewModel, int type) {
        this.type = type;
        this.viewModel = animeViewModel;
    }
}
