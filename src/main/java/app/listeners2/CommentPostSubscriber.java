/*
 * Receives the result of posting a comment. On success it shows a toast, empties the input and
 * fetches the episode's comments again on the io scheduler. The fresh list is delivered on the
 * main thread to a ListObserver that is given this subscriber. The context, repository and
 * settings are all reached through the outer chain of the CommentsObserver passed in.
 */
package app.listeners2;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.comment.Comment;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CommentPostSubscriber implements Observer {

    public final CommentsObserver outer;
    public final EditText commentInput;
    /**
     * Id used to fetch the comments again after a successful post; commentList is not read here
     * but stays reachable through this object, which the ListObserver receives.
     */
    public final Integer postId;
    public final RecyclerView commentList;

    @Override
    public final void onNext(Object object) {
        // The posted Comment is cast but not read further; a non-Comment value throws
        // ClassCastException here.
        Comment response = (Comment) object;
        Context context = this.outer.outer.outer.context;
        Toast.makeText(context, "Comment added successfully", 0).show();
        this.commentInput.setText("");
        // The fetch passes the settings' accessKey, and its result replaces nothing here;
        // ListObserver handles it.
        this.outer.outer.outer.commentsRepository.getEpisodeComments(this.postId, this.outer.outer.outer.settingsManager.getSettings().accessKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListObserver(this));
    }

    /**
     * A failed post shows a short message and leaves the typed text in the input.
     */
    @Override
    public final void onError(Throwable throwable) {
        Context context = this.outer.outer.outer.context;
        Toast.makeText(context, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public CommentPostSubscriber(CommentsObserver commentsObserver, EditText editText, Integer n2, RecyclerView recyclerView) {
        this.outer = commentsObserver;
        this.commentInput = editText;
        this.postId = n2;
        this.commentList = recyclerView;
    }
}
