/*
 * Shows the details of the upcoming title passed in the launching intent. onCreate injects
 * dependencies, inflates the data-bound layout and gets an UpcomingViewModel from the injected
 * factory. It then requests the title's info on an IO thread with the session token and sends the
 * result, on the main thread, to an UpcomingPoster handed the view model's upcomingInfo. The
 * activity observes that LiveData, and the request's disposable is held by the view model rather
 * than the activity.
 */
package com.quabevia.ui.upcoming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.data.model.upcoming.Upcoming;
import com.quabevia.ui.viewmodels.UpcomingViewModel;



import app.databinding.UpcomingTitlesBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.util.ViewUtils;

import dagger.android.AndroidInjection;

import listeners.ListenerAdapter;

import app.livedata.UpcomingPoster;

import app.listeners2.UiObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Implements HasAndroidInjector so that fragments hosted here are injected from androidInjector.
 */
public class UpcomingTitlesActivity extends AppCompatActivity implements HasAndroidInjector {
  public static final int defaultFlags = 0;
  public static final int DEFAULT_FLAGS = defaultFlags;
  public AppContext appContext;
  // The injected settings, as the trailer observer reads them.
  public AppContext settingsManager;
  public ViewModelProvider.Factory viewModelFactory;
  public DispatchingAndroidInjector<Object> androidInjector;
  public UpcomingTitlesBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so the fields are set before any fragment restored
    // inside super.onCreate asks for them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // This copy must follow inject; earlier, appContext would still be null.
    settingsManager = appContext;
    binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview);
    // The intent must carry a Parcelable under "movie", because movie.getId() dereferences it.
    Upcoming movie = getIntent().getParcelableExtra("movie");
    ViewUtils.setStatusBarColor(this, true, defaultFlags);
    ViewUtils.setupFullscreen(this);
    // Scoped to this activity's ViewModelStore, so a rotation gets back the same instance.
    UpcomingViewModel viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(UpcomingViewModel.class);
    int id = movie.getId();
    String token = viewModel.session.getSettings().token;
    Observable single = viewModel.api.apiService.getUpcomingInfo(id, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // Because this runs in onCreate, each recreation issues another request.
    viewModel.disposables.add(single.subscribe(new UpcomingPoster(viewModel.upcomingInfo, 7), new ListenerAdapter(viewModel, 15)));
    // Observing with this activity as owner stops delivery once it is destroyed.
    viewModel.upcomingInfo.observe(this, new UiObserver(this, 7));
  }

  @Override
  public final AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }
}
