/*
 * Dispatches a click to one of the numbered branches 0 to 14, or to a default branch for any other
 * code. The branch is fixed by the action code given at construction, and it reads host and
 * payload as whatever types it expects. Most branches open a details or settings screen from the
 * host's context, passing the payload as an intent extra. Others start a trailer or show a Wi-Fi
 * warning, fetch data on the io scheduler for an observer on the main thread, build a bottom
 * confirmation dialog for removing an entry, or share a series. Branches share no state, and a
 * host or payload of the wrong type fails with ClassCastException.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.actions.CastAdapter;
import app.ads2.MediaAdsAdapter;
import app.browse.FavouritesAdapter;
import app.browse.MovieDetailsObserver;
import app.browse.MovieListAdapter;
import app.browse.SeriesAdapter;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.MediaAdapter6;
import app.listeners3.MediaListAdapter;
import app.listeners3.MediaTypeAdapter;
import app.listeners3.TrailerObserver2;
import app.streaming.MediaGridAdapter;
import util.DialogUtils;
import util.NetworkUtils;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import java.util.Objects;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 14 have their own branch, and every other value,
     * including negatives, falls to the default, which needs a Context host and a Dialog payload.
     */
    public final int action;
    /**
     * The object whose context, repository or settings a branch uses. Its required type depends on
     * action, ranging from an activity to a view holder whose owner supplies the context.
     */
    public final Object host;
    /**
     * The item the branch acts on or passes along, such as a Media, Cast, Series or Featured, or
     * the Dialog to dismiss.
     */
    public final Object payload;

    /**
     * Nothing is checked here, so a host or payload that does not match action surfaces only on
     * the first click, as a ClassCastException.
     */
    public ActionClickListener2(Object host, Object payload, int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) host;
                Media media = (Media) payload;
                // i acts as a flag. It becomes 1 only when the wifi_check preference (default
                // false) is on and the device is on a mobile network. For example, preference on
                // with mobile data gives 1 and the warning; preference off gives 0, and the
                // trailer starts on any network.
                int i = 0;
                // Fails fast with NullPointerException on a null activity, before any media field
                // is read.
                Objects.requireNonNull(animeDetailsActivity);
                // The preview path goes into the first string slot of startTrailer, followed by
                // title and poster, with the settings manager placed before the backdrop path.
                String id = media.getPreviewPath();
                String title = media.getTitle();
                String poster = media.getPosterPath();
                String string = media.getBackdropPath();

                if (animeDetailsActivity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileNetwork(animeDetailsActivity)) {
                    i = 1;
                }
                if (i != 0) {
                    DialogUtils.showWifiWarning(animeDetailsActivity);
                } else {
                    ViewUtils.startTrailer(animeDetailsActivity, id, title, poster, animeDetailsActivity.settingsManager, string);
                }
                return;
            case 1:
                CastAdapter castAdapter = (CastAdapter) host;
                Cast cast = (Cast) payload;

                Objects.requireNonNull(castAdapter);
                // The Cast object travels under the key "cast", the same key action 7 uses, and
                // the screen is launched from the adapter's own context.
                Intent intent = new Intent(castAdapter.context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                castAdapter.context.startActivity(intent);
                return;
            case 2:
                DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder = (DialogMediaAdapter.DialogMediaViewHolder) host;
                Featured featured = (Featured) payload;

                // The featured item's numeric id is turned into a string for the lookup. The query
                // runs on the io scheduler, and TrailerObserver2 receives the result on the main
                // thread, so the click itself changes nothing on screen.
                dialogMediaViewHolder.owner.mediaRepository.getMediaById(String.valueOf(featured.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrailerObserver2(dialogMediaViewHolder));
                return;
            case 3:
                DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder2 = (DialogMediaAdapter.DialogMediaViewHolder) host;
                Dialog dialog = (Dialog) payload;

                // Settings opens first, and the dialog passed as payload is dismissed afterwards.
                // Actions 11, 12 and the default use the same pairing, differing only in where the
                // context comes from.
                dialogMediaViewHolder2.owner.context.startActivity(new Intent(dialogMediaViewHolder2.owner.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            case 4:
                MediaListAdapter.MediaViewHolder viewHolder = (MediaListAdapter.MediaViewHolder) host;
                Media seriesMedia = (Media) payload;

                Objects.requireNonNull(viewHolder);
                // Series items are sent under the key "movie", the same key actions 5, 6 and 14
                // use for their screens.
                Intent seriesIntent = new Intent(viewHolder.owner.context, SerieDetailsActivity.class);
                seriesIntent.putExtra("movie", seriesMedia);
                viewHolder.owner.context.startActivity(seriesIntent);
                return;
            case 5:
                MediaAdapter6.ViewHolder holder = (MediaAdapter6.ViewHolder) host;
                Media media1 = (Media) payload;
                Objects.requireNonNull(holder);
                Intent intent1 = new Intent(holder.owner.context, SerieDetailsActivity.class);
                intent1.putExtra("movie", media1);
                holder.owner.context.startActivity(intent1);
                return;
            case 6:
                MediaTypeAdapter.ViewHolder holder1 = (MediaTypeAdapter.ViewHolder) host;
                Media media2 = (Media) payload;
                Objects.requireNonNull(holder1);
                // Unlike actions 4 and 5, this one opens AnimeDetailsActivity for the item.
                Intent intent2 = new Intent(holder1.owner.context, AnimeDetailsActivity.class);
                intent2.putExtra("movie", media2);
                holder1.owner.context.startActivity(intent2);
                return;
            case 7:
                app.ui.CastAdapter.CastViewHolder viewHolder1 = (app.ui.CastAdapter.CastViewHolder) host;
                Cast cast1 = (Cast) payload;

                Objects.requireNonNull(viewHolder1);
                Intent intent3 = new Intent(viewHolder1.owner.context, CastDetailsActivity.class);
                intent3.putExtra("cast", cast1);
                viewHolder1.owner.context.startActivity(intent3);
                return;
            case 8:
                FavouritesAdapter.MediaViewHolder viewHolder2 = (FavouritesAdapter.MediaViewHolder) host;
                Media media3 = (Media) payload;
                Objects.requireNonNull(viewHolder2);
                // A fresh dialog is built on each click, and the delete and cancel listeners below
                // capture this instance so they act on it.
                Dialog dialog1 = new Dialog(viewHolder2.owner.context);
                WindowManager.LayoutParams historyParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog1, 1, R.layout.dialog_remove_movie_from_history, false));
                historyParams.copyFrom(dialog1.getWindow().getAttributes());
                // Anchors the window at the bottom. A width and height of -1 are MATCH_PARENT, so
                // the window fills the screen in both directions.
                historyParams.gravity = Gravity.BOTTOM;
                historyParams.width = -1;
                historyParams.height = -1;
                TextView textView = (TextView) dialog1.findViewById(R.id.movietitle);
                TextView textView2 = (TextView) dialog1.findViewById(R.id.text_overview_label);
                textView.setText(media3.getName());
                // Joins the prompt, a space, the name and the suffix string, with no space before
                // the suffix. For example, the name "Dune" yields "<prompt> Dune<suffix>".
                textView2.setText(viewHolder2.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media3.getName() + viewHolder2.owner.context.getString(R.string.from_history));
                // The delete action receives the holder, the media and this dialog, with code 2
                // selecting its behaviour; cancel gets DismissClickListener with code 6.
                dialog1.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteFromHistoryClickListener(viewHolder2, media3, dialog1, 2));
                dialog1.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog1, 6));
                dialog1.show();
                dialog1.getWindow().setAttributes(historyParams);
                androidx.appcompat.widget.DialogDisplay.show(dialog1, 7, dialog1.findViewById(R.id.bt_close), historyParams);
                return;
            case 9:
                MovieListAdapter.MediaViewHolder mediaViewHolder = (MovieListAdapter.MediaViewHolder) host;
                Media movie = (Media) payload;
                // Looks up full movie details by the item's id, using the API key from the session
                // settings. The request runs on io, and MovieDetailsObserver gets the answer on
                // the main thread.
                mediaViewHolder.owner.favouritesRepository.getMovieDetails(movie.getId(), mediaViewHolder.owner.session.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(mediaViewHolder));
                return;
            case 10:
                SeriesAdapter.SeriesViewHolder holder2 = (SeriesAdapter.SeriesViewHolder) host;
                // Mirrors action 8 for a Series, with the same layout and views. The message ends
                // with the from_your_lists string, and the listeners use codes 3 and 8 instead of
                // 2 and 6.
                final Series mySerie = (Series) payload;
                Objects.requireNonNull(holder2);
                Dialog dialog2 = new Dialog(holder2.owner.context);
                final WindowManager.LayoutParams seriesParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog2, 1, R.layout.dialog_remove_movie_from_history, false));
                seriesParams.copyFrom(dialog2.getWindow().getAttributes());
                seriesParams.gravity = Gravity.BOTTOM;
                seriesParams.width = -1;
                seriesParams.height = -1;
                TextView text_movie_title = (TextView) dialog2.findViewById(R.id.movietitle);
                TextView text_overview_label = (TextView) dialog2.findViewById(R.id.text_overview_label);
                text_movie_title.setText(mySerie.getName());
                text_overview_label.setText(holder2.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + mySerie.getName() + holder2.owner.context.getString(R.string.from_your_lists));
                dialog2.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteFromHistoryClickListener(holder2, mySerie, dialog2, 3));
                dialog2.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog2, 8));
                dialog2.show();
                dialog2.getWindow().setAttributes(seriesParams);
                androidx.appcompat.widget.DialogDisplay.show(dialog2, 8, dialog2.findViewById(R.id.bt_close), seriesParams);
                return;
            case 11:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
                Dialog dialog3 = (Dialog) payload;
                Objects.requireNonNull(easyPlexMainPlayer);
                // The player activity is itself the context, so no owner lookup is needed before
                // opening settings.
                easyPlexMainPlayer.startActivity(new Intent(easyPlexMainPlayer, SettingsActivity.class));
                dialog3.dismiss();
                return;
            case 12:
                MediaAdsAdapter.MediaViewHolder holder3 = (MediaAdsAdapter.MediaViewHolder) host;
                Dialog dialog4 = (Dialog) payload;
                holder3.owner.context.startActivity(new Intent(holder3.owner.context, SettingsActivity.class));
                dialog4.dismiss();
                return;
            case 13:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) host;
                Media movie1 = (Media) payload;
                Objects.requireNonNull(serieDetailsActivity);
                Intent intent4 = new Intent();
                // Shares plain text through ACTION_SEND with no target package, so the system
                // resolves which app receives it.
                intent4.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                // For a series named Dark with id 42, the text reads "Seen  'Dark' on <app name>
                // yet ?" followed directly by the share URL ending in /series/42. Then comes " -
                // Install the application via " and the configured app URL; the double spaces are
                // part of the literals.
                bundle.putString("android.intent.extra.TEXT", "Seen  '" + movie1.getName() + "' on " + serieDetailsActivity.appSettings.getSettings().getAppName() + "  yet ?" + Uri.parse("https://share.example/series/" + movie1.getId()) + " -  Install the application via " + Uri.parse(serieDetailsActivity.appSettings.getSettings().getAppUrl()));
                intent4.putExtras(bundle);
                intent4.setType("text/plain");
                serieDetailsActivity.startActivity(intent4);
                return;
            case 14:
                MediaGridAdapter.ViewHolder holder4 = (MediaGridAdapter.ViewHolder) host;
                Media media4 = (Media) payload;
                Objects.requireNonNull(holder4);
                // Streaming items open StreamingetailsActivity under the same "movie" key.
                Intent intent5 = new Intent(holder4.owner.context, StreamingetailsActivity.class);
                intent5.putExtra("movie", media4);
                holder4.owner.context.startActivity(intent5);
                return;
            default:
                // Any action outside 0 to 14 lands here. The host must be a Context and the
                // payload a Dialog, or the casts throw.
                Context context = (Context) host;
                Dialog dialog5 = (Dialog) payload;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog5.dismiss();
                return;
        }
    }
}
