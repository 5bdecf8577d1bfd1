/*
 * Routes LiveData updates to one of ten screen handlers, chosen by the kind fixed at construction
 * and applied to the target object passed with it. Each branch casts the target and the emitted
 * value to the types that branch expects, then writes into that target's views, adapters and view
 * models. A target or value of another type fails with a ClassCastException. The largest branch
 * binds a series' details, starts the series, cast and watchlist requests whose results come back
 * through further LiveData observers, and sets up the ad views the app's configuration turns on.
 * The instance keeps no state beyond its two final fields.
 */
package app.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.PlaybackBinder;

import app.ads2.EpisodeAdapter2;
import app.auth.AuthData;
import app.callbacks.ListenerAdapter;
import app.credits.CastInfo;
import app.click.ClickListener;
import app.databinding.SerieDetailsBinding;
import app.factory.CompositeState;
import app.genres.PlansFragment;
import app.genres.PlansFragmentCallback;
import app.genres.SortSpinnerListener;
import app.livedata.ContentPoster;
import app.livedata.ErrorPoster;
import app.livedata.MediaPoster;
import app.listeners.AdLoadErrorListener;
import app.listeners2.IronSourceBannerListener;
import app.listeners.DetailsDataObserver;
import app.listeners.NativeAdLoadListener;
import app.listeners.NoOpAdListener;
import app.listeners.NoOpMaxAdViewListener;
import app.listeners.ScrollChangeListener;
import app.listeners.SerieBannerListener;
import app.listeners.SerieSelectionListener;
import app.listeners.VungleAdCallback;
import app.listeners2.ActionClickListener2;
import app.listeners2.ActionClickListener3;
import app.listeners2.LiveDataDispatcher;
import app.listeners2.MediaActionClickListener;
import app.listeners2.NavigationClickListener;
import app.listeners2.ResultObserver;
import app.mappers.ModelMapper;
import app.network.headers.Resource;
import playlist.PlaylistItem;
import app.plans.PlansAdapter;
import app.prefs.PrefKeys;
import app.response.HomeResponse;
import app.revenue.RevenueListeners;
import servers.ServerItem;
import app.ui.CastAdapter;
import app.ui.RelatedAdapter;
import app.ui.home.DialogDismissClickListener;
import app.ui.home.MenuClickListener2;
import util.DialogUtils;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import app.media.WatchlistResponse;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;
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
import com.vungle.warren.VungleBanner;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import androidx.paging.PagedList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class LiveDataObserver implements Observer {
    /**
     * Fixed for the life of the observer, so one instance always drives the same handler.
     */
    public final int kind;
    /**
     * The screen-side object the branch writes into. Its expected type depends on kind, for
     * example a LoginActivity for kind 3 or a SerieDetailsActivity for kind 8.
     */
    public final Object target;

    public LiveDataObserver(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onChanged(Object value) {
        // No branch checks types before casting. Values 0 to 9 have their own branches. Any other
        // kind does nothing.
        switch (kind) {
            case 0:
                {
                    CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                    String text = (String) value;
                    // Wraps the emitted text in parentheses, so "12" shows as "(12)". A null value
                    // shows as "(null)" through string concatenation.
                    castDetailsActivity.binding.subtitleText.setText("(" + text + ")");
                    return;
                }
            case 1:
                {
                    PlansFragmentCallback callback = (PlansFragmentCallback) target;
                    PagedList pagedList = (PagedList) value;
                    // A null list leaves the recycler untouched.
                    if (pagedList != null) {
                        PlansFragment fragment = callback.fragment;
                        // Three columns. The spacing decoration below is given the same count of
                        // 3.
                        fragment.binding.castRecycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                        PlansFragment decoratedFragment = callback.fragment;
                        decoratedFragment.binding.castRecycler.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.getDivider(decoratedFragment.requireActivity(), 0)));
                        // The list is submitted before the adapter is attached, so the adapter
                        // already holds the rows when the recycler first lays it out.
                        callback.fragment.adapter.submitList(pagedList);
                        PlansFragment adaptedFragment = callback.fragment;
                        adaptedFragment.binding.castRecycler.setAdapter(adaptedFragment.adapter);
                    }
                    return;
                }
            case 2:
                {
                    SortSpinnerListener listener = (SortSpinnerListener) target;
                    PagedList pagedList = (PagedList) value;
                    // No null check here. The adapter diffs the new list against its current one,
                    // and a null list clears it.
                    listener.fragment.adapter.submitList(pagedList);
                    return;
                }
            case 3:
                {
                    LoginActivity loginActivity = (LoginActivity) target;
                    Resource resource = (Resource) value;
                    // The keyboard is hidden, the form hidden and the loader shown on every
                    // result, before the status is checked.
                    loginActivity.hideKeyboard();
                    loginActivity.formContainer.setVisibility(8);
                    loginActivity.loader.setVisibility(0);
                    // Only SUCCESS stores the AuthData carried by the resource and opens
                    // BaseActivity. finish() then removes the login screen, so back does not
                    // return to it.
                    if (resource.status == Resource.Status.SUCCESS) {
                        loginActivity.sessionManager.saveToken((AuthData) resource.data);
                        loginActivity.startActivity(new Intent(loginActivity, BaseActivity.class));
                        loginActivity.finish();
                    } else {
                        loginActivity.formContainer.setVisibility(0);
                        loginActivity.loader.setVisibility(8);
                        DialogUtils.showLoginError(loginActivity);
                    }
                    return;
                }
            case 4:
                {
                    MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                    HomeResponse homeResponse = (HomeResponse) value;
                    // Each emission builds a new RelatedAdapter, which replaces the activity's
                    // previous one and is filled with the response's related medias.
                    RelatedAdapter relatedAdapter = new RelatedAdapter();
                    movieDetailsActivity.relatedAdapter = relatedAdapter;
                    relatedAdapter.medias = homeResponse.getRelateds();
                    relatedAdapter.notifyDataSetChanged();
                    // Closes the app while the stored value is still the default one.
                    if (movieDetailsActivity.prefs.getString(PrefKeys.key(), PrefKeys.defaultValue()).equals(PrefKeys.defaultValue())) {
                        movieDetailsActivity.finishAffinity();
                    }
                    // The adapter is attached before the layout manager is set. The empty check
                    // below reads the item count of this new adapter.
                    movieDetailsActivity.binding.relatedRecycler.setAdapter(movieDetailsActivity.relatedAdapter);
                    movieDetailsActivity.binding.relatedRecycler.setHasFixedSize(true);
                    movieDetailsActivity.binding.relatedRecycler.setNestedScrollingEnabled(false);
                    // Orientation 0 is horizontal, and false means not reversed.
                    movieDetailsActivity.binding.relatedRecycler.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, 0, false));
                    movieDetailsActivity.binding.relatedRecycler.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.getDivider(movieDetailsActivity, 0)));
                    // The empty view shows when the adapter holds no related items, for example
                    // after an empty related list, and is hidden otherwise.
                    if (movieDetailsActivity.relatedAdapter.getItemCount() == 0) {
                        movieDetailsActivity.binding.emptyView.setVisibility(0);
                    } else {
                        movieDetailsActivity.binding.emptyView.setVisibility(8);
                    }
                    return;
                }
            case 5:
                {
                    Payment payment = (Payment) target;
                    Resource resource = (Resource) value;
                    // On SUCCESS, the form and the loader are both hidden and a success dialog is
                    // shown that cannot be cancelled with back.
                    if (resource.status == Resource.Status.SUCCESS) {
                        payment.formContainer.setVisibility(8);
                        payment.loader.setVisibility(8);
                        Dialog dialog = new Dialog(payment);
                        // Window feature 1 removes the dialog's title.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_success_payment);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // Gravity 80 places the window at the bottom, and -1 for width and height
                        // makes it match its parent in both directions.
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new ClickListener(payment, 1));
                        dialog.show();
                        // The attributes are applied after show(), to the window that is now on
                        // screen.
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new MenuClickListener2(payment, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                    } else {
                        // Any other status restores the form, hides the loader and shows the
                        // payment error dialog.
                        payment.formContainer.setVisibility(0);
                        payment.loader.setVisibility(8);
                        DialogUtils.showPaymentError(payment);
                    }
                    return;
                }
            case 6:
                {
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                    responses.ServerItem serverItem = (responses.ServerItem) value;
                    // The playlist of the emitted server item becomes the episode list.
                    List<PlaylistItem> playlistItems = serverItem.getPlaylist();
                    player.binding.playlistRecycler.setLayoutManager(new LinearLayoutManager(player));
                    player.binding.playlistRecycler.setHasFixedSize(true);
                    (player.episodeAdapter = new EpisodeAdapter2()).setItems(playlistItems, player.mediaModel, player);
                    player.binding.playlistRecycler.setAdapter(player.episodeAdapter);
                    return;
                }
            case 7:
                {
                    PlaybackBinder playbackBinder = (PlaybackBinder) target;
                    HomeResponse homeResponse = (HomeResponse) value;
                    // Appends the response's data to the binder's existing adapter. The binder's
                    // activity, preferences, repository and managers are passed along for building
                    // the rows.
                    playbackBinder.adapter.addItems(homeResponse.getData(), playbackBinder.requireActivity(), playbackBinder.preferences, playbackBinder.repository, playbackBinder.authManager, playbackBinder.settingsManager, playbackBinder.tokenManager);
                    return;
                }
            case 8:
                {
                    SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
                    Media media = (Media) value;
                    // The media id is passed as both the first and the second Series argument,
                    // followed by the poster and the name.
                    serieDetailsActivity.series = new Series(media.getId(), media.getId(), media.getPoster(), media.getName());
                    serieDetailsActivity.media = media;
                    serieDetailsActivity.serieTitle = media.getTitle();
                    String poster = media.getPoster();
                    ViewUtils.loadImage(serieDetailsActivity, serieDetailsActivity.binding.poster, poster);
                    String name = media.getName();
                    serieDetailsActivity.binding.titleView.setText(name);
                    // Season views are set only for a non-null, non-empty list. For example, three
                    // seasons show "Seasons: 3" and select index 0. Otherwise those views keep
                    // whatever they already held.
                    if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                        serieDetailsActivity.binding.seasonsView.setText(new StringBuilder("Seasons: ").append(media.getSeasons().size()).toString());
                        serieDetailsActivity.binding.seasonSpinner.setItem(media.getSeasons());
                        serieDetailsActivity.binding.seasonSpinner.setSelection(0);
                        serieDetailsActivity.binding.seasonSpinner.setOnItemSelectedListener(new SerieSelectionListener(serieDetailsActivity, media));
                    }
                    // A ParseException from the release year is printed and ignored, so the rest
                    // of the binding still runs.
                    try {
                        serieDetailsActivity.setReleaseYear(media.getReleaseYear());
                    } catch (ParseException parseException) {
                        parseException.printStackTrace();
                    }
                    String overview = media.getOverview();
                    serieDetailsActivity.binding.overviewView.setText(overview);
                    List<Genre> genres = media.getGenres();
                    // Each genre overwrites the view's text, so the view ends on the last genre's
                    // name. An empty list leaves the view unchanged.
                    for (Genre genre : genres) {
                        serieDetailsActivity.binding.genreView.setText(genre.getName());
                    }
                    // mediaKey likewise ends as the last genre's name. With no genres it keeps its
                    // earlier value.
                    Iterator<Genre> iterator = genres.iterator();
                    while (iterator.hasNext()) {
                        serieDetailsActivity.mediaKey = iterator.next().getName();
                    }
                    serieDetailsActivity.binding.playButton.setOnClickListener(new ClickListener(serieDetailsActivity, 5));
                    float rating = media.getRating();
                    serieDetailsActivity.binding.ratingView.setText(String.valueOf(rating));
                    // The bar gets half the rating, so a rating of 8.4 shows as 4.2.
                    serieDetailsActivity.binding.ratingBar.setRating(rating / 2.0F);
                    String views = media.getViews();
                    // views must be a decimal integer string. For example, "1500" is parsed to
                    // 1500 and then formatted by ViewUtils.formatNumber. A null or non-numeric
                    // value throws NumberFormatException and stops the rest of this branch.
                    serieDetailsActivity.binding.viewsView.setText(serieDetailsActivity.getString(R.string.views) + ViewUtils.formatNumber(Integer.valueOf(Integer.parseInt(views))));
                    // The id follows the same parsing rule. Its integer value is sent to
                    // fetchSerie and later used for the favorite and history lookups.
                    int serieId = Integer.parseInt(media.getId());
                    SerieDetailViewModel serieViewModel = serieDetailsActivity.serieViewModel;
                    CompositeDisposable disposables = serieViewModel.disposables;
                    CompositeState state = serieViewModel.state;
                    String token = serieViewModel.userSession.getSettings().token;
                    // Requests the full series using the session token from the view model's user
                    // session.
                    Observable<HomeResponse> serieRequest = state.api.fetchSerie(serieId, token);
                    Scheduler scheduler = Schedulers.io();
                    // The request runs on the io scheduler and is delivered on the main thread.
                    // The same io scheduler is reused for the cast and watchlist requests below.
                    Observable serieSingle = serieRequest.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<HomeResponse> seriesLive = serieViewModel.seriesLive;
                    ErrorPoster seriePoster = new ErrorPoster(seriesLive, 2);
                    ModelMapper modelMapper = new ModelMapper(serieViewModel, 12);
                    // Results are posted to seriesLive and errors go to ModelMapper. The
                    // Disposable is added to the view model's CompositeDisposable so it can be
                    // disposed together with the view model's other requests.
                    disposables.add(serieSingle.subscribe(seriePoster, modelMapper));
                    // The activity is the lifecycle owner, so ResultObserver receives the series
                    // response only while the activity is at least started.
                    serieDetailsActivity.serieViewModel.seriesLive.observe(serieDetailsActivity, new ResultObserver(serieDetailsActivity, 8));
                    // When the metadata source is "IMDB", casts are fetched by IMDb id. Any other
                    // source uses the cast list already carried by the media.
                    if (serieDetailsActivity.appSettings.getConfig().getMetadataSource().equals("IMDB")) {
                        // With IMDB as the source but no IMDb id, no cast adapter is created and
                        // no cast request is made.
                        if (media.getImdbId() != null) {
                            serieDetailsActivity.fromCache = false;
                            serieDetailsActivity.detailsLoader = new CastAdapter(serieDetailsActivity.appSettings, serieDetailsActivity, false);
                            SerieDetailViewModel castViewModel = serieDetailsActivity.serieViewModel;
                            // The IMDb id must be a decimal integer string, or parseInt throws.
                            int imdbId = Integer.parseInt(media.getImdbId());
                            CompositeDisposable castDisposables = castViewModel.disposables;
                            CompositeState castState = castViewModel.state;
                            Observable castSingle = castState.api.fetchCasts(imdbId, castState.settingsManager.getSettings().getApiToken()).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                            MutableLiveData<CastInfo> castLiveData = castViewModel.castLiveData;
                            MediaPoster castPoster = new MediaPoster(castLiveData, 3);
                            com.stripe.android.googlepaylauncher.DownloadRowsHandlers castErrorHandler = new com.stripe.android.googlepaylauncher.DownloadRowsHandlers(castViewModel,
                                    10);
                            // Casts reach castLiveData through MediaPoster, and errors go to the
                            // handler built with the view model. LiveDataDispatcher then receives
                            // castLiveData for this activity.
                            castDisposables.add(castSingle.subscribe(castPoster, castErrorHandler));
                            serieDetailsActivity.serieViewModel.castLiveData.observe(serieDetailsActivity, new LiveDataDispatcher(serieDetailsActivity, 9));
                        }
                    } else {
                        serieDetailsActivity.fromCache = true;
                        (serieDetailsActivity.detailsLoader = new CastAdapter(serieDetailsActivity.appSettings, serieDetailsActivity, true)).setCasts(media.getCasts());
                        serieDetailsActivity.binding.castRecycler.setAdapter(serieDetailsActivity.detailsLoader);
                    }
                    serieDetailsActivity.binding.trailerButton.setOnClickListener(new ActionClickListener3(serieDetailsActivity, media, 12));
                    // The primary banner is shown only when the value derived from appStatus is
                    // not 1, the primary network is enabled and a banner id is set.
                    if (android.support.v4.media.c_2.b(serieDetailsActivity.appStatus) != 1 && serieDetailsActivity.appSettings.getConfig().getPrimaryEnabled() == 1 && serieDetailsActivity.appSettings.getConfig().getPrimaryBannerId() != null) {
                        ViewUtils.showAdBanner(serieDetailsActivity, serieDetailsActivity.appSettings.getSettings().getPrimaryEnabled(), serieDetailsActivity.appSettings.getConfig().getPrimaryInterstitialId(), serieDetailsActivity.appSettings.getSettings().getPrimaryBannerId());
                    }
                    // The AdMob setup call depends only on the appStatus condition. Its enabled
                    // flag is passed through rather than checked here.
                    if (android.support.v4.media.c_2.b(serieDetailsActivity.appStatus) != 1) {
                        ViewUtils.showAdNetwork(serieDetailsActivity, serieDetailsActivity.appSettings.getSettings().getAdmobEnabled(), serieDetailsActivity.appSettings.getConfig().getAdmobAppId(), serieDetailsActivity.appSettings.getSettings().getAdmobBannerId());
                    }
                    // All remaining ad setup runs under the same appStatus condition. When that
                    // value is 1, the else branch hides four ad containers instead.
                    if (android.support.v4.media.c_2.b(serieDetailsActivity.appStatus) != 1) {
                        if (serieDetailsActivity.appSettings.getConfig().getFallbackId() != null && serieDetailsActivity.appSettings.getConfig().getFallbackEnabled() == 1) {
                            ViewUtils.showFallbackAd(serieDetailsActivity, serieDetailsActivity.binding.nativeContainer, serieDetailsActivity.appSettings.getConfig().getFallbackId());
                        }
                        // When enabled, a Facebook banner 50 high is added to its container before
                        // it loads, with a listener that takes no action. Any other value hides
                        // the container.
                        if (serieDetailsActivity.appSettings.getConfig().getFacebookEnabled() == 1) {
                            NoOpAdListener noOpAdListener = new NoOpAdListener();
                            AdView facebookAdView = serieDetailsActivity.facebookAdView = new AdView(serieDetailsActivity, serieDetailsActivity.appSettings.getConfig().getFacebookId(), AdSize.BANNER_HEIGHT_50);
                            serieDetailsActivity.binding.facebookContainer.addView(facebookAdView);
                            AdView loadedAdView = serieDetailsActivity.facebookAdView;
                            loadedAdView.loadAd(loadedAdView.buildLoadAdConfig().withAdListener(noOpAdListener).build());
                        } else {
                            serieDetailsActivity.binding.facebookContainer.setVisibility(8);
                        }
                        if (serieDetailsActivity.appSettings.getConfig().getAppodealBannerEnabled() == 1) {
                            Appodeal.setBannerViewId(R.id.appodealBannerView);
                            Appodeal.show(serieDetailsActivity, 64);
                        }
                        if (serieDetailsActivity.appSettings.getConfig().getAppodealInterstitialEnabled() == 1) {
                            Appodeal.show(serieDetailsActivity, 3);
                        }
                        // Native container visibility follows the flag: 1 shows it, and any other
                        // value hides it.
                        if (serieDetailsActivity.appSettings.getConfig().getAppodealNativeEnabled() == 1) {
                            serieDetailsActivity.binding.appodealNativeContainer.setVisibility(0);
                        } else {
                            serieDetailsActivity.binding.appodealNativeContainer.setVisibility(8);
                        }
                        if (serieDetailsActivity.appSettings.getConfig().getStartAppEnabled() == 1) {
                            StartAppAd.showAd(serieDetailsActivity);
                        }
                        ViewUtils.showAdUnit(serieDetailsActivity, serieDetailsActivity.appSettings.getSettings().getStartIoAppId(), serieDetailsActivity.appSettings.getConfig().getStartIoAppKey(), serieDetailsActivity.appSettings);
                        // The Unity banner is 320 by 50. It gets its listener, is added to its
                        // container and only then is loaded.
                        if (serieDetailsActivity.appSettings.getConfig().getUnityEnabled() == 1) {
                            (serieDetailsActivity.unityBannerView = new BannerView(serieDetailsActivity, serieDetailsActivity.appSettings.getConfig().getUnityPlacementId(), new UnityBannerSize(320, 50)))
                                    .setListener(new SerieBannerListener(serieDetailsActivity));
                            serieDetailsActivity.binding.unityContainer.addView(serieDetailsActivity.unityBannerView);
                            serieDetailsActivity.unityBannerView.load();
                        }
                        if (serieDetailsActivity.appSettings.getConfig().getNativeEnabled() == 1) {
                            // Requests an AdMob native ad with default video options.
                            // SerieNativeAdListener receives the loaded ad and AdLoadErrorListener
                            // receives load failures.
                            AdLoader.Builder builder = new AdLoader.Builder(serieDetailsActivity, serieDetailsActivity.appSettings.getConfig().getNativeAdUnitId());
                            builder.forNativeAd(new app.listeners.SerieNativeAdListener(serieDetailsActivity));
                            VideoOptions videoOptions = new VideoOptions.Builder().build();
                            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                            builder.withAdListener(new AdLoadErrorListener()).build().loadAd(new AdRequest.Builder().build());
                        }
                        if (serieDetailsActivity.appSettings.getConfig().getIronSourceEnabled() == 1) {
                            serieDetailsActivity.ironSourceBanner = IronSource.createBanner(serieDetailsActivity, ISBannerSize.BANNER);
                            // The banner fills the container's width, wraps its height and is
                            // inserted at index 0 of the container.
                            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(-1, -2);
                            serieDetailsActivity.binding.ironSourceContainer.addView(serieDetailsActivity.ironSourceBanner, 0, bannerParams);
                            serieDetailsActivity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(serieDetailsActivity));
                            IronSource.loadBanner(serieDetailsActivity.ironSourceBanner, serieDetailsActivity.appSettings.getConfig().getIronSourceId());
                        }
                        ViewUtils.logAds(serieDetailsActivity.appSettings.getSettings().getInterstitialAdA(), serieDetailsActivity.appSettings.getConfig().getInterstitialAdB());
                        if (serieDetailsActivity.appSettings.getConfig().getAppnextPlacementId() != null) {
                            BaseBannerView appnextBannerView = new com.appnext.banners.BannerView(serieDetailsActivity);
                            appnextBannerView.setPlacementId(serieDetailsActivity.appSettings.getConfig().getAppnextPlacementId());
                            appnextBannerView.setBannerSize(BannerSize.BANNER);
                            serieDetailsActivity.binding.appnextBanner.loadAd(new BannerAdRequest());
                        }
                        ViewUtils.showAdFormat(serieDetailsActivity.appSettings.getSettings().getBannerAdA(), serieDetailsActivity.appSettings.getConfig().getBannerAdB(), serieDetailsActivity.appSettings, serieDetailsActivity);
                        if (serieDetailsActivity.appSettings.getConfig().getVungleBannerEnabled() == 1) {
                            BannerAdConfig bannerAdConfig = new BannerAdConfig();
                            bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
                            // The Vungle banner is created and added only when the SDK reports it
                            // can play an ad for that placement at banner size.
                            if (Banners.canPlayAd(serieDetailsActivity.appSettings.getConfig().getVungleBannerPlacementId(), bannerAdConfig.getAdSize())) {
                                VungleBanner vungleBanner = serieDetailsActivity.vungleBanner = Banners.getBanner(serieDetailsActivity.appSettings.getConfig().getVungleBannerPlacementId(), bannerAdConfig, new VungleAdCallback());
                                serieDetailsActivity.binding.vungleContainer.addView(vungleBanner);
                            }
                        }
                        ViewUtils.showVungleAd(serieDetailsActivity.appSettings.getSettings().getVungleInterstitialEnabled(), serieDetailsActivity.appSettings.getConfig().getVungleInterstitialPlacementId(), serieDetailsActivity.appSettings);
                        // Runs only for a non-null, non-empty list of interstitial ids and an
                        // existing AppLovin interstitial. The interstitial's readiness is passed
                        // along with it.
                        if (serieDetailsActivity.appSettings.getConfig().getInterstitialIds() != null && !serieDetailsActivity.appSettings.getConfig().getInterstitialIds().isEmpty() && serieDetailsActivity.applovinInterstitialAd != null) {
                            ViewUtils.showInterstitial(serieDetailsActivity.appSettings.getSettings().getInterstitialAdId(), serieDetailsActivity.appSettings.getConfig().getInterstitialAdKey(), serieDetailsActivity.applovinInterstitialAd.isReady(), serieDetailsActivity.applovinInterstitialAd);
                        }
                        if (serieDetailsActivity.appSettings.getConfig().getMaxBannerEnabled() == 1) {
                            // The MAX banner is added to its container and loaded. Its listener
                            // and revenue listener are set right after loadAd.
                            MaxAdView maxAdView = serieDetailsActivity.applovinBannerView = new MaxAdView(serieDetailsActivity.appSettings.getConfig().getMaxBannerAdUnitId(), serieDetailsActivity);
                            serieDetailsActivity.binding.maxBannerContainer.addView(maxAdView);
                            serieDetailsActivity.applovinBannerView.loadAd();
                            serieDetailsActivity.applovinBannerView.setListener(new NoOpMaxAdViewListener());
                            serieDetailsActivity.applovinBannerView.setRevenueListener(RevenueListeners.maxRevenueListener);
                        }
                        // A MAX native ad loads only when enabled and a unit id is set, with
                        // NativeAdLoadListener receiving the result.
                        if (serieDetailsActivity.appSettings.getConfig().getMaxNativeEnabled() == 1 && serieDetailsActivity.appSettings.getConfig().getMaxNativeAdUnitId() != null) {
                            (serieDetailsActivity.nativeAdLoader = new MaxNativeAdLoader(serieDetailsActivity.appSettings.getConfig().getMaxNativeAdUnitId(), serieDetailsActivity)).setNativeAdListener(new NativeAdLoadListener(serieDetailsActivity));
                            serieDetailsActivity.nativeAdLoader.loadAd();
                        }
                    } else {
                        // When the appStatus value is 1, these containers are hidden and no ad is
                        // loaded.
                        serieDetailsActivity.binding.facebookContainer.setVisibility(8);
                        serieDetailsActivity.binding.nativeContainer.setVisibility(8);
                        serieDetailsActivity.binding.applovinContainer.setVisibility(8);
                        serieDetailsActivity.binding.nativeAdSlot.setVisibility(8);
                    }
                    // A scroll listener carrying the media is added to the scroll view's tree
                    // observer. Each run of this branch adds another one.
                    serieDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(serieDetailsActivity, media, 0));
                    SerieDetailsBinding binding = serieDetailsActivity.binding;
                    ViewUtils.setupScroll(serieDetailsActivity, binding.similarView, binding.headerView);
                    serieDetailsActivity.binding.shareButton.setOnClickListener(new DetailsClickListener(serieDetailsActivity, media, 8));
                    serieDetailsActivity.binding.favoriteButton.setOnClickListener(new MediaActionClickListener(serieDetailsActivity, media, 9));
                    // Watchlist state is requested from the server only when login is enabled and
                    // the user has an id. Otherwise the favorite icon is chosen from the local
                    // repository's isFavorite check on the numeric id.
                    if (serieDetailsActivity.appSettings.getSettings().getLoginEnabled() == 1 && serieDetailsActivity.eventHandler.getUser().getId() != null) {
                        LoginViewModel loginViewModel = serieDetailsActivity.loginViewModel;
                        String id = media.getId();
                        CompositeDisposable loginDisposables = loginViewModel.disposables;
                        Observable watchlistSingle = loginViewModel.repository.api.getWatchlist(id).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                        MutableLiveData<WatchlistResponse> watchlistLive = loginViewModel.watchlistLive;
                        ContentPoster watchlistPoster = new ContentPoster(watchlistLive, 2);
                        com.stripe.android.googlepaylauncher.SeriesWatchlistHandlers watchlistErrorHandler = new com.stripe.android.googlepaylauncher.SeriesWatchlistHandlers(loginViewModel,
                                11);
                        // Watchlist results go to watchlistLive through ContentPoster, and errors
                        // go to the handler built with the view model. ObserverDispatcher then
                        // receives watchlistLive for this activity.
                        loginDisposables.add(watchlistSingle.subscribe(watchlistPoster, watchlistErrorHandler));
                        serieDetailsActivity.loginViewModel.watchlistLive.observe(serieDetailsActivity, new ObserverDispatcher(serieDetailsActivity, 8));
                    } else if (serieDetailsActivity.repository.isFavorite(Integer.parseInt(media.getId()))) {
                        serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    }
                    CompositeState repository = serieDetailsActivity.repository;
                    int mediaId = Integer.parseInt(media.getId());
                    // Observes the stored history for this media id with "1" as the second
                    // argument. DetailsDataObserver receives each result together with the media.
                    repository.historyDao.getHistory(mediaId, "1").observe(serieDetailsActivity, new DetailsDataObserver(serieDetailsActivity, media, 0));
                    serieDetailsActivity.binding.downloadButton.setOnClickListener(new NavigationClickListener(serieDetailsActivity, media, 11));
                    serieDetailsActivity.binding.reportButton.setOnClickListener(new ActionClickListener2(serieDetailsActivity, media, 13));
                    return;
                }
            case 9:
                {
                    SettingsActivity settingsActivity = (SettingsActivity) target;
                    HomeResponse homeResponse = (HomeResponse) value;
                    Dialog dialog = new Dialog(settingsActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_plans_display);
                    // Unlike the payment dialog, this one can be dismissed with back.
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                    PlansAdapter plansAdapter = new PlansAdapter();
                    recyclerView.setHasFixedSize(true);
                    // Plans are laid out in a horizontal, non-reversed list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(settingsActivity, 0, false));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.getDivider(settingsActivity, 0)));
                    recyclerView.setAdapter(plansAdapter);
                    // Plans are set after the adapter is attached, together with the activity's
                    // selectedPlan.
                    plansAdapter.setPlans(homeResponse.getPlans(), settingsActivity.selectedPlan);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 9));
                    dialog.show();
                    // As in the payment dialog, the bottom, full-size attributes are applied after
                    // show() to the displayed window.
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
        }
    }
}
