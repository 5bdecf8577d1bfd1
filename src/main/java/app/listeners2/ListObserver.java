/*
 * Receives a HomeResponse from an RxJava stream and refreshes a comment list with its comments. It
 * reaches the adapter, context, post id and comments URL through the subscriber's outer holder
 * owner.
 */
package app.listeners2;

import app.response.HomeResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class ListObserver implements Observer {
    public final CommentPostSubscriber subscriber;

    public ListObserver(CommentPostSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        HomeResponse response = (HomeResponse) value;
        this.subscriber.outer.holder.owner.commentAdapter.update(response.getComments(), this.subscriber.outer.holder.owner.context, this.subscriber.outer.holder.owner.postId, this.subscriber.outer.holder.owner.commentsUrl);
        // Scrolls to the last index, itemCount - 1, of the list's adapter; for example, 5 comments
        // scroll to index 4.
        this.subscriber.commentList.scrollToPosition(this.subscriber.commentList.getAdapter().getItemCount() - 1);
        this.subscriber.outer.holder.owner.commentAdapter.notifyDataSetChanged();
    }

    /**
     * Errors end the stream silently; nothing is shown or logged.
     */
    @Override
    public final void onError(Throwable error) {
    }
}
