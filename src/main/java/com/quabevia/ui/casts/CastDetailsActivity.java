package com.quabevia.ui.casts;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;

import dagger.android.AndroidInjection;

import app.databinding.CastDetailsBinding;
import app.listeners2.ActivityObserver;

import javax.inject.Inject;

/**
 * Cast member screen, opened with the Cast in the "cast" extra. viewModelFactory is set by
 * AppComponent.CastDetailsActivityInjector. The cast observer fills the views and starts the
 * filmography and the social links through the view model.
 */
public class CastDetailsActivity extends AppCompatActivity {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public CastDetailsBinding binding;
    public MovieDetailViewModel viewModel;
    /** The view model under the name the filmography observer reads the count from. */
    public MovieDetailViewModel castViewModel;
    public final MutableLiveData<Cast> castLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.cast_details);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(MovieDetailViewModel.class);
        castViewModel = viewModel;
        castLiveData.observe(this, new ActivityObserver(this, 1));
        Cast cast = (Cast) getIntent().getSerializableExtra("cast");
        if (cast != null) {
            castLiveData.setValue(cast);
        }
    }
}
