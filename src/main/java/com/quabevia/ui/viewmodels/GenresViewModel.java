package com.quabevia.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;

import a1.EpisodeLabelFormatter;

import consumers.ConsumerObserver;

import coroutines.CoroutineDispatchers;
import coroutines.ExecutorDispatcher;

import app.factory.CompositeState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.arch.core.executor.ArchTaskExecutor;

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
import paging.DispatchingSourceFactory;
import paging.ItemConverter;
import paging.MediaPager;

import app.player.StreamSourceMapper;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AppContext;

import showsources.AiringSourceFactory;
import showsources.NewSourceFactory;
import showsources.SeasonSourceFactory;
import showsources.TopSource;
import showsources.TrendingSource;

/**
 * Builds fifteen retained pagers up front, one per list, plus the genre request and the
 * query-derived search results.
 */
public class GenresViewModel extends ViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final CompositeState api;
  public final PagedList.Config pagingConfig;
  public final PagedList.Config featuredConfig;

  public final MutableLiveData<String> query = new MutableLiveData<>();
  public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
  public final MediaPager mediaList;
  public final MediaPager reviewList;
  public final MediaPager popularList;
  public final MediaPager latestList;
  public final MediaPager ratedList;
  public final MediaPager trendingList;
  public final MediaPager topList;
  public final MediaPager newList;
  public final MediaPager airingList;
  public final MediaPager seasonList;
  public final MediaPager movieList;
  public final MediaPager tvList;
  public final MediaPager actorList;
  public final MediaPager castList;
  public final MediaPager recommendList;

  /**
   * Every source factory below gets the same repository and session, so a change to either reaches
   * every list.
   */
  public GenresViewModel(CompositeState api, ApiService repository, AppContext session) {
    // Created but not retained.
    new MutableLiveData<>();
    // These two are exposed to callers. None of the pagers built below read them.
    this.pagingConfig = new PagedList.Config(12, 12, false, 12);
    this.featuredConfig = new PagedList.Config(12, 12, false, 12);
    this.api = api;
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
    // These two configs hold identical values. The tv, actor, cast and recommend lists use
    // primaryConfig and the rest use secondaryConfig, so editing one config only retunes its own
    // group.
    PagedList.Config primaryConfig = new PagedList.Config(12, 12, false, 12);
    PagedList.Config secondaryConfig = new PagedList.Config(12, 12, false, 12);
    CoroutineDispatchers scope = CoroutineDispatchers.INSTANCE;
    // Every pager fetches on the shared ioExecutor and delivers on the shared mainExecutor, each
    // through its own dispatcher objects.
    Executor ioExecutor = ArchTaskExecutor.ioExecutor;
    Executor mainExecutor = ArchTaskExecutor.mainExecutor;
    ExecutorDispatcher fetchDispatcher;

    // Built but not retained.
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    // This pager wraps movieSource, which movieList wraps again below, so two pagers read from the
    // same source instance.
    new MediaPager<>(scope, primaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, movieSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    // A fresh dispatcher is made before each pager. One instance goes to that pager's source
    // factory, converter and pager, so no two pagers share a fetch dispatcher.
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.mediaList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, mediaListSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.reviewList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, reviewSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.popularList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, popularSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.latestList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, latestSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.ratedList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, ratedSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.trendingList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, trendingSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.topList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, topSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.newList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, newSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.airingList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, airingSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.seasonList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, seasonSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    // This wraps the same movieSource as the unretained pager above, but with secondaryConfig
    // instead of primaryConfig.
    this.movieList = new MediaPager<>(scope, secondaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, movieSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.tvList = new MediaPager<>(scope, primaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, tvSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.actorList = new MediaPager<>(scope, primaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, actorSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.castList = new MediaPager<>(scope, primaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, castSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
    fetchDispatcher = new ExecutorDispatcher(ioExecutor);
    this.recommendList = new MediaPager<>(scope, primaryConfig,
        new DispatchingSourceFactory<>(fetchDispatcher, new ItemConverter(fetchDispatcher, recommendSource)),
        new ExecutorDispatcher(mainExecutor), fetchDispatcher);
  }

  /**
   * This request is made without a token, unlike the requests in the other view models. The result
   * goes to genres.
   */
  public final void loadGenres() {
    Observable single = EpisodeLabelFormatter.observeOnMain(api.getGenres().subscribeOn(Schedulers.io()));
    ConsumerObserver observer = new ConsumerObserver<>(new ContentPoster(genres, 1),
        new com.stripe.android.googlepaylauncher.a_2(this, 10));
    single.subscribe(observer);
    disposables.add(observer);
  }

  /**
   * In this class only loadGenres adds to disposables. The pagers are separate from it.
   */
  @Override public final void onCleared() {
    super.onCleared();
    disposables.clear();
  }

  /**
   * Derived from query through a StreamSourceMapper bound to this model.
   */
  public final LiveData<PagedList<Media>> searchResults() {
    return Transformations.switchMap(query, new StreamSourceMapper(this, 1));
  }
}
