/*
 * Paged grid adapter for the streaming screen. PagedListAdapter holds the items and uses
 * DIFF_CALLBACK to work out which cells changed. onCreateViewHolder inflates
 * item_streaming_twolines through data binding, and onBindViewHolder fills each cell with the
 * poster, title and a genre name and attaches a click listener.
 */
package app.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStreamingTwoLinesBinding;
import app.listeners2.ActionClickListener2;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import androidx.paging.PagedListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class MediaGridAdapter extends PagedListAdapter
{
    /**
     * Two rows are the same item when their ids are equal and unchanged when Media.equals is true.
     * The ids are compared with equals, so the old item's id must not be null.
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

    public MediaGridAdapter(Context context1)
    {
        // PagedListAdapter uses this callback to diff each submitted list on a background thread.
        super(DIFF_CALLBACK);
        context = context1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ViewHolder holder = (ViewHolder)viewHolder;
        // getItem reads from the PagedList the superclass holds and can prompt it to load pages
        // near this position.
        Media media = (Media)getItem(position);
        // The poster is loaded as a bitmap, center-cropped, cached on disk as both source and
        // result, and cross-faded in. The app_background colour shows until the bitmap arrives.
        Glide.with(context).asBitmap().load(media.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.color.app_background).into(holder.binding.poster);
        holder.binding.title.setText(media.getTitle());
        // Each pass overwrites the label, so genres Action then Drama show Drama; an empty list
        // leaves the label unchanged.
        for (Genre genre : media.getGenres())
        {
            holder.binding.genre.setText(genre.getName());
        }
        // A fresh listener is built on every bind, so a click always carries the media currently
        // bound to this recycled holder.
        holder.binding.itemLayout.setOnClickListener(new ActionClickListener2(holder, media, 14));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        // The viewType argument is not consulted, so every cell gets the same two-line layout.
        LayoutInflater inflater = LayoutInflater.from(viewgroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        ItemStreamingTwoLinesBinding itemBinding = (ItemStreamingTwoLinesBinding)DataBindingUtil.inflate(inflater, R.layout.item_streaming_twolines, viewgroup, false, null);
        return new ViewHolder(itemBinding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Lets code that is handed only the holder reach the enclosing adapter.
         */
        public final MediaGridAdapter owner = MediaGridAdapter.this;

        public static final int viewType = 0;
        public final ItemStreamingTwoLinesBinding binding;

        public ViewHolder(ItemStreamingTwoLinesBinding itemstreamingtwolinesbinding)
        {
            super(itemstreamingtwolinesbinding.getRoot());
            binding = itemstreamingtwolinesbinding;
        }
    }

}
