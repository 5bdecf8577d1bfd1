/*
 * Observer for a comment post on the movie details screen. Each emitted Comment hides the
 * keyboard, shows a sent message, clears the input and reloads the comments for commentId. It then
 * attaches a fresh SwitchObserver to the view model's comments data. The list's tag under
 * R.id.rv_comments holds the observer added by the previous post, so that observer can be detached
 * before the new one is added.
 */
package ads.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.Comment;
import app.listeners2.SwitchObserver;
import app.util.ViewUtils;
import com.quabevia.R;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class MovieDetailsCommentCallback implements Observer
{
    public final MovieDetailsActivity activity;
    public final EditText input;
    public final String commentId;
    public final RecyclerView list;

    public MovieDetailsCommentCallback(
            MovieDetailsActivity activity,
            EditText input,
            String commentId,
            RecyclerView list
    ) {
        this.activity = activity;
        this.input = input;
        this.commentId = commentId;
        this.list = list;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {}

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object object)
    {
        // Emitted values are cast to Comment, so a value of any other type throws
        // ClassCastException before anything else runs.
        Comment comment = (Comment) object;
        // getCurrentFocus returns null when no view has focus, and in that case the keyboard is
        // left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        ViewUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        input.setText(null);
        // commentId is parsed as an int, so a non-numeric id throws NumberFormatException after
        // the message has shown and the input has been cleared.
        activity.detailsViewModel.loadComments(Integer.parseInt(commentId));
        // The observer the previous post on this list added, kept as the list's tag, is removed
        // first.
        Object previous = list.getTag(R.id.rv_comments);
        if (previous != null) {
            activity.detailsViewModel.comments.removeObserver((SwitchObserver) previous);
        }
        SwitchObserver commentsObserver = new SwitchObserver(this, list, 2);
        // The new observer is stored in the tag before observing starts, so the next post on this
        // list finds it and removes it.
        list.setTag(R.id.rv_comments, commentsObserver);
        activity.detailsViewModel.comments.observe(activity, commentsObserver);
    }

    /**
     * A failed post shows the error message and keeps the input text.
     */
    @Override
    public void onError(@NotNull Throwable throwable) {
        String message = throwable.getLocalizedMessage();
        ViewUtils.showMessage(activity.getApplicationContext(), message != null ? message : throwable.toString());
    }

    @Override
    public void onComplete() {}
}
