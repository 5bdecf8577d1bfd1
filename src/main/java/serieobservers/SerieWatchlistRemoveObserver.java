package serieobservers;

import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.media.WatchlistResponse;
import app.util.ViewUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to taking a serie off the signed-in user's online favourites: a toast once the
 * server has removed it (the button was switched back already). A failed request says nothing.
 */
public final class SerieWatchlistRemoveObserver implements Observer<WatchlistResponse> {
    public final SerieDetailsActivity activity;

    public SerieWatchlistRemoveObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResponse response) {
        ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.remove_watch_list));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
