/*
 * Handles every click in one class: caseIndex is fixed at construction and selects a switch
 * branch. Each branch casts target and payload to its own pair of types, so the creator must pass
 * objects that match the index. The branches toggle favorites or the local watchlist, open a
 * details screen, open a link, or fetch a record through an Rx chain that subscribes on io and
 * delivers to the main thread. Other branches decide how to play or download a link, show a
 * confirmation dialog, open settings, or switch the current player to another server. Index values
 * outside 0 to 14 match no case, so the click does nothing.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.viewmodels.AnimeViewModel;

import java.util.Objects;

import ads.callbacks.AdCountdownTimer;
import app.callbacks.DualArgCallback;
import ads.CastHandler;
import comments.ModelCallback;
import app.player.PlayerInfo;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.ui.DownloadAdapter;
import app.ui.QualityCallback;
import app.ui.QualitySelectCallback;
import app.listeners3.ChosenMediaAdapter;
import app.listeners3.DialogMediaAdapter;
import home.EpisodeAdapter;
import app.listeners3.MediaAdapter2;
import app.listeners3.SerieDetailsObserver;
import app.listeners3.TopMediaAdapter;
import cast.CastSessionHolder;
import app.browse.AnimeLookupObserver;
import app.streaming.MediaListAdapter;
import app.browse.SeriesDetailsObserver;
import library.SeriesListAdapter;
import library.StreamListAdapter;
import app.media.MediaItem2;
import io.reactivex.rxjava3.core.Completable;
import app.playback.PlaybackRequest;
import player.PlayerOptionsAdapter;
import player.PlayerServersAdapter;
import app.ads2.QualityPickerListener2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import streaming.StreamingAdapter;
import app.util.AppConfig;
import util.DialogUtils;
import app.util.ViewUtils;
import android.util.Log;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; it has no range check, and any value without a matching case
     * makes the click a no-op.
     */
    public final int caseIndex;
    /**
     * The object the click acts on, usually an activity or a view holder; if its type does not
     * match the index, the cast in that case throws ClassCastException on click.
     */
    public final Object target;
    /**
     * The data for the clicked row, such as a Media, Featured, Stream, MediaItem2 or Dialog; each
     * case casts it in the same way as target.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                Media media = (Media) payload;

                // Online favorites are used only when the setting equals 1 and an access token is
                // present; in every other case the local watchlist path below runs.
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.tokenManager.getToken().getAccessToken() != null) {
                    // inFavorites and the icon change right after the request is subscribed,
                    // before any response arrives, so the screen shows the new state while the
                    // request is still running.
                    if (activity.inFavorites) {
                        // Removal goes through mediaRepository, but the add branch calls
                        // mediaRepository.api directly; both chains run on io and report to their
                        // observers on the main thread.
                        activity.mediaRepository.removeFavoriteOnline(media.getId())
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistObserver(activity));

                        activity.inFavorites = false;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        activity.mediaRepository.api.addFavoriteOnline(media.getId())
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistObserver2(activity));

                        activity.inFavorites = true;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    Animes animes = activity.animeEntity;
                    // The anime id is held as a String and parsed here for the store lookup; an id
                    // that is not numeric throws NumberFormatException before anything else runs.
                    boolean status = activity.watchlistStore.contains(Integer.parseInt(animes.getId()));
                    if (status) {
                        String label = activity.getString(R.string.remove_watch_list);
                        Log.d("ClickActionListener", label);

                        //delete from Watchlist
                        AnimeViewModel animeViewModel = activity.animeViewModel;
                        Objects.requireNonNull(animeViewModel);
                        Log.d("ClickActionListener", "Anime Removed From Watchlist");
                        CompositeDisposable compositeDisposable = animeViewModel.disposables;
                        // The database delete runs in DualArgCallback with code 5, wrapped in a
                        // Completable on io; its disposable goes into the view model's composite
                        // so it is tracked with the other work of that view model.
                        DualArgCallback dualArgCallback = new DualArgCallback(animeViewModel, animes, 5);
                        compositeDisposable.add(Completable.fromAction(dualArgCallback).subscribeOn(Schedulers.io()).subscribe());

                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(activity, activity.getString(R.string.removed_mylist) + animes.getName(), Toast.LENGTH_SHORT).show();
                        activity.watchlistManager.remove(animes);
                    } else {
                        String label = activity.getString(R.string.remove_watch_list);
                        Log.d("ClickActionListener", label);

                        //save in Watchlist
                        //local Save

                        AnimeViewModel animeViewModel = activity.animeViewModel;
                        Objects.requireNonNull(animeViewModel);
                        Log.d("ClickActionListener", "Anime Added To Watchlist");
                        CompositeDisposable compositeDisposable = animeViewModel.disposables;
                        // ModelCallback with code 3 performs the insert off the main thread,
                        // fire-and-forget like the delete above; the icon and toast are updated at
                        // once, without waiting for the insert.
                        ModelCallback modelCallback = new ModelCallback(animeViewModel, animes, 3);
                        compositeDisposable.add(Completable.fromAction(modelCallback).subscribeOn(Schedulers.io()).subscribe());

                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(activity, activity.getString(R.string.added_mylist) + animes.getName(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            // Cases 1, 3, 5 and 14 start a screen from the adapter's context and pass the clicked
            // Media under the "movie" key; 1 and 3 open series details, 5 opens movie details and
            // 14 opens streaming details.
            case 1: {
                ChosenMediaAdapter.ChosenMediaViewHolder viewHolder = (ChosenMediaAdapter.ChosenMediaViewHolder) target;
                Media movie = (Media) payload;

                int initFlag = ChosenMediaAdapter.ChosenMediaViewHolder.INIT_FLAG;

                Intent intent = new Intent(viewHolder.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                viewHolder.outer.context.startActivity(intent);
                break;
            }

            case 2: {
                DialogMediaAdapter.DialogMediaViewHolder viewHolder_2 = (DialogMediaAdapter.DialogMediaViewHolder) target;
                Featured featured = (Featured) payload;

                int initFlag = DialogMediaAdapter.DialogMediaViewHolder.INIT_FLAG;

                // A null or empty featured link falls back to a fixed web page; both paths send an
                // ACTION_VIEW intent, so the system picks the app that opens it.
                if (featured.getLink() != null && !featured.getLink().isEmpty()) {
                    Intent intent_2 = new Intent(Intent.ACTION_VIEW, Uri.parse(featured.getLink()));
                    viewHolder_2.outer.context.startActivity(intent_2);
                } else {
                    Intent intent_2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://codecanyon.net/user/example-author"));
                    viewHolder_2.outer.context.startActivity(intent_2);
                }
                break;
            }

            case 3: {
                MediaAdapter2.MediaViewHolder viewHolder_3 = (MediaAdapter2.MediaViewHolder) target;
                Media media_2 = (Media) payload;
                int initFlag = MediaAdapter2.MediaViewHolder.INIT_FLAG;

                Intent intent3 = new Intent(viewHolder_3.outer.context, SerieDetailsActivity.class);
                intent3.putExtra("movie", media_2);
                viewHolder_3.outer.context.startActivity(intent3);
                break;
            }

            case 4: {
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) target;
                LatestEpisodes latestEpisodes = (LatestEpisodes) payload;
                // getSerie takes the series id as a String; SerieDetailsObserver receives the
                // result on the main thread and acts through the same episode holder.
                episodeViewHolder.outer.mediaRepository.getSerie(String.valueOf(latestEpisodes.getSerieId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SerieDetailsObserver(episodeViewHolder));
                break;
            }

            case 5: {
                TopMediaAdapter.TopMediaViewHolder viewHolder_4 = (TopMediaAdapter.TopMediaViewHolder) target;
                Media media_3 = (Media) payload;
                int initFlag = TopMediaAdapter.TopMediaViewHolder.INIT_FLAG;

                Intent intent4 = new Intent(viewHolder_4.outer.context, MovieDetailsActivity.class);
                intent4.putExtra("movie", media_3);
                viewHolder_4.outer.context.startActivity(intent4);
                break;
            }

            case 6: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                Media media_4 = (Media) payload;

                // The VPN gate is checked first: when the check is on and a VPN was detected, the
                // screen is closed through its back button, a toast is shown and no playback
                // branch runs.
                if (movieDetailsActivity.settingsManager.getSettings().getVpnCheck() == 1 && movieDetailsActivity.vpnDetected) {
                    movieDetailsActivity.binding.backButton.performClick();
                    ViewUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.vpn_message));
                } else if (media_4.getVideos() != null && !media_4.getVideos().isEmpty()) {
                    // When premium is 1 and c_2.b returns 1 for the auth manager, the outer else
                    // prepares the playback helper and streams directly; every other combination
                    // goes through the chain below.
                    if (media_4.getPremium() != 1 || android.support.v4.media.c_2.b(movieDetailsActivity.authManager) != 1) {
                        // The webview setting wins over the ad and premium rules. The full-screen
                        // bottom dialog is shown while AdCountdownTimer runs, and the started
                        // timer is stored in movieDetailsActivity.timer.
                        if (movieDetailsActivity.settingsManager.getSettings().getEnableWebview() == 1) {
                            final android.app.Dialog dialog = new android.app.Dialog(movieDetailsActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.episode_webview);
                            dialog.setCancelable(false);
                            android.view.WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                            // copyFrom replaces lp's values with the window's current attributes,
                            // and only then are gravity and size set; the result is applied after
                            // show().
                            lp.copyFrom(dialog.getWindow().getAttributes());
                            lp.gravity = Gravity.BOTTOM;
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                            CountDownTimer countDownTimer = new AdCountdownTimer(movieDetailsActivity, dialog, media_4);
                            movieDetailsActivity.timer = countDownTimer.start();


                            dialog.show();
                            dialog.getWindow().setAttributes(lp);
                        } else if (movieDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media_4.getPremium() != 1 && android.support.v4.media.c_2.b(movieDetailsActivity.authManager) == 0) {
                            movieDetailsActivity.loadStream(media_4, true);
                        } else if (movieDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media_4.getPremium() == 0) {
                            movieDetailsActivity.startStream(media_4);
                        } else if (android.support.v4.media.c_2.b(movieDetailsActivity.authManager) == 1 && media_4.getPremium() == 0) {
                            movieDetailsActivity.startStream(media_4);
                        } else {
                            // Reached, for example, with premium 1 and c_2.b not returning 1,
                            // whatever the watch-ads setting is.
                            DialogUtils.showPremiumDialog(movieDetailsActivity);
                        }
                    } else {
                        movieDetailsActivity.playbackHelper.prepare();
                        movieDetailsActivity.startStream(media_4);
                    }
                } else {
                    DialogUtils.showNoStreamDialog(movieDetailsActivity);
                }
                break;
            }

            case 7: {
                DownloadAdapter.DownloadViewHolder downloadViewHolder = (DownloadAdapter.DownloadViewHolder) target;
                MediaItem2 selectedItem = (MediaItem2) payload;
                // When download options is 1, a link that is neither external nor on a supported
                // host opens a dialog of download choices. When it is not 1, such a link is
                // downloaded in the app straight away.
                if (downloadViewHolder.outer.config.getSettings().getDownloadOptions() == 1) {
                    // External links are handed to the system as an ACTION_VIEW intent instead of
                    // being resolved or downloaded here.
                    if (selectedItem.getExternal() == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getLink()));
                        downloadViewHolder.outer.context.startActivity(intent);
                    } else if (selectedItem.getSupportedHosts() == 1) {
                        // Each click builds a new CastSessionHolder and stores it on the adapter,
                        // replacing the one before. Its ad URL, hosts key and callback are all set
                        // before resolve is called on the link.
                        downloadViewHolder.outer.playerLauncher = new CastSessionHolder(downloadViewHolder.outer.context);
                        // The ad URL is set only when one is configured and not empty.
                        if (downloadViewHolder.outer.config.getSettings().getPlayerAdUrl() != null && !downloadViewHolder.outer.config.getSettings().getPlayerAdUrl().isEmpty()) {
                            downloadViewHolder.outer.playerLauncher.adUrl = downloadViewHolder.outer.config.getSettings().getPlayerAdUrl();
                        }
                        downloadViewHolder.outer.playerLauncher.hostsKey = AppConfig.HOSTS_KEY;
                        /*
                         * Set Quality Listeners
                         * */
                        downloadViewHolder.outer.playerLauncher.callback = new QualityCallback(downloadViewHolder, selectedItem);
                        downloadViewHolder.outer.playerLauncher.resolve(selectedItem.getLink());
                    } else {
                        final android.app.Dialog dialog = new android.app.Dialog(downloadViewHolder.outer.context);
                        // DialogSetup.prepare receives the same no-title feature, layout and false
                        // flag that case 6 passes to requestWindowFeature, setContentView and
                        // setCancelable. Its result goes to paintBackground, whose params are then
                        // overwritten by copyFrom.
                        android.view.WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                android.support.v4.media.session.DialogSetup.prepare(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_download_options, false));
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                        LinearLayout withApp = (LinearLayout) dialog.findViewById(R.id.withApp);
                        LinearLayout withADM = (LinearLayout) dialog.findViewById(R.id.withAdm);
                        LinearLayout with1DM = (LinearLayout) dialog.findViewById(R.id.with1DM);

                        // Each download choice gets its own listener built from the holder and
                        // item, and the index selects that listener's behavior; only the in-app
                        // choice also receives the dialog.
                        withADM.setOnClickListener(new SwitchClickListener(downloadViewHolder, selectedItem, 5)); //Download With ADM

                        with1DM.setOnClickListener(new SwitchActionListener(downloadViewHolder, selectedItem, 9)); //Download with 1DM

                        withApp.setOnClickListener(new ads.callbacks.RewardDialogClickListener(downloadViewHolder, selectedItem, dialog, 1)); //Download With App

                        dialog.show();
                        dialog.getWindow().setAttributes(lp);

                        View closeButton = dialog.findViewById(R.id.bt_close);
                        // The close button dismisses the dialog through DismissDialogListener2
                        // with index 8.
                        closeButton.setOnClickListener(new DismissDialogListener2(dialog, 8));
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                    }

                } else {
                    if (selectedItem.getExternal() == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.getLink()));
                        downloadViewHolder.outer.context.startActivity(intent);
                    } else if (selectedItem.getSupportedHosts() == 1) {
                        // Same setup as the branch above, except that the callback is
                        // QualitySelectCallback.
                        downloadViewHolder.outer.playerLauncher = new CastSessionHolder(downloadViewHolder.outer.context);
                        if (downloadViewHolder.outer.config.getSettings().getPlayerAdUrl() != null && !downloadViewHolder.outer.config.getSettings().getPlayerAdUrl().isEmpty()) {
                            downloadViewHolder.outer.playerLauncher.adUrl = downloadViewHolder.outer.config.getSettings().getPlayerAdUrl();
                        }
                        downloadViewHolder.outer.playerLauncher.hostsKey = AppConfig.HOSTS_KEY;
                        /*
                         * Set Quality Listeners
                         * */
                        downloadViewHolder.outer.playerLauncher.callback = new QualitySelectCallback(downloadViewHolder, selectedItem);
                        downloadViewHolder.outer.playerLauncher.resolve(selectedItem.getLink());
                    } else {
                        //If download case
                        downloadViewHolder.startDownload(selectedItem, selectedItem.getLink());
                    }
                }
                break;
            }

            case 8: {
                MediaListAdapter.MediaViewHolder mediaViewHolder_5 = (MediaListAdapter.MediaViewHolder) target;
                Media media_5 = (Media) payload;

                // Cases 8 and 9 fetch the full anime or series by id on io; AnimeLookupObserver or
                // SeriesDetailsObserver gets the result on the main thread together with the
                // holder.
                mediaViewHolder_5.outer.repository.getAnime(media_5.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnimeLookupObserver(mediaViewHolder_5));
                break;
            }

            case 9: {
                SeriesListAdapter.SeriesViewHolder seriesViewHolder = (SeriesListAdapter.SeriesViewHolder) target;
                Series series = (Series) payload;
                seriesViewHolder.outer.repository.getSerie(series.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesDetailsObserver(seriesViewHolder));
                break;
            }

            case 10: {
                StreamListAdapter.StreamViewHolder streamViewHolder = (StreamListAdapter.StreamViewHolder) target;
                Stream stream = (Stream) payload;

                int initFlag = StreamListAdapter.StreamViewHolder.INIT_FLAG;

                // Asks before removing a stream from watch history: the title and message use the
                // stream name, delete goes to AdDialogClickListener with index 2, and cancel and
                // close only dismiss the dialog.
                final android.app.Dialog dialog = new android.app.Dialog(streamViewHolder.outer.context);
                android.view.WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, Window.FEATURE_NO_TITLE, R.layout.dialog_remove_movie_from_history, false));
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                TextView txtVideoTitle = (TextView) dialog.findViewById(R.id.movietitle);
                TextView textView = (TextView) dialog.findViewById(R.id.text_overview_label);

                txtVideoTitle.setText(stream.getName());
                // Example: for a stream named X the message is the first string, a space, X, and
                // then the second string, with no space added before it.
                textView.setText(streamViewHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + stream.getName() + streamViewHolder.outer.context.getString(R.string.from_your_history));

                View btnDelete = dialog.findViewById(R.id.view_delete_from_history);
                // The delete listener receives the dialog as well as the holder and stream.
                btnDelete.setOnClickListener(new AdDialogClickListener(streamViewHolder, stream, dialog, 2));
                View cancelTxt = dialog.findViewById(R.id.text_view_cancel);
                cancelTxt.setOnClickListener(new CancelDialogListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                //Clickable close button
                View closeButton = dialog.findViewById(R.id.bt_close);
                closeButton.setOnClickListener(new DismissDialogListener2(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }

            case 11: {
                PlayerOptionsAdapter.OptionViewHolder mediaViewHolder_6 = (PlayerOptionsAdapter.OptionViewHolder) target;
                // In cases 11 and 13 the payload is the dialog that holds the option: settings
                // open first, then the dialog is dismissed.
                Dialog selected = (Dialog) payload;
                mediaViewHolder_6.outer.context.startActivity(new Intent(mediaViewHolder_6.outer.context, SettingsActivity.class));
                selected.dismiss();
                break;
            }

            case 12: {
                PlayerServersAdapter.EpisodeHolder episodeHolder = (PlayerServersAdapter.EpisodeHolder) target;
                MediaItem2 mediaItem = (MediaItem2) payload;

                int initFlag = PlayerServersAdapter.EpisodeHolder.INIT_FLAG;
                // An embed link opens in EmbedActivity; a supported-host link is resolved through
                // a new CastSessionHolder with QualityPickerListener2; any other link is played
                // directly.
                if (mediaItem.getEmbed() == 1) {
                    String link = mediaItem.getLink();
                    Intent intent_3 = new Intent(episodeHolder.outer.context, EmbedActivity.class);
                    intent_3.putExtra("link", link);
                    episodeHolder.outer.context.startActivity(intent_3);
                } else if (mediaItem.getSupportedHosts() == 1) {
                    CastSessionHolder playerLauncher = new CastSessionHolder(episodeHolder.outer.context);

                    //If there is some Player Ads
                    if (episodeHolder.outer.settingsManager.getSettings().getPlayerAdUrl() != null && !episodeHolder.outer.settingsManager.getSettings().getPlayerAdUrl().isEmpty()) {
                        playerLauncher.adUrl = episodeHolder.outer.settingsManager.getSettings().getPlayerAdUrl();
                    }
                    playerLauncher.hostsKey = AppConfig.HOSTS_KEY;
                    /*
                     * Set Quality Listeners
                     * */
                    playerLauncher.callback = new QualityPickerListener2(episodeHolder, mediaItem);
                    playerLauncher.resolve(mediaItem.getLink());
                } else {
                    //Must be a Direct Play
                    String mediaTitle = ((PlayerInfo) ((EasyPlexMainPlayer) episodeHolder.outer.context).getPlayerController()).getMediaTitle();
                    String mediaPoster = ((PlayerInfo) ((EasyPlexMainPlayer) episodeHolder.outer.context).getPlayerController()).getMediaPoster();
                    String mediaSeason = ((PlayerInfo) ((EasyPlexMainPlayer) episodeHolder.outer.context).getPlayerController()).getMediaSeason();
                    String mediaEpisode = ((PlayerInfo) ((EasyPlexMainPlayer) episodeHolder.outer.context).getPlayerController()).getMediaEpisode();
                    String mediaDuration = String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) episodeHolder.outer.context).getPlayerController()).getMediaDuration());
                    // PlaybackRequest.create takes its values by position: every other field gets
                    // null or zero, and the last three arguments are the DRM UUID, the license URI
                    // and the DRM flag.
                    episodeHolder.outer.mediaModel = PlaybackRequest.create(mediaTitle, null, mediaEpisode, mediaSeason, mediaPoster, mediaItem.getLink(), mediaDuration, null, null, null, null, null, null, null, null
                            , null, null, mediaItem.getHeader(), null, null, null, 0, 0, null, null, 0.0f, mediaItem.getDrmUuid(), mediaItem.getDrmLicenseUri(), mediaItem.getDrm());
                    ((EasyPlexMainPlayer) episodeHolder.outer.context).setMedia(episodeHolder.outer.mediaModel);
                    ((EasyPlexMainPlayer) episodeHolder.outer.playerContext).onMediaChanged();
                }
                break;
            }

            case 13: {
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) target;
                Dialog dialog_2 = (Dialog) payload;
                castTarget.outer.context.startActivity(new Intent(castTarget.outer.context, SettingsActivity.class));
                dialog_2.dismiss();
                break;
            }

            case 14: {
                StreamingAdapter.ViewHolder viewHolderData = (StreamingAdapter.ViewHolder) target;
                Media contentData = (Media) payload;

                int contentType = StreamingAdapter.ViewHolder.INIT_FLAG;
                Intent intent_4 = new Intent(viewHolderData.outer.context, StreamingetailsActivity.class);
                intent_4.putExtra("movie", contentData);
                viewHolderData.outer.context.startActivity(intent_4);
                break;
            }

        }
    }

    /**
     * Only stores the three values; the index is checked against the types of target and payload
     * only when a click reaches the cast.
     */
    public ClickActionListener(Object target, Object payload, int index) {
        this.caseIndex = index;
        this.target = target;
        this.payload = payload;
    }
}
