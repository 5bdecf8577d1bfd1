/*
 * Binds Stream entries to streaming-style cards, each with a title, a poster and two click
 * handlers. StreamViewHolder extends a holder type from library.StreamListAdapter, whose
 * constructor takes only the view. An instance initializer therefore sets that base's outer field
 * to this adapter, and the holder's own adapter and outer fields point here too. The fragment
 * creates one with its image state and app context.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Stream;

import java.util.List;

import app.databinding.ItemStreamingBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.factory.CompositeState;
import app.listeners2.ClickActionListener;
import app.listeners2.SwitchClickListener;
import settings.AppContext;
import app.util.ViewUtils;

public final class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Stream> streams;
    public Context context;
    /**
     * Created once with the adapter and shared by all its rows.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState imageRepository;
    /**
     * Holds the AppContext passed in; the fragment passes the same session object to the grid
     * adapter.
     */
    public final AppContext streamRepository;

    public StreamAdapter(CompositeState compositeState, AppContext appContext) {
        this.imageRepository = compositeState;
        this.streamRepository = appContext;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The list is read once, so the null test and the size use the same reference.
        List<Stream> list = this.streams;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StreamViewHolder streamViewHolder = (StreamViewHolder) viewHolder;
        Stream stream = this.streams.get(position);
        streamViewHolder.binding.itemTitle.setText(stream.getName());
        // New handlers at every bind keep a recycled holder tied to the stream it now shows.
        streamViewHolder.binding.itemLayout.setOnClickListener(new ClickActionListener(streamViewHolder, stream, 10));
        streamViewHolder.binding.actionButton.setOnClickListener(new SwitchClickListener(streamViewHolder, stream, 6));
        ViewUtils.loadImage(this.context, streamViewHolder.binding.itemImage, stream.getPosterPath());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemStreamingBinding itemStreamingBinding = ItemStreamingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new StreamViewHolder(itemStreamingBinding);
    }

    public final class StreamViewHolder extends library.StreamListAdapter.StreamViewHolder {
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Hides the base class's outer field; super.outer below writes the base one.
         */
        public final StreamAdapter outer = StreamAdapter.this;
        {
            // Instance initializers run after super(...) returns and before the constructor body,
            // so the base outer is already set when binding is assigned.
            super.outer = StreamAdapter.this;
        }
        public static final int VIEW_TYPE = 0;
        // Owning adapter, read by the item observers for its context.
        public final StreamAdapter adapter = StreamAdapter.this;
        public final ItemStreamingBinding binding;

        public StreamViewHolder(ItemStreamingBinding itemStreamingBinding) {
            // The base constructor takes only the view, which is why outer is set in the
            // initializer above.
            super(itemStreamingBinding.getRoot());
            this.binding = itemStreamingBinding;
        }
    }
}
