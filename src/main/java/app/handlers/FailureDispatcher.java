package app.handlers;

import com.quabevia.ui.viewmodels.PlayerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of a PlayerViewModel request (the player's side lists): logs the failure through
 * PlayerViewModel.handleError. kind is the one the caller passes; it does not change the handling.
 */
public final class FailureDispatcher implements Consumer<Throwable> {
    public final PlayerViewModel viewModel;
    public final int kind;

    public FailureDispatcher(PlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        PlayerViewModel.handleError(viewModel, throwable);
    }
}
