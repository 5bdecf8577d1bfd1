/*
 * RecyclerView adapter that shows related Media as items with a title and a poster image; tapping
 * an item opens its media through MediaClickListener. items is a public field set from outside,
 * and assigning it does not notify the adapter, so the caller has to trigger a refresh.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RelatedItemBinding;
import app.ui.MediaClickListener;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.util.ViewUtils;

public final class RelatedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public List<Media> items;
    
    @Override
    public final int getItemCount() {
        // A null items list counts as empty, so the adapter can be attached before any data is
        // assigned.
        return items != null ? items.size() : 0;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RelatedMediaViewHolder.
        RelatedMediaViewHolder relatedHolder = (RelatedMediaViewHolder) holder;
        final Media media = items.get(position);
        // The poster view's context is used both for the click listener and for loading the image.
        final Context context = relatedHolder.binding.poster.getContext();
        relatedHolder.binding.title.setText(media.getTitle());
        relatedHolder.binding.rootLayout.setOnClickListener(new MediaClickListener(media, context));
        ViewUtils.loadImage(context, relatedHolder.binding.poster, media.getPosterPath());
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the item view itself.
        RelatedItemBinding binding = RelatedItemBinding.inflate(inflater, parent, false);
        return new RelatedMediaViewHolder(binding);
    }
    
    public final class RelatedMediaViewHolder extends RecyclerView.ViewHolder {
        public final RelatedItemBinding binding;
    
        public RelatedMediaViewHolder(RelatedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
