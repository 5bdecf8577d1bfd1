/*
 * Receives a HomeResponse for a details row and loads its comments into the row's shared comments
 * adapter, which it then attaches to the recycler. It shows the empty view or the count depending
 * on the list, then sets the post button to a listener holding this observer, the input, the
 * pending id and the recycler. The owner, outer and holder fields all refer to the same row.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.response.HomeResponse;

public final class CommentsObserver implements Observer {

    public final RecyclerView recycler;
    /**
     * A boxed id that may be null; it is only passed on to the post button's listener.
     */
    public final Integer pendingId;

    public final FloatingActionButton fab;
    public final TextView countView;
    public final EditText input;
    public final LinearLayout emptyView;

    public final AnimeDetailsHelper.DetailsHolder owner;
    // The same row, as the comment post and reload observers read it.
    public final AnimeDetailsHelper.DetailsHolder outer;
    public final AnimeDetailsHelper.DetailsHolder holder;

    public CommentsObserver(AnimeDetailsHelper.DetailsHolder detailsHolder, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, FloatingActionButton floatingActionButton, EditText editText, Integer num) {
        this.owner = detailsHolder;
        this.outer = detailsHolder;
        this.holder = detailsHolder;
        this.recycler = recyclerView;
        this.emptyView = linearLayout;
        this.countView = textView;
        this.fab = floatingActionButton;
        this.input = editText;
        this.pendingId = num;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        HomeResponse homeResponse = (HomeResponse) value;
        // The shared adapter on owner.outer gets the new list before it is attached, so the item
        // count check below reads this response.
        owner.outer.commentsAdapter.setComments(homeResponse.getComments(), owner.outer.context, owner.outer.settingsManager, owner.outer.authManager);
        recycler.setAdapter(owner.outer.commentsAdapter);
        if (owner.outer.commentsAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The count comes straight from the response list; for example, three comments show "3
        // Comments".
        countView.setText(homeResponse.getComments().size() + " Comments");
        // The post button's listener is replaced on each emission, and index 1 selects its action.
        fab.setOnClickListener(new MultiActionClickListener2(this, input, pendingId, recycler, 1));
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
