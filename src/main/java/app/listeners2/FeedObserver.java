/*
 * Each HomeResponse emitted by an RxJava stream has its comments appended to the adapter held by
 * the holder's outer object, and then the whole list is redrawn. Subscribe, error and complete
 * events are ignored.
 */
package app.listeners2;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import app.response.HomeResponse;
import io.reactivex.rxjava3.disposables.Disposable;

/** Puts the loaded comments into the details screen's comments adapter. */
public final class FeedObserver implements Observer {
    /**
     * Holder whose outer object supplies the adapter, context, auth manager and repository that
     * addComments receives.
     */
    public final AnimeDetailsHelper.DetailsHolder outer;

public FeedObserver(AnimeDetailsHelper.DetailsHolder holder) {
    this.outer = holder;
}

@Override
public final void onSubscribe(@NotNull Disposable disposable) {
}

@Override
@SuppressLint("NotifyDataSetChanged")
public final void onNext(Object result) {
    HomeResponse homeResponse = (HomeResponse) result;
    this.outer.outer.commentsAdapter.addComments(homeResponse.getComments(), this.outer.outer.context, this.outer.outer.authManager, this.outer.outer.mediaRepository);
    this.outer.outer.commentsAdapter.notifyDataSetChanged();
}

@Override
public final void onError(Throwable error) {
}

@Override
public final void onComplete() {
}
}
