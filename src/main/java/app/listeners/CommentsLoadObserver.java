/*
 * Renders one episode's comments each time the comments request emits, and wires the post button
 * to send a new comment and then resubscribe this same observer to that episode's comments. Every
 * refresh therefore goes back through onNext. The adapter supplies the context, the repositories,
 * the settings and the shared comments controller.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevia.R;

import org.jetbrains.annotations.NotNull;

import app.comment.Comment;
import app.response.HomeResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the comments dialog of an episode row's menu: the list (the adapter's commentsController),
 * the empty view and the count; the post button sends the typed comment for the episode and loads
 * the comments again. A failed load leaves the dialog as it is.
 */
public final class CommentsLoadObserver implements Observer<HomeResponse> {
    public final SeasonAdapter adapter;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton commentButton;
    public final EditText commentInput;
    public final Integer episodeId;

    public CommentsLoadObserver(SeasonAdapter adapter, RecyclerView recyclerView, LinearLayout emptyView, TextView countText,
            FloatingActionButton commentButton, EditText commentInput, Integer episodeId) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countText = countText;
        this.commentButton = commentButton;
        this.commentInput = commentInput;
        this.episodeId = episodeId;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull HomeResponse response) {
        // The controller is reused across reloads, so setting it on the list again shows the
        // newest comments; the counts read next are taken after setComments.
        adapter.commentsController.setComments(response.getComments(), adapter.context, adapter.authManager, adapter.mediaRepository);
        recyclerView.setAdapter(adapter.commentsController);
        // Example: three comments hide the empty view (GONE) and set the count to "3 " followed by
        // the comments_size string; zero comments show the empty view.
        emptyView.setVisibility(adapter.commentsController.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        countText.setText(adapter.commentsController.getItemCount() + " " + adapter.context.getString(R.string.comments_size));
        // The listener is replaced on every emission, so after a reload one tap still posts only
        // once.
        commentButton.setOnClickListener(v -> postComment());
    }

    /** Sends the typed comment; once it is taken the input is emptied and the list reloaded. */
    private void postComment() {
        // An empty input only shows a toast; no request is sent.
        if (TextUtils.isEmpty(commentInput.getText())) {
            Toast.makeText(adapter.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
            return;
        }
        // The post runs on the io scheduler and its result arrives on the main thread, where the
        // input and toasts are touched; the episode id is sent as its string form.
        adapter.mediaRepository.repository.addComment(commentInput.getText().toString(), String.valueOf(episodeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Comment comment) -> {
                    commentInput.setText(null);
                    Toast.makeText(adapter.context, R.string.comment_sent, Toast.LENGTH_SHORT).show();
                    // Resubscribing this observer reruns onNext, which refreshes the list, the
                    // empty view and the count and rebinds the button; the API key is read from
                    // settings again at each post.
                    adapter.mediaRepository.getEpisodeComments(episodeId, adapter.settingsManager.getSettings().apiKey)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this);
                }, error -> Toast.makeText(adapter.context, error.getMessage(), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
