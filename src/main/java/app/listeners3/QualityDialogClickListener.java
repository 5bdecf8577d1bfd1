/*
 * Handles a tap on one entry of the quality picker for a media item and plays the chosen quality.
 * The tapped index picks a QualityOption from qualities. A connected cast session casts it through
 * the owner's play method, using the first episode of the first season. A player-type setting of 1
 * opens a bottom sheet with four player rows. Otherwise a PlaybackRequest is built from the stored
 * metadata, saved on the owner's screen and handed to the in-app player activity. Most fields are
 * only carried through to the sheet's launcher listeners or to that request.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import app.listeners2.DismissClickListener;
import app.listeners2.PlayerChoiceClickListener;
import app.listeners2.PlayerOpenClickListener;
import app.listeners2.PlayerOptionClickListener;
import app.listeners2.PlayerPickListener;
import app.listeners2.PlayerSelectClickListener;
import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;

import java.util.ArrayList;
import java.util.Objects;

// Per-quality click in the cast-session quality picker (cast / direct play dispatch)
public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Callback that built the picker; its owner supplies the screen, settings, API key and the
     * play method.
     */
    public final DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback parent;
    /**
     * Session captured when the picker was built; each tap checks whether it is connected but
     * never fetches a new one.
     */
    public final CastSession castSession;
    public final Media media;
    /**
     * Raw list of QualityOption; elements are cast when read and are indexed by the tapped
     * position.
     */
    public final ArrayList qualities;
    public final String name;
    public final String poster;
    public final String backdrop;
    public final String subtitle;
    public final Integer season;
    public final String year;
    public final String genre;
    public final String overview;
    public final String language;
    public final String quality;
    public final String country;
    public final int duration;
    public final String referer;
    public final Integer tmdbId;
    public final Integer progress;
    public final float rating;
    public final String summary;
    public final String extra;
    public final int count;

    /**
     * Stores every argument as given, with no checks, so a null media or list shows up only when
     * onClick first reads it.
     */
    public QualityDialogClickListener(DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback parent, CastSession castSession, Media media, ArrayList qualities, String name, String poster, String backdrop, String subtitle, Integer season, String year, String genre, String overview, String language, String quality, String country, int duration, String referer, Integer tmdbId, Integer progress, float rating, String summary, String extra, int count) {
        this.parent = parent;
        this.castSession = castSession;
        this.media = media;
        this.qualities = qualities;
        this.name = name;
        this.poster = poster;
        this.backdrop = backdrop;
        this.subtitle = subtitle;
        this.season = season;
        this.year = year;
        this.genre = genre;
        this.overview = overview;
        this.language = language;
        this.quality = quality;
        this.country = country;
        this.duration = duration;
        this.referer = referer;
        this.tmdbId = tmdbId;
        this.progress = progress;
        this.rating = rating;
        this.summary = summary;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fields are copied into locals once; requireNonNull guards only parent, so a null
        // media or list fails later, at its first use.
        DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback qualityListener = this.parent;
        CastSession session = this.castSession;
        Media selectedMedia = this.media;
        ArrayList qualityList = this.qualities;
        Objects.requireNonNull(qualityListener);
        if (session != null && session.isConnected()) {
            // Casting always uses episode 0 of season 0, so the media needs at least one season
            // with one episode; the URL comes from the tapped option, so which = 2 casts the third
            // option's url.
            this.parent.owner.play(selectedMedia.getSeasons().get(0).getEpisodes().get(0), session, ((QualityOption) qualityList.get(which)).url, selectedMedia); // Start Casting
        } else if (this.parent.owner.screen.settings.getSettings().getPlayerType() == 1) {
            // Player type 1 opens a bottom sheet for choosing the player; every row listener gets
            // the same tapped index, so whichever row is picked plays the quality chosen here.
            Dialog dialog2 = new Dialog(this.parent.owner.screen.context);
            // Bottom sheet content and the window parameters applied below
            WindowManager.LayoutParams wlp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    DialogSetup.prepare(dialog2, 1, R.layout.dialog_bottom_stream, false));
            // copyFrom merges the window's current attributes into wlp; the bottom gravity and
            // full size set next then override those fields.
            wlp.copyFrom(dialog2.getWindow().getAttributes());
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog2.findViewById(R.id.webCast);

            vlc.setOnClickListener(new PlayerChoiceClickListener(
                    this.parent,
                    this.qualities,
                    which,
                    this.media,
                    dialog2, 3));
            mxPlayer.setOnClickListener(new PlayerOptionClickListener(
                    this.parent,
                    this.qualities,
                    which,
                    this.media,
                    dialog2, 3));
            webCast.setOnClickListener(new PlayerPickListener(
                    this.parent,
                    this.qualities,
                    which,
                    this.media,
                    dialog2, 2));

            // This row's listener gets the full metadata set and the tapped index, the same values
            // the direct-play branch puts into its PlaybackRequest.
            easyplexPlayer.setOnClickListener(new QualityPlayerLaunchListener(this.parent,
                    this.media,
                    this.name,
                    this.poster,
                    this.backdrop,
                    this.qualities,
                    which,
                    this.subtitle,
                    this.season,
                    this.year,
                    this.genre,
                    this.overview,
                    this.language,
                    this.quality,
                    this.country,
                    this.duration,
                    this.referer,
                    this.tmdbId,
                    this.progress,
                    this.rating,
                    this.summary,
                    this.extra,
                    this.count, dialog2
            ));
            // wlp is applied only after show, so the layout acts on the displayed sheet; the close
            // button then gets a DismissClickListener.
            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
            dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(
                    dialog2, 5));
            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
        } else if (session != null && session.isConnected()) {
            this.parent.owner.play(selectedMedia.getSeasons().get(0).getEpisodes().get(0), session, ((QualityOption) qualityList.get(which)).url, selectedMedia); // Start Casting
        } else if (this.parent.owner.screen.settings.getSettings().getPlayerType() == 1) {
            Dialog dialog2 = new Dialog(this.parent.owner.screen.context);
            // Bottom sheet content and the window parameters applied below
            WindowManager.LayoutParams wlp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    DialogSetup.prepare(dialog2, 1, R.layout.dialog_bottom_stream, false));
            wlp.copyFrom(dialog2.getWindow().getAttributes());
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog2.findViewById(R.id.webCast);

            vlc.setOnClickListener(new PlayerSelectClickListener(
                    this.parent,
                    this.qualities,
                    which,
                    this.media,
                    dialog2, 3));
            mxPlayer.setOnClickListener(new PlayerOpenClickListener(
                    this.parent,
                    this.qualities,
                    which,
                    this.media,
                    dialog2, 3));
            webCast.setOnClickListener(new DialogActionClickListener(
                    this.parent,
                    this.qualities,
                    which,
                    this.media,
                    dialog2, 5));

            // This sheet's launcher row gets the same metadata set and index, here through
            // EpisodePlayerClickListener.
            easyplexPlayer.setOnClickListener(new EpisodePlayerClickListener(this.parent,
                    this.media,
                    this.name,
                    this.poster,
                    this.backdrop,
                    this.qualities,
                    which,
                    this.subtitle,
                    this.season,
                    this.year,
                    this.genre,
                    this.overview,
                    this.language,
                    this.quality,
                    this.country,
                    this.duration,
                    this.referer,
                    this.tmdbId,
                    this.progress,
                    this.rating,
                    this.summary,
                    this.extra,
                    this.count, dialog2
            ));
            dialog2.show();
            dialog2.getWindow().setAttributes(wlp);
            // DialogDisplay.show receives the dialog, its close view and wlp; the close button is
            // not wired directly in this branch.
            androidx.appcompat.widget.DialogDisplay.show(dialog2, 4, dialog2.findViewById(R.id.bt_close), wlp);
        } else {
            // Direct play builds the request from the tapped option's url, the metadata held here,
            // values read from media (last air date, tagline, season count) and the screen's API
            // key. It is stored on the screen before the activity starts.
            this.parent.owner.screen.playbackRequest = PlaybackRequest.create(
                    this.media.getId(),
                    null,
                    this.name,
                    this.poster,
                    this.backdrop,
                    ((QualityOption) this.qualities.get(which)).url,
                    this.subtitle,
                    null,
                    this.season,
                    this.year,
                    this.genre,
                    this.overview,
                    this.language,
                    this.quality,
                    null,
                    this.country,
                    this.media.getLastAirDate(),
                    this.duration,
                    null,
                    this.media.getTagline(),
                    this.referer,
                    this.tmdbId,
                    this.progress,
                    this.parent.owner.screen.apiKey,
                    this.media.getNumberOfSeasons(),
                    this.rating,
                    this.summary,
                    this.extra,
                    this.count
            );

            // The activity gets both the request, under "easyplex_media_key", and the media, under
            // "movie", and is started from the screen's context.
            Intent i = new Intent(this.parent.owner.screen.context, EasyPlexMainPlayer.class);
            i.putExtra("easyplex_media_key", this.parent.owner.screen.playbackRequest);
            i.putExtra("movie", this.media);
            this.parent.owner.screen.context.startActivity(i);
        }

    }


}
