/*
 * Shows the user's favourite media in a two-column grid and picks its data source each time it
 * loads. onCreateView inflates the layout, gets both view models from the injected factory, builds
 * the two adapters and then calls observeData. observeData asks the login view model to fetch
 * favourites and observes them when settings enable online favourites and a user id is present;
 * otherwise it observes the detail view model's live data. onResume and refresh repeat that choice
 * and rebind the grid adapter, which holds this fragment as its Refreshable. The factory,
 * repositories and session fields are not assigned here, so they must hold values before
 * onCreateView reads them.
 */
package app.browse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

import org.jetbrains.annotations.NotNull;

import app.actions.ObserverDispatcher;
import app.databinding.FavouriteMoviesBinding;
import app.factory.CompositeState;
import factory.AuthRepository;
import app.genres.LoginObserver;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import settings.AppContext;
import app.managers.AuthManager;

public class FavouriteMoviesFragment2 extends Fragment implements Injectable, Refreshable {
    /**
     * Builds both view models; read only in onCreateView.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public StreamAdapter streamAdapter;
    public GridMediaAdapter mediaAdapter;
    public StreamingDetailViewModel streamingDetailViewModel;
    public LoginViewModel loginViewModel;
    public FavouriteMoviesBinding binding;
    public CompositeState imageRepository;
    public AppContext sessionManager;
    public AuthRepository favouriteRepository;
    public AuthManager userStore;

    public final void observeData() {
        // The remote path needs the settings flag to equal exactly 1 and a non-null user id; for
        // example, flag 1 with no id falls through to the local live data.
        if (this.sessionManager.getSettings().getFavoritesOnline() == 1 && this.userStore.getUser().getId() != null) {
            // The fetch is requested first, then the LiveData it fills is observed with the view
            // lifecycle owner, so delivery stops when the view is destroyed.
            this.loginViewModel.fetchFavorites();
            this.loginViewModel.favoritesLiveData.observe(getViewLifecycleOwner(), new LoginObserver(this, 4));
        } else {
            // Local fallback: the detail view model's live data feeds the list instead of a
            // network fetch.
            this.streamingDetailViewModel.liveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 5));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = (FavouriteMoviesBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_favourite_movies, viewGroup, false, null);
        // Both view models come from this fragment's own ViewModelStore, so the same instances are
        // returned when the view is recreated.
        this.streamingDetailViewModel = (StreamingDetailViewModel) new ViewModelProvider(getViewModelStore(), this.viewModelFactory).get(StreamingDetailViewModel.class);
        this.loginViewModel = (LoginViewModel) new ViewModelProvider(getViewModelStore(), this.viewModelFactory).get(LoginViewModel.class);
        this.streamAdapter = new StreamAdapter(this.imageRepository, this.sessionManager);
        // The grid adapter gets this fragment as its Refreshable, so its rows can ask for a
        // reload.
        this.mediaAdapter = new GridMediaAdapter(this.imageRepository, this.sessionManager, this, this.favouriteRepository);
        // Runs after the view models are assigned above, since observeData reads them.
        observeData();
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Item spacing derived from 1 dp through ViewUtils.dpToPx and the activity.
        this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(requireActivity(), 1)));
        // Tells RecyclerView that adapter changes never resize the list view itself.
        this.binding.recyclerView.setHasFixedSize(true);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the binding is dropped; binding is null from here until
        // the next onCreateView, so nothing may read it in between.
        this.binding.recyclerView.setAdapter(null);
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint("NotifyDataSetChanged")
    public final void onResume() {
        super.onResume();
        // Runs again on each resume, so a settings or login change made elsewhere picks the
        // matching source.
        observeData();
        // A full rebind of the grid, hence the suppressed lint warning.
        this.mediaAdapter.notifyDataSetChanged();
    }

    @Override // app.browse.Refreshable
    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Same work as onResume without the lifecycle call; this is the entry point the grid
        // adapter reaches through Refreshable.
        observeData();
        this.mediaAdapter.notifyDataSetChanged();
    }
}
