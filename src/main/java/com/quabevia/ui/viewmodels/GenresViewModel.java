/*
 * Holds the paged lists and genre data behind the browse screens. The constructor builds one
 * paging source factory per list from the injected ApiService and session. It wraps each one in a
 * LivePagedListBuilder, so every list is LiveData that loads pages as it is observed and scrolled.
 * Several fields are other names for the same objects. loadGenres fetches genres on an IO thread
 * and hands the main-thread result to a poster that holds genres. searchResults turns each query
 * value into a fresh paged list, and onCleared disposes every subscription held in disposables.
 */
package com.quabevia.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;




import app.factory.CompositeState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;


import java.util.concurrent.Executor;

import listsources.LatestSourceFactory;
import listsources.MediaListPagingFactory;
import listsources.PopularSourceFactory;
import listsources.RatedSource;
import listsources.ReviewPagingFactory;

import app.livedata.ContentPoster;

import mediasources.ActorPagingFactory;
import mediasources.CastPagingFactory;
import app.paging2.MediaPagingFactory;
import media.paging.MediaSourceFactory;
import media.paging.MediaSourceFactoryAlt;

import app.network.headers.ApiService;

import androidx.paging.PagedList;


import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;

import showsources.AiringSourceFactory;
import showsources.NewSourceFactory;
import showsources.SeasonSourceFactory;
import showsources.TopSource;
import showsources.TrendingSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.paging.LivePagedListBuilder;

public class GenresViewModel extends ViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final CompositeState api;
  /**
   * Page size 12, prefetch 12, no placeholders, initial load 12. The first load fetches one page,
   * and the next is requested once 12 or fewer loaded items remain beyond the last one shown.
   */
  public final PagedList.Config pagingConfig;
  /**
   * It has the same values as pagingConfig but is a separate object.
   */
  public final PagedList.Config featuredConfig;
  public final AppContext session;
  // The repository (the same object as api) and the paging settings (pagingConfig) under the names
  // the paged-list mappers read.
  public final CompositeState repository;
  /**
   * This is the same object as pagingConfig, not a copy.
   */
  public final PagedList.Config config;
  // The same two again under the names the genre spinner's mapper (ResultDispatcher) reads.
  public final CompositeState mediaRepository;
  public final PagedList.Config pagedConfig;

  public final MutableLiveData<String> query = new MutableLiveData<>();
  public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
  /**
   * Each list below emits PagedLists and creates its DataSource only when first observed.
   */
  public final LiveData mediaList;
  public final LiveData reviewList;
  public final LiveData popularList;
  public final LiveData latestList;
  public final LiveData ratedList;
  public final LiveData trendingList;
  public final LiveData topList;
  public final LiveData newList;
  public final LiveData airingList;
  public final LiveData seasonList;
  public final LiveData movieList;
  public final LiveData tvList;
  public final LiveData actorList;
  public final LiveData castList;
  public final LiveData recommendList;
  // The browse tab's sort choices under the names SortSpinnerListener reads (all, latest added, by
  // rating, by year, by views), and the genre its spinner selects.
  public final LiveData allGenres;
  public final LiveData latestAdded;
  public final LiveData byRating;
  public final LiveData byYear;
  public final LiveData byViews;
  public final MutableLiveData<String> genreId = new MutableLiveData<>();

  /**
   * The CompositeState feeds loadGenres and the aliases. The separate ApiService, together with
   * session, builds every paging source.
   */
  public GenresViewModel(CompositeState api, ApiService repository, AppContext session) {
    // Created but not retained.
    new MutableLiveData<>();
    this.pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    this.featuredConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    this.api = api;
    this.repository = api;
    this.config = pagingConfig;
    this.mediaRepository = api;
    this.pagedConfig = pagingConfig;
    this.session = session;
    CastPagingFactory castSource = new CastPagingFactory(repository, session);
    ActorPagingFactory actorSource = new ActorPagingFactory(repository, session);
    MediaSourceFactory tvSource = new MediaSourceFactory(repository, session);
    MediaPagingFactory recommendSource = new MediaPagingFactory(repository, session);
    MediaSourceFactoryAlt movieSource = new MediaSourceFactoryAlt(repository, session);
    PopularSourceFactory popularSource = new PopularSourceFactory(repository, session);
    MediaListPagingFactory mediaListSource = new MediaListPagingFactory(repository, session);
    ReviewPagingFactory reviewSource = new ReviewPagingFactory(repository, session);
    LatestSourceFactory latestSource = new LatestSourceFactory(repository, session);
    RatedSource ratedSource = new RatedSource(repository, session);
    TrendingSource trendingSource = new TrendingSource(repository, session);
    TopSource topSource = new TopSource(repository, session);
    NewSourceFactory newSource = new NewSourceFactory(repository, session);
    AiringSourceFactory airingSource = new AiringSourceFactory(repository, session);
    SeasonSourceFactory seasonSource = new SeasonSourceFactory(repository, session);
    // Both configs equal pagingConfig in value. The tv, actor, cast and recommend lists use
    // primaryConfig and all the others use secondaryConfig.
    PagedList.Config primaryConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
    PagedList.Config secondaryConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();

    // Built but not retained.
    // This pager wraps movieSource, which movieList wraps again below, so two pagers read from the
    // same source instance.
    new LivePagedListBuilder<>(movieSource, primaryConfig).build();
    // How pages are fetched is decided by each factory's data source; the builder only drives
    // paging through the config.
    this.mediaList = new LivePagedListBuilder<>(mediaListSource, secondaryConfig).build();
    this.reviewList = new LivePagedListBuilder<>(reviewSource, secondaryConfig).build();
    this.popularList = new LivePagedListBuilder<>(popularSource, secondaryConfig).build();
    this.latestList = new LivePagedListBuilder<>(latestSource, secondaryConfig).build();
    this.ratedList = new LivePagedListBuilder<>(ratedSource, secondaryConfig).build();
    this.trendingList = new LivePagedListBuilder<>(trendingSource, secondaryConfig).build();
    this.topList = new LivePagedListBuilder<>(topSource, secondaryConfig).build();
    this.newList = new LivePagedListBuilder<>(newSource, secondaryConfig).build();
    this.airingList = new LivePagedListBuilder<>(airingSource, secondaryConfig).build();
    this.seasonList = new LivePagedListBuilder<>(seasonSource, secondaryConfig).build();
    this.movieList = new LivePagedListBuilder<>(movieSource, secondaryConfig).build();
    this.tvList = new LivePagedListBuilder<>(tvSource, primaryConfig).build();
    this.actorList = new LivePagedListBuilder<>(actorSource, primaryConfig).build();
    this.castList = new LivePagedListBuilder<>(castSource, primaryConfig).build();
    this.recommendList = new LivePagedListBuilder<>(recommendSource, primaryConfig).build();
    // These five are the same LiveData objects as mediaList, latestList, ratedList, newList and
    // popularList. Observing either name shares one paged list and its loads.
    this.allGenres = mediaList;
    this.latestAdded = latestList;
    this.byRating = ratedList;
    this.byYear = newList;
    this.byViews = popularList;
  }

  /**
   * Each call starts a new request and adds another disposable. Earlier requests are not cancelled
   * and run until they finish or onCleared.
   */
  public final void loadGenres() {
    Observable single = api.getGenres().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // Failures go to SeriesWatchlistHandlers, built with this view model.
    Disposable observer = single.subscribe(new ContentPoster(genres, 1),
        new com.stripe.android.googlepaylauncher.SeriesWatchlistHandlers(this, 10));
    disposables.add(observer);
  }

  @Override public final void onCleared() {
    super.onCleared();
    // clear disposes every pending subscription while leaving the set usable, whereas dispose
    // would reject later additions.
    disposables.clear();
  }

  /**
   * Each call returns a new switchMap LiveData, so a caller should keep one. Every new query value
   * drops the previous paged list for one built from a fresh source factory with pagingConfig.
   * Nothing is emitted until query has a value.
   */
  public final LiveData<PagedList<Media>> searchResults() {
    return Transformations.switchMap(query, q -> new LivePagedListBuilder<>(new app.paging.MediaSourceFactoryAlt(q, session), pagingConfig).build());
  }
}
