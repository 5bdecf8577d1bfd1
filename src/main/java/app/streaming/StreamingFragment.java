/*
 * Streaming screen whose list is filtered by genre. onCreateView inflates the layout and builds a
 * StreamingGenresViewModel from viewModelFactory. It loads and observes genres, wires the filter
 * bar and reload button, and sets up a two-column grid in a loading state. onViewCreated enables
 * option-menu callbacks, schedules a delayed task and wires pull-to-refresh, and onDestroyView
 * detaches the adapter and drops the binding. binding and viewModel are public because
 * GenreSpinnerListener reads them, and binding is usable only between onCreateView and
 * onDestroyView.
 */
package app.streaming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FragmentStreamingBinding;
import app.handlers.CallbackDispatcher;
import app.listeners2.UiObserver;
import app.ui.home.MenuClickListener2;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;

import java.util.Locale;

public class StreamingFragment extends Fragment
    implements Injectable
{
    public static final int DEFAULT_TAB = 0;
    /**
     * Assigned from outside; it must be set before onCreateView runs, since the view model is
     * built from it there.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public StreamingGenresViewModel viewModel;
    public FragmentStreamingBinding binding;
    /**
     * A new adapter is made each time the view is created.
     */
    public MediaGridAdapter adapter;

    public StreamingFragment()
    {
    }

    public final void observeGenres()
    {
        viewModel.loadGenres();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it never runs against a nulled binding.
        viewModel.genresLiveData.observe(getViewLifecycleOwner(), new UiObserver(this, 6));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        binding = (FragmentStreamingBinding)DataBindingUtil.inflate(layoutinflater, R.layout.fragment_streaming, viewgroup, false, null);
        ViewModelProvider.Factory factory = viewModelFactory;
        ViewModelStore viewModelStore = getViewModelStore();
        // ViewModelProvider on the fragment's own store returns the same view model each time the
        // view is re-created, so the genre and list state survive.
        viewModel = new ViewModelProvider(viewModelStore, factory).get(StreamingGenresViewModel.class);
        viewModel.loadGenres();
        observeGenres();
        // Right-to-left locales get direction 1 (RTL) on the filter bar, together with the rtl
        // background.
        if (ViewUtils.isRtl(Locale.getDefault()))
        {
            binding.filterLayout.setLayoutDirection(1);
            binding.filterLayout.setBackgroundResource(R.drawable.bg_episodes_rtl);
        }
        binding.filterLayout.setOnClickListener(new MenuClickListener2(this, 3));
        // Reload asks the backend again for the picked genre's streams.
        binding.reloadButton.setOnClickListener(v -> viewModel.listIdLiveData.setValue(viewModel.listIdLiveData.getValue()));
        // A two-column grid; the decoration's spacing is the pixel value ViewUtils.dpToPx gives
        // for 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int spacing = ViewUtils.dpToPx(requireActivity(), 1);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, spacing));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts in the loading state: the progress bar is visible and fully opaque, and the
        // content is gone.
        binding.progressBar.setVisibility(0);
        binding.progressBar.setAlpha(1.0F);
        binding.contentLayout.setVisibility(8);
        adapter = new MediaGridAdapter(getContext());
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the adapter lets the RecyclerView release its rows. The ad views are removed
        // before the binding is dropped, since both steps need it.
        binding.recyclerView.setAdapter(null);
        binding.adViewContainer.removeAllViews();
        // Nulling the binding last keeps the two calls above valid; any later access before
        // onCreateView runs again would throw.
        binding = null;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu)
    {
        // Clearing the menu removes all items while this fragment is shown. This callback is
        // reached only because setHasOptionsMenu(true) is called in onViewCreated.
        menu.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        setHasOptionsMenu(true);
        showLoadingDelayed();
        // Pull-to-refresh is routed through a CallbackDispatcher built with this fragment.
        binding.swipeContainer.setOnRefreshListener(new CallbackDispatcher(this, 7));
        // The refresh spinner cycles through these four holo colours in order.
        binding.swipeContainer.setColorSchemeColors(new int[] {
            ContextCompat.getColor(requireActivity(), android.R.color.holo_blue_bright), ContextCompat.getColor(requireActivity(), android.R.color.holo_green_light), ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_light), ContextCompat.getColor(requireActivity(), android.R.color.holo_red_light)
        });
    }

    /** Shows the loading state again before the genre filter reloads the list. */
    public final void prepareReload()
    {
        binding.progressBar.setVisibility(0);
        binding.progressBar.setAlpha(1.0F);
        binding.contentLayout.setVisibility(8);
        showLoadingDelayed();
    }

    /**
     * Posts ShowContentTask on a main-looper Handler to run 1500 ms (1.5 s) later. Each call adds
     * another post rather than replacing an earlier one.
     */
    public final void showLoadingDelayed()
    {
        (new Handler(Looper.getMainLooper())).postDelayed(new ShowContentTask(this), 1500L);
    }

}
