/*
 * Builds the genres screen: it inflates the binding, gets the view model, creates the grid adapter
 * and the five sort labels, and wires the filter button, sort spinner and select-genre view to
 * their listeners. Those listeners read binding, genresViewModel, adapter and sortOptions straight
 * from this fragment, so these fields must be set before any listener runs. It also starts loading
 * genres and observes the loaded list, then tears the view state down in onDestroyView.
 */
package app.genres;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.GenresBinding;
import app.util.ViewUtils;
import sb.ForwardingClickListener;

import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class GenresFragment extends Fragment implements Injectable {

    public GenresBinding binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel genresViewModel;

    public GenreMediaAdapter adapter;
    // The same adapter, as the sort observers read it.
    public GenreMediaAdapter pagedAdapter;
    public ArrayList sortOptions;
    /**
     * Position 0 is the all-genres entry of sortOptions.
     */
    public static final int INITIAL_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (GenresBinding) DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false, null);
        // The provider uses this fragment's own store, so the view model is kept across view
        // recreation for as long as the fragment lives.
        genresViewModel = (GenresViewModel) new ViewModelProvider(getViewModelStore(), this.viewModelFactory).get(GenresViewModel.class);

        Context context = getContext();
        this.adapter = new GenreMediaAdapter(context);
        this.pagedAdapter = this.adapter;
        this.sortOptions = new ArrayList();
        // Order matters: SortSpinnerListener reads these labels by position, 0 to 4.
        this.sortOptions.add(getString(R.string.all_genres));
        this.sortOptions.add(getString(R.string.latest_added));
        this.sortOptions.add(getString(R.string.by_rating));
        this.sortOptions.add(getString(R.string.by_year));
        this.sortOptions.add(getString(R.string.by_views));

        binding.filterButton.setOnClickListener(new ForwardingClickListener(this, 1));
        binding.noResultsLayout.setVisibility(View.GONE);

        binding.sortSpinner.setItem(this.sortOptions);
        binding.sortSpinner.setSelection(INITIAL_POSITION);
        binding.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));

        binding.selectGenre.setOnClickListener(new DispatchingClickListener(this, 0));

        genresViewModel.loadGenres();
        genresViewModel.genres.observe(getViewLifecycleOwner(), new GenresLoadObserver(this, 1));

        if (ViewUtils.isRtl(Locale.getDefault())) {
            // Layout direction 1 is right-to-left, and selectGenre switches to its rtl background
            // to match.
            binding.selectGenre.setLayoutDirection(1);
            binding.selectGenre.setBackgroundResource(R.drawable.bg_episodes_rtl);
            binding.filterButton.setLayoutDirection(1);
            binding.filterButton.setBackgroundResource(R.drawable.bg_episodes);
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
        binding.viewContainer.removeAllViews();
        binding.genresSpinner.setSelection(-1);
        // binding stays null until the next onCreateView, so listeners and observers must not
        // reach it after the view is gone.
        binding = null;
    }
}
