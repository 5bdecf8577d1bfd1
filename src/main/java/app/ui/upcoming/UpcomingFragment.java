package app.ui.upcoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.viewmodels.UpcomingViewModel;

import app.databinding.FragmentUpcomingBinding;
import app.ui.home.ObserverCallback;
import settings.AppContext;
import upcoming.UpcomingAdapter;

/**
 * The upcoming titles list. Its view model comes from the hosting BaseActivity's factory; the
 * reply fills the list through ObserverCallback kind 1 (empty view when there is nothing).
 */
public class UpcomingFragment extends Fragment {
    public AppContext appContext;
    public FragmentUpcomingBinding binding;
    public UpcomingViewModel viewModel;
    public UpcomingAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUpcomingBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this, ((BaseActivity) requireActivity()).viewModelFactory).get(UpcomingViewModel.class);
        appContext = viewModel.settings;
        adapter = new UpcomingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.upcomingResponseLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(this, adapter, 1));
        viewModel.loadUpcoming();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
        binding = null;
    }
}
