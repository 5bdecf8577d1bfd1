/*
 * Shows the up-next screen for the movie in the "movie" extra and plays the movie's first video.
 * onCreate keeps the injected objects and loads the rewarded ads. When the extra is present, it
 * also wires the two buttons and clicks the up-next text at once. The reward and ad callbacks all
 * end in playMedia, which tries these paths in order: video-host resolution, a connected cast
 * device, the player chooser when player mode is 1, and otherwise the in-app player. castSession
 * is read in onCreate and read again on each play, because a session can start or end in between.
 */
package com.quabevia.ui.moviedetails;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import dagger.android.AndroidInjection;

import app.databinding.UpNextBinding;
import app.factory.CompositeState;
import app.genres.DispatchingClickListener;
import app.listeners2.ActionClickListener6;
import app.listeners2.SwitchClickListener;
import app.listeners3.StreamOptionClick;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackGate;
import app.util.ViewUtils;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Movie screen opened from a notification: an up-next countdown that plays the movie of the
 * "movie" extra through the premium / watch-ads gate. The injected fields are set by
 * AppComponent.MovieNotificationLaunchActivityInjector.
 */
public class MovieNotificationLaunchActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int instanceCount = 0;
    public static final int adState = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppContext appSettings;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public CompositeState compositeState;

    // Other names of the injected objects.
    public AppContext settingsManager;
    public AuthManager authManager;

    public UpNextBinding binding;
    public Media media;
    /** The type the in-app player is told for this screen's media (a movie). */
    public final String mediaType = "0";
    /** The server label that a language choice is played from (none chosen yet). */
    public String selection;
    public final PlaybackGate premiumHandler = new PlaybackGate();
    public final CastSessionHolder sessionHolder = new CastSessionHolder();
    public CastSession castSession;
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public CountDownTimer countDownTimer;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The alias fields are filled only after injection has run, so reading them before
        // onCreate gives null.
        settingsManager = appSettings;
        authManager = eventHandler;
        binding = DataBindingUtil.setContentView(this, R.layout.up_next);
        // The toolbar holds the options menu (the cast button and its introduction).
        ViewUtils.setupToolbar(this, binding.toolbar, null);
        // This first read only sets the field; playMedia reads the session again before deciding
        // where to play.
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // The extra can be missing, and then media stays null, no click listeners are set and
        // nothing plays.
        media = getIntent().getParcelableExtra("movie");
        loadRewardedAd();
        String maxUnit = appSettings.getSettings().getApplovinRewardUnitId();
        // The AppLovin rewarded ad is created only when a unit id is configured, so maxRewardedAd
        // stays null when the id is null or empty.
        if (maxUnit != null && !maxUnit.isEmpty()) {
            maxRewardedAd = MaxRewardedAd.getInstance(maxUnit, this);
            maxRewardedAd.loadAd();
        }
        if (media != null) {
            binding.nextButton.setOnClickListener(new SwitchClickListener(this, media, 4));
            binding.upNextText.setOnClickListener(new DispatchingClickListener(this, 2));
            // The click is performed only after its listener is attached, so the up-next flow
            // starts without a user tap.
            binding.upNextText.performClick();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        // This call must come after setUpMediaRouteButton, because showCastIntro only builds the
        // overlay when mediaRouteMenuItem is set and visible.
        showCastIntro();
        return true;
    }

    @Override
    public void onDestroy() {
        // The timer is null when no countdown was ever started, so it is cancelled only when
        // present, which keeps it from ticking after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void loadRewardedAd() {
        // A new ad is requested only while none is held; onUserEarnedReward clears the field first
        // so that a fresh ad replaces the used one.
        if (rewardedAd == null) {
            RewardedAd.load(this, appSettings.getSettings().getAdUnitIdRewarded(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new ads.callbacks.RewardedAdLoader(this));
        }
    }

    /** The cast button's one-time introduction, a second after the menu shows it. */
    public final void showCastIntro() {
        // An earlier overlay is removed first, so that recreating the menu does not stack a second
        // introduction.
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            // The one-second delay runs on the main looper, so the overlay is built on the UI
            // thread after the menu has been laid out.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                introductoryOverlay = new IntroductoryOverlay.Builder(this, mediaRouteMenuItem)
                        .setTitleText(R.string.app_name)
                        .setSingleTime()
                        .build();
                introductoryOverlay.show();
            }, 1000);
        }
    }

    /** Plays the movie's first video: on the cast device, through the chooser, or in-app. */
    public final void playMedia(Media media) {
        // A movie with a null or empty video list does nothing.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            return;
        }
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        MediaItem2 video = media.getVideos().get(0);
        // Host resolution is checked before the cast session, so a host link is resolved even when
        // a cast device is connected. The value is boxed, so null is checked before comparing it
        // with 1.
        if (video.getSupportedHosts() != null && video.getSupportedHosts() == 1) {
            // A link on a video host is resolved first: the qualities found are offered
            // (GenreDialogClickListener plays the chosen one), or the one found plays.
            cast.CastSessionHolder resolver = new cast.CastSessionHolder(this);
            resolver.listener = new cast.CastSessionHolder.QualityListener() {
                @Override
                public void onSuccess(java.util.ArrayList<app.quality.QualityOption> options, boolean multipleQualities) {
                    // An empty or null result is treated as a failure and shows the same toast as
                    // onError.
                    if (options == null || options.isEmpty()) {
                        onError();
                    } else if (multipleQualities) {
                        CharSequence[] labels = new CharSequence[options.size()];
                        for (int i = 0; i < labels.length; i++) {
                            labels[i] = options.get(i).quality;
                        }
                        new androidx.appcompat.app.AlertDialog.Builder(MovieNotificationLaunchActivity.this, R.style.MyAlertDialogTheme)
                                .setTitle(getString(R.string.select_qualities))
                                .setItems(labels, new ads.callbacks.GenreDialogClickListener(sessionHolder, media, 0, options))
                                .show();
                    } else {
                        // With a single quality, the first option's URL goes straight to the
                        // in-app player and no dialog is shown.
                        startDefaultPlayer(media, 0, mediaType, options.get(0).url, video);
                    }
                }

                @Override
                public void onError() {
                    android.widget.Toast.makeText(MovieNotificationLaunchActivity.this, "Error", android.widget.Toast.LENGTH_SHORT).show();
                }
            };
            resolver.resolve(video.getLink());
        } else if (castSession != null && castSession.isConnected()) {
            ViewUtils.castLink(this, video.getLink(), media, media.getPosterPath());
        } else if (appSettings.getSettings().getPlayerMode() != null && appSettings.getSettings().getPlayerMode() == 1) {
            startAlternatePlayer(media, 0, video.getLink(), video);
        } else {
            startDefaultPlayer(media, 0, mediaType, video.getLink(), video);
        }
    }

    public final void startMedia(Media media) {
        playMedia(media);
    }

    public final void onAdCompleted(Media media) {
        playMedia(media);
    }

    public final void onMediaRewarded(Media media) {
        playMedia(media);
    }

    /**
     * The earned reward consumes the ad. The field is cleared and a new ad is loaded before
     * playback, so the next gate has an ad ready.
     */
    public final void onUserEarnedReward(Media media) {
        rewardedAd = null;
        loadRewardedAd();
        playMedia(media);
    }

    /** The player chooser (dialog_bottom_stream): VLC, MX Player, the in-app player, Web Video Caster. */
    public final void startAlternatePlayer(Media media, int position, String url, MediaItem2 video) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, media, ViewUtils.PACKAGE_VLC);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            ViewUtils.openInApp(this, url, media, ViewUtils.PACKAGE_MX_PLAYER);
            dialog.dismiss();
        });
        // The Web Video Caster and in-app player rows get listener objects that receive the
        // dialog, so those listeners can close it; the VLC and MX rows dismiss it themselves.
        dialog.findViewById(R.id.webCast).setOnClickListener(new ActionClickListener6(this, url, video, dialog, 4));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new StreamOptionClick(this, media, position, url, dialog, 3));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Opens the in-app player on the link ("easyplex_media_key" request and "movie" media). */
    public final void startDefaultPlayer(Media media, int position, String type, String url, MediaItem2 video) {
        // The request is built from the URL, media and video only, so the position and type
        // arguments do not reach the player.
        ViewUtils.startPlayer(this, ViewUtils.buildRequest(url, media, video), media);
    }

    /** Plays the link picked for the in-app player in the player chooser (StreamOptionClick). */
    public final void startStream(Media media, int position, String server, String url, MediaItem2 video) {
        // The chooser's selection is always played as this screen's media type, whatever server
        // label is passed.
        startDefaultPlayer(media, position, mediaType, url, video);
    }

    /** The quality listener's view of the screen. */
    public class CastSessionHolder {
        /**
         * Gives the quality dialog's listener a way back to the activity that started the
         * resolution.
         */
        public final MovieNotificationLaunchActivity owner = MovieNotificationLaunchActivity.this;
    }
}
