/*
 * Shows the favourite series grid, choosing its source like the movie tabs: the user's online
 * details when online favourites are enabled and a token exists, otherwise the local favourite
 * series. observeSeries runs on view creation, on each resume and on refresh, registering an
 * observer tied to the view lifecycle. Each view gets two adapters: a SeriesAdapter over Series
 * rows and a MediaAdapter that is also given this fragment. Both view models come from the
 * fragment's own store.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FavouriteMoviesBinding;
import app.factory.CompositeState;
import factory.AuthRepository;
import app.listeners2.ScreenObserver;
import settings.AppContext;
import app.managers.AuthManager;
import app.ui.browser.FavoritesObserver;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.MoviesListViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FavouriteSeriesFragment extends Fragment implements Injectable ,Refreshable {
    /**
     * Holds a MoviesListViewModel; the local path observes its favoriteSeries list.
     */
    public MoviesListViewModel seriesViewModel;
    public SeriesAdapter adapter;

    public MediaAdapter seriesAdapter;
    public LoginViewModel loginViewModel;

    @Inject
    public AuthRepository repository;

    @Inject
    public CompositeState favouritesRepository;

    @Inject
    public AppContext session;

    @Inject
    public AuthManager accountStore;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public FavouriteMoviesBinding binding;

    @Override
    public void refresh() {
        // Must only run while the view exists, since observeSeries asks for the view lifecycle
        // owner.
        observeSeries();
    }

    public void observeSeries(){
        // The setting must be exactly 1 and getUser must return a user with a non-null token;
        // otherwise the local series list is observed.
        if(session.getSettings().getFavoritesOnline()==1 && accountStore.getUser().getAccessToken()!=null) {

            loginViewModel.fetchUserDetails();
            loginViewModel.userDetails.observe(getViewLifecycleOwner(),new ScreenObserver(FavouriteSeriesFragment.this, 3));
        }else {

            seriesViewModel.favoriteSeries.observe(getViewLifecycleOwner(),new FavoritesObserver(this, 6));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false, null);

        seriesViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(LoginViewModel.class);
        // Fixes this tab's watchlist type before the first observeSeries call.
        loginViewModel.watchlistType = "serie";
        // Both adapters are rebuilt on every onCreateView, so a recreated view gets new ones; both
        // share the injected favourites repository.
        adapter = new SeriesAdapter(favouritesRepository);
         seriesAdapter = new MediaAdapter(favouritesRepository,repository,this);

        observeSeries();


        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(requireActivity(), 0)));
        binding.recyclerView.setHasFixedSize(true);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
        // The adapter fields stay referenced; only the binding and the list's adapter link are
        // cleared.
        binding = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        observeSeries();
    }
}
