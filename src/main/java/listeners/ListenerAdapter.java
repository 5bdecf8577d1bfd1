package listeners;

import com.quabevia.ui.viewmodels.UpcomingViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error handlers of the view models' requests, selected by kind. Kind 15: an upcoming title's
 * request failed (UpcomingViewModel.onError logs it).
 */
public final class ListenerAdapter implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        if (kind == 15) {
            UpcomingViewModel.onError((UpcomingViewModel) target, throwable);
        }
    }
}
