/*
 * Routes one View click to one of fifteen actions chosen by the integer action code. It casts
 * target and payload to the types that code expects. Each case takes the host screen, view holder
 * or dialog from target and the clicked data from payload. It then starts an activity, builds a
 * dialog, saves a setting, moves through a file list or starts playback. The handler keeps no
 * state beyond its three final fields, so a wrong target or payload type fails with a
 * ClassCastException only when the view is clicked. Every code outside 0 to 14 runs the
 * streaming-details branch.
 */
package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.browse.GridMediaAdapter;
import app.browse.MediaAdapter;
import app.browse.UnCompletedSeriesDetailsListener;
import app.ads2.QualityPickerCallback;
import app.ads2.SourceListAdapter;
import cast.CastSessionHolder;
import com.quabevia.data.model.credits.Cast;
import app.filemanager.FileEntry;
import app.handlers.CallbackDispatcher;
import app.listeners3.AnimeListAdapter;
import app.listeners3.DialogClickListener3;
import app.listeners3.EpisodeListAdapter;
import app.listeners3.MediaListAdapter;
import app.listeners3.MovieListAdapter;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.storage.SettingsRepositoryImpl;
import app.transfer.PendingItem;
import app.ui.browser.BrowserSettingsFragment;
import app.ui.browser.SettingsHolder;
import app.ui.browser.SettingsSaveTask;
import app.ui.listeners.SwitchClickListener;
import app.util.AppConfig;
import util.DialogUtils;
import util.NetworkUtils;
import app.util.ViewUtils;

import java.io.File;
import java.io.IOException;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;

public final class ClickHandler
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 14 have their own case, and every other value
     * runs the default streaming branch.
     */
    public final int action;
    /**
     * The object the branch acts on: an activity, an adapter view holder, a settings holder, a
     * file dialog or a plain Context, depending on action.
     */
    public final Object target;
    /**
     * The data for the branch, such as a Media, Cast, PendingItem, FileEntry or MediaItem2, or a
     * Dialog to dismiss after navigating away.
     */
    public final Object payload;

    /**
     * Arguments come in target, payload, action order, unlike the field order. Nothing is checked
     * here, so a type mismatch surfaces only when onClick casts.
     */
    public ClickHandler(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Builds a plain-text share message from the media name, the app name from settings, a
            // page address ending in the media id and the app URL. It is sent straight to
            // ACTION_SEND without a chooser.
            case 0:
                final var animeActivity = (AnimeDetailsActivity) target;
                final var share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                final var bundle = new Bundle();
                bundle.putString(Intent.EXTRA_TEXT,
                        "Seen  '" + ((Media) payload).getName() +
                                "' on " + animeActivity.settingsManager.getSettings().getAppName()
                                + "  yet ?" +
                                Uri.parse("https://app.example/animes/" +
                                        ((Media) payload).getId())
                                + " -  Install the application via " +
                                Uri.parse(animeActivity.settingsManager.getSettings().getAppUrl()));

                share.putExtras(bundle);
                share.setType("text/plain");
                animeActivity.startActivity(share);
                break;
            // The profile page opens in a browser only when a link is present, but the address is
            // assembled from the username. With no link, a short toast is shown instead.
            case 1:
                final var castActivity = (CastDetailsActivity) target;
                if (((Cast) payload).getInstagramLink() != null) {
                    final var intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/" + ((Cast) payload).getInstagramUsername()));
                    castActivity.startActivity(intent);
                } else {
                    Toast.makeText(castActivity, "No Instagram Found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                final var settingsHolder = (SettingsHolder) target;
                final var pendingItem = (PendingItem) payload;
                // With no callbacks the click does nothing. Otherwise the callbacks are cast to a
                // CallbackDispatcher whose target must be the BrowserSettingsFragment that owns
                // the disposables and controller.
                if (settingsHolder.callbacks != null) {
                    final var fragment = (BrowserSettingsFragment) ((CallbackDispatcher) settingsHolder.callbacks).target;
                    final var disposables = fragment.disposables;
                    final var controller = fragment.controller;
                    // the handled item is the selected one: fall back to the saved or default key
                    if (pendingItem.key.equals(controller.params.selectedKey)) {
                        // A saved key wins. getDefaultKey is consulted only when getSavedKey
                        // returns null.
                        final String savedKey = controller.prefs.getSavedKey();
                        controller.params.selectedKey = savedKey == null ? controller.getDefaultKey() : savedKey;
                    }
                    // The save runs as a Completable on the io scheduler, and its Disposable joins
                    // the fragment's collection. subscribe gets no error consumer.
                    disposables.add(Completable.fromAction(new SettingsSaveTask(controller, pendingItem)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                }
                break;
            case 3:
                final var fileDialog = (FileManagerDialog) target;
                // A null dialog turns the click into a no-op.
                if (fileDialog != null) {
                    final var clicked = (FileEntry) payload;
                    // The ".." entry moves to the parent of the current directory, and only when a
                    // current directory is set.
                    if (clicked.name.equals("..")) {
                        try {
                            final var navigator = fileDialog.navigator;
                            final String currentPath = navigator.currentDir.get();
                            if (currentPath != null) {
                                final File current = new File(currentPath);
                                // An unreadable parent is turned into a SecurityException, so the
                                // catch below reports it through onPermissionDenied like other
                                // permission failures.
                                if (!current.getParentFile().canRead()) {
                                    throw new SecurityException("Permission denied");
                                }
                                navigator.jumpToDir(current.getParent());
                            }
                        } catch (SecurityException ignored) {
                            fileDialog.onPermissionDenied();
                        }
                    } else if (clicked.type == 0) { // directory
                        try {
                            fileDialog.navigator.openDirectory(clicked.name);
                        } catch (final SecurityException ignored) {
                            fileDialog.onPermissionDenied();
                        } catch (final IOException e) {
                            Log.e(FileManagerDialog.class.getSimpleName(), Log.getStackTraceString(e));
                            fileDialog.showError(e);
                        }
                    } else if (clicked.type == 1 && fileDialog.navigator.config.showMode == 0) { // file
                        // onFileChosen runs before the readability check, so it has already been
                        // called when the permission branch returns early.
                        fileDialog.onFileChosen();

                        final String absPath = clicked.name;
                        Intent intent = new Intent();
                        try {
                            final String dirPath = fileDialog.navigator.currentDir.get();
                            Uri uri;
                            // With no current directory the result intent carries null data
                            // instead of failing.
                            if (dirPath == null) {
                                uri = null;
                            } else {
                                File file = new File(dirPath, absPath);
                                if (!file.canRead()) {
                                    throw new SecurityException("Permission denied");
                                }
                                uri = Uri.fromFile(file);
                            }
                            intent.setData(uri);
                        } catch (final SecurityException ignored) {
                            fileDialog.onPermissionDenied();
                            // Returning here skips setResult and finish, so the dialog stays open
                            // after the permission message.
                            return;
                        }
                        // On success the file URI goes back with RESULT_OK and the dialog activity
                        // finishes.
                        fileDialog.setResult(Activity.RESULT_OK, intent);
                        fileDialog.finish();
                    }
                }
                break;
            // Opens settings from the adapter's context, then dismisses the Dialog passed as
            // payload. Cases 5, 11 and 13 follow the same steps with other hosts.
            case 4:
                final var episodeHolder = (EpisodeListAdapter.EpisodeListViewHolder) target;
                final var intent = new Intent(episodeHolder.outer.context, SettingsActivity.class);
                episodeHolder.outer.context.startActivity(intent);
                ((Dialog) payload).dismiss();
                break;
            case 5:
                final var mediaListHolder = (MediaListAdapter.ViewHolder) target;
                final var intentDialog = new Intent(mediaListHolder.outer.context, SettingsActivity.class);
                mediaListHolder.outer.context.startActivity(intentDialog);
                ((Dialog) payload).dismiss();
                break;
            // Opens anime details with the Media under the "movie" extra, the same key case 7 uses
            // for movie details.
            case 6:
                final var animeHolder = (AnimeListAdapter.ViewHolder) target;
                final var mediaDetailsIntent = new Intent(animeHolder.outer.context, AnimeDetailsActivity.class);
                mediaDetailsIntent.putExtra("movie", (Media) payload);
                animeHolder.outer.context.startActivity(mediaDetailsIntent);
                break;
            case 7:
                final var movieHolder = (MovieListAdapter.ViewHolder) target;
                final var castDetailsIntent = new Intent(movieHolder.outer.context, MovieDetailsActivity.class);
                castDetailsIntent.putExtra("movie", (Media) payload);
                movieHolder.outer.context.startActivity(castDetailsIntent);
                break;
            // Builds a report dialog that fills the window and sits at the bottom. It shows the
            // media title and poster, and wires the close and report buttons.
            case 8:
                final var movieActivity = (MovieDetailsActivity) target;
                var MY_IP_ADDRESS = ((Media) payload).getTitle();
                var MY_BASE_URL = ((Media) payload).getPosterPath();
                var dialog = new Dialog(movieActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // Not cancelable, so the back key and taps outside leave it open; only its buttons
                // act.
                dialog.setCancelable(false);
                var lp = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                // Copying the current window attributes first keeps every attribute other than the
                // width, height and gravity set next.
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                var FeedbackText = (EditText) dialog.findViewById(R.id.et_post);
                var TitleofMovie = (TextView) dialog.findViewById(R.id.movietitle);
                var ImageofMovie = (ImageView) dialog.findViewById(R.id.image_movie_poster);


                TitleofMovie.setText(MY_IP_ADDRESS);

                ViewUtils.loadPoster(movieActivity, ImageofMovie, MY_BASE_URL);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 8));
                // The report button gets a SwitchClickListener with code 2, holding the activity,
                // the feedback EditText and the dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new SwitchClickListener(movieActivity, FeedbackText, dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 8));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            // Fetches the full series by media id on the io scheduler and delivers the result on
            // the main thread to an UnCompletedSeriesDetailsListener built around this holder.
            case 9:
                final var mediaHolder = (MediaAdapter.ViewHolder) target;
                UnCompletedSeriesDetailsListener unCompleted = new UnCompletedSeriesDetailsListener(mediaHolder);
                mediaHolder.outer.imageRepository.getSerie(((Media) payload).getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(unCompleted);
                break;
            // Shows a confirmation dialog for removing the media from watch history, laid out like
            // the report dialog in case 8.
            case 10:
                final var gridHolder = (GridMediaAdapter.ViewHolder) target;
                final var historyMedia = (Media) payload;
                var dialogCloseDetails = new Dialog(gridHolder.outer.context);
                dialogCloseDetails.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogCloseDetails.setContentView(R.layout.dialog_remove_movie_from_history);
                dialogCloseDetails.setCancelable(false);
                var lD = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialogCloseDetails.getWindow());
                lD.copyFrom(dialogCloseDetails.getWindow().getAttributes());
                lD.width = WindowManager.LayoutParams.MATCH_PARENT;
                lD.height = WindowManager.LayoutParams.MATCH_PARENT;
                lD.gravity = Gravity.BOTTOM;
                var TitleofMovieFromHistory = (TextView) dialogCloseDetails.findViewById(R.id.movietitle);
                var LabelRemoveFromMyList = (TextView) dialogCloseDetails.findViewById(R.id.text_overview_label);
                TitleofMovieFromHistory.setText(historyMedia.getName());
                // The label joins two string resources around the name, with a space only before
                // it. For a name "Dune" it reads prompt + " Dune" + suffix.
                LabelRemoveFromMyList.setText(gridHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + historyMedia.getName() + gridHolder.outer.context.getString(R.string.from_your_lists));
                // The delete button is handed the holder, the media and this dialog through
                // DialogClickListener3 with code 1. Cancel dismisses through DismissClickListener
                // with code 9.
                dialogCloseDetails.findViewById(R.id.view_delete_from_history).setOnClickListener(new DialogClickListener3(gridHolder, historyMedia, dialogCloseDetails, 1));
                dialogCloseDetails.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialogCloseDetails, 9));
                dialogCloseDetails.show();
                dialogCloseDetails.getWindow().setAttributes(lD);
                dialogCloseDetails.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialogCloseDetails, 8));
                dialogCloseDetails.show();
                dialogCloseDetails.getWindow().setAttributes(lD);
                break;
            // Same steps as cases 4 and 5, but target is the Context itself rather than a holder.
            case 11:
                final var settingsContext = (Context) target;
                final var settings = new Intent(settingsContext, SettingsActivity.class);
                settingsContext.startActivity(settings);
                ((Dialog) payload).dismiss();
                break;
            case 12:
                final var sourceHolder = (SourceListAdapter.ViewHolder) target;
                final var video = (MediaItem2) payload;
                // Embed sources (embed == 1) open their raw link in EmbedActivity. Other sources
                // are either resolved first or loaded straight into the player.
                if (video.getEmbed() == 1) {
                    String link = video.getLink();
                    Intent embedIntent = new Intent(sourceHolder.outer.context, EmbedActivity.class);
                    embedIntent.putExtra("link", link);
                    sourceHolder.outer.context.startActivity(embedIntent);
                } else {
                    // Supported hosts are resolved asynchronously. QualityPickerCallback, holding
                    // this holder and video, receives the result of resolve.
                    if (video.getSupportedHosts() == 1) {
                        CastSessionHolder castSessionHolder = new CastSessionHolder(sourceHolder.outer.context);
                        // apiKey is static and is overwritten only by a non-null, non-empty key. A
                        // null or empty setting leaves whatever value it held before.
                        if (sourceHolder.outer.settings.getSettings().getResolverApiKey() != null) {
                            if (!sourceHolder.outer.settings.getSettings().getResolverApiKey().isEmpty())
                                CastSessionHolder.apiKey = sourceHolder.outer.settings.getSettings().getResolverApiKey();
                        }
                        // userAgent is static, so the value set here is shared by every
                        // CastSessionHolder.
                        CastSessionHolder.userAgent = AppConfig.USER_AGENT;
                        castSessionHolder.callback = new QualityPickerCallback(sourceHolder, video);
                        castSessionHolder.resolve(video.getLink());
                    } else {
                        // The outer context must be an EasyPlexMainPlayer. The new request copies
                        // the current PlayerInfo metadata but takes the chosen video's link and
                        // server. The season number is passed as a string and the unused slots as
                        // null.
                        sourceHolder.outer.request = PlaybackRequest.create(((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getMediaId(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getSubtitleUrl(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getPoster(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getMediaType(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getName(), video.getLink(), String.valueOf(((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getSeasonNumber()), null, null, null, null, null, null, null, null, null, ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getImdbId(), video.getServer(), null, ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getEpisodeId(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getEpisodeName(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getIntroStart(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getIntroEnd(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getSerieName(), null, ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getRating(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getPoster(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getBackdropPath(), ((EasyPlexMainPlayer) sourceHolder.outer.context).getPlayerInfo().getOriginHeader());
                        ((EasyPlexMainPlayer) sourceHolder.outer.context).loadPlaybackRequest(sourceHolder.outer.request);
                        ((EasyPlexMainPlayer) sourceHolder.outer.host).onSourceChosen();
                    }
                }
                break;
            case 13:
                final var episodeActivity = (EpisodeDetailsActivity) target;
                var serieSettings = new Intent(episodeActivity, SettingsActivity.class);
                episodeActivity.startActivity(serieSettings);
                ((Dialog) payload).dismiss();
                break;
            // Clears the list through the repository, shows a confirmation toast, then dismisses
            // the payload dialog.
            case 14:
                final var settingsActivity = (SettingsActivity) target;
                settingsActivity.repository.clearMyList();
                Toast.makeText(settingsActivity, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                ((Dialog) payload).dismiss();
                break;
            // Decides whether the stream may start. When the wifi_check preference is on, a mobile
            // network only shows a warning. Otherwise both paths run the same ordered tests.
            default:
                final var streamingActivity = (StreamingetailsActivity) target;
                final var streamMedia = (Media) payload;
                if (streamingActivity.sharedPreferences.getBoolean("wifi_check", false)) {
                    if (NetworkUtils.isOnMobileNetwork(streamingActivity)) {
                        DialogUtils.showWifiWarning(streamingActivity);
                    } else if (streamMedia.getPremium() == 1 && android.support.v4.media.c_2.b(streamingActivity.authManager) == 1) {
                        streamingActivity.controller.reset();
                        streamingActivity.startStream(streamMedia);
                    } else if (streamingActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && streamMedia.getPremium() != 1 && android.support.v4.media.c_2.b(streamingActivity.authManager) == 0) {
                        streamingActivity.showRewardedAd(streamMedia);
                        ;
                    } else if (streamingActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && streamMedia.getPremium() == 0) {
                        streamingActivity.startStream(streamMedia);
                    } else if (android.support.v4.media.c_2.b(streamingActivity.authManager) == 1 && streamMedia.getPremium() == 0) {
                        streamingActivity.startStream(streamMedia);

                    } else {
                        DialogUtils.showPremiumRequired(streamingActivity);
                    }
                } else if (streamMedia.getPremium() == 1 && android.support.v4.media.c_2.b(streamingActivity.authManager) == 1) {
                    streamingActivity.controller.reset();
                    streamingActivity.startStream(streamMedia);
                } else if (streamingActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && streamMedia.getPremium() != 1 && android.support.v4.media.c_2.b(streamingActivity.authManager) == 0) {
                    streamingActivity.showRewardedAd(streamMedia);
                    ;
                } else if (streamingActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && streamMedia.getPremium() == 0) {
                    streamingActivity.startStream(streamMedia);
                } else if (android.support.v4.media.c_2.b(streamingActivity.authManager) == 1 && streamMedia.getPremium() == 0) {
                    streamingActivity.startStream(streamMedia);


                } else {
                    DialogUtils.showPremiumRequired(streamingActivity);
                }
                break;
        }
    }
}
