/*
 * Routes clicks from many screens and list rows through one View.OnClickListener: the action index
 * set at construction picks a switch branch, which casts target and data to the types that branch
 * expects. A branch then opens another screen, calls back a listener, or builds a dialog. Most
 * dialog branches follow one pattern: create a no-title Dialog, set its layout and cancelability,
 * take window params from DialogWindow.paintBackground, copy the window's attributes into them,
 * wire the buttons to other indexed listeners, then show the dialog and apply the params. The
 * episode and history branches (2, 11, 14) walk the same ordered gate of link, premium flag,
 * settings flags and the value c_2.b reads from shared preferences.
 */
package app.actions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.networks.Network;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.ads2.LiveTvAdapter;

import app.history.ui.AdConfigs;
import app.history.ui.AdCountdownTimer;

import app.listeners.DownloadTask;

import app.browse.AnimeAdapter;

import app.ui.listeners.SwitchClickListener;

import app.ui.listeners2.DialogActionListener;
import app.ui.listeners2.DownloadListAdapter;

import app.genres.NetworkAdapter;

import app.handlers.ResultDispatcher;

import app.ui.home.DispatchingObserver;

import app.listeners3.EpisodeListAdapter;
import app.listeners3.GenreAdapter;
import app.listeners3.MediaAdapter3;
import app.listeners3.OptionClickListener;
import app.listeners3.RewardedAdClickListener;
import app.listeners3.TopMediaAdapter;
import app.listeners3.WebViewAdCountDownTimer;

import app.listeners2.AdActionListener;
import app.listeners2.ClickHandler;
import app.listeners2.DialogClickHandler2;
import app.listeners2.DialogDismissClickListener2;
import app.listeners2.DialogDismissListener3;
import app.listeners2.DismissClickListener;
import app.listeners2.DismissDialogListener;
import app.listeners2.SwitchActionListener;

import com.quabevia.data.model.credits.Cast;

import ca.Profile;

import networks.NetworkListAdapter;

import util.DialogUtils;
import app.util.ViewUtils;

// Shared click listener; the action index picks which handler runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values outside 0 to 14 do nothing.
     */
    public final int action;
    /**
     * Owner of the click. Each case casts it to the activity, view holder or listener that case
     * needs, so a target whose type does not match the index fails with ClassCastException on
     * click, not at construction.
     */
    public final Object target;
    /**
     * The item the click acts on, such as a cast member, episode, media, dialog or snackbar. Each
     * case casts it just like target.
     */
    public final Object data;

    /**
     * The arguments come in the order target, data, then the action index, not in field order.
     */
    public ActionClickListener(Object target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CastDetailsActivity activity = (CastDetailsActivity) this.target;
                Cast castInfo = (Cast) this.data;

                if (castInfo.getTwitter() != null) {
                    // Opening the Caster's Twitter profile
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/".concat(castInfo.getTwitter()))));
                } else {
                    // If the Caster has no twitter link
                    Toast.makeText(activity, "No Twitter Found", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                DownloadListAdapter.ClickListener listener = (DownloadListAdapter.ClickListener) target;
                DownloadItem downloadItem = (DownloadItem) data;

                // A null listener makes the click a no-op rather than a crash.
                if (listener != null) {
                    listener.onItemClicked(downloadItem);
                }
                return;
            }
            case 2: {
                // The first matching branch wins. A missing or empty link always stops here.
                // Otherwise premium 1 with c_2.b 1 plays after the premium handler runs, and
                // webview mode then takes every remaining episode. Only after that do the ads,
                // free and premium-only checks apply.
                EpisodeListAdapter.EpisodeListViewHolder viewHolder = (EpisodeListAdapter.EpisodeListViewHolder) target;
                LatestEpisodes latestEpisodes = (LatestEpisodes) data;
                EpisodeListAdapter outer = viewHolder.outer;
                if (latestEpisodes.getLink() == null || latestEpisodes.getLink().isEmpty()) {
                    DialogUtils.showStreamUnavailable(outer.context);
                } else if (latestEpisodes.getPremium().intValue() == 1 && android.support.v4.media.c_2.b(outer.sharedPreferences) == 1) {
                    outer.premiumHandler.handle();
                    viewHolder.playEpisode(latestEpisodes);
                } else if (outer.settingsManager.getSettings().getWebviewEnabled() == 1) {
                    WindowManager.LayoutParams layoutParams;
                    Dialog dialog = new Dialog(outer.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);
                    layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                    // copyFrom overlays the dialog window's current attributes onto the params
                    // from paintBackground. Gravity and size are then forced to bottom, full width
                    // and full height.
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    // The timer is started before the dialog is shown and stored on the adapter,
                    // so the adapter keeps a handle to it after this listener returns. The timer
                    // receives the holder, the dialog and the episode.
                    outer.countDownTimer = new WebViewAdCountDownTimer(viewHolder, dialog, latestEpisodes).start();
                    dialog.show();
                    // Params are applied after show(), the order the other dialogs here use too.
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && latestEpisodes.getPremium().intValue() != 1 && android.support.v4.media.c_2.b(outer.sharedPreferences) == 0) {
                    Dialog dialog1 = new Dialog(outer.context);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog1.setContentView(R.layout.dialog_subscribe);
                    dialog1.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog1.getWindow());
                    layoutParams.copyFrom(dialog1.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    dialog1.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(viewHolder, latestEpisodes, dialog1, 0));
                    dialog1.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickHandler(viewHolder, dialog1, 4));
                    dialog1.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog1, 5));
                    dialog1.show();
                    dialog1.getWindow().setAttributes(layoutParams);
                } else if (outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && latestEpisodes.getPremium().intValue() == 0) {
                    // A free episode plays directly when ad unlocking is off.
                    viewHolder.playEpisode(latestEpisodes);
                } else if (android.support.v4.media.c_2.b(outer.sharedPreferences) == 1 && latestEpisodes.getPremium().intValue() == 0) {
                    // A free episode plays directly when c_2.b is 1, whatever the ad setting,
                    // because the ads branch above required c_2.b 0.
                    viewHolder.playEpisode(latestEpisodes);
                } else {
                    // Reached for example with premium 1, c_2.b 0, webview 0 and watchAdsToUnlock
                    // 1. The ads branch needs premium not 1, the free branch needs
                    // watchAdsToUnlock 0, and the next branch needs c_2.b 1, so none match.
                    DialogUtils.showPremiumOnly(outer.context);
                }
                return;
            }
            case 3: {
                MediaAdapter3.MediaViewHolder viewHolder = (MediaAdapter3.MediaViewHolder) target;
                Media media = (Media) data;
                MediaAdapter3 outer = viewHolder.outer;
                // Opens series details with the whole Media under the "movie" key, so the
                // receiving activity must read that same key.
                Intent intent = new Intent(outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                outer.context.startActivity(intent);
                return;
            }
            case 4: {
                TopMediaAdapter.TopMediaViewHolder viewHolder = (TopMediaAdapter.TopMediaViewHolder) target;
                Media media = (Media) data;
                TopMediaAdapter outer = viewHolder.outer;
                // Same hand-off as case 3, but from the top-media list to anime details.
                Intent intent = new Intent(outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media);
                outer.context.startActivity(intent);
                return;
            }
            case 5: {
                NetworkAdapter.NetworkViewHolder holder = (NetworkAdapter.NetworkViewHolder) target;
                Network currentMovies2 = (Network) data;
                // A fresh GenreAdapter replaces the network adapter's previous one on every click.
                holder.outer.genreAdapter = new GenreAdapter(holder.outer.context, holder.outer.mediaRepository);
                Dialog dialog1 = new Dialog(holder.outer.context);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog1.setContentView(R.layout.dialog_movies_by_genres);
                dialog1.setCancelable(false);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog1.getWindow());
                layoutParams.copyFrom(dialog1.getWindow().getAttributes());
                // 80 and -1 are the values of Gravity.BOTTOM and MATCH_PARENT, giving the same
                // bottom full-screen layout that case 2 spells out with constants.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView rv_movies_by_genres = (RecyclerView) dialog1.findViewById(R.id.rv_movies_genres);
                TextView movietitle = (TextView) dialog1.findViewById(R.id.movietitle);
                movietitle.setText(currentMovies2.getName());
                // networkId is set before the switchMap is built. The new LiveData then maps the
                // chosen id through ResultDispatcher index 0 as soon as the observer below becomes
                // active.
                holder.outer.networkId.setValue(String.valueOf(currentMovies2.getId()));
                final LiveData networkResults = Transformations.switchMap(holder.outer.networkId, new ResultDispatcher(holder.outer, 0));
                // Results flow to DispatchingObserver index 2 along with the holder and the
                // dialog's RecyclerView. The context must be a BaseActivity, because it is cast to
                // one to act as lifecycle owner.
                networkResults.observe((BaseActivity) holder.outer.context, new DispatchingObserver(holder, rv_movies_by_genres, 2));
                // Each click builds a new switchMap LiveData and observer. Removing them on
                // dismiss keeps a closed dialog's observer from staying attached for the
                // activity's lifetime.
                dialog1.setOnDismissListener(d -> networkResults.removeObservers((BaseActivity) holder.outer.context));
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog1, 9));
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                return;
            }
            case 6: {
                MovieDetailsActivity receiver = (MovieDetailsActivity) target;
                BaseTransientBottomBar barSnackbar = (Snackbar) data;
                // The snackbar is dismissed before leaving. finish() removes the movie details
                // screen, so pressing back from login does not return to it.
                barSnackbar.dismiss();
                receiver.startActivity(new Intent(receiver, LoginActivity.class));
                receiver.finish();
                return;
            }
            case 7: {
                AnimeAdapter.AnimeViewHolder viewHolder = (AnimeAdapter.AnimeViewHolder) target;
                Animes anime = (Animes) data;
                AnimeAdapter outer = viewHolder.outer;

                // Builds a dialog confirming removal of this anime from watch history. The delete
                // view gets SwitchClickListener index 4 with the holder, the anime and the dialog.
                Dialog dialog1 = new Dialog(outer.context);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog1.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog1.setCancelable(false);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog1.getWindow());
                layoutParams.copyFrom(dialog1.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView movietitle = (TextView) dialog1.findViewById(R.id.movietitle);
                TextView text_overview_label = ((TextView) dialog1.findViewById(R.id.text_overview_label));
                movietitle.setText(anime.getTitle());
                // The message joins two strings around the title, with a space only before it. For
                // example, the title "Bleach" gives the first string, a space, "Bleach", then the
                // second string with no space.
                text_overview_label.setText(outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + anime.getTitle() + outer.context.getString(R.string.from_your_history));
                View view_delete_from_history = dialog1.findViewById(R.id.view_delete_from_history);
                view_delete_from_history.setOnClickListener(new SwitchClickListener(viewHolder, anime, dialog1, 4));
                dialog1.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogListener(dialog1, 9));
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog1, 6));
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                return;
            }
            case 8: {
                NetworkListAdapter.NetworkViewHolder holder = (NetworkListAdapter.NetworkViewHolder) target;
                Network currentMovies3 = (Network) data;
                // Same flow as case 5, for NetworkListAdapter holders, but with ResultDispatcher
                // index 1 and DispatchingObserver index 3.
                holder.outer.genreAdapter = new GenreAdapter(holder.outer.context, holder.outer.mediaRepository);
                Dialog dialog1 = new Dialog(holder.outer.context);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog1.setContentView(R.layout.dialog_movies_by_genres);
                dialog1.setCancelable(false);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog1.getWindow());
                layoutParams.copyFrom(dialog1.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView rv_movies_by_genres = (RecyclerView) dialog1.findViewById(R.id.rv_movies_genres);
                TextView movietitle = (TextView) dialog1.findViewById(R.id.movietitle);
                movietitle.setText(currentMovies3.getName());
                holder.outer.networkId.setValue(String.valueOf(currentMovies3.getId()));
                final LiveData networkResults = Transformations.switchMap(holder.outer.networkId, new ResultDispatcher(holder.outer, 1));
                networkResults.observe((BaseActivity) holder.outer.context, new DispatchingObserver(holder, rv_movies_by_genres, 3));
                dialog1.setOnDismissListener(d -> networkResults.removeObservers((BaseActivity) holder.outer.context));
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog1, 10));
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                return;
            }
            case 9: {
                LiveTvAdapter.LiveTvViewHolder viewHolder = (LiveTvAdapter.LiveTvViewHolder) target;
                Dialog dialog = (Dialog) data;
                LiveTvAdapter outer = viewHolder.outer;
                // Starts settings first, then dismisses the dialog passed as data.
                outer.context.startActivity(new Intent(outer.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 10: {
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) target;
                Dialog mDialog2 = (Dialog) data;
                DownloadTask outer = castMenuOwner.outer;
                // Same as case 9, but the owner is a DownloadTask.CastMenuOwner.
                outer.context.startActivity(new Intent(outer.context, SettingsActivity.class));
                mDialog2.dismiss();
                return;
            }
            case 11: {
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                LatestEpisodes selectedEpisode1 = (LatestEpisodes) data;
                // Same gate as case 2 without the webview branch: missing link, premium with c_2.b
                // 1, ads unlock for episodes not flagged premium, then free plays, else the
                // premium-only notice.
                if (selectedEpisode1.getLink() == null || selectedEpisode1.getLink().isEmpty()) {
                    DialogUtils.showStreamUnavailable(episodeDetailsActivity);
                } else if (selectedEpisode1.getPremium().intValue() == 1 && android.support.v4.media.c_2.b(episodeDetailsActivity.sharedPreferences) == 1) {
                    episodeDetailsActivity.premiumHandler.handle();
                    episodeDetailsActivity.playEpisode(selectedEpisode1);
                }
                else if (episodeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && selectedEpisode1.getPremium().intValue() != 1 && android.support.v4.media.c_2.b(episodeDetailsActivity.sharedPreferences) == 0) {
                    Dialog watchAdOrSubscribeDialog = new Dialog(episodeDetailsActivity);
                    watchAdOrSubscribeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    // This dialog uses wrap-content size and keeps its default gravity, unlike the
                    // full-screen dialogs of case 2.
                    watchAdOrSubscribeDialog.setContentView(R.layout.watch_to_unlock);
                    watchAdOrSubscribeDialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, watchAdOrSubscribeDialog.getWindow());
                    layoutParams.copyFrom(watchAdOrSubscribeDialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // Passes the episode and the type "serie" to AdActionListener index 3.
                    watchAdOrSubscribeDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdActionListener(episodeDetailsActivity, selectedEpisode1, "serie", watchAdOrSubscribeDialog, 3));
                    watchAdOrSubscribeDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickHandler(episodeDetailsActivity, watchAdOrSubscribeDialog, 13));
                    watchAdOrSubscribeDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(watchAdOrSubscribeDialog, 13));

                    watchAdOrSubscribeDialog.show();
                    watchAdOrSubscribeDialog.getWindow().setAttributes(layoutParams);
                } else if (episodeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && selectedEpisode1.getPremium().intValue() == 0) {
                    episodeDetailsActivity.playEpisode(selectedEpisode1);
                } else if (android.support.v4.media.c_2.b(episodeDetailsActivity.sharedPreferences) == 1 && selectedEpisode1.getPremium().intValue() == 0) {
                    episodeDetailsActivity.playEpisode(selectedEpisode1);
                } else {
                    DialogUtils.showPremiumOnly(episodeDetailsActivity);
                }
                return;
            }
            case 12: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Profile pricingBody = (Profile) data;
                // Confirms cancelling a subscription. Unlike the other dialogs here it is
                // cancelable, so the back key can close it.
                Dialog review_dialog1 = new Dialog(settingsActivity);
                review_dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                review_dialog1.setContentView(R.layout.dialog_confirm_cancel_subscription);
                review_dialog1.setCancelable(true);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, review_dialog1.getWindow());
                layoutParams.copyFrom(review_dialog1.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The confirm button hands the Profile and the dialog to OptionClickListener index
                // 3.
                review_dialog1.findViewById(R.id.bt_getcode).setOnClickListener(new OptionClickListener(settingsActivity, pricingBody, review_dialog1, 3));
                review_dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(review_dialog1, 15));
                review_dialog1.show();
                review_dialog1.getWindow().setAttributes(layoutParams);
                return;
            }
            case 13: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
                Media selectedServer = (Media) data;
                // The title and poster path are read once and reused for the dialog views and the
                // report listener.
                String mediaTitle = selectedServer.getTitle();
                String mediaPosterImage = selectedServer.getPosterPath();
                Dialog reportDialog = new Dialog(streamingetailsActivity);
                reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                reportDialog.setContentView(R.layout.dialog_report);
                reportDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, reportDialog.getWindow());
                layoutParams.copyFrom(reportDialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText et_post = (EditText) reportDialog.findViewById(R.id.et_post);
                final TextView movietitle = (TextView) reportDialog.findViewById(R.id.movietitle);
                ImageView movieImage = reportDialog.findViewById(R.id.image_movie_poster);
                movietitle.setText(mediaTitle);
                ViewUtils.loadPosterImage(streamingetailsActivity, movieImage, mediaPosterImage);
                reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(reportDialog, 16));
                // Passes the EditText itself rather than a snapshot of its text, together with the
                // title and the dialog.
                reportDialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionListener(streamingetailsActivity, et_post, mediaTitle, reportDialog, 6));
                reportDialog.show();
                reportDialog.getWindow().setAttributes(layoutParams);
                // A View holds one click listener, so this replaces the DismissDialogListener set
                // on bt_close above.
                reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(reportDialog, 11));
                reportDialog.show();
                reportDialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 14: {
                AdConfigs.AdConfigHolder adConfigHolder = (AdConfigs.AdConfigHolder) target;
                History finalCurrentVide3 = (History) data;
                AdConfigs outer = adConfigHolder.outer;

                // Mirrors the case 2 gate but has no link check and compares getPremium() directly
                // as an int. The first matching branch wins.
                if (finalCurrentVide3.getPremium() == 1 && android.support.v4.media.c_2.b(outer.sharedPreferences) == 1) {
                    outer.premiumHandler.handle();
                    adConfigHolder.playHistory(finalCurrentVide3);
                } else if (outer.settingsManager.getSettings().getWebviewEnabled() == 1) {
                    Dialog dialog = new Dialog(outer.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    // The AdCountdownTimer is stored on the AdConfigs outer object and started
                    // before the webview dialog is shown.
                    outer.countDownTimer = new AdCountdownTimer(adConfigHolder, dialog, finalCurrentVide3).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && finalCurrentVide3.getPremium() != 1 && android.support.v4.media.c_2.b(outer.sharedPreferences) == 0) {
                    Dialog review_dialog = new Dialog(outer.context);
                    review_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    review_dialog.setContentView(R.layout.dialog_subscribe);
                    review_dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, review_dialog.getWindow());
                    layoutParams.copyFrom(review_dialog.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    review_dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogClickHandler2(adConfigHolder, finalCurrentVide3, review_dialog, 6));
                    review_dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SwitchActionListener(adConfigHolder, review_dialog, 14));
                    View bt_close = review_dialog.findViewById(R.id.bt_close);
                    // This branch never calls review_dialog.show() itself. The dialog, its close
                    // button, the params and 16 all go to DialogDisplay.show.
                    androidx.appcompat.widget.DialogDisplay.show(review_dialog, 16, bt_close, layoutParams);
                } else if (outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && finalCurrentVide3.getPremium() == 0) {
                    adConfigHolder.playHistory(finalCurrentVide3);
                } else if (android.support.v4.media.c_2.b(outer.sharedPreferences) == 1 && finalCurrentVide3.getPremium() == 0) {
                    adConfigHolder.playHistory(finalCurrentVide3);
                } else {
                    // Reached for example with premium 1, c_2.b 0 and webview 0, because no
                    // earlier branch accepts a premium item unless c_2.b is 1.
                    DialogUtils.showPremiumOnly(outer.context);
                }
                return;
            }
        }
    }
}
