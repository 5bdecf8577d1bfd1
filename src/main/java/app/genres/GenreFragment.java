/*
 * Shows the networks grid. `onCreateView` inflates the binding and fetches the view model through
 * the injected factory. `onViewCreated` subscribes to the networks reply and asks the view model
 * to load it. `onDestroyView` detaches the adapter and drops the binding. The injected fields must
 * be set before `onCreateView`, since it reads `viewModelFactory`.
 */
package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.NetworksViewModel;

import app.actions.ObserverDispatcher;
import app.databinding.FragmentNetworksBinding;
import app.factory.CompositeState;

import javax.inject.Inject;

/**
 * Networks grid. The injected fields are set by AppComponent.GenreFragmentInjector. The networks
 * reply (NetworksViewModel.networkGenres) is shown by ObserverDispatcher kind 1: it fills
 * networkAdapter and sets up binding.recyclerView, or shows binding.noResultsView when the list
 * is empty.
 */
public class GenreFragment extends Fragment implements Injectable {
    public static final int GENRE_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public CompositeState compositeState;

    public FragmentNetworksBinding binding;
    public NetworksViewModel networksViewModel;
    public final NetworkAdapter networkAdapter = new NetworkAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNetworksBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the same view model comes back when the view is recreated
        // while the fragment lives.
        networksViewModel = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner removes this observer at `onDestroyView`. Each new view
        // therefore registers one observer, and none of them reaches a binding that is already
        // null.
        networksViewModel.networkGenres.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 1));
        networksViewModel.loadNetworkGenres();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `networkAdapter` lives as long as the fragment, not the view. Clearing it here releases
        // the old `RecyclerView` before the binding is dropped.
        binding.recyclerView.setAdapter(null);
        // Any code that touches the binding after this point gets a null.
        binding = null;
    }
}
