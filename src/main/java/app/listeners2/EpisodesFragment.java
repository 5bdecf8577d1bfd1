/*
 * Shows the episode list of one series, read from the "serieDetail" argument, with a spinner for
 * choosing the season. Picking a season writes its id into the view model's selectedSeason. It
 * also builds a new episode adapter for that season, and a switchMap turns the season id into
 * paged episode data. ActivityObserver with kind 0 submits each page list to whichever adapter the
 * fragment then holds. Without seasons the spinner is never wired, so no adapter is set and the
 * list stays empty.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.AnimeViewModel;

import java.util.Iterator;

import javax.inject.Inject;

import app.factory.CompositeState;
import app.livedata.PagingSourceFactory;
import app.databinding.LayoutEpisodesFragmentBinding;
import app.managers.AppStatus;
import app.managers.AuthManager;
import settings.AppContext;
import seasons.SeasonItem;

public class EpisodesFragment extends Fragment implements Injectable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppContext userSettings;
    public AnimeViewModel viewModel;
    public AnimeDetailsHelper adapter;
    public LayoutEpisodesFragmentBinding binding;
    /**
     * Holds the name of the last genre in the series' genre list, or null when that list is empty.
     */
    public String genre;
    public CompositeState repository;
    public SharedPreferences preferences;
    public AppStatus settings;
    public AuthManager dataStore;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field until onDestroyView clears it, so views are reachable
        // only while the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_episodes_fragment, container, false, null);
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(AnimeViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setItemViewCacheSize(4);
        Media campaign = requireArguments().getParcelable("serieDetail");

        // Each pass overwrites genre, so only the final genre's name survives the loop.
        for (Genre items : campaign.getGenres()) {
            genre = items.getName();
        }
        if (campaign.getSeasons() != null && !campaign.getSeasons().isEmpty()) {
            // Removal goes through the iterator so the seasons list can shrink during the walk
            // without a ConcurrentModificationException; every season named exactly "Specials" is
            // dropped before the spinner sees the list.
            for (Iterator<SeasonItem> iterator = campaign.getSeasons().iterator(); iterator.hasNext(); ) {
                SeasonItem seasonItem = iterator.next();
                if (seasonItem.getName().equals("Specials")) {
                    iterator.remove();
                }
            }

            binding.seasonSpinner.setItem(campaign.getSeasons());
            // Selecting index 0 up front makes the first remaining season drive the initial load
            // once the listener is attached.
            binding.seasonSpinner.setSelection(0);
            binding.seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    SeasonItem item = (SeasonItem) parent.getItemAtPosition(position);
                    String seasonNumber = String.valueOf(item.getSeasonNumber());
                    String seasonName = item.getName();
                    String seasonId = item.getId();

                    // The selected season's id, as text, is the source for the paging chain
                    // below.
                    viewModel.selectedSeason.setValue(seasonId);

                    // The adapter field is replaced before the switchMap observer is registered.
                    // The observer reads the field when pages arrive, so pages always go to the
                    // adapter of the latest selected season.
                    adapter = new AnimeDetailsHelper(campaign.getId(), seasonId, seasonNumber, seasonName, preferences, settings, userSettings, repository, campaign.getTitle(), campaign.getEpisodeCount(), dataStore, requireActivity(), campaign.getYear(), campaign, genre, campaign.getSlug());

                    // PagingSourceFactory maps each selectedSeason value to a paged episode
                    // source. The observer is tied to the view lifecycle owner, so it stops
                    // receiving pages when the fragment's view is destroyed.
                    Transformations.switchMap(viewModel.selectedSeason, new PagingSourceFactory(viewModel, 0))
                            .observe(getViewLifecycleOwner(), new ActivityObserver(EpisodesFragment.this, 0));

                    binding.recyclerView.setAdapter(adapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do Nothing
                }
            });


        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and emptying the container before the binding is nulled releases
        // the list's references to views from this view.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();
        binding = null;
    }
}
