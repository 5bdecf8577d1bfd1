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
    public final void accept(Object obj) {
        switch (this.kind) {
            case 7:
            case 9:
                LoginViewModel.handleError((LoginViewModel) this.viewModel, (Throwable) obj);
                return;
            default:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) this.viewModel, (Throwable) obj);
                return;
        }
    }

    public ErrorConsumer(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }
}
