package app.listeners2;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.comment.Comment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Result callback for posting a comment. Failure is reported to the user.
 */
public final class CommentPostCallback implements Observer {
    public final AnimeDetailsActivity activity;
    public final EditText commentInput;
    public final String itemId;
    public final RecyclerView recyclerView;

    public CommentPostCallback(AnimeDetailsActivity animeDetailsActivity, EditText editText, String itemId, RecyclerView recyclerView) {
        this.activity = animeDetailsActivity;
        this.commentInput = editText;
        this.itemId = itemId;
        this.recyclerView = recyclerView;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object value) {
        Comment comment = (Comment) value;
        Toast.makeText(this.activity, "Comment added successfully", 0).show();
        this.commentInput.setText("");
        this.activity.viewModel.fetchComments(Integer.parseInt(this.itemId));
        // Each successful post adds an observer, bound to the activity's lifecycle; the one the
        // previous post on this list added, kept as the list's tag, is removed first.
        Object previous = this.recyclerView.getTag(R.id.rv_comments);
        if (previous != null) {
            this.activity.viewModel.comments.removeObserver((SubmitObserver) previous);
        }
        SubmitObserver commentsObserver = new SubmitObserver(this, this.recyclerView, 0);
        this.recyclerView.setTag(R.id.rv_comments, commentsObserver);
        this.activity.viewModel.comments.observe(this.activity, commentsObserver);
    }

    /**
     * A failed post is reported to the user, and the input keeps its text.
     */
    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(this.activity, "Failed to add comment", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
