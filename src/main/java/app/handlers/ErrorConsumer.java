package app.handlers;

import androidx.lifecycle.ViewModel;

import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands a request's error to the view model that made the request. Kinds 7 and 9 go to
 * LoginViewModel.handleError, any other kind to StreamingDetailViewModel.onError, so viewModel
 * must match kind or the cast throws.
 */
public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final ViewModel viewModel;

    @Override // Consumer
    public final void accept(Object error) {
        switch (this.kind) {
            case 7:
            case 9:
                LoginViewModel.handleError((LoginViewModel) this.viewModel, (Throwable) error);
                return;
            default:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) this.viewModel, (Throwable) error);
                return;
        }
    }

    public ErrorConsumer(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
