/*
 * Takes the qualities found for a media item on the detail screen and starts playback. With one
 * quality and no connected cast session, a player-type setting of 1 opens a bottom sheet; each of
 * its four rows gets a listener with this callback, the qualities, the media and the dialog. Any
 * other setting builds a PlaybackRequest from the stored metadata and opens the in-app player
 * activity. With one quality and a connected session, the owner casts it. With several qualities,
 * an alert dialog lists the labels and passes the tap, with all the metadata, to
 * StreamDialogListener.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import app.listeners2.ActionClickListener6;
import app.listeners2.DialogCloseListener;
import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import cast.CastSessionHolder;
import app.ui.listeners2.StreamOptionClickListener;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

// Quality list callback of the detail screen: several qualities open a picker,
// a single one is cast, offered to external players or played directly
public final class QualitySelectCallback implements CastSessionHolder.QualityListener {
    /**
     * Owning view holder; its screen supplies the context, settings, API key and the
     * playbackRequest slot written below.
     */
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    // The slide again, as the player launcher reads it.
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    /**
     * Session captured at construction; each result checks whether it is connected, and no new
     * session is fetched here.
     */
    public final CastSession castSession;
    public final Media media;
    public final String link;
    public final String title;
    /**
     * Read when casting a single result and passed on unchanged to the picker listener; the
     * direct-play path reads element 0 instead.
     */
    public final int selectedIndex;
    public final String referer;
    public final Integer season;
    public final String episode;
    public final String quality;
    public final String type;
    public final String name;
    public final String poster;
    public final String backdrop;
    public final int duration;
    public final String subtitleUrl;
    public final Integer tmdbId;
    public final Integer progress;
    public final float rating;
    public final String summary;
    public final String extra;
    public final int count;

    /**
     * owner is assigned to both owner and holder, so the two fields always refer to the same
     * object.
     */
    public QualitySelectCallback(DialogMediaAdapter.DialogMediaViewHolder owner, CastSession castSession, Media media, String link, String title, int selectedIndex, String referer, Integer season, String episode, String quality, String type, String name, String poster, String backdrop, int duration, String subtitleUrl, Integer tmdbId, Integer progress, float rating, String summary, String extra, int count) {
        this.owner = owner;
        this.holder = owner;
        this.castSession = castSession;
        this.media = media;
        this.link = link;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.referer = referer;
        this.season = season;
        this.episode = episode;
        this.quality = quality;
        this.type = type;
        this.name = name;
        this.poster = poster;
        this.backdrop = backdrop;
        this.duration = duration;
        this.subtitleUrl = subtitleUrl;
        this.tmdbId = tmdbId;
        this.progress = progress;
        this.rating = rating;
        this.summary = summary;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // The single-quality path assumes a non-empty list; the null check further down covers
        // only the picker path.
        CharSequence[] items;
        if (!multipleQualities) {
            // A missing session and a disconnected one both lead to local playback.
            if (castSession == null || !castSession.isConnected()) {
                int playerChoice = this.owner.screen.settings.getSettings().getPlayerType();
                if (playerChoice == 1) { // Player Type: External Chooser
                    // Each sheet row gets its own listener: the launcher row gets the full
                    // metadata plus the literal "1" and the dialog, while the other rows get only
                    // the qualities, media and dialog.
                    Dialog dialog = new Dialog(owner.screen.context);
                    // Bottom sheet content and the window parameters applied below
                    WindowManager.LayoutParams wlp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    // copyFrom merges the window's current attributes into wlp; the gravity and
                    // full size set next then override those fields.
                    wlp.copyFrom(dialog.getWindow().getAttributes());
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                    vlc.setOnClickListener(new ActionClickListener6(
                            this,
                            qualities,
                            media,
                            dialog, 2));
                    mxPlayer.setOnClickListener(new DialogClickListener2(
                            this,
                            qualities,
                            media,
                            dialog, 1));
                    webCast.setOnClickListener(new StreamOptionClickListener(
                            this,
                            qualities,
                            media,
                            dialog, 2));

                    easyplexPlayer.setOnClickListener(new PlayerLaunchClickListener2(this,
                            media,
                            link,
                            "1",
                            title,
                            qualities,
                            referer,
                            season,
                            episode,
                            quality,
                            type,
                            name,
                            poster,
                            backdrop,
                            duration,
                            subtitleUrl,
                            tmdbId,
                            progress,
                            rating,
                            summary,
                            extra,
                            count,
                            dialog)
                    );
                    // wlp is applied only after show, so the bottom sheet layout acts on the
                    // displayed window; the close button then gets a DialogCloseListener.
                    dialog.show();
                    dialog.getWindow().setAttributes(wlp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(
                            dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(wlp);
                } else { // Player Type: easyplex
                    // The request uses the first option's url, the metadata held here, values read
                    // from media and the screen's API key, with "1" in the same slot as for the
                    // sheet and picker listeners. It is stored on the screen so the intent carries
                    // the same object.
                    owner.screen.playbackRequest = PlaybackRequest.create(
                            media.getId(),
                            null,
                            link,
                            "1",
                            title,
                            qualities.get(0).url,
                            referer,
                            null,
                            season,
                            episode,
                            quality,
                            type,
                            name,
                            poster,
                            null,
                            backdrop,
                            media.getLastAirDate(),
                            duration,
                            null,
                            media.getTagline(),
                            subtitleUrl,
                            tmdbId,
                            progress,
                            owner.screen.apiKey,
                            media.getNumberOfSeasons(),
                            rating,
                            summary,
                            extra,
                            count
                    );

                    // The player activity receives the request under "easyplex_media_key" and the
                    // media under "movie".
                    Intent i = new Intent(owner.screen.context, EasyPlexMainPlayer.class);
                    i.putExtra("easyplex_media_key", owner.screen.playbackRequest);
                    i.putExtra("movie", this.media);
                    owner.screen.context.startActivity(i);
                }
            } else {
                // Casting plays episode 0 of season 0 with the option at selectedIndex; with a
                // one-element list, any selectedIndex other than 0 throws
                // IndexOutOfBoundsException.
                owner.play(media.getSeasons().get(0).getEpisodes().get(0), castSession, qualities.get(selectedIndex).url, media); // Start Casting
            }
            return;
        }


        // Labels are taken in list order, so the index the dialog reports is the list index; a
        // null list shows a "NULL" toast instead.
        if (qualities != null) {
            items = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                items[i] = (CharSequence) qualities.get(i).quality;
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.owner.screen.context, R.style.MyAlertDialogTheme);
            dialogBuilder.setTitle(this.owner.screen.context.getString(R.string.select_qualities));

            dialogBuilder.setCancelable(true);
            // These locals shadow the fields of the same name and exist only to feed the listener
            // constructor.
            CastSession castSession = this.castSession;
            Media media = this.media;
            String link = this.link;
            String title = this.title;
            int selectedIndex = this.selectedIndex;
            String referer = this.referer;
            Integer season = this.season;
            String episode = this.episode;
            String quality = this.quality;
            String type = this.type;
            String name = this.name;
            String poster = this.poster;
            String subtitleUrl = this.subtitleUrl;
            String summary = this.summary;
            String extra = this.extra;
            String backdrop = this.backdrop;
            // The listener gets this callback, the session, the full list and every stored
            // metadata value; the tapped index reaches it later through its onClick.
            DialogInterface.OnClickListener onClickListener = new StreamDialogListener(
                    this,
                    castSession,
                    media,
                    qualities,
                    link,
                    "1",
                    title,
                    selectedIndex,
                    referer,
                    season,
                    episode,
                    quality,
                    type,
                    name,
                    poster,
                    backdrop,
                    this.duration,
                    subtitleUrl,
                    this.tmdbId,
                    this.progress,
                    this.rating,
                    summary,
                    extra,
                    this.count);
            dialogBuilder.setItems(items, onClickListener);
            dialogBuilder.show();

        } else {
            Toast.makeText(this.owner.screen.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // A failed lookup only shows a short toast; no retry or fallback follows.
        Toast.makeText(this.owner.screen.context, "Error", Toast.LENGTH_SHORT).show();
    }


}
