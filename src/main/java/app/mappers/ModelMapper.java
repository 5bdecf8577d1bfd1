package app.mappers;

import com.quabevia.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of a view model's requests, chosen by kind. Kind 12 is the series screen's
 * related-titles request: the failure is logged by SerieDetailViewModel.onError.
 */
public final class ModelMapper implements Consumer {
    public final Object viewModel;
    public final int kind;

    public ModelMapper(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        switch (kind) {
            case 12:
                SerieDetailViewModel.onError((SerieDetailViewModel) viewModel, (Throwable) error);
                return;
            default:
                return;
        }
    }
}
