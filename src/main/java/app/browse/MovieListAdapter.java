/*
 * Backs the favourite movies grid. The items list feeds the count and binding, each row inflates
 * the shared media layout, and bind attaches a navigation listener to the poster and an action
 * listener to the button. The injected repositories, session and account store are held for code
 * that works from a row through its adapter field. For example, the details and watchlist
 * observers read context, and DeferredAction calls listener.refresh.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.factory.CompositeState;
import factory.AuthRepository;
import app.listeners2.ActionClickListener2;
import app.listeners2.NavigationClickListener;
import settings.AppContext;
import app.managers.AuthManager;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;

import java.util.List;

public final class MovieListAdapter extends RecyclerView.Adapter {
    /**
     * Assigned by the owning fragment after construction, so it stays null until then;
     * DeferredAction type 0 dereferences it.
     */
    public Refreshable listener;
    public final CompositeState favouritesRepository;
    public final AppContext session;
    public final AuthRepository repository;
    public final AuthManager accountStore;
    /**
     * Created with the adapter and shared by every row it creates.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Read by bind and by the observers; must be assigned before rows bind.
     */
    public Context context;

    /** The list screen that shows these rows; set with context before notifyDataSetChanged. */
    public androidx.fragment.app.Fragment fragment;

    public MovieListAdapter(CompositeState favouritesRepository, AppContext session, AuthRepository repository, AuthManager accountStore) {
        this.favouritesRepository = favouritesRepository;
        this.session = session;
        this.repository = repository;
        this.accountStore = accountStore;
    }

    /**
     * Null means empty; getItemCount then returns 0, so onBindViewHolder is not called.
     */
    public List<Media> items;


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);


        return new MediaViewHolder(binding);
    }

    /**
     * The cast holds because onCreateViewHolder only creates MediaViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaViewHolder) holder).bind(items.get(position));
    }


    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int REQUEST_CODE = 0;
        public static final int DEFAULT_FLAGS = 0;
        public final MovieListAdapter owner = MovieListAdapter.this;
        public final MovieListAdapter outer = MovieListAdapter.this;
        public final ItemMediaBinding binding;

        public final static int VIEW_TYPE = 0;

        // Enclosing adapter, read by the observers and actions started from this item.
        final MovieListAdapter adapter = MovieListAdapter.this;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Listeners are replaced on every bind, so a recycled row acts on the movie it now shows.
         */
        void bind(final Media movie) {

            binding.mediaContainer.setOnClickListener(new NavigationClickListener(this, movie, 7));

            binding.actionButton.setOnClickListener(new ActionClickListener2(this, movie, 9));

            ViewUtils.loadImage(context, this.binding.posterImage, movie.getPosterPath());


        }
    }


}
