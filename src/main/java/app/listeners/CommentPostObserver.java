/*
 * Handles the result of posting a comment from the series details screen. On success it shows a
 * toast, hides the keyboard, empties the input, asks the view model to fetch the comments again
 * and replaces the LiveData observer that refreshes the list. That observer is stored as a tag on
 * the RecyclerView under R.id.rv_comments, which is how a later post finds and removes it. Errors
 * become a toast.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.Comment;
import app.download.tasks.ChangeObserver;

import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CommentPostObserver implements Observer {
    
    public final SerieDetailsActivity activity;
    public final EditText input;
    public final String commentId;
    public final RecyclerView list;
    
    public CommentPostObserver(SerieDetailsActivity activity, EditText input, String commentId,
                                     RecyclerView list) {
        this.activity = activity;
        this.input    = input;
        this.commentId = commentId;
        this.list     = list;
    }
    
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object it) {
        // The stream must emit Comment objects; any other type throws ClassCastException here,
        // before the toast.
        Comment commentCreated = (Comment) it;
        ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        
        // Only a focused view has a window token to hide the keyboard from, so with no focus this
        // step is skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        
        input.setText("");
        
        // commentId must parse as an int; a non-numeric id throws NumberFormatException here,
        // before the observer swap below runs.
        activity.serieViewModel.fetchComments(Integer.parseInt(commentId));
    
        // Each post observes with a new observer (a new CommentPostObserver), so the one the
        // previous post on this list added, kept as the list's tag, is removed first.
        Object previous = list.getTag(R.id.rv_comments);
        if (previous != null) {
            activity.serieViewModel.comments.removeObserver((ChangeObserver) previous);
        }
        ChangeObserver commentsObserver = new ChangeObserver(this, list, 2);
        list.setTag(R.id.rv_comments, commentsObserver);
        activity.serieViewModel.comments.observe(activity, commentsObserver);
    }
    
    @Override public final void onError(@NotNull Throwable error) {
        String message = error.getLocalizedMessage();
        // A null localized message falls back to the throwable's toString, so the toast always has
        // text.
        ViewUtils.showToast(activity.getApplicationContext(), message != null ? message : error.toString());
    }
    
    @Override public final void onSubscribe(@NotNull Disposable d) {}
    
    @Override public final void onComplete() {}
}
