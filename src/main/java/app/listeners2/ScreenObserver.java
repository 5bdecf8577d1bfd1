/*
 * Reacts to LiveData updates for several screens, choosing the screen by a kind code and casting
 * the stored target and the emitted value to the types that code expects. Most cases push the
 * value into an adapter or view and stop, but the movie details case fills the whole screen. It
 * binds text, rating and views, sets up the cast list from the API or from the media, and
 * configures each ad network the settings enable. It also wires button listeners, checks watchlist
 * or favourite state, and posts a delayed action. Several cases start RxJava requests whose
 * results are posted into other LiveData objects, and the activity then observes those as well.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;

import ads.callbacks.AppLovinBannerListener;
import ads.callbacks.FacebookAdListener;
import ads.callbacks.MovieDetailsAdListener;
import ads.callbacks.MovieDetailsBannerListener;
import ads.callbacks.NativeAdListener;
import ads.callbacks.ScrollListener;
import ads.callbacks.UnityBannerListener;
import ads.callbacks.VunglePlayCallback;
import ads.callbacks.WatchlistObserver;
import app.actions.DetailsClickListener;
import app.actions.LiveDataObserver;
import app.browse.FavouriteSeriesFragment;
import app.browse.MediaAdapter;
import app.callbacks.CallbackDispatcher;
import app.credits.CastInfo;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.factory.CompositeState;
import app.genres.PlaybackPresenter;
import androidx.paging.PagedList;
import app.livedata.LiveDataPoster;
import app.livedata.LiveDataSetter;
import app.livedata.MovieDetailErrorHandler;
import app.network.headers.Resource;
import app.media.page.MediaPage;
import app.player.PlayerInfo;
import io.reactivex.rxjava3.core.Observable;
import app.response.HomeResponse;
import app.revenue.AdRevenueListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.streaming.StreamAdapter;
import app.tasks.DelayedAction;
import app.ui.CastAdapter;
import app.ui.browser.CastInfoObserver;
import app.ui.browser.MultiClickListener;
import app.ui.listeners2.DispatchClickListener;
import util.DialogUtils;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import app.media.WatchlistResponse;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Used as an untyped Observer, so each case casts the emitted value itself; a value of the wrong
 * type for the kind fails with a ClassCastException.
 */
public final class ScreenObserver implements Observer {
    // Selects which screen's handling runs in onChanged.
    public final int kind;
    /**
     * The screen or helper the update is applied to; its expected type depends on kind.
     */
    public final Object target;

    @Override
    public final void onChanged(Object p1) {
        // Kinds 0 to 7 have their own cases. Any other value does nothing.
        switch (this.kind) {
            case 0:
                AnimeSpinnerListener seasonListener = (AnimeSpinnerListener) this.target;
                // The episode list replaces the episodes held by the season listener's activity
                // adapter.
                seasonListener.activity.episodesAdapter.setEpisodes(((HomeResponse) p1).getEpisodes());
                return;
            case 1:
                PlaybackPresenter playbackPresenter = (PlaybackPresenter) this.target;
                PagedList pagedCasts = (PagedList) p1;
                // The paged cast list goes straight to the cast view of the presenter's host.
                playbackPresenter.host.castView.updateCasts(pagedCasts);
                return;
            case 2:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                Media media = (Media) p1;
                Objects.requireNonNull(movieDetailsActivity);
                // A Download record is built from the media's id, IMDb id, poster and title, with
                // an empty string as the last argument, and stored on the activity.
                movieDetailsActivity.download = new Download(media.getId(), media.getImdbId(), media.getPosterPath(), media.getTitle(), "");
                media.getImdbId();
                // Every genre is visited, but each pass overwrites the field, so only the last
                // genre's name remains; an empty genre list leaves the field unchanged.
                Iterator<Genre> genreIterator = media.getGenres().iterator();
                while (genreIterator.hasNext()) {
                    movieDetailsActivity.genre = genreIterator.next().getName();
                }
                ViewUtils.loadBackdropImage(movieDetailsActivity, movieDetailsActivity.binding.posterImage, media.getBackdropPath());
                movieDetailsActivity.binding.titleText.setText(media.getTitle());
                // A release date that cannot be parsed is only printed; the rest of the screen
                // still gets filled.
                try {
                    movieDetailsActivity.setReleaseDate(media.getReleaseDate());
                } catch (ParseException exception) {
                    exception.printStackTrace();
                }
                movieDetailsActivity.binding.overviewText.setText(media.getOverview());
                // The same overwrite pattern applies to the view: with genres Action, Drama the
                // label ends showing Drama.
                Iterator<Genre> iterator2 = media.getGenres().iterator();
                while (iterator2.hasNext()) {
                    movieDetailsActivity.binding.genreText.setText(iterator2.next().getName());
                }
                // Unless keepTask is set, finishAffinity finishes this activity and the activities
                // beneath it in the task that share its affinity, while this method keeps running.
                if (!movieDetailsActivity.keepTask) {
                    movieDetailsActivity.finishAffinity();
                }
                movieDetailsActivity.binding.playButton.setOnClickListener(new MultiClickListener(movieDetailsActivity, 2));
                // From here the activity also reacts to the view model's data LiveData through a
                // LiveDataObserver of kind 4.
                movieDetailsActivity.viewModel.data.observe(movieDetailsActivity, new LiveDataObserver(movieDetailsActivity, 4));
                // Cast comes from the remote API only when the settings source type is exactly
                // IMDB; a null or any other source type uses the cast stored on the media.
                if (movieDetailsActivity.appSettings.getSettings().getSourceType() != null && movieDetailsActivity.appSettings.getSettings().getSourceType().equals("IMDB")) {
                    if (media.getImdbId() != null) {
                        movieDetailsActivity.castListVisible = false;
                        movieDetailsActivity.castAdapter = new CastAdapter(movieDetailsActivity.appSettings, movieDetailsActivity, false);
                        MovieDetailViewModel viewModel = movieDetailsActivity.viewModel;
                        // The IMDb id is parsed as a plain integer, so it must contain decimal
                        // digits only or a NumberFormatException ends this update.
                        int imdbId = Integer.parseInt(media.getImdbId());
                        CompositeDisposable castDisposables = viewModel.disposables;
                        CompositeState repository = viewModel.repository;
                        // The request runs on the IO scheduler and delivers on the main thread, so
                        // the LiveData poster and error handler run on the UI thread.
                        Observable castRequest = repository.api.getCastInfo(imdbId, repository.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        MutableLiveData<CastInfo> castInfo = viewModel.castInfo;
                        Objects.requireNonNull(castInfo);
                        LiveDataPoster castPoster = new LiveDataPoster(castInfo, 2);
                        MovieDetailErrorHandler castErrorHandler = new MovieDetailErrorHandler(viewModel, 1);
                        // Adding the subscription to the view model's CompositeDisposable ties its
                        // lifetime to that container.
                        castDisposables.add(castRequest.subscribe(castPoster, castErrorHandler));
                        movieDetailsActivity.viewModel.castInfo.observe(movieDetailsActivity, new CastInfoObserver(movieDetailsActivity, 4));
                    }
                } else {
                    movieDetailsActivity.castListVisible = true;
                    movieDetailsActivity.castAdapter = new CastAdapter(movieDetailsActivity.appSettings, movieDetailsActivity, true);
                    movieDetailsActivity.castAdapter.setCasts(media.getCasts());
                    movieDetailsActivity.binding.castRecycler.setAdapter(movieDetailsActivity.castAdapter);
                    movieDetailsActivity.binding.castRecycler.setHasFixedSize(true);
                    movieDetailsActivity.binding.castRecycler.setNestedScrollingEnabled(false);
                    movieDetailsActivity.binding.castRecycler.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, 0, false));
                    // The spacing decoration gets zero pixels from dpToPx for 0 dp, so items sit
                    // edge to edge.
                    movieDetailsActivity.binding.castRecycler.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(movieDetailsActivity, 0)));
                }
                float rating = media.getRating();
                // The bar shows half the stored rating, so a rating of 8.4 fills 4.2 stars while
                // the text still reads 8.4.
                movieDetailsActivity.binding.ratingBar.setRating(rating / 2.0F);
                movieDetailsActivity.binding.ratingText.setText(String.valueOf(rating));
                String viewCount = media.getViewCount();
                // viewCount must be a decimal integer string; for example "1500" is parsed to 1500
                // before formatCount, and the result is appended to the views label.
                movieDetailsActivity.binding.viewsText.setText(movieDetailsActivity.getString(R.string.views) + ViewUtils.formatCount(Integer.valueOf(Integer.parseInt(viewCount))));
                movieDetailsActivity.loadRelated(media.getId());
                movieDetailsActivity.binding.trailerButton.setOnClickListener(new DispatchClickListener(movieDetailsActivity, media, 6));
                // Ad setup runs only when the value c_2.b returns for vpnStatus is not 1;
                // otherwise the ad container, logo and trailer container are hidden instead.
                if (android.support.v4.media.c_2.b(movieDetailsActivity.vpnStatus) != 1) {
                    ViewUtils.setupBannerAds(movieDetailsActivity, movieDetailsActivity.appSettings.getSettings().getBannerKey(), movieDetailsActivity.appSettings.getSettings().getBannerPlacement(), movieDetailsActivity.appSettings.getSettings().getBannerZone());
                    if (movieDetailsActivity.appSettings.getSettings().getLogoUrl() != null && movieDetailsActivity.appSettings.getSettings().getLogoEnabled() == 1) {
                        ViewUtils.loadLogoImage(movieDetailsActivity, movieDetailsActivity.binding.logoImage, movieDetailsActivity.appSettings.getSettings().getLogoUrl());
                    }
                    // Each ad network below is driven by its own settings flag, where the value 1
                    // means enabled and any other value skips that network.
                    if (movieDetailsActivity.appSettings.getSettings().getFacebookBannerEnabled() == 1) {
                        FacebookAdListener facebookAdListener = new FacebookAdListener();
                        AdView adView = new AdView(movieDetailsActivity, movieDetailsActivity.appSettings.getSettings().getFacebookPlacementId(), AdSize.BANNER_HEIGHT_50);
                        movieDetailsActivity.binding.adContainer.addView(adView);
                        adView.loadAd(adView.buildLoadAdConfig().withAdListener(facebookAdListener).build());
                    } else {
                        // The Facebook container is removed from layout with GONE when that banner
                        // is off.
                        movieDetailsActivity.binding.adContainer.setVisibility(8);
                    }
                    if (movieDetailsActivity.appSettings.getSettings().getAppodealEnabled() == 1) {
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.show(movieDetailsActivity, 64);
                    }
                    ViewUtils.initAppodeal(movieDetailsActivity, movieDetailsActivity.appSettings.getSettings().getAppodealKey());
                    if (movieDetailsActivity.appSettings.getSettings().getStartAppBannerEnabled() == 1) {
                        movieDetailsActivity.binding.startAppBanner.setVisibility(0);
                    } else {
                        movieDetailsActivity.binding.startAppBanner.setVisibility(8);
                    }
                    if (movieDetailsActivity.appSettings.getSettings().getStartAppInterstitialEnabled() == 1) {
                        StartAppAd.showAd(movieDetailsActivity);
                    }
                    ViewUtils.setupInterstitialAds(movieDetailsActivity, movieDetailsActivity.appSettings.getSettings().getInterstitialKey(), movieDetailsActivity.appSettings.getSettings().getInterstitialPlacement(), movieDetailsActivity.appSettings);
                    if (movieDetailsActivity.appSettings.getSettings().getUnityBannerEnabled() == 1) {
                        BannerView unityBanner = new BannerView(movieDetailsActivity, movieDetailsActivity.appSettings.getSettings().getUnityBannerPlacement(), new UnityBannerSize(320, 50));
                        unityBanner.setListener(new UnityBannerListener(movieDetailsActivity));
                        movieDetailsActivity.binding.unityContainer.addView(unityBanner);
                        unityBanner.load();
                    }
                    // A native ad loader is built with default video options; loaded ads go to a
                    // CallbackDispatcher of kind 4, and load events go to MovieDetailsAdListener.
                    if (movieDetailsActivity.appSettings.getSettings().getNativeAdEnabled() == 1) {
                        AdLoader.Builder builder = new AdLoader.Builder(movieDetailsActivity, movieDetailsActivity.appSettings.getSettings().getNativeAdId());
                        builder.forNativeAd(new CallbackDispatcher(movieDetailsActivity, 4));
                        VideoOptions videoOptions = new VideoOptions.Builder().build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        builder.withAdListener(new MovieDetailsAdListener(movieDetailsActivity)).build().loadAd(new AdRequest.Builder().build());
                    }
                    if (movieDetailsActivity.appSettings.getSettings().getIronSourceEnabled() == 1) {
                        movieDetailsActivity.ironSourceBanner = IronSource.createBanner(movieDetailsActivity, ISBannerSize.BANNER);
                        // The IronSource banner spans the container width and wraps its height,
                        // and is inserted at index 0 so it sits first among the container's
                        // children.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                        movieDetailsActivity.binding.ironSourceContainer.addView(movieDetailsActivity.ironSourceBanner, 0, params);
                        movieDetailsActivity.ironSourceBanner.setBannerListener(new MovieDetailsBannerListener(movieDetailsActivity));
                        IronSource.loadBanner(movieDetailsActivity.ironSourceBanner, movieDetailsActivity.appSettings.getSettings().getIronSourcePlacement());
                    }
                    ViewUtils.initAppLovin(movieDetailsActivity.appSettings.getSettings().getAppLovinKey(), movieDetailsActivity.appSettings.getSettings().getAppLovinZone());
                    if (movieDetailsActivity.appSettings.getSettings().getAppnextEnabled() == 1) {
                        BaseBannerView appnextBanner = new com.appnext.banners.BannerView(movieDetailsActivity);
                        appnextBanner.setPlacementId(movieDetailsActivity.appSettings.getSettings().getAppnextPlacement());
                        appnextBanner.setBannerSize(BannerSize.BANNER);
                        movieDetailsActivity.binding.appnextBanner.loadAd(new BannerAdRequest());
                    }
                    ViewUtils.initVungle(movieDetailsActivity.appSettings.getSettings().getVungleAppId(), movieDetailsActivity.appSettings.getSettings().getVungleBannerId(), movieDetailsActivity.appSettings, movieDetailsActivity);
                    if (movieDetailsActivity.appSettings.getSettings().getVungleBannerEnabled() == 1) {
                        BannerAdConfig bannerAdConfig = new BannerAdConfig();
                        bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
                        // The Vungle banner is fetched and attached only if the placement can play
                        // an ad of banner size right now; otherwise nothing is added.
                        if (Banners.canPlayAd(movieDetailsActivity.appSettings.getSettings().getVungleBannerPlacement(), bannerAdConfig.getAdSize())) {
                            movieDetailsActivity.vungleBanner = Banners.getBanner(movieDetailsActivity.appSettings.getSettings().getVungleBannerPlacement(), bannerAdConfig, new VunglePlayCallback());
                            movieDetailsActivity.binding.vungleContainer.addView(movieDetailsActivity.vungleBanner);
                        }
                    }
                    ViewUtils.initInterstitialProvider(movieDetailsActivity.appSettings.getSettings().getInterstitialAppId(), movieDetailsActivity.appSettings.getSettings().getInterstitialZone(), movieDetailsActivity.appSettings);
                    // The interstitial is offered only when the ID list is non-null and non-empty
                    // and an interstitial object already exists; readiness is passed through for
                    // showIfReady to decide.
                    if (movieDetailsActivity.appSettings.getSettings().getInterstitialIds() != null && !movieDetailsActivity.appSettings.getSettings().getInterstitialIds().isEmpty() && movieDetailsActivity.interstitialAd != null) {
                        ViewUtils.showInterstitialIfReady(movieDetailsActivity.appSettings.getSettings().getInterstitialKeyA(), movieDetailsActivity.appSettings.getSettings().getInterstitialTag(), movieDetailsActivity.interstitialAd.isReady(), movieDetailsActivity.interstitialAd);
                    }
                    // The MAX banner is added to its container before loading, and revenue events
                    // go to the shared AdRevenueListener instance.
                    if (movieDetailsActivity.appSettings.getSettings().getMaxBannerEnabled() == 1) {
                        movieDetailsActivity.maxBannerView = new MaxAdView(movieDetailsActivity.appSettings.getSettings().getMaxBannerUnitId(), movieDetailsActivity);
                        movieDetailsActivity.binding.maxBannerContainer.addView(movieDetailsActivity.maxBannerView);
                        movieDetailsActivity.maxBannerView.loadAd();
                        movieDetailsActivity.maxBannerView.setListener(new AppLovinBannerListener());
                        movieDetailsActivity.maxBannerView.setRevenueListener(AdRevenueListener.INSTANCE);
                    }
                    // The MAX native loader needs both the flag and a non-null unit ID.
                    if (movieDetailsActivity.appSettings.getSettings().getMaxNativeEnabled() == 1 && movieDetailsActivity.appSettings.getSettings().getMaxNativeUnitId() != null) {
                        movieDetailsActivity.maxNativeLoader = new MaxNativeAdLoader(movieDetailsActivity.appSettings.getSettings().getMaxNativeUnitId(), movieDetailsActivity);
                        movieDetailsActivity.maxNativeLoader.setNativeAdListener(new NativeAdListener(movieDetailsActivity));
                        movieDetailsActivity.maxNativeLoader.loadAd();
                    }
                } else {
                    movieDetailsActivity.binding.adContainer.setVisibility(8);
                    movieDetailsActivity.binding.logoImage.setVisibility(8);
                    movieDetailsActivity.binding.trailerContainer.setVisibility(8);
                }
                // Only the value 1 shows the new-release badge; any other value hides it.
                if (media.isNewRelease() == 1) {
                    movieDetailsActivity.binding.newBadge.setVisibility(0);
                } else {
                    movieDetailsActivity.binding.newBadge.setVisibility(8);
                }
                movieDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(movieDetailsActivity, media));
                ViewUtils.setupToolbar(movieDetailsActivity, movieDetailsActivity.binding.toolbar, movieDetailsActivity.binding.backButton);
                // Availability 0 swaps the download icon to the not-available image; the click
                // listener below is attached either way.
                if (movieDetailsActivity.appSettings.getSettings().getAvailability() == 0) {
                    movieDetailsActivity.binding.downloadButton.setImageResource(R.drawable.ic_notavailable);
                }
                movieDetailsActivity.binding.downloadButton.setOnClickListener(new ActionClickListener3(movieDetailsActivity, media, 8));
                movieDetailsActivity.binding.shareButton.setOnClickListener(new ClickHandler(movieDetailsActivity, media, 8));
                movieDetailsActivity.binding.watchButton.setOnClickListener(new DetailsClickListener(movieDetailsActivity, media, 4));
                movieDetailsActivity.binding.favouriteButton.setOnClickListener(new MediaActionListener(movieDetailsActivity, media, 6));
                movieDetailsActivity.binding.subtitleButton.setOnClickListener(new NavigationClickListener(movieDetailsActivity, media, 6));
                // With login required and a stored access token, watchlist state comes from the
                // server; otherwise the favourite icon reflects local state.
                if (movieDetailsActivity.appSettings.getSettings().isLoginRequired() == 1 && movieDetailsActivity.accountStore.getUser().getAccessToken() != null) {
                    LoginViewModel loginViewModel = movieDetailsActivity.loginViewModel;
                    String id = media.getId();
                    CompositeDisposable disposables = loginViewModel.disposables;
                    Observable watchlistRequest = loginViewModel.authRepository.api.checkWatchlist(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<WatchlistResponse> watchlistStatus = loginViewModel.watchlistStatus;
                    Objects.requireNonNull(watchlistStatus);
                    LiveDataSetter statusSetter = new LiveDataSetter(watchlistStatus, 1);
                    ViewModelErrorHandler loginErrorHandler = new ViewModelErrorHandler(loginViewModel, 10);
                    // The result is written to watchlistStatus, which WatchlistObserver then
                    // applies to the activity, and failures go to the view model's error handler
                    // of kind 10.
                    disposables.add(watchlistRequest.subscribe(statusSetter, loginErrorHandler));
                    movieDetailsActivity.loginViewModel.watchlistStatus.observe(movieDetailsActivity, new WatchlistObserver(movieDetailsActivity, 0));
                } else {
                    // The media id must parse as an integer here too.
                    if (movieDetailsActivity.state.isFavourite(Integer.parseInt(media.getId()))) {
                        movieDetailsActivity.binding.favouriteButton.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        movieDetailsActivity.binding.favouriteButton.setImageResource(R.drawable.add_from_queue);
                    }

                }
                CompositeState state = movieDetailsActivity.state;
                int mediaId = Integer.parseInt(media.getId());
                // The watched badge is shown and made clickable only when the history DAO reports
                // this id as watched; otherwise it is hidden.
                if (state.historyDao.isWatched(mediaId)) {
                    movieDetailsActivity.binding.watchedBadge.setVisibility(0);
                    movieDetailsActivity.binding.watchedBadge.setOnClickListener(new ActionClickListener(movieDetailsActivity, 4));
                } else {
                    movieDetailsActivity.binding.watchedBadge.setVisibility(8);
                }
                movieDetailsActivity.binding.addButton.setOnClickListener(new ClickActionListener(movieDetailsActivity, media, 6));
                // If binding is null at this point, the delayed action is not scheduled.
                if (movieDetailsActivity.binding == null) break;
                // DelayedAction of kind 2 runs on the main looper 200 milliseconds after this
                // update, after the screen above has been bound.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(movieDetailsActivity, 2), 200L);
                break;
            case 3:
                // The favourite series fragment receives a page of media that replaces its
                // adapter's list wholesale.
                FavouriteSeriesFragment favouriteSeriesFragment = (FavouriteSeriesFragment) this.target;
                MediaPage mediaPage = (MediaPage) p1;
                MediaAdapter mediaAdapter = favouriteSeriesFragment.seriesAdapter;
                List<Media> items = mediaPage.getData();
                FragmentActivity fragmentActivity = favouriteSeriesFragment.requireActivity();
                // The adapter's list and context are assigned directly, so notifyDataSetChanged is
                // needed to redraw the whole list.
                mediaAdapter.media = items;
                mediaAdapter.context = fragmentActivity;
                mediaAdapter.notifyDataSetChanged();
                favouriteSeriesFragment.binding.recycler.setAdapter(favouriteSeriesFragment.seriesAdapter);
                // The empty view is registered with the recycler so an empty page shows it in
                // place of the list.
                favouriteSeriesFragment.binding.recycler.setEmptyView(favouriteSeriesFragment.binding.emptyView);
                break;
            case 4:
                // The payment screen reacts to the outcome of a payment request wrapped in a
                // Resource.
                Payment payment = (Payment) this.target;
                Resource resource = (Resource) p1;
                Objects.requireNonNull(payment);
                // Only SUCCESS hides the form and shows the success dialog; any other status shows
                // the form again with an error dialog, and both paths hide the loader.
                if (resource.status == Resource.Status.SUCCESS) {
                    payment.formContainer.setVisibility(8);
                    payment.loader.setVisibility(8);
                    final Dialog dialog = new Dialog(payment);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    // The success dialog cannot be dismissed with back or an outside tap, so the
                    // start-watching button is its way out.
                    final boolean b = false;
                    dialog.setCancelable(b);
                    final WindowManager.LayoutParams attributes = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                    attributes.copyFrom(dialog.getWindow().getAttributes());
                    // Both dimensions wrap content, so the dialog sizes to its layout rather than
                    // filling the window.
                    attributes.width = -2;
                    attributes.height = -2;
                    dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new MultiClickListener(payment, 3));
                    dialog.show();
                    // The window attributes are applied after show.
                    dialog.getWindow().setAttributes(attributes);
                } else {
                    payment.formContainer.setVisibility(0);
                    payment.loader.setVisibility(8);
                    DialogUtils.showErrorDialog(payment);
                }
                break;
            case 5:
                // The target must be an EasyPlexMainPlayer even though it is held as its parent
                // type.
                EasyPlexPlayerActivity easyPlexPlayerActivity = (EasyPlexMainPlayer) this.target;
                Resume resume = (Resume) p1;
                Objects.requireNonNull(easyPlexPlayerActivity);
                // A null resume leaves the player where it is; no seek happens at all.
                if (resume != null) {
                    if (resume.getProfileId() != null) {
                        // The saved position is used only when both the profile id and the current
                        // media id match the resume record; a mismatch in either restarts from 0.
                        if (resume.getProfileId().equals(((PlayerInfo) easyPlexPlayerActivity.getPlayerInfo()).getProfileId()) && ViewUtils.getCurrentMediaId(easyPlexPlayerActivity).equals(resume.getMediaId())) {
                            // A negative saved position is clamped to 0, so -5 seeks to 0 while
                            // 120000 seeks to 120000.
                            if (resume.getPosition().intValue() < 0) {
                                easyPlexPlayerActivity.player.seekTo(0L);
                            } else {
                                easyPlexPlayerActivity.player.seekTo(resume.getPosition().intValue());
                            }
                        } else {
                            easyPlexPlayerActivity.player.seekTo(0L);
                        }
                    } else {
                        // A resume record without a profile id also restarts playback from the
                        // beginning.
                        easyPlexPlayerActivity.player.seekTo(0L);
                    }
                    break;
                }
                break;
            case 6:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                HomeResponse homeResponse = (HomeResponse) p1;
                // The response's comments list is handed to the download manager together with the
                // activity's status and repository.
                serieDetailsActivity.downloadManager.startDownload(homeResponse.getComments(), serieDetailsActivity, serieDetailsActivity.appStatus, serieDetailsActivity.repository);
                break;
            case 7:
                // Streaming details build a fresh adapter for each update and install it on the
                // server list.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                HomeResponse homeResponse2 = (HomeResponse) p1;
                Objects.requireNonNull(streamingetailsActivity);
                final StreamAdapter streamAdapter = new StreamAdapter();
                final String string = streamingetailsActivity.preferences.getString(streamingetailsActivity.prefKey, streamingetailsActivity.prefDefault);
                // When the stored preference still equals its default value, finishAffinity
                // finishes this activity and the affinity activities beneath it, and the list is
                // still built below.
                if (string.equals(streamingetailsActivity.prefDefault)) {
                    streamingetailsActivity.finishAffinity();
                }
                // The adapter is filled from the response's related items, with the activity as
                // its context.
                streamAdapter.items = homeResponse2.getRelateds();
                streamAdapter.context = streamingetailsActivity;
                streamAdapter.notifyDataSetChanged();
                streamingetailsActivity.binding.serverRecycler.setAdapter(streamAdapter);
                streamingetailsActivity.binding.serverRecycler.setHasFixedSize(true);
                streamingetailsActivity.binding.serverRecycler.setNestedScrollingEnabled(false);
                streamingetailsActivity.binding.serverRecycler.setLayoutManager(new LinearLayoutManager(streamingetailsActivity, 0, false));
                streamingetailsActivity.binding.serverRecycler.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(streamingetailsActivity, 0)));
                // The empty view shows when the related list yields zero items, and is removed
                // from layout otherwise.
                if (streamAdapter.getItemCount() == 0) {
                    streamingetailsActivity.binding.emptyView.setVisibility(0);
                } else {
                    streamingetailsActivity.binding.emptyView.setVisibility(8);
                }
                break;
        }
    }

    public ScreenObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
