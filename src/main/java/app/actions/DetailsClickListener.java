/*
 * Dispatches a view click by an integer kind chosen at construction, casting the stored target and
 * argument to the types that kind expects. Most kinds open a details screen for a Media through an
 * Intent that carries it under the "movie" extra. The screen is picked either from the media's
 * type string or fixed by the kind. Other kinds open settings and dismiss a dialog, start a
 * trailer after a Wi-Fi preference check, fetch a stream on the io scheduler and hand it to an
 * observer on the main thread, or build and show a report dialog for a series.
 */
package app.actions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.browse.GridMediaAdapter;
import app.browse.GridStreamingOpenObserver;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;

import app.ads2.EpisodeAdapter;
import app.ads2.MediaAdapter.MediaViewHolder;

import java.util.Objects;

import util.DialogUtils;
import util.NetworkUtils;
import app.util.ViewUtils;

import app.listeners2.DialogDismissClickListener;
import app.listeners2.DismissDialogListener2;
import app.listeners2.DownloadOptionClickListener;

import app.listeners3.GenreAdapter;
import app.listeners3.MediaAdapter;
import app.listeners3.MediaAdapter4;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; kinds 0 to 8 each have a case, and any other value makes a
     * click do nothing because the switch has no default.
     */
    public final int kind;
    /**
     * Supplies the Context used to start activities, or is the details activity itself; its real
     * type depends on kind (a view holder, an adapter, a Context or a details activity).
     */
    public final Object target;
    /**
     * Payload for the branch: a Media for kinds 0 to 5 and 8, a Dialog for kinds 6 and 7.
     */
    public final Object argument;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Filmography row: "serie" opens the series screen and "anime" the anime screen. Every
            // other type, including an unrecognised one, falls through to the movie screen. A null
            // type throws at the first equals call.
            case 0: {
                final FilmographyAdapter.FilmographyViewHolder filmographyViewHolder = (FilmographyAdapter.FilmographyViewHolder)this.target;
                final Media media = (Media)this.argument;
                // Throws NullPointerException here for a null holder, before its context is read
                // for the Intent.
                Objects.requireNonNull(filmographyViewHolder);
                if (media.getType().equals("serie")) {
                    final Intent intent = new Intent(filmographyViewHolder.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    filmographyViewHolder.outer.context.startActivity(intent);
                    break;
                }
                if (media.getType().equals("anime")) {
                    final Intent intent2 = new Intent(filmographyViewHolder.outer.context, AnimeDetailsActivity.class);
                    intent2.putExtra("movie", media);
                    filmographyViewHolder.outer.context.startActivity(intent2);
                    break;
                }
                final Intent intent3 = new Intent(filmographyViewHolder.outer.context, MovieDetailsActivity.class);
                intent3.putExtra("movie", media);
                filmographyViewHolder.outer.context.startActivity(intent3);
                break;
            }
            // Genre list row: unlike kind 0, only the three known type strings open a screen, and
            // any other string leaves the click without effect. A null type stops at
            // requireNonNull before the string switch.
            case 1: {
                final GenreAdapter genreAdapter = (GenreAdapter)this.target;
                final Media media2 = (Media)this.argument;
                Objects.requireNonNull(genreAdapter);
                final String type = media2.getType();
                Objects.requireNonNull(type);
                switch (type) {
                    case "serie": {
                        final Intent intent4 = new Intent(genreAdapter.context, SerieDetailsActivity.class);
                        intent4.putExtra("movie", media2);
                        genreAdapter.context.startActivity(intent4);
                        break;
                    }
                    case "movie": {
                        final Intent intent5 = new Intent(genreAdapter.context, MovieDetailsActivity.class);
                        intent5.putExtra("movie", media2);
                        genreAdapter.context.startActivity(intent5);
                        break;
                    }
                    case "anime": {
                        final Intent intent6 = new Intent(genreAdapter.context, AnimeDetailsActivity.class);
                        intent6.putExtra("movie", media2);
                        genreAdapter.context.startActivity(intent6);
                        break;
                    }
                }
                break;
            }
            // Kinds 7 and 6 both open settings and then dismiss the dialog passed as argument;
            // they differ only in where the Context comes from.
            case 7: {
                final MediaViewHolder mediaViewHolder = (MediaViewHolder)this.target;
                final Dialog dialog = (Dialog)this.argument;
                mediaViewHolder.outer.context.startActivity(new Intent(mediaViewHolder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 6: {
                final Context context = (Context)this.target;
                final Dialog dialog2 = (Dialog)this.argument;
                final int itemType = EpisodeAdapter.EpisodeViewHolder.ITEM_TYPE;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog2.dismiss();
                break;
            }
            // Always opens the series screen without checking the media's type; MediaAdapter in
            // listeners3 attaches this kind only to "serie" cards.
            case 2: {
                final MediaAdapter.MediaViewHolder mediaViewHolder2 = (MediaAdapter.MediaViewHolder)this.target;
                final Media media3 = (Media)this.argument;
                final int viewType2 = MediaAdapter.MediaViewHolder.VIEW_TYPE;
                Objects.requireNonNull(mediaViewHolder2);
                final Intent intent7 = new Intent(mediaViewHolder2.outer.context, SerieDetailsActivity.class);
                intent7.putExtra("movie", media3);
                mediaViewHolder2.outer.context.startActivity(intent7);
                break;
            }
            // Always opens the movie screen, whatever the media's type.
            case 3: {
                final MediaAdapter4.MediaViewHolder mediaViewHolder3 = (MediaAdapter4.MediaViewHolder)this.target;
                final Media media4 = (Media)this.argument;
                final int viewType3 = MediaAdapter4.MediaViewHolder.viewType;
                Objects.requireNonNull(mediaViewHolder3);
                final Intent intent8 = new Intent(mediaViewHolder3.outer.context, MovieDetailsActivity.class);
                intent8.putExtra("movie", media4);
                mediaViewHolder3.outer.context.startActivity(intent8);
                break;
            }
            // Trailer button on the movie screen: with no trailer URL only a toast is shown and
            // nothing starts.
            case 4: {
                final MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity)this.target;
                final Media media5 = (Media)this.argument;
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(movieDetailsActivity);
                if (media5.getTrailerUrl() == null) {
                    ViewUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.trailer_not_found));
                    break;
                }
                final String trailerUrl = media5.getTrailerUrl();
                final String title = media5.getTitle();
                final String backdropPath = media5.getBackdropPath();
                final String previewPath = media5.getPreviewPath();
                // When the "wifi_check" preference is on (default false) and the connection is
                // mobile, only a warning dialog appears and the trailer is not started.
                if (movieDetailsActivity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(movieDetailsActivity)) {
                    DialogUtils.showWifiWarning(movieDetailsActivity);
                    break;
                }
                // Passes the title, backdrop and preview path read from the media, plus the
                // activity's settings manager.
                ViewUtils.startTrailer(movieDetailsActivity, trailerUrl, title, backdropPath, movieDetailsActivity.settingsManager, previewPath);
                break;
            }
            // Requests the stream for the media id with the API key from the current settings. The
            // request runs on the io scheduler and GridStreamingOpenObserver handles its result on
            // the main thread, so the click returns before any result arrives.
            case 5: {
                final GridMediaAdapter.GridMediaViewHolder gridMediaViewHolder = (GridMediaAdapter.GridMediaViewHolder)this.target;
                final Media media6 = (Media)this.argument;
                gridMediaViewHolder.outer.imageRepository.getStream(media6.getId(), gridMediaViewHolder.outer.sessionManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GridStreamingOpenObserver(gridMediaViewHolder));
                break;
            }
            // Builds a report dialog for a series showing its name and poster. The report button
            // hands the activity, the text field, the name and the dialog to
            // DownloadOptionClickListener.
            case 8: {
                final SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity)this.target;
                final Media media7 = (Media)this.argument;
                final int requestCode2 = SerieDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(serieDetailsActivity);
                final String name = media7.getName();
                final String posterPath = media7.getPosterPath();
                final Dialog reportDialog = new Dialog(serieDetailsActivity);
                reportDialog.requestWindowFeature(1);
                reportDialog.setContentView(R.layout.dialog_report);
                // Back presses and outside touches do not close this dialog, which leaves closing
                // to its buttons.
                reportDialog.setCancelable(false);
                // The params come from the dialog window, then copyFrom overwrites them with the
                // window's current attributes before gravity and size are set.
                final WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, reportDialog.getWindow());
                params.copyFrom(reportDialog.getWindow().getAttributes());
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                final EditText postText = (EditText)reportDialog.findViewById(R.id.et_post);
                final TextView titleView = (TextView)reportDialog.findViewById(R.id.movietitle);
                final ImageView posterView = (ImageView)reportDialog.findViewById(R.id.image_movie_poster);
                titleView.setText(name);
                ViewUtils.loadImage(serieDetailsActivity, posterView, posterPath);
                reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(reportDialog, 13));
                reportDialog.findViewById(R.id.view_report).setOnClickListener(new DownloadOptionClickListener(serieDetailsActivity, postText, name, reportDialog, 9));
                // The params are applied only after show(), once the dialog window is on screen.
                reportDialog.show();
                reportDialog.getWindow().setAttributes(params);
                // This replaces the close listener set above, so a tap on bt_close goes to
                // DismissDialogListener2.
                reportDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(reportDialog, 12));
                reportDialog.show();
                reportDialog.getWindow().setAttributes(params);
                break;
            }
        }
    }

    /**
     * Stores the three values unchanged; nothing checks that target and argument match kind, so a
     * mismatch surfaces as a ClassCastException on click.
     */
    public DetailsClickListener(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
