/*
 * Handles a pick from a dialog list and starts playback of the chosen stream through an embed
 * page, the Cast loader, an in-app player activity or a bottom sheet of player options. The
 * constructor's type selects the branch. Type 0 expects a DialogMediaAdapter.DialogMediaViewHolder
 * with a CastSession as extra, and treats which as an index into the videos of the first episode
 * of the first season. Any other type expects a MediaHolder with a list of QualityOption, and
 * treats which as an index into that list. Both branches reach the context and settings through
 * the holder's adapter, and they write shared state there, in AppConfig and in CastSessionHolder
 * statics.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners2.DialogDismissClickListener2;
import app.listeners2.ItemActionListener;
import app.listeners2.MediaActionClickListener;
import app.listeners2.PlayerChoiceClickListener;
import app.listeners2.PlayerLaunchListener;
import app.listeners2.PlayerOptionClickListener;
import app.listeners2.PlayerPickListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.playback.PlaybackRequest;
import app.util.AppConfig;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.Objects;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Holder and extra are typed Object, so a type that does not match their runtime classes fails
 * with ClassCastException at the first cast in onClick.
 */
public final class StreamClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object holder;
    public final Media media;
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            // Every lookup below reads getSeasons().get(0).getEpisodes().get(0). An empty season
            // or episode list, or a which past the end of the video list, throws
            // IndexOutOfBoundsException before anything starts.
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.holder;
                Media media = this.media;
                CastSession castSession = (CastSession) this.extra;
                Objects.requireNonNull(dialogMediaViewHolder);
                // Referer and user agent are copied into AppConfig globals only when they are
                // non-empty, so a video without them leaves the values from an earlier pick in
                // place.
                if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getReferer() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getReferer().isEmpty()) {
                    AppConfig.referer = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getReferer();
                }
                if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent() != null && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent();
                }
                // The episode id fills both the Integer episodeNumber and the two string keys
                // below.
                String seasonId = String.valueOf(media.getSeasons().get(0).getId());
                Integer episodeNumber = media.getSeasons().get(0).getEpisodes().get(0).getId();
                String episodeTitle = media.getSeasons().get(0).getEpisodes().get(0).getName();
                String episodeId = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                String seasonNumber = media.getSeasons().get(0).getSeasonNumber();
                String seasonLabel = media.getSeasons().get(0).getSeasonNumber();
                String episodeKey = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                String poster = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
                // Float.parseFloat throws NumberFormatException for a vote average that is not
                // numeric, and NullPointerException for a null one, before any playback branch
                // runs.
                float rating = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                String link = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink();
                // Season number "1", episode number 3 and name "Pilot" give "S01E3 : Pilot". The
                // "S0" prefix is fixed, so season "12" gives "S012E3 : Pilot".
                String episodeLabel = new StringBuilder("S0").append(media.getSeasons().get(0).getSeasonNumber()).append("E").append(media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ").append(media.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
                String posterPath = media.getPosterPath();
                Integer year = media.getSeasons().get(0).getEpisodes().get(0).getYear();
                Integer runtime = media.getSeasons().get(0).getEpisodes().get(0).getRuntime();
                int width = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getWidth();
                int height = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeight();
                String language = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLanguage();
                String subtitleUrl = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSubtitleUrl();
                // Each genre overwrites the adapter's genreName, so the last genre of the list
                // remains. That value is read later when the playback request is built, and an
                // empty list leaves the earlier value.
                for (Genre genre : media.getGenres()) {
                    dialogMediaViewHolder.outer.genreName = genre.getName();
                }
                // The checks run in order: embed flag 1 opens EmbedActivity with the link;
                // otherwise cast flag 1 goes through CastSessionHolder; otherwise an absent or
                // disconnected session plays locally; only a connected session casts directly.
                if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbedFlag() == 1) {
                    Intent intent = new Intent(dialogMediaViewHolder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    dialogMediaViewHolder.outer.context.startActivity(intent);
                } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getCastFlag() == 1) {
                    // Every pick that reaches this branch replaces the adapter's CastSessionHolder
                    // with a new one.
                    dialogMediaViewHolder.outer.castHolder = new CastSessionHolder(dialogMediaViewHolder.outer.context);
                    if (dialogMediaViewHolder.outer.settings.getSettings().getCastDevice() != null && !dialogMediaViewHolder.outer.settings.getSettings().getCastDevice().isEmpty()) {
                        DialogMediaAdapter dialogMediaAdapter = dialogMediaViewHolder.outer;
                        CastSessionHolder castSessionHolder = dialogMediaAdapter.castHolder;
                        // The cast device from settings is written to a static on
                        // CastSessionHolder only when it is set, so an empty setting keeps any
                        // earlier static value.
                        CastSessionHolder.castCallback = dialogMediaAdapter.settings.getSettings().getCastDevice();
                    }
                    CastSessionHolder castSessionHolder2 = dialogMediaViewHolder.outer.castHolder;
                    String baseUrl = AppConfig.baseUrl;
                    Objects.requireNonNull(castSessionHolder2);
                    // The base URL is also stored statically before the loader gets its callback
                    // and link.
                    CastSessionHolder.castUrl = baseUrl;
                    // The callback is set before load is called, so it is in place when load runs.
                    // It carries the session and every value gathered above.
                    dialogMediaViewHolder.outer.castHolder.qualityCallback = new QualitySelectCallback(dialogMediaViewHolder, castSession, media, link, episodeLabel, which, poster, episodeNumber, seasonNumber, episodeKey, seasonId, episodeTitle, seasonLabel, episodeId, width, posterPath, year, runtime, rating, language, subtitleUrl, height);
                    dialogMediaViewHolder.outer.castHolder.load(media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                } else if (castSession == null || !castSession.isConnected()) {
                    // Player mode 1 shows a bottom sheet of player choices. Any other mode builds
                    // the playback request and opens the in-app player activity directly.
                    if (dialogMediaViewHolder.outer.settings.getSettings().getPlayerMode() == 1) {
                        Dialog dialog = new Dialog(dialogMediaViewHolder.outer.context);
                        // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for width and
                        // height, so the sheet fills the window from the bottom once these params
                        // are set on the window after show.
                        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        params.copyFrom(dialog.getWindow().getAttributes());
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Each of the four rows gets its own listener, built with the holder, the
                        // media, the chosen index and the dialog so that the row can close the
                        // sheet.
                        vlcLayout.setOnClickListener(new PlayerLaunchListener(dialogMediaViewHolder, media, which, dialog, 2));
                        mxPlayerLayout.setOnClickListener(new MediaActionClickListener(dialogMediaViewHolder, media, which, dialog, 1));
                        webCastLayout.setOnClickListener(new ItemActionListener(dialogMediaViewHolder, media, which, dialog, 1));
                        // Besides the index and the dialog, the in-app row also receives the link,
                        // the label and all the episode metadata gathered above.
                        easyplexLayout.setOnClickListener(new PlayMediaClickListener(dialogMediaViewHolder, media, link, episodeLabel, which, poster, episodeNumber, seasonNumber, episodeKey, seasonId, episodeTitle, seasonLabel, episodeId, width, posterPath, year, runtime, rating, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // The request is stored on the adapter and also sent in the intent under
                        // "easyplex_media_key", with the media under "movie". The genreName used
                        // here is the last genre set by the loop above.
                        dialogMediaViewHolder.outer.playbackRequest = PlaybackRequest.create(media.getId(), null, link, "1", episodeLabel, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), poster, null, episodeNumber, seasonNumber, episodeKey, seasonId, episodeTitle, seasonLabel, null, episodeId, media.getStatus(), width, null, media.getSourceKey(), posterPath, year, runtime, dialogMediaViewHolder.outer.genreName, media.getTitle(), rating, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLanguage(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSubtitleUrl(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeight());
                        Intent intent2 = new Intent(dialogMediaViewHolder.outer.context, EasyPlexMainPlayer.class);
                        intent2.putExtra("easyplex_media_key", dialogMediaViewHolder.outer.playbackRequest);
                        intent2.putExtra("movie", media);
                        dialogMediaViewHolder.outer.context.startActivity(intent2);
                    }
                } else {
                    // A connected session skips the local players and casts the first episode with
                    // the chosen video link through the holder.
                    dialogMediaViewHolder.castStream(media.getSeasons().get(0).getEpisodes().get(0), castSession, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), media);
                }
                return;
            }
            default: {
                // In this branch, which indexes the QualityOption list held in extra. The Cast
                // session comes from the shared CastContext rather than from a field.
                DialogMediaAdapter.DialogMediaViewHolder.MediaHolder qualityListener = (DialogMediaAdapter.DialogMediaViewHolder.MediaHolder) this.holder;
                Media media = this.media;
                ArrayList<QualityOption> qualities = (ArrayList) this.extra;
                Session session = CastContext.getSharedInstance(qualityListener.host.outer.context).getSessionManager().getCurrentCastSession();
                // Without a connected session, player mode 1 shows the same bottom sheet, this
                // time with quality-list listeners.
                if (session == null || !session.isConnected()) {
                    if (qualityListener.host.outer.settings.getSettings().getPlayerMode() == 1) {
                        Dialog dialog = new Dialog(qualityListener.host.outer.context);
                        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        params.copyFrom(dialog.getWindow().getAttributes());
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        vlcLayout.setOnClickListener(new PlayerLaunchListener(qualityListener, media, which, dialog, 3));
                        mxPlayerLayout.setOnClickListener(new PlayerChoiceClickListener(qualityListener, qualities, which, media, dialog, 7));
                        webCastLayout.setOnClickListener(new PlayerOptionClickListener(qualityListener, qualities, which, media, dialog, 7));
                        easyplexLayout.setOnClickListener(new PlayerPickListener(qualityListener, media, qualities, which, dialog, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 11));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        // The return keeps the local-play calls below from running once the sheet
                        // is shown.
                        return;
                    }
                    if (session != null && session.isConnected()) {
                        qualityListener.host.playStream(media, qualities.get(which).url);
                        return;
                    }
                    // Reached with no connected session and a player mode other than 1. It plays
                    // the chosen quality URL together with the media's source key.
                    qualityListener.host.playWithReferer(media, qualities.get(which).url, media.getSourceKey());
                    return;
                }
                // A connected session plays the chosen quality URL through playStream.
                qualityListener.host.playStream(media, qualities.get(which).url);
                return;
            }
        }
    }

    /**
     * Type 0 selects the episode-video branch, and every other value selects the quality-list
     * branch.
     */
    public StreamClickListener(Object holder, Media media, Object extra, int type) {
        this.type = type;
        this.holder = holder;
        this.media = media;
        this.extra = extra;
    }
}
