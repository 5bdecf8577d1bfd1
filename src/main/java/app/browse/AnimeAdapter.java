/*
 * Backs a grid of anime rows. The items list feeds getItemCount and onBindViewHolder, and each row
 * inflates the shared media item layout. bind wires the poster click and the action button to
 * listener objects that get the holder and that row's Animes. Those listeners, and the observers
 * they start, reach back through the holder's adapter field for context, so context must be set
 * before a row is clicked or a poster loads. The two disposable fields are one object.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionClickListener;
import app.databinding.ItemMediaBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.factory.AnimeRepository;
import app.listeners2.ActionClickListener3;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Animes;

import java.util.List;

public final class AnimeAdapter extends RecyclerView.Adapter {
    public final AnimeRepository repository;

    /**
     * Must be set by the owner before rows bind; bind uses it for poster loading and
     * AnimeDetailsObserver uses it to start activities.
     */
    public Context context;

    public final CompositeDisposable disposables = new CompositeDisposable();
    // The same disposables, as the remove-from-history dialog's click listener reads them.
    public final CompositeDisposable compositeDisposable = disposables;

    public AnimeAdapter(AnimeRepository repository ) {
        this.repository = repository;

    }
    /**
     * Null means no rows: getItemCount then returns 0, so onBindViewHolder never indexes a null
     * list.
     */
    public List<Animes> items;


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()),parent);



        return new AnimeViewHolder(binding);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AnimeViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AnimeViewHolder) holder).bind(items.get(position));
    }


    /** A row as the remove-from-history dialog's click listener names it; outer is the list. */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public final AnimeAdapter outer = AnimeAdapter.this;

        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class AnimeViewHolder extends ViewHolder{
        /**
         * Hides ViewHolder.outer with the same adapter, so reads through either type give the same
         * object.
         */
        public final AnimeAdapter outer = AnimeAdapter.this;
        public static final int INIT_FLAG = 0;
        public final ItemMediaBinding binding;

        public final static  int VIEW_TYPE = 0;
        public static final int REQUEST_CODE = 0;

        // Enclosing adapter, read by the observers started from this item's clicks.
        final AnimeAdapter adapter = AnimeAdapter.this;

        public AnimeViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Installs fresh listeners on every bind, so a recycled row acts on the item it now shows
         * rather than the one it showed before.
         */
        void bind(final Animes movie) {

            binding.mediaContainer.setOnClickListener(new ActionClickListener(this,movie, 7));

            binding.actionButton.setOnClickListener(new ActionClickListener3(this,movie, 9));

            ViewUtils.loadImage(context,this.binding.posterImage,movie.getPosterPath());
        }
    }
}
