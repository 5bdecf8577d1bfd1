/*
 * Binds a list of Media to streaming-style cards, each with a title, a poster and two click
 * targets. The media list and the context are public fields filled from outside; while the list is
 * null the count is zero and nothing binds. onCreateViewHolder wraps each inflated item binding in
 * a GridMediaViewHolder. onBindViewHolder gives each click handler that holder and the row's
 * Media. The holder exposes this adapter, and the observers in this package read the adapter's
 * context through it to start an activity or show a toast.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.actions.DetailsClickListener;
import app.databinding.ItemStreamingBinding;
import app.factory.CompositeState;
import factory.AuthRepository;
import app.listeners2.ClickHandler;
import settings.AppContext;
import app.util.ViewUtils;

public final class GridMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CompositeState imageRepository;
    /**
     * Rows shown; null means none. The adapter does not watch this list, so whoever replaces it
     * must notify a change.
     */
    public List<Media> media;
    public final Refreshable listener;
    public final AppContext sessionManager;
    public final AuthRepository favouriteRepository;
    /**
     * Read when rows bind and by the row observers; this class never assigns it.
     */
    public Context context;

    public GridMediaAdapter(CompositeState compositeState, AppContext appContext, Refreshable refreshable, AuthRepository favouriteRepository) {
        this.imageRepository = compositeState;
        this.sessionManager = appContext;
        this.listener = refreshable;
        this.favouriteRepository = favouriteRepository;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The field is read once, so the null test and size() use the same list.
        List<Media> list = this.media;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridMediaViewHolder gridMediaViewHolder = (GridMediaViewHolder) viewHolder;
        // RecyclerView passes only positions below getItemCount, so the list is non-null here.
        Media media = this.media.get(position);
        gridMediaViewHolder.binding.itemTitle.setText(media.getName());
        // New handlers are built at every bind, so a recycled holder always acts on the media of
        // the row it now shows.
        gridMediaViewHolder.binding.itemLayout.setOnClickListener(new ClickHandler(gridMediaViewHolder, media, 10));
        gridMediaViewHolder.binding.actionButton.setOnClickListener(new DetailsClickListener(gridMediaViewHolder, media, 5));
        // Every media item loads its own poster path, whether or not it has an id.
        ViewUtils.loadImage(this.context, gridMediaViewHolder.binding.itemImage, media.getPosterPath());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemStreamingBinding itemStreamingBinding = ItemStreamingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new GridMediaViewHolder(itemStreamingBinding);
    }

    /** A media row, as the click handler names it: outer is this list. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final GridMediaAdapter outer;

        public ViewHolder(GridMediaAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
        }
    }

    /**
     * adapter, outer and the base class's outer all refer to the same enclosing adapter; the inner
     * outer field hides the base one.
     */
    public final class GridMediaViewHolder extends ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int REQUEST_CODE = 0;
        // Owning adapter, read by the item observers for its context.
        public final GridMediaAdapter adapter = GridMediaAdapter.this;
        public final GridMediaAdapter outer = GridMediaAdapter.this;
        public final ItemStreamingBinding binding;

        public GridMediaViewHolder(ItemStreamingBinding itemStreamingBinding) {
            // Passing the enclosing adapter sets the base class's outer as well.
            super(GridMediaAdapter.this, itemStreamingBinding.getRoot());
            this.binding = itemStreamingBinding;
        }
    }
}
