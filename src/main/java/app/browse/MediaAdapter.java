/*
 * Binds a list of Media to image-only cards, giving the card tap and the action button each a
 * handler built from the holder and the row's Media. The list and the context are public and set
 * from outside; a null list yields zero rows. MediaViewHolder exposes this adapter, so the
 * watchlist-removal and series-details observers reach its context through the holder. The
 * constructor stores one repository in two fields, favouriteRepository and repository.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.databinding.ItemMediaBinding;
import app.factory.CompositeState;
import factory.AuthRepository;
import app.listeners2.ActionClickListener3;
import app.listeners2.ClickHandler;
import app.util.ViewUtils;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CompositeState imageRepository;
    public List<Media> media;
    public final Refreshable listener;
    public final AuthRepository favouriteRepository;
    // The same repository, as the watchlist option listener reads it.
    public final AuthRepository repository;
    public Context context;

    public MediaAdapter(CompositeState compositeState, AuthRepository favouriteRepository, Refreshable refreshable) {
        this.imageRepository = compositeState;
        this.favouriteRepository = favouriteRepository;
        // Both fields hold the same instance, so either may be read.
        this.repository = favouriteRepository;
        this.listener = refreshable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A local copy keeps the null test and the size on one reference.
        List<Media> list = this.media;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        // No title is bound here: the media item shows only its image and its two click targets.
        Media media = this.media.get(position);
        // Handlers are rebuilt on each bind, so a recycled holder targets its current row.
        mediaViewHolder.binding.itemLayout.setOnClickListener(new ActionClickListener3(mediaViewHolder, media, 10));
        mediaViewHolder.binding.actionButton.setOnClickListener(new ClickHandler(mediaViewHolder, media, 9));
        // The poster uses the adapter's context field, which the owner must assign.
        ViewUtils.loadImage(this.context, mediaViewHolder.binding.itemImage, media.getPosterPath());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemMediaBinding itemMediaBinding = ItemMediaBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new MediaViewHolder(itemMediaBinding);
    }

    /** A media row, as the click handler names it: outer is this list. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter outer;

        public ViewHolder(MediaAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
        }
    }

    /**
     * Observers read adapter for the context; the base class's outer holds the same adapter
     * through the constructor.
     */
    public final class MediaViewHolder extends ViewHolder {
        public static final int VIEW_TYPE = 0;
        // Owning adapter, read by the item observers for its context.
        public final MediaAdapter adapter = MediaAdapter.this;
        // The same adapter, as the watchlist option listener names it.
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding itemMediaBinding) {
            super(MediaAdapter.this, itemMediaBinding.getRoot());
            this.binding = itemMediaBinding;
        }
    }
}
