package app.genres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.model.networks.Network;

import java.util.List;

import app.actions.ActionClickListener;
import app.factory.CompositeState;
import app.listeners3.GenreAdapter;

/**
 * The grid of networks. The observers set networks, context and compositeState and then call
 * notifyDataSetChanged(). A tap (ActionClickListener kind 5) opens the dialog of that network's
 * titles: it sets networkId, which drives the paged listing built with pagedConfig and shown by
 * genreAdapter.
 */
public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetworkViewHolder> {
    public List<Network> networks;
    public Context context;
    public CompositeState compositeState;
    /** The repository the network-titles dialog pages from (set with compositeState). */
    public CompositeState repository;
    public GenreAdapter genreAdapter;
    /**
     * The network-titles dialog's adapter as the networks screen's observer (DispatchingObserver
     * kind 3) shows it; the observer takes it from genreAdapter, which the click sets.
     */
    public GenreAdapter pagedAdapter;
    /**
     * The item animation type handed to each dialog's GenreAdapter; the click listener reads it
     * under this name.
     */
    public int mediaRepository;
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    public final PagedList.Config pagedConfig = new PagedList.Config.Builder()
            .setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).build();

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false);
        return new NetworkViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
        Network network = networks.get(position);
        holder.name.setText(network.getName());
        holder.itemView.setOnClickListener(new ActionClickListener(holder, network, 5));
    }

    @Override
    public int getItemCount() {
        return networks == null ? 0 : networks.size();
    }

    /**
     * The row holder as the paged-list observer reads it (DispatchingObserver kind 2), with the
     * list passed in.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final NetworkAdapter outer;

        ViewHolder(NetworkAdapter adapter, View view) {
            super(view);
            outer = adapter;
        }
    }

    /** The row holder as the click listener reads it; the same object as its ViewHolder. */
    public static final class NetworkViewHolder extends ViewHolder {
        public static final int INIT_FLAG = 0;
        public final NetworkAdapter outer;
        final TextView name;

        NetworkViewHolder(NetworkAdapter adapter, View view) {
            super(adapter, view);
            outer = adapter;
            name = view.findViewById(R.id.network_name);
        }
    }
}
