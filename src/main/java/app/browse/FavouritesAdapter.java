/*
 * Backs a grid of Media favourites in the same way as the anime adapter. The items list feeds the
 * count and binding, each row inflates the shared media layout, and bind attaches listeners that
 * get the holder and that row's item. Rows extend a MediaListAdapter holder, so code typed against
 * that base class can handle them. The lookup and remove observers reach this adapter's context
 * through a row's adapter field, and listener is the screen to refresh.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.factory.AnimeRepository;
import factory.AuthRepository;
import app.listeners2.ActionClickListener2;
import app.listeners2.ClickActionListener;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;

import java.util.List;

public final class FavouritesAdapter extends RecyclerView.Adapter {
    public final AnimeRepository repository;
    public final AuthRepository favouritesRepository;
    // The same online-list repository, as the remove dialog reads it.
    public final AuthRepository mediaRepository;
    public final Refreshable listener;

    /**
     * Must be set by the owner before rows bind or are clicked; poster loading and the observers
     * read it.
     */
    public Context context;



    public FavouritesAdapter(AnimeRepository repository, AuthRepository favouritesRepository, Refreshable listener) {
        this.repository = repository;
        this.favouritesRepository = favouritesRepository;
        this.mediaRepository = favouritesRepository;

        this.listener = listener;
    }
    /**
     * Null means empty: getItemCount returns 0, so binding never reads the list while it is null.
     */
    public List<Media> items;


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()),parent);



        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaViewHolder) holder).bind(items.get(position));
    }


    public final class MediaViewHolder extends app.streaming.MediaListAdapter.MediaViewHolder{
        /**
         * Hides the base class's outer with the same adapter, typed as FavouritesAdapter.
         */
        public final FavouritesAdapter outer = FavouritesAdapter.this;
        {
            // Instance initializers run after the base constructor returns. From then on, the base
            // class's outer also refers to this adapter, but the base constructor itself runs
            // before this assignment.
            super.outer = FavouritesAdapter.this;
        }
        public final FavouritesAdapter owner = FavouritesAdapter.this;
        public final ItemMediaBinding binding;

        public final static  int VIEW_TYPE = 0;

        // Enclosing adapter, read by the observers started from this item's clicks.
        final FavouritesAdapter adapter = FavouritesAdapter.this;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Media movie) {

            // Installs new listeners on every bind, so a recycled row acts on its current item.
            binding.mediaContainer.setOnClickListener(new ActionClickListener2(this,movie, 8));

            binding.actionButton.setOnClickListener(new ClickActionListener(this,movie, 8));

            ViewUtils.loadImage(context,this.binding.posterImage,movie.getPosterPath());
        }
    }
}
