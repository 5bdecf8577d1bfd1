/*
 * Handles a pick from a list dialog of stream qualities, where which is the index into items. Two
 * constructors set mode: mode 0 holds a QualitySelectionCallback and a CastSession, mode 1 a
 * DetailHostListener and a string in the same castSession field. In mode 0, a connected cast
 * session sends the chosen url to the host's casting. Otherwise the playerChooser setting either
 * opens a bottom sheet of four players or builds a PlaybackRequest and starts EasyPlexMainPlayer.
 * Mode 1 always builds the request and starts the player.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ui.home.DialogDismissClickListener;
import app.listeners2.DialogClickHandler;
import app.listeners2.ServerPickListener;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;
import app.tasks.StreamTask;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Either 0 or 1, fixed by whichever constructor ran; onClick treats every value other than 0
     * as mode 1.
     */
    public final int mode;
    /**
     * Declared as StreamTask.Listener so one field can hold either owner type; onClick casts it
     * back according to mode.
     */
    public final StreamTask.Listener owner;
    /**
     * Typed Object because mode 0 stores a CastSession here and mode 1 a String; each cast in
     * onClick relies on mode matching what was stored.
     */
    public final Object castSession;
    public final Media media;
    public final ArrayList items;
    public final int position;
    public final String name;
    public final String slug;
    public final String url;
    public final Integer quality;
    public final String server;
    public final String language;
    public final String subtitleUrl;
    public final String host;
    public final String token;
    public final String label;
    public final String extra;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float rating;

    /**
     * Mode 0 constructor; a null CastSession is allowed and simply skips casting.
     */
    public StreamChoiceClickListener(QualitySelectionCallback playbackTask, CastSession castSession, Media media, ArrayList items, int position, String name, String slug, String url, Integer quality, String server, String language, String subtitleUrl, String host, String token, String label, String extra, Integer seasonNumber, Integer episodeNumber, float rating) {
        this.mode = 0;
        this.owner = playbackTask;
        this.castSession = castSession;
        this.media = media;
        this.items = items;
        this.position = position;
        this.name = name;
        this.slug = slug;
        this.url = url;
        this.quality = quality;
        this.server = server;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.host = host;
        this.token = token;
        this.label = label;
        this.extra = extra;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
    }

    /**
     * Mode 1 constructor; castSessionText is kept as text and later passed into the playback
     * request.
     */
    public StreamChoiceClickListener(DetailHostListener detailHostListener, Media media, String name, String slug, String url, ArrayList items, String server, Integer quality, String language, String subtitleUrl, String host, String token, String label, String extra, int position, String castSessionText, Integer seasonNumber, Integer episodeNumber, float rating) {
        this.mode = 1;
        this.owner = detailHostListener;
        this.media = media;
        this.name = name;
        this.slug = slug;
        this.url = url;
        this.items = items;
        this.server = server;
        this.quality = quality;
        this.language = language;
        this.subtitleUrl = subtitleUrl;
        this.host = host;
        this.token = token;
        this.label = label;
        this.extra = extra;
        this.position = position;
        this.castSession = castSessionText;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WindowManager.LayoutParams params;
        switch (this.mode) {
            case 0: {
                QualitySelectionCallback playbackTask = (QualitySelectionCallback) this.owner;
                CastSession castSession = (CastSession) this.castSession;
                Media media = this.media;
                ArrayList items = this.items;
                int position = this.position;
                String name = this.name;
                String slug = this.slug;
                String url = this.url;
                Integer quality = this.quality;
                String server = this.server;
                String language = this.language;
                String subtitleUrl = this.subtitleUrl;
                String host = this.host;
                String token = this.token;
                String label = this.label;
                String extra = this.extra;
                Integer seasonNumber = this.seasonNumber;
                Integer episodeNumber = this.episodeNumber;
                float rating = this.rating;
                // A null playbackTask throws NullPointerException here, before any lookup.
                Objects.requireNonNull(playbackTask);
                // Casting needs a non-null session that reports connected, otherwise control falls
                // through to the player choice. It sends the first episode of the first season and
                // the url of the QualityOption at which.
                if (castSession != null && castSession.isConnected()) {
                    playbackTask.host.startCasting(media.getSeasons().get(0).getEpisodes().get(0), castSession, ((QualityOption) items.get(which)).url, media);
                    return;
                } else if (playbackTask.host.screen.settingsManager.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog = new Dialog(playbackTask.host.screen.context);
                    // The layout params come from the prepared dialog through paintBackground,
                    // then the dialog's current window attributes are copied over them before the
                    // overrides below.
                    params = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    params.copyFrom(dialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // and is anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayerButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each player button's listener gets the same items, which, media and dialog,
                    // plus a trailing number passed through as given.
                    vlcButton.setOnClickListener(new ServerPickListener(playbackTask, items, which, media, dialog, 2));
                    mxPlayerButton.setOnClickListener(new StreamOptionClick(playbackTask, items, which, media, dialog, 1));
                    webCastButton.setOnClickListener(new DialogClickHandler(playbackTask, items, which, media, dialog, 2));
                    // The built-in player button gets the full stream details with which as its
                    // index, so its request uses the QualityOption chosen in this list.
                    easyplexPlayerButton.setOnClickListener(new PlayerChoiceClickListener(playbackTask, media, position, name, slug, items, which, url, quality, server, language, subtitleUrl, host, token, label, extra, seasonNumber, episodeNumber, rating, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    // The close button gets a DialogDismissClickListener with 2, and show with
                    // setAttributes runs both before and after this wiring.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 2));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    return;
                } else {
                    // Without casting or a chooser, the request takes the QualityOption url at
                    // which together with the captured url. Name, embed flag and header data come
                    // from video position of the first episode. The screen keeps the request, and
                    // the player receives it as easyplex_media_key with the Media as movie.
                    playbackTask.host.screen.playbackRequest = PlaybackRequest.create(media.getId(), null, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getName(), name, slug, ((QualityOption) items.get(which)).url, url, null, quality, server, language, subtitleUrl, host, token, null, label, media.getFeatured(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getEmbedFlag(), null, null, extra, seasonNumber, episodeNumber, playbackTask.host.screen.streamSource, media.getName(), rating, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getHeader(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getUserAgent(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getReferer());
                    Intent intent = new Intent(playbackTask.host.screen.context, EasyPlexMainPlayer.class);
                    intent.putExtra("easyplex_media_key", playbackTask.host.screen.playbackRequest);
                    intent.putExtra("movie", media);
                    playbackTask.host.screen.context.startActivity(intent);
                    return;
                }
            }
            default: {
                // The mode 1 path; this cast succeeds only for a listener built by the second
                // constructor.
                DetailHostListener detailHostListener = (DetailHostListener) this.owner;
                Media media = this.media;
                String name = this.name;
                String slug = this.slug;
                String url = this.url;
                ArrayList items = this.items;
                String server = this.server;
                Integer quality = this.quality;
                String language = this.language;
                String subtitleUrl = this.subtitleUrl;
                String host = this.host;
                String token = this.token;
                String label = this.label;
                String extra = this.extra;
                int position = this.position;
                // The cast succeeds because the mode 1 constructor stored a String in this field.
                String castSessionText = (String) this.castSession;
                Integer seasonNumber = this.seasonNumber;
                Integer episodeNumber = this.episodeNumber;
                float rating = this.rating;
                // Unlike mode 0, the header, user agent and referer come from video 0 whatever
                // position is, and position goes in as its own argument. which still picks the
                // QualityOption url.
                detailHostListener.host.screen.playbackRequest = PlaybackRequest.create(media.getId(), null, name, slug, url, ((QualityOption) items.get(which)).url, server, null, quality, language, subtitleUrl, host, token, label, null, extra, media.getFeatured(), position, null, null, castSessionText, seasonNumber, episodeNumber, detailHostListener.host.screen.streamSource, media.getName(), rating, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getReferer());
                Intent intent = new Intent(detailHostListener.host.screen.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", detailHostListener.host.screen.playbackRequest);
                intent.putExtra("movie", media);
                detailHostListener.host.screen.context.startActivity(intent);
                return;
            }
        }
    }
}
