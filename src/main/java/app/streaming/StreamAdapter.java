/*
 * Non-paged adapter whose context and items are public fields set by the caller. Rows use the same
 * item_show_streaming layout as the show adapter but attach a DispatchClickListener. Each bind
 * sets the genre, poster, premium badge and title from one Media.
 */
package app.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners2.DispatchClickListener;
import app.databinding.ItemShowStreamingBinding;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.data.model.genres.Genre;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class StreamAdapter extends RecyclerView.Adapter
{
    /**
     * Each bind passes this to Glide.with, so it has to be set before the first row is bound.
     */
    public Context context;
    /**
     * Replacing this list needs an explicit notify call for RecyclerView to pick up the change.
     */
    public List<Media> items;

    public StreamAdapter() {
    }

    @Override
    public final int getItemCount()
    {
        // A single read keeps the null check and size() on the same list; a null list counts as
        // zero rows.
        List<Media> list = items;
        if (list != null)
        {
            return list.size();
        } else
        {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        final ViewHolder holder = (ViewHolder)viewHolder;
        // Positions come from RecyclerView within getItemCount, so the index stays valid while the
        // list is unchanged.
        Media media = items.get(i);
        // The stream entry is built but not kept
        new Stream(media.getId(), media.getId(), media.getPosterPath(), media.getTitle(), media.getBackdropPath(), "");
        for (Genre genre : media.getGenres())
        {
            // Each genre overwrites the previous text, so a row shows its last genre's name.
            holder.binding.genre.setText(genre.getName());
        }

        // Glide fetches the poster as a bitmap, center-crops it, caches source and result on disk
        // and cross-fades it over the app_background placeholder.
        Glide.with(context).asBitmap().load(media.getPosterPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.color.app_background).into(holder.binding.poster);
        // Premium value 1 turns the badge visible (0).
        if (media.getPremium() == 1)
        {
            holder.binding.premiumBadge.setVisibility(0);
        }
        holder.binding.title.setText(media.getTitle());
        // Creating the listener during bind gives each click the media currently shown in this
        // holder.
        holder.binding.itemLayout.setOnClickListener(new DispatchClickListener(holder, media, 8));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(viewgroup.getContext());
        // attachToRoot is false since RecyclerView places the row; the parent only supplies layout
        // params.
        ItemShowStreamingBinding itemBinding = (ItemShowStreamingBinding)DataBindingUtil.inflate(inflater, R.layout.item_show_streaming, viewgroup, false, null);
        return new ViewHolder(itemBinding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder
    {
        // The owning adapter, as the item click listeners read it.
        public final StreamAdapter outer = StreamAdapter.this;

        public final ItemShowStreamingBinding binding;

        public ViewHolder(ItemShowStreamingBinding itemshowstreamingbinding)
        {
            super(itemshowstreamingbinding.getRoot());
            binding = itemshowstreamingbinding;
        }
    }

}
