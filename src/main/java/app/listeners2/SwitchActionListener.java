/*
 * Dispatches a click to one of fifteen actions chosen by an integer kind fixed at construction,
 * casting the stored owner and data to the types that kind expects. Most actions open a details or
 * settings screen with an Intent and dismiss a snackbar or dialog around it. Others build and show
 * a confirmation dialog, fetch a movie on the IO scheduler for an observer on the main thread,
 * open a download link, or decide whether a live TV item plays. Each click reads only the three
 * final fields, so one instance can be clicked repeatedly.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import app.ads2.LiveTvAdapter;
import downloads.DownloadsListAdapter;
import app.history.ui.AdConfigs;
import app.listeners3.ChosenMediaAdapter;
import app.listeners3.DialogClickListener3;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.MediaAdapter3;
import app.listeners3.MediaObserver2;
import app.listeners3.TopMediaAdapter;
import app.media.MediaItem2;
import ca.Profile;
import app.streaming.ShowStreamingAdapter;
import app.ui.DownloadAdapter;
import app.ui.home.DialogActionListener;
import app.ui.home.SeriesFragment;
import util.DialogUtils;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** Click listener whose action is chosen by {@link #kind}; {@link #owner} and {@link #data} are the captured values. */
public final class SwitchActionListener implements View.OnClickListener {
    /**
     * Second captured value: a Snackbar for kind 0, a Dialog for kinds 7, 8, 11 and 14, and
     * otherwise the clicked item, such as a Media, DownloadItem, Featured, Profile, MediaItem2 or
     * History.
     */
    public final Object data;
    /**
     * Picks the branch in onClick and must agree with the runtime types of owner and data.
     */
    public final int kind;
    /**
     * First captured value: the activity, fragment, listener or view holder that supplies the
     * context, adapter or repository for the action.
     */
    public final Object owner;

/**
 * Each kind casts owner and data to fixed types, so a mismatch throws ClassCastException only on
 * click. Kinds outside 0 to 14 do nothing.
 */
@Override
public final void onClick(final View view) {
	switch (this.kind) {
	// Snackbar action: the snackbar is dismissed, the login screen is started and the details
	// activity is finished, which removes it from the back stack.
	case 0:
	    AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) this.owner;
	    BaseTransientBottomBar snackbar = (Snackbar) this.data;

	    int animeMarker = AnimeDetailsActivity.INIT_MARKER;
	    // Throws NullPointerException for a null owner before the snackbar is touched.
	    Objects.requireNonNull(animeActivity);
	    snackbar.dismiss();
	    animeActivity.startActivity(new Intent(animeActivity, LoginActivity.class));
	    animeActivity.finish();
	    return;
	case 1:
	    final DownloadsListAdapter.Listener listener = (DownloadsListAdapter.Listener) this.owner;
	    final DownloadItem item = (DownloadItem) this.data;
	    final int value = DownloadsListAdapter.DownloadViewHolder.viewType;
	    // A null listener makes the click a no-op instead of a crash; the item is passed on as is.
	    if (listener != null) {
	        listener.onItemClicked(item);
	    }
	    return;
	case 2:
	    // Builds a confirmation dialog from the cancel-subscription layout, sized to wrap its
	    // content.
	    SeriesFragment seriesFragment = (SeriesFragment) this.owner;
	    Profile mediaPage = (Profile) this.data;

	    int seriesMarker = SeriesFragment.INIT_MARKER;
	    Objects.requireNonNull(seriesFragment);
	    Dialog dialog = new Dialog(seriesFragment.requireActivity());
	    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_confirm_cancel_subscription, true));
	    // The window's current attributes are copied into params before the size is set, so only
	    // width and height differ; -2 is WRAP_CONTENT.
	    params.copyFrom(dialog.getWindow().getAttributes());
	    params.width = -2;
	    params.height = -2;
	    // The get-code button passes fragment, page and dialog to DialogActionListener kind 0, and
	    // the close button uses DialogDismissListener kind 3.
	    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogActionListener(seriesFragment, mediaPage, dialog, 0));
	    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 3));
	    dialog.show();
	    // The attributes are applied to the window after show(), once the dialog is displayed.
	    dialog.getWindow().setAttributes(params);
	    return;
	case 3:
	    // Opens the anime details screen with the media under the "movie" extra, started from the
	    // outer adapter's context.
	    ChosenMediaAdapter.ChosenMediaViewHolder chosenMediaHolder = (ChosenMediaAdapter.ChosenMediaViewHolder) this.owner;
	    Media media = (Media) this.data;

	    int chosenMarker = ChosenMediaAdapter.ChosenMediaViewHolder.viewType;
	    Intent intent = new Intent(chosenMediaHolder.outer.context, AnimeDetailsActivity.class);
	    intent.putExtra("movie", media);
	    chosenMediaHolder.outer.context.startActivity(intent);
	    return;
	case 4:
	    DialogMediaAdapter.DialogMediaViewHolder dialogMediaHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
	    Featured featured = (Featured) this.data;

	    // Requests the movie by the featured item's media id as a string plus the settings API
	    // key. The request runs on the IO scheduler, and MediaObserver2 gets the result on the
	    // main thread together with the holder.
	    dialogMediaHolder.outer.mediaRepository.getMovie(String.valueOf(featured.getMediaId()), dialogMediaHolder.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaObserver2(dialogMediaHolder));
	    return;
	case 5:
	    // Same pattern as kind 3, but it opens the movie details screen.
	    MediaAdapter3.MediaViewHolder mediaHolder = (MediaAdapter3.MediaViewHolder) this.owner;
	    Media media2 = (Media) this.data;

	    int mediaMarker = MediaAdapter3.MediaViewHolder.viewType;
	    Intent intent2 = new Intent(mediaHolder.outer.context, MovieDetailsActivity.class);
	    intent2.putExtra("movie", media2);
	    mediaHolder.outer.context.startActivity(intent2);
	    return;
	case 6:
	    // Same pattern as kind 3, opening the series details screen.
	    TopMediaAdapter.TopMediaViewHolder topMediaHolder = (TopMediaAdapter.TopMediaViewHolder) this.owner;
	    Media media3 = (Media) this.data;

	    int topMarker = TopMediaAdapter.TopMediaViewHolder.viewType;
	    Intent intent3 = new Intent(topMediaHolder.outer.context, SerieDetailsActivity.class);
	    intent3.putExtra("movie", media3);
	    topMediaHolder.outer.context.startActivity(intent3);
	    return;
	case 7:
	    // Opens settings from the movie details screen, then dismisses the dialog the button
	    // belongs to.
	    MovieDetailsActivity detailsActivity = (MovieDetailsActivity) this.owner;
	    Dialog dialog2 = (Dialog) this.data;

	    int detailsMarker = MovieDetailsActivity.INIT_MARKER;
	    Objects.requireNonNull(detailsActivity);
	    detailsActivity.startActivity(new Intent(detailsActivity, SettingsActivity.class));
	    dialog2.dismiss();
	    return;
	case 8:
	    // Same as kind 7, for the notification launch screen.
	    MovieNotificationLaunchActivity launchActivity = (MovieNotificationLaunchActivity) this.owner;
	    Dialog dialog3 = (Dialog) this.data;

	    int launchMarker = MovieNotificationLaunchActivity.INIT_MARKER;
	    Objects.requireNonNull(launchActivity);
	    launchActivity.startActivity(new Intent(launchActivity, SettingsActivity.class));
	    dialog3.dismiss();
	    return;
	case 9:
	    DownloadAdapter.DownloadViewHolder downloadHolder = (DownloadAdapter.DownloadViewHolder) this.owner;
	    MediaItem2 mediaItem = (MediaItem2) this.data;
	    // Opens the download item's link through ViewUtils.openLink with the outer adapter's media
	    // and config, passing null and false for the last two arguments.
	    Context context = downloadHolder.outer.context;
	    String link = mediaItem.getLink();
	    DownloadAdapter downloadAdapter = downloadHolder.outer;
	    ViewUtils.openLink(context, link, downloadAdapter.media, downloadAdapter.config, null, false);
	    return;
	case 10:
	    // Decides how a live TV item is handled, and the first matching branch wins. Both halves
	    // test in the same order: no stream, vip with a c_2.b result of 1, unlock offer, gated
	    // play, plain play.
	    LiveTvAdapter.LiveTvViewHolder liveTvHolder = (LiveTvAdapter.LiveTvViewHolder) this.owner;
	    Media media4 = (Media) this.data;
	    // Starts at 1 and is cleared in the gated branch unless the c_2.b result is 1 and the item
	    // is not vip.
	    int playable = 1;
	    // A multi-servers value of 1 checks the videos list and the watch-ads flag; any other
	    // value uses the links list and the stream watch-ads flag.
	    if (liveTvHolder.outer.configProvider.getSettings().getMultiServers() == 1) {
	        if (media4.getVideos() == null || media4.getVideos().isEmpty()) {
	            DialogUtils.showNoStreamAvailable(liveTvHolder.outer.context);
	        } else if (media4.getVip() == 1 && android.support.v4.media.c_2.b(liveTvHolder.outer.settings) == 1) {
	            // Vip item with a c_2.b result of 1: adsConfig is told through onPremiumAccess
	            // before playback starts.
	            liveTvHolder.outer.adsConfig.onPremiumAccess();
	            LiveTvAdapter.playMedia(liveTvHolder.outer, media4);
	        } else if (liveTvHolder.outer.configProvider.getSettings().getEnableWatchAds() == 1 && media4.getVip() != 1 && android.support.v4.media.c_2.b(liveTvHolder.outer.settings) == 0) {
	            // Non-vip item with watch ads enabled and a c_2.b result of 0: the holder shows
	            // its unlock dialog instead of playing.
	            liveTvHolder.showUnlockDialog(media4);
	        } else if (liveTvHolder.outer.configProvider.getSettings().getEnableWatchAds() != 0 || media4.getVip() != 0) {
	            // Reached when watch ads is nonzero or the item is vip. Example: vip 0, watch ads
	            // 1 and result 1 skip the unlock offer, keep playable at 1 and play; vip 1 with
	            // result 0 clears playable and shows premium required.
	            if (android.support.v4.media.c_2.b(liveTvHolder.outer.settings) != 1 || media4.getVip() != 0) {
	                playable = 0;
	            }
	            if (playable != 0) {
	                LiveTvAdapter.playMedia(liveTvHolder.outer, media4);
	            } else {
	                DialogUtils.showPremiumRequired(liveTvHolder.outer.context);
	            }
	        } else {
	            // Watch ads 0 and vip 0: plays without any further check.
	            LiveTvAdapter.playMedia(liveTvHolder.outer, media4);
	        }
	    } else if (media4.getLinks().isEmpty()) {
	        // Single-server mode: an empty links list means there is no stream.
	        DialogUtils.showNoStreamAvailable(liveTvHolder.outer.context);
	    } else if (media4.getVip() == 1 && android.support.v4.media.c_2.b(liveTvHolder.outer.settings) == 1) {
	        // The same decisions as the multi-server half follow, but keyed on the stream
	        // watch-ads flag.
	        liveTvHolder.outer.adsConfig.onPremiumAccess();
	        LiveTvAdapter.playMedia(liveTvHolder.outer, media4);
	    } else if (liveTvHolder.outer.configProvider.getSettings().getEnableWatchAdsStream() == 1 && media4.getVip() != 1 && android.support.v4.media.c_2.b(liveTvHolder.outer.settings) == 0) {
	        liveTvHolder.showUnlockDialog(media4);
	    } else if (liveTvHolder.outer.configProvider.getSettings().getEnableWatchAdsStream() != 0 || media4.getVip() != 0) {
	        if (android.support.v4.media.c_2.b(liveTvHolder.outer.settings) != 1 || media4.getVip() != 0) {
	            playable = 0;
	        }
	        if (playable != 0) {
	            LiveTvAdapter.playMedia(liveTvHolder.outer, media4);
	        } else {
	            DialogUtils.showPremiumRequired(liveTvHolder.outer.context);
	        }
	    } else {
	        LiveTvAdapter.playMedia(liveTvHolder.outer, media4);
	    }
	    return;
	case 11:
	    // Clears the app cache, shows a short toast (0 is Toast.LENGTH_SHORT) and dismisses the
	    // confirm dialog.
	    SettingsActivity settingsActivity = (SettingsActivity) this.owner;
	    Dialog dialog4 = (Dialog) this.data;

	    int settingsMarker = SettingsActivity.INIT_MARKER;
	    Objects.requireNonNull(settingsActivity);
	    SettingsActivity.clearCache(settingsActivity);
	    Toast.makeText(settingsActivity, "The App cache has been cleared !", 0).show();
	    dialog4.dismiss();
	    return;
	case 12:
	    // Same pattern as kind 3, opening the streaming details screen.
	    ShowStreamingAdapter.ViewHolder viewHolder = (ShowStreamingAdapter.ViewHolder) this.owner;
	    Media media5 = (Media) this.data;

	    int streamingMarker = ShowStreamingAdapter.ViewHolder.viewType;
	    Intent intent4 = new Intent(viewHolder.outer.context, StreamingetailsActivity.class);
	    intent4.putExtra("movie", media5);
	    viewHolder.outer.context.startActivity(intent4);
	    return;
	case 13:
	    // Asks before removing a history entry, in a dialog anchored to the bottom of the screen.
	    final AdConfigs.AdConfigHolder continueHolder = (AdConfigs.AdConfigHolder) this.owner;
	    final History history = (History) this.data;

	    int historyMarker = AdConfigs.AdConfigHolder.viewType;
	    Objects.requireNonNull(continueHolder);
	    Dialog dialog5 = new Dialog(continueHolder.outer.context);
	    WindowManager.LayoutParams params2 = com.appodeal.ads.api.DialogWindow.paintBackground(0, android.support.v4.media.session.DialogSetup.prepare(dialog5, 1, R.layout.dialog_remove_movie_from_history, false));
	    params2.copyFrom(dialog5.getWindow().getAttributes());
	    // 80 is Gravity.BOTTOM; -1 is MATCH_PARENT for both width and height.
	    params2.gravity = 80;
	    params2.width = -1;
	    params2.height = -1;
	    final TextView titleView = (TextView) dialog5.findViewById(R.id.movietitle);
	    final TextView overviewLabel = (TextView) dialog5.findViewById(R.id.text_overview_label);
	    String type = history.type;
	    // A null type throws NullPointerException here, before any text is set.
	    Objects.requireNonNull(type);
	    // Series ("1") and anime entries show "episodeLabel : title"; every other type shows the
	    // title alone.
	    if (type.equals("1") || type.equals("anime")) {
	        titleView.setText(history.episodeLabel + " : " + history.getTitle());
	    } else {
	        titleView.setText(history.getTitle());
	    }
	    // The prompt is built from two string resources around the title, with a space only before
	    // the title.
	    overviewLabel.setText(continueHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + history.getTitle() + continueHolder.outer.context.getString(R.string.from_history));
	    // Delete passes holder, history and dialog to DialogClickListener3 kind 3; cancel and
	    // close use kind 12 of two dismiss listeners.
	    dialog5.findViewById(R.id.view_delete_from_history).setOnClickListener(new DialogClickListener3(continueHolder, history, dialog5, 3));
	    dialog5.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog5, 12));
	    dialog5.show();
	    dialog5.getWindow().setAttributes(params2);
	    dialog5.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog5, 12));
	    dialog5.show();
	    dialog5.getWindow().setAttributes(params2);
	    return;
	case 14:
	    // Opens settings from the history holder's adapter context and dismisses the dialog.
	    AdConfigs.AdConfigHolder continueHolder2 = (AdConfigs.AdConfigHolder) this.owner;
	    Dialog dialog6 = (Dialog) this.data;

	    continueHolder2.outer.context.startActivity(new Intent(continueHolder2.outer.context, SettingsActivity.class));
	    dialog6.dismiss();
	    return;
	}
}

/**
 * Stores the three values without checks; mismatched types surface only when onClick casts them.
 */
public SwitchActionListener(Object owner, Object data, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
}
}
