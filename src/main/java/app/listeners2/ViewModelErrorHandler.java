package app.listeners2;

import com.quabevia.ui.viewmodels.LoginViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error end of a view model's request; kind picks the view model. Kind 10: a request of the
 * login view model (e.g. the watchlist check) failed, handled by LoginViewModel.onError. Other
 * kinds ignore the error.
 */
public final class ViewModelErrorHandler implements Consumer<Throwable> {
    public final Object viewModel;
    public final int kind;

    public ViewModelErrorHandler(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        if (kind == 10) {
            LoginViewModel.onError((LoginViewModel) viewModel, throwable);
        }
    }
}
