/*
 * Decides what happens once the stream options for a media item arrive. With the dialog flag
 * false, it casts the first link when a cast session is connected. Otherwise it opens a bottom
 * sheet of player choices when the settings' player chooser is 1, or else builds a PlaybackRequest
 * and opens EasyPlexMainPlayer at once. With the flag true, it lists each option's quality in an
 * alert and hands the choice to StreamChoiceClickListener; a null list shows a toast instead.
 * Every path reaches the context, settings and shared playbackRequest through the host view
 * holder's detail screen.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cast.CastSessionHolder;
import app.listeners2.AdActionListener;
import app.listeners2.DismissDialogListener;
import app.listeners2.DownloadOptionClickListener;
import app.listeners2.MultiActionClickListener2;
import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.servers.ServerGroup;
import servers.ServerItem;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public final class QualitySelectionCallback implements CastSessionHolder.QualityListener {
    /**
     * The view holder whose detail screen supplies the context, settings, media type and shared
     * request field. The holder and owner fields below hold this same object.
     */
    public final DialogMediaAdapter.DialogMediaViewHolder host;
    // The slide again, as the player sheet's entries read it.
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    // The same row, as the player sheet's MX entry reads it.
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    /**
     * Cast session captured at construction. It may be null and is checked for a connection only
     * when a result arrives.
     */
    public final CastSession session;
    public final Media media;
    /**
     * Index of the server entry in the first season's first episode's video list, used for the
     * name, runtime, language, server and type.
     */
    public final int qualityIndex;
    public final String title;
    public final String subtitle;
    public final Integer season;
    public final String server;
    public final String language;
    public final String imdbId;
    public final String tmdbId;
    public final String originalTitle;
    public final String poster;
    public final String overview;
    public final Integer year;
    public final Integer runtime;
    public final float rating;

    public QualitySelectionCallback(
            DialogMediaAdapter.DialogMediaViewHolder host,
            CastSession session,
            Media media,
            int qualityIndex,
            String title,
            String subtitle, Integer season, String server,
            String language, String imdbId, String tmdbId, String originalTitle,
            String poster, String overview,
            Integer year, Integer runtime, float rating
    ) {
        // All three holder fields get the same reference, so they always agree.
        this.host = host;
        this.holder = host;
        this.owner = host;
        this.session = session;
        this.media = media;
        this.qualityIndex = qualityIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.season = season;
        this.server = server;
        this.language = language;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.originalTitle = originalTitle;
        this.poster = poster;
        this.overview = overview;
        this.year = year;
        this.runtime = runtime;
        this.rating = rating;
    }

    /**
     * The dialog flag chooses between an immediate launch and a quality picker. Example: for links
     * with two options, true shows a two-item picker. False uses the first option's url and
     * ignores the second.
     */
    @Override
    public final void onSuccess(ArrayList<QualityOption> links, boolean dialog) {


        if (!dialog) {
            // Read into a local, so the null check and isConnected apply to the same value.
            CastSession session = this.session;
            if (session != null && session.isConnected()) {
                // Casting uses the first episode group of the first season and the first link's
                // url. Links must be non-empty, and media must have a season with an episode.
                host.startCasting((ServerGroup) ((SeasonItem) media
                                .getSeasons().get(0))
                                .getEpisodes().get(0),
                        session,
                        links
                                .get(0).url,
                        media
                );
            } else if (host.detailScreen.configProvider.getSettings()
                    .getPlayerChooser() == 1) {
                // A chooser setting of 1 shows a sheet of players instead of launching directly.
                // Any other value falls through to the direct launch.
                Dialog dialog1 = new Dialog(host.detailScreen.context);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        DialogSetup.prepare(dialog1, 1, R.layout.dialog_bottom_stream, false));
                // copyFrom takes the dialog window's current attributes into the params before the
                // three overrides below.
                layoutParams.copyFrom(dialog1.getWindow().getAttributes());
                // Gravity.BOTTOM is 80 and MATCH_PARENT is -1, so the sheet sits at the bottom and
                // spans the window in both directions.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                // These ids must exist in dialog_bottom_stream; otherwise findViewById returns
                // null and setOnClickListener throws NullPointerException.
                LinearLayout option_vlc = dialog1.findViewById(R.id.vlc);
                LinearLayout option_mx = dialog1.findViewById(R.id.mxPlayer);
                LinearLayout option_easyplex = dialog1.findViewById(R.id.easyplexPlayer);
                LinearLayout option_webcast = dialog1.findViewById(R.id.webCast);

                // Each option's listener holds this callback, the links, the media and the sheet,
                // so the chosen path can reach the detail screen and the sheet.
                option_vlc.setOnClickListener
                        (
                                new DownloadOptionClickListener
                                        (
                                                this, links, media, dialog1, 4
                                        )
                        );

                option_mx.setOnClickListener
                        (
                                new MultiActionClickListener2
                                        (
                                                this, links, media, dialog1, 4
                                        )
                        );

                option_webcast.setOnClickListener
                        (
                                new AdActionListener
                                        (
                                                this, links, media, dialog1, 2
                                        )
                        );

                // The built-in option gets its own listener, which builds a request from the
                // server entry at qualityIndex and the first link. Arguments are matched by
                // position in PlayQualityClickListener's constructor.
                option_easyplex.setOnClickListener
                        (
                                new PlayQualityClickListener
                                        (
                                                this, media, qualityIndex, "anime",
                                                title,
                                                links, subtitle, season, server,
                                                language, imdbId, tmdbId,
                                                originalTitle, poster, overview,
                                                year, runtime, rating,
                                                dialog1
                                        )
                        );

                // The sheet is shown before its attributes are applied. After the close button is
                // wired, show and setAttributes run once more with the same params.
                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
                // The close button gets a DismissDialogListener bound to this sheet.
                dialog1.findViewById(R.id.bt_close).setOnClickListener
                        (
                                new DismissDialogListener(dialog1,7)
                        );

                dialog1.show();
                dialog1.getWindow().setAttributes(layoutParams);
            } else {
                // Direct launch: the request is built from the server entry at qualityIndex and
                // the first link's url. It is stored on the detail screen before the intent reads
                // it back, and seasons and episodes each need at least one entry.
                host.detailScreen.playbackRequest = PlaybackRequest.create(media
                                .getId(),
                        null,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex))
                                .getName(),
                        "anime",
                        title,
                        links
                                .get(0).url,
                        subtitle,
                        null,
                        season,
                        server,
                        language,
                        imdbId,
                        tmdbId,
                        originalTitle,
                        null,
                        poster,
                        media
                                .getPosterPath(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex))
                                .getRuntime(),
                        null,
                        null,
                        overview,
                        year,
                        runtime,
                        host
                                .detailScreen
                                .mediaType,
                        media
                                .getTitle(),
                        rating,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex)).getLanguage(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex)).getServer(),
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media
                                .getSeasons().get(0))
                                .getEpisodes().get(0))
                                .getVideos()
                                .get(qualityIndex)).getType()
                );

                {
                    // Started from the detail screen's context, with the request under
                    // "easyplex_media_key" and the media under "movie".
                    Intent intent = new Intent(host.detailScreen.context, EasyPlexMainPlayer.class);
                    intent
                            .putExtra("easyplex_media_key", host.detailScreen.playbackRequest);
                    intent
                            .putExtra("movie", media);
                    host.detailScreen.context.startActivity(intent);
                }
            }
        } else if (links != null) {
            // One label per option, so an item's position in the picker equals its index in links.
            CharSequence[] list =  new CharSequence[links.size()];

            for (
                    int i = 0;
                    i <links.size(); i++) {
                // Each label is the option's quality text; a null entry in links throws here.
                list[i] = (links.get(i)).quality;
            }

            AlertDialog.Builder qualityChoice = new AlertDialog
                    .Builder
                    (
                            host.detailScreen.context,
                    R.style.MyAlertDialogTheme
            );

            qualityChoice.setTitle(host.detailScreen.context.getString(R.string.select_qualities));
            // Cancelable, so a back press or an outside tap closes the picker with no choice made.
            qualityChoice.setCancelable(true);

            // The tapped position is handed to StreamChoiceClickListener, which also holds the
            // same links list and every captured value.
            qualityChoice.setItems
                    (
                    list,
                    new StreamChoiceClickListener
                                    (
                                            this,
                                            session, media, links,
                                            qualityIndex,
                                            "anime",
                                            title, subtitle,
                                            season, server,
                                            language, imdbId,
                                            tmdbId, originalTitle,
                                            poster, overview, year,
                                            runtime, rating
                                    )
            );
            qualityChoice.show();

        } else {

            // Reached only when the picker was requested but links is null.
            Toast.makeText(host.detailScreen.context, "NULL", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onError() {
        // A failure to fetch options ends in a generic toast; this callback resets nothing and
        // retries nothing.
        Toast.makeText(host.detailScreen.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
