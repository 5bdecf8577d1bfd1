/*
 * Observes the LiveData behind the anime details screen. Mode 0 receives a Media and builds the
 * whole screen. Any other mode receives a HomeResponse and passes its comments to the comments
 * adapter. Mode 0 first binds the text and rating fields, then starts the comment, cast and
 * watchlist requests. Their results reach observers registered here through the view models'
 * MutableLiveData. It then sets up the ad networks unless the preference check turns them off, and
 * wires the button, scroll and toolbar listeners.
 */
package app.listeners2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.LoginViewModel;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;

import ads.callbacks.UnityBannerListener;
import app.callbacks.SingleArgCallback;
import app.databinding.AnimeDetailsBinding;
import app.livedata.ContentPoster;
import app.livedata.ReportPoster;
import app.livedata.ResumePoster;
import app.response.HomeResponse;
import app.ui.CastAdapter;
import app.credits.CastInfo;
import app.factory.CompositeState;
import app.factory.CompositeState;
import seasons.SeasonItem;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import app.media.WatchlistResponse;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

/**
 * One observer type serves two streams; mode decides which cast onChanged applies to the incoming
 * value.
 */
public final class AnimeDetailsObserver implements Observer {
    /**
     * Set to 0 for a Media stream and to any other value for a HomeResponse stream; a mismatched
     * pairing fails with ClassCastException at the cast.
     */
    public final int mode;
    public final AnimeDetailsActivity activity;

    public AnimeDetailsObserver(AnimeDetailsActivity animeDetailsActivity, int i) {
        mode = i;
        activity = animeDetailsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = this.activity;
                Media media = (Media) value;
                int i = AnimeDetailsActivity.INIT_MARKER;
                // Stores on the activity an Animes entity built from the media, with the id passed
                // as both of the first two arguments, then the name and overview.
                animeDetailsActivity.animeEntity = new Animes(media.getId(), media.getId(), media.getName(), media.getOverview());
                ViewUtils.loadTitle(animeDetailsActivity, animeDetailsActivity.binding.textTitle, media.getName());
                animeDetailsActivity.binding.textOverview.setText(media.getOverview());
                // Season UI is filled only when the list is non-null and non-empty; otherwise
                // textSeasons and the spinner keep whatever they already held.
                if (!(media.getSeasons() == null || media.getSeasons().isEmpty())) {
                    // The count is taken before Specials are removed, so three seasons including
                    // Specials shows "Seasons: 3" while the spinner lists two.
                    animeDetailsActivity.binding.textSeasons.setText(new StringBuilder().append("Seasons: ").append(media.getSeasons().size()).toString());
                    // The season count opens the episodes by season over the screen.
                    animeDetailsActivity.binding.textSeasons.setOnClickListener(v -> animeDetailsActivity.openEpisodes(media));
                    // Removal goes through the Iterator because removing inside a for-each loop
                    // would throw ConcurrentModificationException; it changes the media's own
                    // season list, which the click listener above also reads.
                    Iterator<SeasonItem> iterator = media.getSeasons().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getName().equals("Specials")) {
                            iterator.remove();
                        }
                    }
                    // The spinner gets the filtered list and starts on its first entry, and the
                    // selection listener is bound to the same media.
                    animeDetailsActivity.binding.seasonsSpinner.setItem(media.getSeasons());
                    animeDetailsActivity.binding.seasonsSpinner.setSelection(0);
                    animeDetailsActivity.binding.seasonsSpinner.setOnItemSelectedListener(new AnimeSpinnerListener(animeDetailsActivity, media));
                }
                String releaseDate = media.getReleaseDate();
                TextView releaseDateView = animeDetailsActivity.binding.textReleaseDate;
                int marker = ViewUtils.INIT_MARKER;
                // The date is expected as yyyy-MM-dd and only the year is shown, so "2019-04-06"
                // becomes "2019". A null or blank date clears the view, while an unparsable one is
                // logged and leaves the previous text.
                if (releaseDate != null && !releaseDate.trim().isEmpty()) {
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat yearFormat = new SimpleDateFormat("yyyy");
                    try {
                        releaseDateView.setText(yearFormat.format(inputFormat.parse(releaseDate)));
                    } catch (ParseException e) {
                        Log.d("AnimeDetailsObserver", String.format("%s", new Object[]{Arrays.toString(e.getStackTrace())}));
                    }
                } else {
                    releaseDateView.setText("");
                }
                animeDetailsActivity.binding.textSubtitle.setText(media.getSubtitle());
                float voteAverage = media.getVoteAverage();
                // The rating text shows the raw average, and the bar gets half of it, so an
                // average of 8.4 sets the bar to 4.2.
                animeDetailsActivity.binding.textRating.setText(String.valueOf(voteAverage));
                animeDetailsActivity.binding.ratingBar.setRating(voteAverage / 2.0f);
                // Each genre overwrites both the text and genreName, so only the last genre in the
                // list is shown and stored; an empty list leaves both unchanged.
                for (Genre genre : media.getGenres()) {
                    animeDetailsActivity.binding.textGenre.setText(genre.getName());
                    animeDetailsActivity.genreName = genre.getName();
                }
                animeDetailsActivity.binding.backButton.setOnClickListener(new ActionClickListener(animeDetailsActivity, 0));
                String views = media.getViews();
                // views must be an integer string, because Integer.parseInt throws
                // NumberFormatException on any other text and none of the steps below would then
                // run.
                animeDetailsActivity.binding.textViews.setText(new StringBuilder().append(animeDetailsActivity.getString(R.string.views)).append(ViewUtils.formatNumber(Integer.valueOf(Integer.parseInt(views)))).toString());
                // Comments are requested with the numeric media id and the access token held by
                // the view model's token manager.
                int parseInt = Integer.parseInt(media.getId());
                AnimeViewModel animeViewModel = animeDetailsActivity.animeViewModel;
                CompositeDisposable compositeDisposable = animeViewModel.compositeDisposable;
                CompositeState commentsRepository = animeViewModel.mediaRepository;
                String accessToken = animeViewModel.tokenManager.getToken().accessToken;
                Observable<HomeResponse> commentsRequest = commentsRepository.requestService.getComments(parseInt, accessToken);
                Scheduler scheduler = Schedulers.io();
                // The request runs on the io scheduler and its result is delivered on the Android
                // main thread, where the LiveData poster and views can be touched.
                Observable commentsSingle = commentsRequest.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                MutableLiveData<HomeResponse> commentsData = animeViewModel.commentsData;
                // ResumePoster in mode 0 receives each successful response for commentsData, and
                // CallbackDispatcher2 in mode 9 receives any error.
                ResumePoster contentPoster = new ResumePoster(commentsData, 0);
                CallbackDispatcher2 errorHandler = new CallbackDispatcher2(animeViewModel, 9);
                // The subscription is added to the view model's CompositeDisposable, so disposing
                // that container cancels the request.
                compositeDisposable.add(commentsSingle.subscribe(contentPoster, errorHandler));
                // UiObserver in mode 0 renders the comments, is bound to the activity's lifecycle,
                // and is registered again each time this branch runs.
                animeDetailsActivity.animeViewModel.commentsData.observe(animeDetailsActivity, new UiObserver(animeDetailsActivity, 0));
                // A cast source of "IMDB" loads the cast from the remote API by externalId. Any
                // other value uses the cast embedded in the media. With "IMDB" but no externalId,
                // no cast adapter is created here.
                if (animeDetailsActivity.settingsManager.getSettings().getCastSource().equals("IMDB")) {
                    if (media.getExternalId() != null) {
                        animeDetailsActivity.internalCast = false;
                        animeDetailsActivity.castAdapter = new CastAdapter(animeDetailsActivity.settingsManager, animeDetailsActivity, false);
                        AnimeViewModel castViewModel = animeDetailsActivity.animeViewModel;
                        int castId = Integer.parseInt(media.getExternalId());
                        CompositeDisposable castDisposable = castViewModel.compositeDisposable;
                        CompositeState contentRepository = castViewModel.contentRepository;
                        // The cast call goes through contentRepository's apiService with the API
                        // key from settings, on the same io scheduler, and is observed on the main
                        // thread.
                        Observable castRequest = contentRepository.apiService.getCast(castId, contentRepository.settingsManager.getSettings().getApiKey()).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                        MutableLiveData<CastInfo> castData = castViewModel.castData;
                        ContentPoster resumePoster = new ContentPoster(castData, 0);
                        // ContentPoster in mode 0 receives the cast result, and errors go to
                        // AnimeViewModel.onError together with this view model.
                        castDisposable.add(castRequest.subscribe(resumePoster, t -> AnimeViewModel.onError(castViewModel, (Throwable) t)));
                        // ResultObserver in mode 0 receives the remote cast once castData changes.
                        animeDetailsActivity.animeViewModel.castData.observe(animeDetailsActivity, new ResultObserver(animeDetailsActivity, 0));
                    }
                } else {
                    animeDetailsActivity.internalCast = true;
                    animeDetailsActivity.castAdapter = new CastAdapter(animeDetailsActivity.settingsManager, animeDetailsActivity, true);
                    animeDetailsActivity.castAdapter.setCastList(media.getCast());
                    animeDetailsActivity.binding.recyclerViewCast.setAdapter(animeDetailsActivity.castAdapter);
                    animeDetailsActivity.binding.recyclerViewCast.setHasFixedSize(true);
                    animeDetailsActivity.binding.recyclerViewCast.setNestedScrollingEnabled(false);
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the cast scrolls
                    // sideways. Nested scrolling is turned off so that the outer scroll view keeps
                    // vertical scrolling.
                    animeDetailsActivity.binding.recyclerViewCast.setLayoutManager(new LinearLayoutManager(animeDetailsActivity, 0, false));
                    animeDetailsActivity.binding.recyclerViewCast.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(animeDetailsActivity, 0)));
                }
                animeDetailsActivity.binding.shareButton.setOnClickListener(new ActionClickListener2(animeDetailsActivity, media, 0));
                // When the verified flag is false, finishAffinity finishes this activity and those
                // below it in the task, but the rest of this method still runs.
                if (!animeDetailsActivity.verified) {
                    animeDetailsActivity.finishAffinity();
                }
                // premium users get no ads; the ad containers are hidden instead
                if (android.support.v4.media.c_2.b(animeDetailsActivity.preferences) != 1) {
                    // The generic banner loads only when a unit id is set and the banner status is
                    // 1.
                    if (!(animeDetailsActivity.settingsManager.getSettings().getBannerUnitId() == null || animeDetailsActivity.settingsManager.getSettings().getBannerStatus() != 1)) {
                        ViewUtils.loadBannerAd(animeDetailsActivity, animeDetailsActivity.binding.bannerContainer, animeDetailsActivity.settingsManager.getSettings().getBannerUnitId());
                    }
                    // The loading call and each network block below are gated by their own
                    // setting, mostly a flag equal to 1, so they run independently of one another.
                    animeDetailsActivity.loadAds();
                    if (animeDetailsActivity.settingsManager.getSettings().getAppodealBanner() == 1) {
                        // The banner view id is registered before show, so Appodeal places ad type
                        // 64 into that view.
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.show(animeDetailsActivity, 64);
                    }
                    ViewUtils.loadInterstitialAd(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getInterstitialUnitId());
                    if (animeDetailsActivity.settingsManager.getSettings().getAdViewStatus() == 1) {
                        // 0 is View.VISIBLE; any status other than 1 removes the layout from the
                        // layout pass with GONE.
                        animeDetailsActivity.binding.adBannerLayout.setVisibility(0);
                    } else {
                        animeDetailsActivity.binding.adBannerLayout.setVisibility(View.GONE);
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getStartappInterstitial() == 1) {
                        StartAppAd.showAd(animeDetailsActivity);
                    }
                    ViewUtils.initRewardedAds(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getRewardedUnitId(), animeDetailsActivity.settingsManager.getSettings().getRewardedPlacement(), animeDetailsActivity.settingsManager);
                    if (animeDetailsActivity.settingsManager.getSettings().getUnityBanner() == 1) {
                        // The Unity banner is 320 by 50, gets its listener, and is added to its
                        // container before load() is called.
                        animeDetailsActivity.unityBanner = new BannerView(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
                        animeDetailsActivity.unityBanner.setListener(new UnityBannerListener(animeDetailsActivity));
                        animeDetailsActivity.binding.unityBannerContainer.addView(animeDetailsActivity.unityBanner);
                        animeDetailsActivity.unityBanner.load();
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getAdmobNative() == 1) {
                        // A native AdMob ad is delivered to CallbackDispatcher2 in mode 0 with the
                        // activity, load failures go to AdFailureListener, and the video options
                        // use the builder defaults.
                        AdLoader adLoader = new AdLoader.Builder(animeDetailsActivity, animeDetailsActivity.settingsManager.getSettings().getAdmobNativeUnitId()).forNativeAd(new CallbackDispatcher2(animeDetailsActivity, 0)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build()).withAdListener(new AdFailureListener()).build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getIronsourceBanner() == 1) {
                        animeDetailsActivity.ironSourceBanner = IronSource.createBanner(animeDetailsActivity, ISBannerSize.BANNER);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and index 0
                        // puts the banner first in its container.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                        animeDetailsActivity.binding.ironsourceBannerContainer.addView(animeDetailsActivity.ironSourceBanner, 0, layoutParams);
                        animeDetailsActivity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(animeDetailsActivity));
                        IronSource.loadBanner(animeDetailsActivity.ironSourceBanner, animeDetailsActivity.settingsManager.getSettings().getIronsourceBannerPlacement());
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getIronsourceInterstitial() == 1) {
                        // The interstitial load starts before its listener is attached.
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new InterstitialAdListener2(animeDetailsActivity));
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getAppnextPlacementId() != null) {
                        BaseBannerView bannerView = new com.appnext.banners.BannerView(animeDetailsActivity);
                        bannerView.setPlacementId(animeDetailsActivity.settingsManager.getSettings().getAppnextPlacementId());
                        bannerView.setBannerSize(BannerSize.BANNER);
                        animeDetailsActivity.binding.appnextBanner.loadAd(new BannerAdRequest());
                    }
                    ViewUtils.initAdNetwork(animeDetailsActivity.settingsManager.getSettings().getAdNetworkAppId(), animeDetailsActivity.settingsManager.getSettings().getAdNetworkPlacement(), animeDetailsActivity.settingsManager, animeDetailsActivity);
                    BannerAdConfig bannerAdConfig = new BannerAdConfig();
                    bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
                    // The Vungle banner is created and added only when the SDK reports that an ad
                    // can play for the configured placement at BANNER size.
                    if (Banners.canPlayAd(animeDetailsActivity.settingsManager.getSettings().getVungleBannerPlacement(), bannerAdConfig.getAdSize())) {
                        VungleBanner banner = Banners.getBanner(animeDetailsActivity.settingsManager.getSettings().getVungleBannerPlacement(), bannerAdConfig, new VunglePlayAdCallback());
                        animeDetailsActivity.binding.vungleBannerContainer.addView(banner);
                    }
                    ViewUtils.initAdSdk(animeDetailsActivity.settingsManager.getSettings().getAdSdkAppId(), animeDetailsActivity.settingsManager.getSettings().getAdSdkPlacement(), animeDetailsActivity.settingsManager);
                    // An interstitial is attempted only when the placement is non-empty and
                    // interstitialAd exists. Its readiness, type and show setting are handed to
                    // ViewUtils.showInterstitial.
                    if (!(animeDetailsActivity.settingsManager.getSettings().getInterstitialPlacement() == null || animeDetailsActivity.settingsManager.getSettings().getInterstitialPlacement().isEmpty())) {
                        if (animeDetailsActivity.interstitialAd != null) {
                            ViewUtils.showInterstitial(animeDetailsActivity.settingsManager.getSettings().getInterstitialType(), animeDetailsActivity.settingsManager.getSettings().getInterstitialShow(), animeDetailsActivity.interstitialAd.isReady(), animeDetailsActivity.interstitialAd);
                        }
                    }
                    if (animeDetailsActivity.settingsManager.getSettings().getApplovinBanner() == 1) {
                        // The AppLovin banner view is added to its container, loaded, and then
                        // given its ad listener and an empty revenue listener.
                        animeDetailsActivity.maxAdView = new MaxAdView(animeDetailsActivity.settingsManager.getSettings().getApplovinBannerUnitId(), animeDetailsActivity);
                        animeDetailsActivity.binding.maxBannerContainer.addView(animeDetailsActivity.maxAdView);
                        animeDetailsActivity.maxAdView.loadAd();
                        animeDetailsActivity.maxAdView.setListener(new AdViewListener());
                        animeDetailsActivity.maxAdView.setRevenueListener(ad -> { });
                    }
                    // The AppLovin native loader needs both the flag set to 1 and a non-null unit
                    // id.
                    if (animeDetailsActivity.settingsManager.getSettings().getApplovinNative() == 1 && animeDetailsActivity.settingsManager.getSettings().getApplovinNativeUnitId() != null) {
                        animeDetailsActivity.nativeAdLoader = new MaxNativeAdLoader(animeDetailsActivity.settingsManager.getSettings().getApplovinNativeUnitId(), animeDetailsActivity);
                        animeDetailsActivity.nativeAdLoader.setNativeAdListener(new NativeAdListener(animeDetailsActivity));
                        animeDetailsActivity.nativeAdLoader.loadAd();
                    }
                } else {
                    // When the ad branch is skipped, these four containers are hidden, and the
                    // other network containers keep their layout state.
                    animeDetailsActivity.binding.adContainer.setVisibility(View.GONE);
                    animeDetailsActivity.binding.bannerContainer.setVisibility(View.GONE);
                    animeDetailsActivity.binding.adLayout.setVisibility(View.GONE);
                    animeDetailsActivity.binding.adFrame.setVisibility(View.GONE);
                }
                animeDetailsActivity.binding.reportButton.setOnClickListener(new ClickHandler(animeDetailsActivity, media, 0));
                // With online favourites on and a logged-in user, the watchlist status is fetched
                // from the server and LiveDataDispatcher sets the button. Otherwise the local
                // repository's isFavorite picks the icon at once.
                if (animeDetailsActivity.settingsManager.getSettings().getOnlineFavorites() == 1 && animeDetailsActivity.authManager.getUser().getAccessToken() != null) {
                    LoginViewModel loginViewModel = animeDetailsActivity.loginViewModel;
                    String id = media.getId();
                    CompositeDisposable loginDisposable = loginViewModel.compositeDisposable;
                    // The watchlist request uses the media id string. ReportPoster in mode 0
                    // receives the result, and SingleArgCallback in mode 11 on the login view
                    // model receives errors.
                    Observable watchlistRequest = loginViewModel.authRepository.apiService.getWatchlistStatus(id).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<WatchlistResponse> watchlistData = loginViewModel.watchlistData;
                    ReportPoster reportPoster = new ReportPoster(watchlistData, 0);
                    SingleArgCallback errorCallback = new SingleArgCallback(loginViewModel, 11);
                    loginDisposable.add(watchlistRequest.subscribe(reportPoster, errorCallback));
                    animeDetailsActivity.loginViewModel.watchlistData.observe(animeDetailsActivity, new LiveDataDispatcher(animeDetailsActivity, 0));
                } else if (animeDetailsActivity.mediaRepository.isFavorite(Integer.parseInt(media.getId()))) {
                    animeDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    animeDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                CompositeState repository = animeDetailsActivity.mediaRepository;
                int mediaId = Integer.parseInt(media.getId());
                // The local row matching this id and the type "anime" is observed with the
                // activity's lifecycle, and DetailsObserver receives it along with the media.
                repository.mediaDao.findByIdAndType(mediaId, "anime").observe(animeDetailsActivity, new DetailsObserver(animeDetailsActivity, media, 0));
                // Scroll changes drive ToolbarScrollListener with this media, and setupToolbar
                // links the toolbar with the app bar.
                animeDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(animeDetailsActivity, media));
                AnimeDetailsBinding binding = animeDetailsActivity.binding;
                ViewUtils.setupToolbar(animeDetailsActivity, binding.toolbar, binding.appBar);
                // Play, comments and favourite each get a listener bound to this same media
                // object.
                animeDetailsActivity.binding.playButton.setOnClickListener(new NavigationClickListener(animeDetailsActivity, media, 0));
                animeDetailsActivity.binding.commentsButton.setOnClickListener(new MediaActionListener(animeDetailsActivity, media, 0));
                animeDetailsActivity.binding.favoriteButton.setOnClickListener(new ClickActionListener(animeDetailsActivity, media, 0));
                return;
            // Any non-zero mode treats the value as a comment response and gives the adapter its
            // comments along with the activity, preferences and media repository.
            default:
                AnimeDetailsActivity animeDetailsActivity2 = this.activity;
                animeDetailsActivity2.commentsAdapter.setComments(((HomeResponse) value).getComments(), animeDetailsActivity2, animeDetailsActivity2.preferences, animeDetailsActivity2.mediaRepository);
                return;
        }
    }
}
