/*
 * Paged adapter for streaming rows that show only a poster and a title. The superclass keeps the
 * PagedList and diffs updates with DIFF_CALLBACK. onCreateViewHolder inflates
 * ItemStreamingBinding, and onBindViewHolder loads the poster, sets the title and attaches a
 * ClickActionListener. The file also declares MediaViewHolder, an abstract holder base carrying a
 * FavouritesAdapter reference.
 */
package app.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStreamingBinding;
import app.listeners2.ClickActionListener;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import androidx.paging.PagedListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class MediaListAdapter extends PagedListAdapter
{

    /**
     * Rows match by id and count as unchanged when Media.equals holds. The old item's id is
     * dereferenced, so it must not be null.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object oldItem, Object newItem)
        {
            return ((Media)oldItem).equals((Media)newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem)
        {
            Media media = (Media)oldItem;
            Media media1 = (Media)newItem;
            return media.getId().equals(media1.getId());
        }

    };
    public final Context context;

    public MediaListAdapter(Context context1)
    {
        // PagedListAdapter diffs each submitted list against the previous one with this callback,
        // off the main thread.
        super(DIFF_CALLBACK);
        context = context1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ViewHolder holder = (ViewHolder)viewHolder;
        // The item at `position` comes from the list held by the superclass, not a field here.
        Media media = (Media)getItem(position);
        // Loads the poster as a center-cropped bitmap with full disk caching and a cross-fade; the
        // app_background colour is the placeholder until the load completes.
        Glide.with(context).asBitmap().load(media.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.color.app_background).into(holder.binding.poster);
        holder.binding.title.setText(media.getTitle());
        // Building the listener on each bind ties every click to the media currently shown by this
        // recycled holder.
        holder.binding.itemLayout.setOnClickListener(new ClickActionListener(holder, media, 14));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        // Unlike the other adapters, this uses the generated binding's two-argument inflate, which
        // takes the parent but no attachToRoot flag.
        ItemStreamingBinding itemBinding = ItemStreamingBinding.inflate(LayoutInflater.from(viewgroup.getContext()), viewgroup);
        return new ViewHolder(itemBinding);
    }

    public final class ViewHolder extends streaming.StreamingAdapter.ViewHolder
    {

        public static final int viewType = 0;
        public final ItemStreamingBinding binding;
        {
            // The instance initializer runs right after super(...) returns and before the
            // constructor body. It sets the inherited outer field to this adapter.
            outer = MediaListAdapter.this;
        }

        public ViewHolder(ItemStreamingBinding itemstreamingbinding)
        {
            super(itemstreamingbinding.getRoot());
            binding = itemstreamingbinding;
        }
    }

    /**
     * A favourites row as ClickActionListener#8 reads it: app.browse.FavouritesAdapter's
     * MediaViewHolder extends it, and its list's repository looks the anime up.
     */
    public abstract static class MediaViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Subclasses or their creators must set this; the base constructor leaves it null.
         */
        public app.browse.FavouritesAdapter outer;

        public MediaViewHolder(android.view.View itemView)
        {
            super(itemView);
        }
    }

}
