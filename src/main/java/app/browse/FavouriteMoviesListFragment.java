/*
 * Shows the favourite movies grid. observeMovies uses the online user details when online
 * favourites are enabled and an access token exists, and otherwise the locally stored favourite
 * movies. It registers an observer bound to the view lifecycle and runs on view creation, on
 * resume and on refresh. The movie list view model comes from the activity and is shared with
 * other screens there; the login view model belongs to this fragment. The adapter's listener
 * points back here, which is how DeferredAction type 0 reaches refresh.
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
import app.listeners2.LoginResultObserver;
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

public class FavouriteMoviesListFragment extends Fragment implements Injectable ,Refreshable {

    public MoviesListViewModel moviesViewModel;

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

    public MovieListAdapter adapter;

    @Override
    public void refresh() {
        // Unlike the anime tab, no notifyDataSetChanged follows; refresh only re-runs the source
        // choice and observation.
        observeMovies();

    }

    public void observeMovies(){
        // The setting must equal 1 and getUser must return a user with a non-null token; any other
        // case falls back to the local list.
        if(session.getSettings().getFavoritesOnline()==1 &&accountStore.getUser().getAccessToken()!=null ) {
            loginViewModel.fetchUserDetails();
            loginViewModel.userDetails.observe(getViewLifecycleOwner(),new LoginResultObserver(FavouriteMoviesListFragment.this, 4));
        }else {

            moviesViewModel.favoriteMovies.observe(getViewLifecycleOwner(),new FavoritesObserver(this, 5));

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

        // Scoped to the activity, not this fragment, so the favourites it holds outlive this tab's
        // view.
        moviesViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MoviesListViewModel.class);

        loginViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(LoginViewModel.class);
        loginViewModel.watchlistType = "movie";
        adapter=new MovieListAdapter(favouritesRepository,session,repository,accountStore);
        // Set after construction because the constructor takes no listener. DeferredAction
        // dereferences it, so it must be assigned before such an action runs.
        adapter.listener = this;


        observeMovies();


        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Spacing is 0 dp converted to pixels.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(requireActivity(), 0)));
        binding.recyclerView.setHasFixedSize(true);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on every resume, so a sign-in or settings change since the last visit
        // switches the source.
        observeMovies();

    }
}
