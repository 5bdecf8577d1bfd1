package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.data.local.entity.Media;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.SearchViewModel;

import app.actions.ObserverDispatcher;
import app.databinding.FragmentSearchBinding;
import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.module.AppModule;
import settings.AppContext;

import java.util.List;
import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import search.SearchQueryPublisher;

/**
 * The search tab. The injected fields are set by AppComponent.PlaybackBinderInjector.
 */
public class PlaybackBinder extends Fragment implements Injectable {
    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AppContext appSettings;

    @Inject
    public CompositeState compositeState;

    @Inject
    public AnimeRepository animeState;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public List<Media> medias;
    public List searchResults;

    public FragmentSearchBinding binding;
    public final SearchQueryPublisher searchHelper = new SearchQueryPublisher();

    // The injected objects under the names the search lists' observers read; set in onCreateView.
    public AuthManager authManager;
    public AppContext settingsManager;
    public AppStatus tokenManager;
    public CompositeState mediaRepository;
    public CompositeState repository;
    public AnimeRepository downloadRepository;
    /** The app's preferences file (AppModule.PREFS_NAME), as the lists' rows are handed it. */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    /** The results of a query, the suggested titles and the latest titles. */
    public final CastHandler searchAdapter = new CastHandler();
    public final StreamHandler suggestedAdapter = new StreamHandler();
    public final StreamHandler adapter = new StreamHandler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        authManager = eventHandler;
        settingsManager = appSettings;
        tokenManager = appStatus;
        mediaRepository = repository = compositeState;
        downloadRepository = animeState;
        preferences = sharedPreferences = requireContext().getSharedPreferences(AppModule.PREFS_NAME, Context.MODE_PRIVATE);
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        binding.resultsRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.resultsRecyclerView.setAdapter(searchAdapter);
        binding.suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.suggestionsRecyclerView.setAdapter(suggestedAdapter);
        binding.latestRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.latestRecyclerView.setAdapter(adapter);
        binding.searchQuery.addTextChangedListener(new SearchTextWatcher(this, searchHelper));
        // A query being typed brings the results panel back in place of the hint (the watcher
        // above hides it again when the box is emptied).
        binding.searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.searchHint.setVisibility(View.GONE);
                    binding.searchResults.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.clearSearch.setOnTouchListener(new ViewTouchListener(this, 0));
        return binding.getRoot();
    }

    /** Searches each published query on the backend; the newest query's answer is shown. */
    private Disposable searching;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searching = searchHelper.queries()
                .switchMap(query -> compositeState.api.search(query, appSettings.getSettings().key)
                        .subscribeOn(Schedulers.io()).onErrorResumeNext(error -> Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.callbacks.CallbackDispatcher(this, 7));
        // The suggested titles (ObserverDispatcher kind 7) under the search box.
        SearchViewModel searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 7));
        searchViewModel.search();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searching.dispose();
    }

    /**
     * Empties the query box and puts the screen back to its first state: hint shown, results and
     * progress hidden.
     */
    public void resetSearch() {
        // Setting the text runs the watcher again, so it is only cleared when it isn't empty.
        if (binding.searchQuery.length() > 0) {
            binding.searchQuery.setText("");
        }
        binding.searchProgress.setVisibility(View.GONE);
        binding.clearSearch.setVisibility(View.GONE);
        binding.searchResults.setVisibility(View.GONE);
        binding.searchHint.setVisibility(View.VISIBLE);
        // The suggested titles under the hint, which an answer with results hid.
        binding.suggestionsLayout.setVisibility(View.VISIBLE);
        if (medias != null) {
            medias.clear();
        }
    }
}
