package details;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.Comment;
import app.listeners2.EpisodeCommentsListener;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to a posted reply: the input is cleared and the sheet's comments are loaded again
 * (through the comments adapter's listener) so the reply shows. A failed post is reported and keeps
 * the text.
 */
public final class CommentReplyObserver implements Observer<Comment> {
    public final CommentReplyHandler handler;
    public final EditText input;
    public final Integer commentId;
    public final RecyclerView list;

    public CommentReplyObserver(CommentReplyHandler handler, EditText input, Integer commentId, RecyclerView list) {
        this.handler = handler;
        this.input = input;
        this.commentId = commentId;
        this.list = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Comment reply) {
        Toast.makeText(handler.owner.context, "Reply added successfully", Toast.LENGTH_SHORT).show();
        input.setText("");
        Object listener = handler.owner.commentsAdapter.listener;
        if (listener instanceof EpisodeCommentsListener) {
            ((EpisodeCommentsListener) listener).onLoaded();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(handler.owner.context, "Failed to add reply", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
