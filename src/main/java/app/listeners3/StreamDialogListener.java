/*
 * Handles a pick from a stream list built for an episode, where which indexes a list of
 * QualityOption entries. With no connected Cast session, it either shows a bottom sheet of four
 * player choices (player mode 1) or builds a PlaybackRequest from the chosen stream URL and the
 * captured metadata and starts the in-app player activity. With a connected session, it casts the
 * first episode of the first season with that URL. The context, settings and shared state are all
 * reached through the owner of the owning QualitySelectCallback and that owner's adapter.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners2.ActionClickListener4;
import app.listeners2.DismissDialogListener2;
import app.quality.QualityOption;
import app.playback.PlaybackRequest;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Every field is set once by the constructor and read in onClick, so one instance replays the same
 * metadata for whichever entry is picked.
 */
public final class StreamDialogListener implements DialogInterface.OnClickListener {
    public final QualitySelectCallback owner;
    public final CastSession castSession;
    public final Media media;
    /**
     * A raw list whose entries are cast to QualityOption where they are used, so a list holding
     * another element type fails with ClassCastException when an entry is picked.
     */
    public final ArrayList streams;
    public final String quality;
    public final String language;
    public final String label;
    public final int streamIndex;
    public final String subtitle;
    public final Integer episodeNumber;
    public final String referer;
    public final String host;
    public final String cookie;
    public final String userAgent;
    public final String extraHeader;
    public final String seasonNumber;
    public final int mediaType;
    public final String overview;
    public final Integer runtime;
    public final Integer year;
    public final float rating;
    public final String posterPath;
    public final String backdropPath;
    public final int tmdbId;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        QualitySelectCallback callback = this.owner;
        CastSession castSession = this.castSession;
        Media media = this.media;
        ArrayList streams = this.streams;
        String quality = this.quality;
        String language = this.language;
        String label = this.label;
        int streamIndex = this.streamIndex;
        String subtitle = this.subtitle;
        Integer episodeNumber = this.episodeNumber;
        String referer = this.referer;
        String host = this.host;
        String cookie = this.cookie;
        String userAgent = this.userAgent;
        String extraHeader = this.extraHeader;
        String seasonNumber = this.seasonNumber;
        int mediaType = this.mediaType;
        String overview = this.overview;
        Integer runtime = this.runtime;
        Integer year = this.year;
        float rating = this.rating;
        String posterPath = this.posterPath;
        String backdropPath = this.backdropPath;
        int tmdbId = this.tmdbId;
        // A listener built without an owner fails here with NullPointerException, before the
        // session is checked.
        Objects.requireNonNull(callback);
        // A null or disconnected session means local playback, and only a connected session
        // reaches the cast call at the end.
        if (castSession == null || !castSession.isConnected()) {
            if (callback.owner.outer.settings.getSettings().getPlayerMode() == 1) {
                Dialog dialog = new Dialog(callback.owner.outer.context);
                // This is the same bottom-sheet setup used elsewhere: gravity 80 (Gravity.BOTTOM)
                // with width and height -1 (MATCH_PARENT), applied to the window after show.
                WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                params.copyFrom(dialog.getWindow().getAttributes());
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Three rows get the stream list, the chosen index, the media and the dialog. The
                // in-app row also gets every captured metadata value.
                vlcLayout.setOnClickListener(new ActionClickListener4(callback, streams, which, media, dialog, 2));
                mxPlayerLayout.setOnClickListener(new DialogActionClickListener(callback, streams, which, media, dialog, 4));
                webCastLayout.setOnClickListener(new MenuActionListener(callback, streams, which, media, dialog, 4));
                easyplexLayout.setOnClickListener(new PlayerLaunchClickListener(callback, media, quality, language, label, streams, which, subtitle, episodeNumber, referer, host, cookie, userAgent, extraHeader, seasonNumber, mediaType, overview, runtime, year, rating, posterPath, backdropPath, tmdbId, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            // The picked entry's url goes into the request along with the captured metadata and
            // the adapter's genreName. The request is kept on the adapter and sent with the media
            // to the player activity.
            callback.owner.outer.playbackRequest = PlaybackRequest.create(media.getId(), null, quality, language, label, ((QualityOption) streams.get(which)).url, subtitle, null, episodeNumber, referer, host, cookie, userAgent, extraHeader, null, seasonNumber, media.getStatus(), mediaType, null, media.getSourceKey(), overview, runtime, year, callback.owner.outer.genreName, media.getTitle(), rating, posterPath, backdropPath, tmdbId);
            Intent intent = new Intent(callback.owner.outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", callback.owner.outer.playbackRequest);
            intent.putExtra("movie", media);
            callback.owner.outer.context.startActivity(intent);
            return;
        }
        // A connected session casts the picked URL, always against the first episode of the first
        // season, whatever episode number was captured.
        callback.owner.castStream(media.getSeasons().get(0).getEpisodes().get(0), castSession, ((QualityOption) streams.get(which)).url, media);
    }

    /**
     * Arguments are stored by position, so a caller that swaps two of the many String parameters
     * still compiles but sends mislabelled values into the playback request.
     */
    public StreamDialogListener(QualitySelectCallback owner, CastSession castSession, Media media, ArrayList streams, String quality, String language, String label, int streamIndex, String subtitle, Integer episodeNumber, String referer, String host, String cookie, String userAgent, String extraHeader, String seasonNumber, int mediaType, String overview, Integer runtime, Integer year, float rating, String posterPath, String backdropPath, int tmdbId) {
        this.owner = owner;
        this.castSession = castSession;
        this.media = media;
        this.streams = streams;
        this.quality = quality;
        this.language = language;
        this.label = label;
        this.streamIndex = streamIndex;
        this.subtitle = subtitle;
        this.episodeNumber = episodeNumber;
        this.referer = referer;
        this.host = host;
        this.cookie = cookie;
        this.userAgent = userAgent;
        this.extraHeader = extraHeader;
        this.seasonNumber = seasonNumber;
        this.mediaType = mediaType;
        this.overview = overview;
        this.runtime = runtime;
        this.year = year;
        this.rating = rating;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.tmdbId = tmdbId;
    }
}
