package ads.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.listeners2.MultiActionClickListener2;
import app.response.HomeResponse;

/**
 * The comments dialog of a details screen. Kind 0 (movie details): each HomeResponse fills the
 * list, the count label ("3 Comments") and the no-comments view; the send button posts the typed
 * comment for the movie (refusing an empty one) and reloads the comments.
 */
public final class CommentsListObserver implements Observer {
    public final Object owner;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton sendButton;
    public final EditText input;
    public final String mediaId;
    public final int kind;

    public CommentsListObserver(Object owner, RecyclerView recyclerView, LinearLayout emptyView, TextView countView,
            FloatingActionButton sendButton, EditText input, String mediaId, int kind) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countView = countView;
        this.sendButton = sendButton;
        this.input = input;
        this.mediaId = mediaId;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 0) {
            return;
        }
        MovieDetailsActivity activity = (MovieDetailsActivity) owner;
        HomeResponse response = (HomeResponse) value;
        activity.commentsAdapter.setComments(response.getComments(), activity, activity.authManager, activity.mediaRepository);
        recyclerView.setAdapter(activity.commentsAdapter);
        emptyView.setVisibility(activity.commentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        countView.setText(response.getComments().size() + " Comments");
        // The send button posts through MultiActionClickListener2#5 (MovieDetailsCommentCallback).
        sendButton.setOnClickListener(new MultiActionClickListener2(activity, input, mediaId, recyclerView, 5));
    }
}
