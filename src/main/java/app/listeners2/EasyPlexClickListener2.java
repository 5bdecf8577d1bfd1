package app.listeners2;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the position the server saved for the anime screen's last-watched episode and shows
 * it on the resume row the same way as a position saved on this device (ResultObserver2 kind 0).
 * A failed request leaves the row without progress.
 */
public final class EasyPlexClickListener2 implements Observer<Resume> {
    public final AnimeDetailsActivity activity;
    public final History history;

    public EasyPlexClickListener2(AnimeDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Resume resume) {
        new ResultObserver2(activity, history, 0).onChanged(resume);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
