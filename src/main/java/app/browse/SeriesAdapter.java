/*
 * Backs the local favourite series grid, built like the other favourites adapters. The items list
 * feeds the count and binding, the shared media layout is inflated per row, and bind wires the
 * poster and button listeners to the holder and its Series. Rows extend SeriesListAdapter's
 * holder, so code typed against that base accepts them. SeriesDetailsObserver casts back to reach
 * this adapter's context.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.factory.CompositeState;
import app.listeners2.ActionClickListener2;
import app.listeners2.ClickActionListener;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Series;

import java.util.List;

 public final  class SeriesAdapter extends RecyclerView.Adapter {
    public final CompositeState repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Needed before rows bind, both for poster loading and for the details observer's Intent.
     */
    public Context context;

    public SeriesAdapter(CompositeState repository) {
        this.repository = repository;
    }

    /**
     * Null means empty; getItemCount then returns 0, so no row is bound.
     */
    public List<Series> items;


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()),parent);



        return new SeriesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SeriesViewHolder) holder).bind(items.get(position));
    }



    public final class SeriesViewHolder extends library.SeriesListAdapter.SeriesViewHolder{
        public final SeriesAdapter outer = SeriesAdapter.this;
        {
            // Runs after the base constructor returns, pointing the base class's outer at this
            // adapter so base-typed code sees it.
            super.outer = SeriesAdapter.this;
        }
        public final SeriesAdapter owner = SeriesAdapter.this;
        public final ItemMediaBinding binding;

        public final static  int VIEW_TYPE = 0;

        // Enclosing adapter, read by the observers started from this item's clicks.
        final SeriesAdapter adapter = SeriesAdapter.this;

        public SeriesViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fresh listeners on every bind keep a recycled row tied to its current Series.
         */
        void bind(Series movie) {
            binding.mediaContainer.setOnClickListener(new ActionClickListener2(this,movie, 10));

            binding.actionButton.setOnClickListener(new ClickActionListener(this,movie, 9));

            ViewUtils.loadImage(context,this.binding.posterImage,movie.getPosterPath());


        }
    }
}
