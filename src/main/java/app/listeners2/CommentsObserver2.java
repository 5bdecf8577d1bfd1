/*
 * Refreshes the comment section of an anime details screen each time a comments response arrives.
 * The response's comments go into the activity's comment adapter, which is then attached to the
 * list. The empty view follows the adapter's item count, and the count label follows the list
 * size. The post button then gets a fresh ActionClickListener6 carrying the input field, item id
 * and list, replacing the listener the previous response set.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.response.HomeResponse;

public final class CommentsObserver2 implements Observer {
    public final AnimeDetailsActivity activity;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton commentButton;
    public final EditText commentInput;
    public final String itemId;

    public CommentsObserver2(AnimeDetailsActivity animeDetailsActivity, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, FloatingActionButton floatingActionButton, EditText editText, String itemId) {
        this.activity = animeDetailsActivity;
        this.recyclerView = recyclerView;
        this.emptyView = linearLayout;
        this.countText = textView;
        this.commentButton = floatingActionButton;
        this.commentInput = editText;
        this.itemId = itemId;
    }

    @Override
    public final void onChanged(Object value) {
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        LinearLayout linearLayout = this.emptyView;
        TextView textView = this.countText;
        FloatingActionButton floatingActionButton = this.commentButton;
        EditText editText = this.commentInput;
        String itemId = this.itemId;
        HomeResponse watchOnlineResponse = (HomeResponse) value;
        animeDetailsActivity.commentAdapter.setComments(watchOnlineResponse.getComments(), animeDetailsActivity, animeDetailsActivity.user, animeDetailsActivity.session);
        recyclerView.setAdapter(animeDetailsActivity.commentAdapter);
        // The empty view depends on the adapter's item count, while the count label below uses the
        // response list's size. These two match only if the adapter shows one row per comment.
        if (animeDetailsActivity.commentAdapter.getItemCount() == 0) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // The label reads, for example, "3 " followed by the comments_size string; a response with
        // no comments gives "0 ", and a null comments list throws.
        textView.setText(watchOnlineResponse.getComments().size() + " " + animeDetailsActivity.getString(R.string.comments_size));
        // Setting a listener replaces the old one, so repeated responses leave only the newest
        // ActionClickListener6 on the button.
        floatingActionButton.setOnClickListener(new ActionClickListener6(animeDetailsActivity, editText, itemId, recyclerView, 0));
    }
}
