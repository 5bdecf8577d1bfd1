/*
 * Routes LiveData emissions for eleven different screens through one Observer. The constructor
 * stores a target object and a caseId, and onChanged switches on caseId, casts the target and the
 * emitted value to the types that branch expects, and writes that screen's views, adapters and
 * listeners. Most branches are short binders. Case 10 fills a streaming detail screen, starts a
 * related-content request and a favourite-status lookup whose results come back through other
 * LiveData observers, and sets up ad views as the settings direct. Only the two final fields are
 * held, so every call reads the target's current state afresh.
 */
package app.actions;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.FavouriteMoviesFragment;
import app.browse.FavouriteMoviesFragment2;
import app.browse.FavouritesAdapter;
import app.browse.StreamAdapter;

import com.quabevia.data.model.credits.Cast;

import app.factory.CompositeState;

import app.media.WatchlistResponse;

import app.genres.GenreFragment;
import app.genres.LoginObserver;
import app.genres.NetworkAdapter;
import app.genres.SortSpinnerListener;

import app.handlers.ErrorConsumer;

import app.response.HomeResponse;

import androidx.paging.PagedList;

import app.listeners2.ActionClickListener3;
import app.listeners2.ActivityClickListener;
import app.listeners2.ClickHandler;
import app.listeners2.DialogActionListener;
import app.listeners2.NativeAdCallback;
import app.listeners2.ScreenObserver;

import app.livedata.GenresPoster;

import app.auth.AuthData;
import app.media.page.MediaPage;

import ads.PlaybackBinder;

import app.player.PlayerDialogClickListener;

import app.network.headers.Resource;


import app.streaming.AdLoaderListener;
import app.listeners2.AdViewListener;
import app.streaming.AppodealBannerCallbacks;
import app.listeners2.IronSourceBannerListener;
import app.streaming.MaxAdListener2;
import app.streaming.MaxNativeListener;
import ads.callbacks.UnityBannerListener;
import app.streaming.VungleBannerListener;

import app.subtitles.SubtitleLanguage;

import util.DialogUtils;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BaseBannerView;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.data.model.networks.Network;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.player.activities.SecondaryLoadObserver;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.VungleBanner;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

/**
 * One observer type serves many screens: caseId picks the branch, and target must be the object
 * type that branch casts it to. A mismatched pair fails with a ClassCastException on the first
 * emission, not at construction. Any caseId outside 0 to 10 does nothing.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Selects the switch branch in onChanged; it is final, so one instance always runs the same
     * branch for every emission it receives.
     */
    public final int caseId;
    /**
     * Typed as Object because each branch casts it to a different screen or helper; the observer
     * keeps a strong reference to it for as long as it stays registered.
     */
    public final Object target;

    /**
     * Callers pair the screen with the number of the branch that binds it, for example a
     * LoginActivity with 3 so that login results reach case 3; nothing here checks the pairing.
     */
    public ObserverDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each branch casts both the target and obj before touching any view, so a wrong value
        // type fails before the screen is partly updated; a null obj passes the cast and fails on
        // first use, except in case 6, which checks for null.
        switch (this.caseId) {
            case 0:
                // Case 0 binds cast details: the three buttons get listeners that capture this
                // Cast, and only then does the content replace the loader.
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                Cast castInfo = (Cast) obj;
                castDetailsActivity.binding.followButton.setOnClickListener(new ActionClickListener(castDetailsActivity, castInfo,0));
                castDetailsActivity.binding.shareButton.setOnClickListener(new ActionClickListener3(castDetailsActivity, castInfo,1));
                castDetailsActivity.binding.backButton.setOnClickListener(new ClickHandler(castDetailsActivity, castInfo, 1));
                // 8 is View.GONE and 0 is View.VISIBLE, so the progress bar is hidden and the
                // content shown once the handlers exist.
                castDetailsActivity.binding.progressBar.setVisibility(8);
                castDetailsActivity.binding.contentLayout.setVisibility(0);
                return;
            case 1:
                // Case 1 shows the networks for a genre; a non-empty list fills the adapter and
                // configures a grid, while an empty list only reveals noResultsView and leaves the
                // recycler untouched.
                GenreFragment genreFragment = (GenreFragment) this.target;
                GenresByID genresByID = (GenresByID) obj;
                int genreFlags = GenreFragment.GENRE_FLAGS;
                Objects.requireNonNull(genreFragment);
                // getNetworks() is dereferenced without a check, so a null list throws here
                // instead of showing the no-results view.
                if (!genresByID.getNetworks().isEmpty()) {
                    NetworkAdapter networkAdapter = genreFragment.networkAdapter;
                    List<Network> networks = genresByID.getNetworks();
                    FragmentActivity genreActivity = genreFragment.requireActivity();
                    CompositeState state = genreFragment.compositeState;
                    // The adapter's fields are assigned directly and notifyDataSetChanged then
                    // redraws any rows already bound; the same CompositeState is stored in two
                    // adapter fields.
                    networkAdapter.networks = networks;
                    networkAdapter.context = genreActivity;
                    networkAdapter.compositeState = state;
                    networkAdapter.repository = state;
                    networkAdapter.notifyDataSetChanged();
                    // Three columns per row; addItemDecoration appends, so every non-empty
                    // emission adds one more SpacingItemDecoration, built here with a 0 dp
                    // argument.
                    genreFragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(genreFragment.requireActivity(), 3));
                    genreFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(genreFragment.requireActivity(), 0)));
                    genreFragment.binding.recyclerView.setHasFixedSize(true);
                    // The adapter is attached after the layout manager and decoration are in
                    // place, so the first layout pass already uses the grid.
                    genreFragment.binding.recyclerView.setAdapter(genreFragment.networkAdapter);
                    return;
                }
                genreFragment.binding.noResultsView.setVisibility(0);
                return;
            case 2:
                // Case 2 only passes the paged list to the fragment's adapter through the
                // listener's fragment reference; all display work is left to that adapter.
                SortSpinnerListener sortSpinnerListener = (SortSpinnerListener) this.target;
                PagedList castList = (PagedList) obj;
                sortSpinnerListener.fragment.pagedAdapter.submitList(castList);
               return;
            case 3:
                // Case 3 handles the login Resource. It first hides the form and shows the loader,
                // then either moves to the main screen or restores the form and shows an error.
                LoginActivity loginActivity = (LoginActivity) this.target;
                Resource resource = (Resource) obj;
                int loginFlags = LoginActivity.LOGIN_FLAGS;
                loginActivity.hideKeyboard();
                loginActivity.formContainer.setVisibility(8);
                loginActivity.loader.setVisibility(0);
                // Only SUCCESS counts as success; every other status takes the error path, which
                // undoes the visibility swap made above.
                if (resource.status == Resource.Status.SUCCESS) {
                    // resource.data is cast to AuthData and saved before the next activity starts,
                    // so the token is stored by the time navigation begins.
                    loginActivity.tokenManager.saveToken((AuthData) resource.data);
                    Log.d("ObserverDispatcher", "Login succeeded");
                    loginActivity.startActivity(new Intent(loginActivity, BaseActivity.class));
                    // finish() removes the login screen from the task, so it is not left behind
                    // BaseActivity.
                    loginActivity.finish();
                    return;
                }
                loginActivity.formContainer.setVisibility(0);
                loginActivity.loader.setVisibility(8);
                DialogUtils.showError(loginActivity);
                return;
            case 4:
                // Case 4 fills the favourites adapter with the page's getData() list and the
                // activity context, attaches it, and then registers emptyView on the recycler.
                FavouriteMoviesFragment favouriteMoviesFragment = (FavouriteMoviesFragment) this.target;
                MediaPage mediaPage = (MediaPage) obj;
                FavouritesAdapter favouritesAdapter = favouriteMoviesFragment.adapter;
                List<Media> mediaList = mediaPage.getData();
                FragmentActivity favouritesActivity = favouriteMoviesFragment.requireActivity();
                favouritesAdapter.items = mediaList;
                favouritesAdapter.context = favouritesActivity;
                favouritesAdapter.notifyDataSetChanged();
                favouriteMoviesFragment.binding.recyclerView.setAdapter(favouriteMoviesFragment.adapter);
                favouriteMoviesFragment.binding.recyclerView.setEmptyView(favouriteMoviesFragment.binding.emptyView);
                return;
            case 5:
                FavouriteMoviesFragment2 favouriteMoviesFragment2 = (FavouriteMoviesFragment2) this.target;
                // Case 5 attaches the adapter before replacing its data and then calls
                // notifyDataSetChanged; the raw List is cast without checking its elements, which
                // the adapter receives as they are.
                List streams = (List) obj;
                favouriteMoviesFragment2.binding.recyclerView.setAdapter(favouriteMoviesFragment2.streamAdapter);
                StreamAdapter streamAdapter = favouriteMoviesFragment2.streamAdapter;
                FragmentActivity streamsActivity = favouriteMoviesFragment2.requireActivity();
                streamAdapter.streams = streams;
                streamAdapter.context = streamsActivity;
                streamAdapter.notifyDataSetChanged();
                favouriteMoviesFragment2.binding.recyclerView.setEmptyView(favouriteMoviesFragment2.binding.emptyView);
                return;
            case 6:
                // Case 6 reaches the player activity through host.outer.playerController; a null
                // list skips the layout manager, decoration and submission, but castAdapter is
                // attached either way.
                SecondaryLoadObserver secondaryLoadObserver = (SecondaryLoadObserver) this.target;
                PagedList playerCasts = (PagedList) obj;
                if (playerCasts != null) {
                    // Orientation 0 is horizontal and false means not reversed, so the cast list
                    // scrolls sideways from the start.
                    secondaryLoadObserver.host.outer.playerController.activity.binding.castsRecyclerView.setLayoutManager(new LinearLayoutManager(secondaryLoadObserver.host.outer.playerController.activity, 0, false));
                    secondaryLoadObserver.host.outer.playerController.activity.binding.castsRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(secondaryLoadObserver.host.outer.playerController.activity, 0)));
                   secondaryLoadObserver.host.outer.playerController.activity.castAdapter.submitList(playerCasts);
                }
                secondaryLoadObserver.host.outer.playerController.activity.binding.castsRecyclerView.setAdapter(secondaryLoadObserver.host.outer.playerController.activity.castAdapter);
                return;
            case 7:
                // Case 7 passes the suggested items to the suggested adapter together with the
                // binder's context and five of its repositories and managers, all in one call.
                PlaybackBinder playbackBinder = (PlaybackBinder) this.target;
                HomeResponse homeResponse = (HomeResponse) obj;
                playbackBinder.suggestedAdapter.addSuggested(homeResponse.getSuggested(), playbackBinder.getContext(), playbackBinder.mediaRepository, playbackBinder.settingsManager, playbackBinder.authManager, playbackBinder.tokenManager, playbackBinder.downloadRepository);
                return;
            case 8:
                // Case 8 reflects watchlist status: status 1 sets needsRefresh and the
                // in-favourite icon, and any other value clears the flag and shows the add icon.
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
                int serieFlags = SerieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(serieDetailsActivity);
                if (watchlistResponse.getStatus() == 1) {
                    serieDetailsActivity.needsRefresh = true;
                    serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                }
                serieDetailsActivity.needsRefresh = false;
                serieDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                return;
            case 9:
        // Case 9 builds a subtitle language picker from a List of SubtitleLanguage entries.
        SettingsActivity settingsActivity = (SettingsActivity) this.target;
                List languages = (List) obj;
                int settingsFlags = SettingsActivity.SETTINGS_FLAGS;
                Objects.requireNonNull(settingsActivity);
                // The names array matches the list index for index, so position i in the dialog is
                // element i of the list given to PlayerDialogClickListener; an empty list still
                // opens a titled dialog, with no items.
                String[] languageNames = new String[languages.size()];
                for (int index = 0; index < languages.size(); index++) {
                    languageNames[index] = String.valueOf(((SubtitleLanguage) languages.get(index)).getLang());
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(R.string.default_lang_substitles);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setItems(languageNames, new PlayerDialogClickListener(settingsActivity, languages, 2));
                dialogBuilder.show();
                return;
            case 10:
                // Case 10 fills the streaming detail screen from a Media. It binds the header
                // views, starts two requests, sets up ads unless they are turned off, and swaps
                // the progress bar for the content last.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                Media media = (Media) obj;
                int streamingFlags = StreamingetailsActivity.STREAMING_FLAGS;
                Objects.requireNonNull(streamingetailsActivity);
                // The Stream stores the media id in both id positions, together with the poster,
                // name and backdrop read from this emission.
                streamingetailsActivity.stream = new Stream(media.getId(), media.getId(), media.getPosterPath(), media.getName(), media.getBackdropPath(),"");
                final String posterPath = media.getPosterPath();
                ViewUtils.loadImage(streamingetailsActivity, streamingetailsActivity.binding.posterImage, posterPath);
                final String title = media.getName();
                final String mediaId = media.getId();
                streamingetailsActivity.binding.titleText.setText(title);
                // The share listener captures the title and id as they are now, not as a live
                // reference to media.
                streamingetailsActivity.binding.shareButton.setOnClickListener(new DialogActionListener(streamingetailsActivity, title, mediaId, 6));
                String overview = media.getOverview();
                streamingetailsActivity.binding.overviewText.setText(overview);
                // Every genre overwrites genreText and genreName, so after the loop both hold the
                // last genre's name; an empty genre list leaves both as they were.
                Iterator<Genre> genreIterator = media.getGenres().iterator();
                while (genreIterator.hasNext()) {
                    Genre genre = genreIterator.next();
                    streamingetailsActivity.binding.genreText.setText(genre.getName());
                    streamingetailsActivity.genreName = genre.getName();
                }
                // When verified is false, finishAffinity closes this activity and the ones below
                // it in the task, but this method keeps running and still binds views, sends
                // requests and loads ads below.
                if (!streamingetailsActivity.verified) {
                    streamingetailsActivity.finishAffinity();
                }
                streamingetailsActivity.binding.backButton.setOnClickListener(new ActivityClickListener(streamingetailsActivity, 7));
                // The media id must parse as an int; a non-numeric id throws NumberFormatException
                // here, after the header is filled but before any request or ad setup.
                int parseInt = Integer.parseInt(media.getId());
                StreamingDetailViewModel streamingDetailViewModel = streamingetailsActivity.streamingDetailViewModel;
                CompositeDisposable disposables = streamingDetailViewModel.disposables;
                CompositeState streamRepository = streamingDetailViewModel.repository;
                String accessKey = streamingDetailViewModel.settings.getSettings().accessKey;
                // The related-streaming call takes the numeric id and the accessKey from settings.
                // subscribeOn(io) moves the network work off the main thread, observeOn delivers
                // results on the main thread to GenresPoster, which holds statusLiveData, and
                // failures go to ErrorConsumer.
                Observable<HomeResponse> request = streamRepository.apiService.getRelatedStreaming(parseInt, accessKey);
                Scheduler ioScheduler = Schedulers.io();
                Observable scheduledRequest = request.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                MutableLiveData<HomeResponse> detailLiveData = streamingDetailViewModel.statusLiveData;
                // Ensures statusLiveData exists before it is captured by the subscriber, so a
                // missing LiveData fails here and not later on a background emission.
                Objects.requireNonNull(detailLiveData);
                disposables.add(scheduledRequest.subscribe(new GenresPoster(detailLiveData, 4), new ErrorConsumer(streamingDetailViewModel, 11)));
                // Registering the observer with the view model's disposables ties the request to
                // that holder, so it can be dropped when the holder is cleared.
                // The results reach the screen through statusLiveData. Observing with the activity
                // as lifecycle owner stops delivery once the activity is destroyed.
                streamingetailsActivity.streamingDetailViewModel.statusLiveData.observe(streamingetailsActivity, new ScreenObserver(streamingetailsActivity, 7));
                // getViews must hold a numeric string: "1500" is parsed to 1500 and boxed before
                // formatViews, while null or non-numeric text throws NumberFormatException.
                final String viewCount = media.getViews();
                streamingetailsActivity.binding.viewsText.setText(streamingetailsActivity.getString(R.string.views) + ViewUtils.formatViews(Integer.valueOf(Integer.parseInt(viewCount))));
                // Repeats the verified check after the request and view updates; as above, the
                // method still continues afterwards.
                if (!streamingetailsActivity.verified) {
                    streamingetailsActivity.finishAffinity();
                }
                // The value computed from adsMode picks the path: 1 skips all ad setup and hides
                // three containers, and any other value runs the per-network setup.
                int adsModeOrdinal = android.support.v4.media.c_2.b(streamingetailsActivity.adsMode);
                if (adsModeOrdinal != 1) {
                    // Each ad network is switched by its own settings flag, and getSettings() is
                    // called again for each check rather than read once; this banner needs both a
                    // unit id and flag 1.
                    if (streamingetailsActivity.settingsManager.getSettings().getAdUnitIdBanner() != null && streamingetailsActivity.settingsManager.getSettings().getAdBanner() == 1) {
                        ViewUtils.loadBannerAd(streamingetailsActivity, streamingetailsActivity.binding.bannerContainer, streamingetailsActivity.settingsManager.getSettings().getAdUnitIdBanner());
                    }
                    ViewUtils.loadInterstitialAd(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getAdInterstitial(), streamingetailsActivity.settingsManager.getSettings().getAdUnitIdInterstitial(), streamingetailsActivity.settingsManager.getSettings().getAdShowInterstitial());
                    // The banner view is stored on the activity, added to its container, and only
                    // then loaded with its listener; when the flag is off, the container is hidden
                    // instead.
                    if (streamingetailsActivity.settingsManager.getSettings().getAdFacebookBanner() == 1) {
                        AdViewListener adViewListener = new AdViewListener();
                        AdView adView = new AdView(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getAdUnitIdFacebookBanner(), AdSize.BANNER_HEIGHT_50);
                        streamingetailsActivity.facebookAdView = adView;
                        streamingetailsActivity.binding.facebookBannerContainer.addView(adView);
                        AdView facebookBanner = streamingetailsActivity.facebookAdView;
                        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(adViewListener).build());
                    } else {
                        streamingetailsActivity.binding.facebookBannerContainer.setVisibility(8);
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getAppodealBanner() == 1) {
                        // The view id and callbacks are registered before show, and the numeric
                        // show arguments are passed through exactly as written.
                        Appodeal.setBannerViewId(R.id.appodealBannerView);
                        Appodeal.setBannerCallbacks(new AppodealBannerCallbacks(streamingetailsActivity));
                        Appodeal.show(streamingetailsActivity, 64);
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getAppodealInterstitial() == 1) {
                        Appodeal.show(streamingetailsActivity, 3);
                    }
                    // This banner already exists in the layout, so the flag only toggles its
                    // visibility between shown (0) and gone (8).
                    if (streamingetailsActivity.settingsManager.getSettings().getStartappBanner() == 1) {
                        streamingetailsActivity.binding.startappBanner.setVisibility(0);
                    } else {
                        streamingetailsActivity.binding.startappBanner.setVisibility(8);
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getStartappInterstitial() == 1) {
                        // Sets automatic interstitials to appear after every three activities.
                        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences()
                                .setActivitiesBetweenAds(3));
                    }
                    ViewUtils.initUnityAds(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getUnityInterstitial(), streamingetailsActivity.settingsManager.getSettings().getUnityShowInterstitial(), streamingetailsActivity.settingsManager);
                    if (streamingetailsActivity.settingsManager.getSettings().getUnityBanner() == 1) {
                        // The 320 by 50 banner is stored on the activity, and its listener is set
                        // before load() so the load callbacks reach UnityBannerListener.
                        BannerView bannerView = new BannerView(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
                        streamingetailsActivity.unityBannerView = bannerView;
                        bannerView.setListener(new UnityBannerListener(streamingetailsActivity));
                        streamingetailsActivity.binding.unityBannerContainer.addView(streamingetailsActivity.unityBannerView);
                        streamingetailsActivity.unityBannerView.load();
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getAdmobNative() == 1) {
                        // The native ad loader hands each loaded ad to NativeAdCallback, built
                        // with the activity, uses default video options, and sends one new
                        // AdRequest each time this branch runs.
                        AdLoader.Builder builder = new AdLoader.Builder(streamingetailsActivity, streamingetailsActivity.settingsManager.getSettings().getAdUnitIdNative());
                        builder.forNativeAd(new NativeAdCallback(streamingetailsActivity, 8));
                        com.google.android.gms.ads.VideoOptions videoOptions = new VideoOptions.Builder().build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        builder.withAdListener(new AdLoaderListener()).build().loadAd(new AdRequest.Builder().build());
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getIronsourceBanner() == 1) {
                        // The banner is inserted at index 0 with width -1 (MATCH_PARENT) and
                        // height -2 (WRAP_CONTENT), and its listener is attached before loadBanner
                        // is called with the placement id.
                        streamingetailsActivity.ironSourceBanner = IronSource.createBanner(streamingetailsActivity, ISBannerSize.BANNER);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                        streamingetailsActivity.binding.ironsourceBannerContainer.addView(streamingetailsActivity.ironSourceBanner, 0, layoutParams);
                        streamingetailsActivity.ironSourceBanner.setBannerListener(new IronSourceBannerListener(streamingetailsActivity));
                        IronSource.loadBanner(streamingetailsActivity.ironSourceBanner, streamingetailsActivity.settingsManager.getSettings().getIronsourceBannerPlacementId());
                    }
                    ViewUtils.initIronsourceInterstitial(streamingetailsActivity.settingsManager.getSettings().getIronsourceInterstitial(), streamingetailsActivity.settingsManager.getSettings().getIronsourceInterstitialShow());
                    if (streamingetailsActivity.settingsManager.getSettings().getAppnextPlacementId() != null) {
                        BaseBannerView appnextBannerView = new com.appnext.banners.BannerView(streamingetailsActivity);
                        appnextBannerView.setPlacementId(streamingetailsActivity.settingsManager.getSettings().getAppnextPlacementId());
                        appnextBannerView.setBannerSize(BannerSize.BANNER);
                        streamingetailsActivity.binding.appnextBanner.loadAd(new BannerAdRequest());
                    }
                    ViewUtils.initAppnextInterstitial(streamingetailsActivity.settingsManager.getSettings().getAppnextInterstitial(), streamingetailsActivity.settingsManager.getSettings().getAppnextInterstitialShow(), streamingetailsActivity.settingsManager, streamingetailsActivity);
                    // A banner is created and added only when canPlayAd reports the placement
                    // ready at BANNER size; otherwise nothing is added to the container.
                    if (streamingetailsActivity.settingsManager.getSettings().getVungleBanner() == 1) {
                        BannerAdConfig bannerAdConfig = new BannerAdConfig();
                        bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
                        if (Banners.canPlayAd(streamingetailsActivity.settingsManager.getSettings().getVungleBannerPlacementId(), bannerAdConfig.getAdSize())) {
                            VungleBanner banner = Banners.getBanner(streamingetailsActivity.settingsManager.getSettings().getVungleBannerPlacementId(), bannerAdConfig, new VungleBannerListener());
                            streamingetailsActivity.binding.vungleBannerContainer.addView(banner);
                        }
                    }
                    ViewUtils.initVungleInterstitial(streamingetailsActivity.settingsManager.getSettings().getVungleInterstitial(), streamingetailsActivity.settingsManager.getSettings().getVungleInterstitialShow(), streamingetailsActivity.settingsManager);
                    // Requires a non-null, non-empty unit id and an existing maxInterstitialAd;
                    // its isReady() value is read at this moment and passed in as a plain boolean.
                    if (streamingetailsActivity.settingsManager.getSettings().getApplovinInterstitialUnitId() != null && !streamingetailsActivity.settingsManager.getSettings().getApplovinInterstitialUnitId().isEmpty() && streamingetailsActivity.maxInterstitialAd != null) {
                        ViewUtils.showMaxInterstitial(streamingetailsActivity.settingsManager.getSettings().getApplovinInterstitial(), streamingetailsActivity.settingsManager.getSettings().getApplovinInterstitialShow(), streamingetailsActivity.maxInterstitialAd.isReady(), streamingetailsActivity.maxInterstitialAd);
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getApplovinBanner() == 1) {
                        // The banner view is kept on the activity and added to its container, and
                        // its revenue callback is an empty lambda.
                        MaxAdView maxAdView = new MaxAdView(streamingetailsActivity.settingsManager.getSettings().getApplovinBannerUnitId(), streamingetailsActivity);
                        streamingetailsActivity.maxAdView = maxAdView;
                        streamingetailsActivity.binding.maxBannerContainer.addView(maxAdView);
                        streamingetailsActivity.maxAdView.loadAd();
                        streamingetailsActivity.maxAdView.setListener(new MaxAdListener2());
                        streamingetailsActivity.maxAdView.setRevenueListener(ad -> { });
                    }
                    if (streamingetailsActivity.settingsManager.getSettings().getApplovinNativeUnitId() != null) {
                        // The native ad loader is kept on the activity together with a
                        // MaxNativeListener built from it, and loadAd starts the request.
                        streamingetailsActivity.maxNativeAdLoader = new MaxNativeAdLoader(streamingetailsActivity.settingsManager.getSettings().getApplovinNativeUnitId(), streamingetailsActivity);
                        streamingetailsActivity.maxNativeAdLoader.setNativeAdListener(new MaxNativeListener(streamingetailsActivity));
                        streamingetailsActivity.maxNativeAdLoader.loadAd();
                    }
                } else {
                    // With ads off, only these three containers are hidden; the other ad
                    // containers keep whatever visibility the layout gives them.
                    streamingetailsActivity.binding.facebookBannerContainer.setVisibility(8);
                    streamingetailsActivity.binding.bannerContainer.setVisibility(8);
                    streamingetailsActivity.binding.adsContainer.setVisibility(8);
                }
                // Premium value 1 shows the badge; any other value hides it.
                if (media.getPremium() == 1) {
                    streamingetailsActivity.binding.premiumBadge.setVisibility(0);
                } else {
                    streamingetailsActivity.binding.premiumBadge.setVisibility(8);
                }
                // Both listeners capture this Media, so later clicks act on the item from this
                // emission.
                streamingetailsActivity.binding.playButton.setOnClickListener(new ActionClickListener(streamingetailsActivity, media, 13));
                streamingetailsActivity.binding.favoriteButton.setOnClickListener(new ActionClickListener3(streamingetailsActivity, media, 13));
                // Online favourites need setting 1 and a user id; otherwise the local database
                // decides the icon. getUser() is dereferenced without a null check.
                if (streamingetailsActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && streamingetailsActivity.authManager.getUser().getId() != null) {
                    LoginViewModel loginViewModel = streamingetailsActivity.loginViewModel;
                    String favoriteId = media.getId();
                    CompositeDisposable loginDisposables = loginViewModel.compositeDisposable;
                    // Reuses the io scheduler from the related request; the status reaches
                    // favoriteLiveData through GenresPoster and is observed by LoginObserver,
                    // bound to the activity's lifecycle.
                    Observable favoriteRequest = loginViewModel.authRepository.requestInterface.getFavoriteStatus(favoriteId).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<WatchlistResponse> favoriteLiveData = loginViewModel.favoriteLiveData;
                    Objects.requireNonNull(favoriteLiveData);
                    loginDisposables.add(favoriteRequest.subscribe(new GenresPoster(favoriteLiveData, 0), new ErrorConsumer(loginViewModel, 7)));
                    streamingetailsActivity.loginViewModel.favoriteLiveData.observe(streamingetailsActivity, new LoginObserver(streamingetailsActivity, 7));
                } else {
                    CompositeState favoritesRepository = streamingetailsActivity.mediaRepository;
                    int favoriteMediaId = Integer.parseInt(media.getId());
                    // isFavorite runs on the main thread, because LiveData calls onChanged there,
                    // and the icon is set right away from its result.
                    if (favoritesRepository.mediaDao.isFavorite(favoriteMediaId)) {
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    }
                }
                // The content appears only after every step above has finished, so an exception
                // anywhere earlier in this case leaves the progress bar on screen.
                streamingetailsActivity.binding.reportButton.setOnClickListener(new ClickHandler(streamingetailsActivity, media, 15));
                streamingetailsActivity.binding.progressBar.setVisibility(8);
                streamingetailsActivity.binding.contentLayout.setVisibility(0);
                streamingetailsActivity.binding.reportButton.setVisibility(0);
                return;
        }
    }
}
