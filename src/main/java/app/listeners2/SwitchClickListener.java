/*
 * Dispatches a click to one of nine actions chosen by an integer kind fixed at construction,
 * casting the stored owner and data for that kind. Actions open anime details, open a browser
 * bookmark, play a download link or open settings. Some start an RxJava request on the IO
 * scheduler and hand the main-thread result to an observer for the matching details screen. For
 * kind 4 it decides whether a media item plays at once, gets a subscribe dialog with watch-ads and
 * go-pro buttons, or gets a premium-required message.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;


import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.settings.SettingsActivity;

import java.util.Objects;

import ads.callbacks.RewardDialogClickListener;
import app.browse.StreamAdapter;
import app.browse.StreamingOpenObserver;
import app.history.ui.AdConfigs;
import app.history.ui.AnimeDetailsOpener;
import app.history.ui.MovieDetailsCallback;
import app.history.ui.SerieDetailsOpener;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.MediaListAdapter;
import app.listeners3.MovieOpenObserver;
import app.media.MediaItem2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.ui.DownloadAdapter;
import util.DialogUtils;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Click listener whose action is chosen by {@link #kind}; {@link #owner} and {@link #data} are the captured values. */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Second captured value: the clicked item (Media, BrowserBookmark, Featured, MediaItem2,
     * Stream or History), or for kind 7 the Dialog to dismiss.
     */
    public final Object data;
    /**
     * Branch selector; must match the runtime types of owner and data.
     */
    public final int kind;
    public final Object owner;

/**
 * Each kind casts owner and data to fixed types, so a listener built with a mismatched pair throws
 * ClassCastException only when clicked. Any kind outside 0 to 8 does nothing.
 */
@Override
public final void onClick(View view) {
	switch (this.kind) {
	case 0:
	    // Opens anime details with the media as the "movie" extra from the MediaAdapter's context;
	    // kind 3 does the same for MediaListAdapter.
	    MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) this.owner;
	    Media media = (Media) this.data;

	    Intent intent = new Intent(mediaViewHolder.outer.context, AnimeDetailsActivity.class);
	    intent.putExtra("movie", media);
	    mediaViewHolder.outer.context.startActivity(intent);
	    return;
	case 1:
	    BrowserActivity browserActivity = (BrowserActivity) this.owner;
	    BrowserBookmark bookmark = (BrowserBookmark) this.data;

	    int browserMarker = BrowserActivity.INIT_MARKER;
	    // The browser activity handles the bookmark itself.
	    browserActivity.openBookmark(bookmark);
	    return;
	case 2:
	    DialogMediaAdapter.DialogMediaViewHolder dialogHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
	    Featured featured = (Featured) this.data;

	    // Fetches the featured item's movie on the IO scheduler and hands it to MovieOpenObserver
	    // on the main thread.
	    dialogHolder.outer.mediaRepository.getMovie(String.valueOf(featured.getMediaId()), dialogHolder.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieOpenObserver(dialogHolder));
	    return;
	case 3:
	    MediaListAdapter.MediaViewHolder mediaHolder = (MediaListAdapter.MediaViewHolder) this.owner;
	    Media media2 = (Media) this.data;

	    int mediaMarker = MediaListAdapter.MediaViewHolder.viewType;
	    Intent intent2 = new Intent(mediaHolder.outer.context, AnimeDetailsActivity.class);
	    intent2.putExtra("movie", media2);
	    mediaHolder.outer.context.startActivity(intent2);
	    return;
	case 4:
	    MovieNotificationLaunchActivity launchActivity = (MovieNotificationLaunchActivity) this.owner;
	    Media media3 = (Media) this.data;

	    int launchMarker = MovieNotificationLaunchActivity.INIT_MARKER;
	    Objects.requireNonNull(launchActivity);
	    // Branches run in order and the first match wins. Example: premium 1, c_2.b result 0 and
	    // watch ads 1 match no play or dialog branch and end in premium required; premium 0 with
	    // watch ads 0 plays directly.
	    if (media3.getVideos() == null || media3.getVideos().isEmpty()) {
	        DialogUtils.showNoStreamAvailable(launchActivity);
	    } else if (media3.getPremium() == 1 && android.support.v4.media.c_2.b(launchActivity.authManager) == 1) {
	        // Premium item with a c_2.b result of 1: premiumHandler is notified before playback.
	        launchActivity.premiumHandler.onPremiumAccess();
	        launchActivity.playMedia(media3);
	    } else if (launchActivity.settingsManager.getSettings().getEnableWatchAds() == 1 && media3.getPremium() != 1 && android.support.v4.media.c_2.b(launchActivity.authManager) == 0) {
	        // Non-premium item with watch ads on and a c_2.b result of 0 gets a subscribe dialog
	        // instead of playback.
	        final Dialog dialog = new Dialog(launchActivity);
	        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
	        dialog.requestWindowFeature(1);
	        dialog.setContentView(R.layout.dialog_subscribe);
	        // Back presses and outside taps do not close it; only its buttons do.
	        dialog.setCancelable(false);
	        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
	        params.copyFrom(dialog.getWindow().getAttributes());
	        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT.
	        params.gravity = 80;
	        params.width = -1;
	        params.height = -1;
	        // Go pro reuses SwitchActionListener kind 8, which opens settings and dismisses this
	        // dialog; the watch-ads button goes to RewardDialogClickListener kind 0.
	        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SwitchActionListener(launchActivity, dialog, 8));
	        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardDialogClickListener(launchActivity, media3, dialog, 0));
	        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(dialog, 7));
	        // A finishing activity skips show(), since showing a dialog on a window that is going
	        // away can throw.
	        if (!launchActivity.isFinishing()) {
	            dialog.show();
	        }
	        dialog.getWindow().setAttributes(params);
	    } else if (launchActivity.settingsManager.getSettings().getEnableWatchAds() == 0 && media3.getPremium() == 0) {
	        // Watch ads off and a non-premium item: plays with no further check.
	        launchActivity.playMedia(media3);
	    } else if (android.support.v4.media.c_2.b(launchActivity.authManager) == 1 && media3.getPremium() == 0) {
	        // A non-premium item with a c_2.b result of 1 also plays.
	        launchActivity.playMedia(media3);
	    } else {
	        DialogUtils.showPremiumRequired(launchActivity);
	    }
	    return;
	case 5:
	    DownloadAdapter.DownloadViewHolder downloadHolder = (DownloadAdapter.DownloadViewHolder) this.owner;
	    MediaItem2 mediaItem = (MediaItem2) this.data;
	    Context context = downloadHolder.outer.context;
	    String link = mediaItem.getLink();
	    DownloadAdapter downloadAdapter = downloadHolder.outer;
	    // Plays the item's link through ViewUtils.playLink with the outer adapter's media and
	    // config, passing null and false for the last two arguments.
	    ViewUtils.playLink(context, link, downloadAdapter.media, downloadAdapter.config, null, false);
	    return;
	case 6:
	    StreamAdapter.StreamViewHolder streamHolder = (StreamAdapter.StreamViewHolder) this.owner;
	    Stream stream = (Stream) this.data;

	    // Loads the stream by id with the API key from streamRepository's settings;
	    // StreamingOpenObserver handles it on the main thread.
	    streamHolder.outer.imageRepository.getStream(stream.getId(), streamHolder.outer.streamRepository.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingOpenObserver(streamHolder));
	    return;
	case 7:
	    // Opens settings from the player and dismisses the dialog.
	    EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.owner;
	    Dialog dialog2 = (Dialog) this.data;

	    int playerMarker = EasyPlexMainPlayer.INIT_MARKER;
	    Objects.requireNonNull(player);
	    player.startActivity(new Intent(player, SettingsActivity.class));
	    dialog2.dismiss();
	    return;
	case 8:
	    AdConfigs.AdConfigHolder continueHolder = (AdConfigs.AdConfigHolder) this.owner;
	    History history = (History) this.data;

	    int historyMarker = AdConfigs.AdConfigHolder.viewType;
	    Objects.requireNonNull(continueHolder);
	    // The history type picks the request: "0" a movie with the API key, "1" a series, "anime"
	    // an anime, each delivered to its opener on the main thread. Other types, including null,
	    // do nothing, since the literal is the receiver of equals.
	    String type = history.type;
	    if ("0".equals(type)) {
	        continueHolder.outer.mediaRepository.getMovie(history.getId(), continueHolder.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsCallback(continueHolder));
	    } else if ("1".equals(type)) {
	        continueHolder.outer.mediaRepository.getSerie(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsOpener(continueHolder));
	    } else if ("anime".equals(type)) {
	        continueHolder.outer.animeRepository.getAnime(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsOpener(continueHolder));
	    }
	    return;
	}
}

/**
 * Stores the three values without checks; wrong types fail only when onClick casts them.
 */
public SwitchClickListener(Object owner, Object data, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
}
}
