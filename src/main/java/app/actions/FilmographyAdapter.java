/*
 * Shows a paged list of media items, each row with a title, a poster loaded through ViewUtils and
 * a click listener for that item. When a new PagedList is submitted, PagedListAdapter uses the
 * shared diff callback to find which rows moved or changed. onCreateViewHolder inflates one
 * data-bound item layout per row, and onBindViewHolder fills that layout from the Media at the
 * row's position.
 */
package app.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FilmographieItemBinding;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedListAdapter;

/**
 * The adapter is raw-typed, so each item is cast to Media when it is bound or diffed. A list
 * holding any other type fails at that cast.
 */
public final class FilmographyAdapter
extends PagedListAdapter {
    /**
     * One callback serves every instance. Two items are the same row when their ids are equal, and
     * unchanged when Media.equals holds. A null id on the old item throws.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback(){

        @Override
        @SuppressLint(value={"DiffUtilEquals"})
        public final boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((Media) oldItem).equals((Media) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Media oldMedia = (Media) oldItem;
            Media newMedia = (Media) newItem;
            return oldMedia.getId().equals(newMedia.getId());
        }
    };
    /**
     * Used only to load posters. onCreateViewHolder takes its inflater from the parent instead.
     */
    public final Context context;

    public FilmographyAdapter(Context context) {
        super(diffCallback);
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilmographyViewHolder filmographyViewHolder = (FilmographyViewHolder) holder;
        // With placeholders enabled, getItem returns null for a position whose page has not loaded
        // yet. Binding here assumes the item is present.
        Media media = (Media) this.getItem(position);
        filmographyViewHolder.binding.titleView.setText(media.getName());
        filmographyViewHolder.binding.container.setOnClickListener(new DetailsClickListener(filmographyViewHolder, media, 0));
        ViewUtils.loadPoster(this.context, filmographyViewHolder.binding.posterView, media.getPoster());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to itself.
        FilmographieItemBinding filmographieItemBinding = (FilmographieItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.quabevia.R.layout.item_filmographie, parent, false, null);
        return new FilmographyViewHolder(filmographieItemBinding);
    }

    public final class FilmographyViewHolder
    extends RecyclerView.ViewHolder {
        public final FilmographyAdapter outer = FilmographyAdapter.this;
        /**
         * Binding for the row's root view. Each bind reads the title, poster and container views
         * through it.
         */
        public final FilmographieItemBinding binding;

        public FilmographyViewHolder(FilmographieItemBinding filmographieItemBinding) {
            super(filmographieItemBinding.getRoot());
            this.binding = filmographieItemBinding;
        }
    }

}
