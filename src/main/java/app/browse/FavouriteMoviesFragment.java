/*
 * Shows the anime favourites grid from one of two sources. When online favourites are enabled and
 * a token exists, it uses the signed-in user's online details; otherwise it uses the locally
 * stored favourite anime. observeMovies picks the source and registers an observer tied to the
 * view lifecycle. It runs on view creation, on each resume and on refresh. Both view models come
 * from the fragment's own store, so sibling tabs do not share them.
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

import app.actions.ObserverDispatcher;
import app.databinding.FavouriteMoviesBinding;
import app.factory.AnimeRepository;
import factory.AuthRepository;
import app.listeners2.SwitchObserver;
import settings.AppContext;
import app.managers.AuthManager;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.MoviesListViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FavouriteMoviesFragment extends Fragment implements Injectable ,Refreshable {
    public static final int DEFAULT_POSITION = 0;
   public MoviesListViewModel moviesViewModel;

    public LoginViewModel loginViewModel;

    @Inject
    public AnimeRepository repository;

    @Inject
    public AuthRepository favouritesRepository;

    public FavouritesAdapter adapter;

    @Inject
    public AppContext session;

    @Inject
    public AuthManager accountStore;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public FavouriteMoviesBinding binding;

    @Override
    public void refresh() {
        // observeMovies asks for the view lifecycle owner, so refresh may only run while the view
        // exists, between onCreateView and onDestroyView.
        observeMovies();
        adapter.notifyDataSetChanged();
    }

    public void observeMovies(){
        // The online path needs both conditions: the setting must be exactly 1, and getUser must
        // return a user whose token is non-null. Otherwise the local list is observed.
        if(session.getSettings().getFavoritesOnline()==1 &&accountStore.getUser().getAccessToken()!=null ) {
            loginViewModel.fetchUserDetails();
            loginViewModel.userDetails.observe(getViewLifecycleOwner(),new ObserverDispatcher(FavouriteMoviesFragment.this, 4));
        }else {
            // A new AnimeAdapter is built on every call and handed to the observer together with
            // this fragment.
            AnimeAdapter animeAdapter=new AnimeAdapter(repository);
            moviesViewModel.favoriteAnimes.observe(getViewLifecycleOwner(),new SwitchObserver( FavouriteMoviesFragment.this,animeAdapter, 3));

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

        moviesViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(MoviesListViewModel.class);

        loginViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(LoginViewModel.class);
        // Fixes this tab's watchlist type before the first observeMovies call below.
        loginViewModel.watchlistType = "anime";
         // The adapter gets this fragment as its Refreshable, so code holding a row can reach
         // refresh through the adapter's listener.
         adapter=new FavouritesAdapter(repository,favouritesRepository,FavouriteMoviesFragment.this);


        observeMovies();


        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // DEFAULT_POSITION is 0, so the spacing passed is 0 dp converted to pixels.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(requireActivity(), DEFAULT_POSITION)));
        binding.recyclerView.setHasFixedSize(true);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
        // Only the binding and the list's adapter link are released; the adapter field survives
        // and is notified again on resume.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the source choice on every resume, so a sign-in or settings change since the last
        // visit switches which list is observed.
        observeMovies();
        adapter.notifyDataSetChanged();
    }
}
