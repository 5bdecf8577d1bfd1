/*
 * Acts on a tap in the stream list dialog, where position indexes the chosen video. Type 0 reads
 * the first episode of the first season and any other type reads the media's own video list. Both
 * try the same routes in order: an embed activity, a dedicated playback step, casting to a
 * connected session, a bottom sheet of external players when the config flag is 1, and finally
 * direct playback. Type 0 gathers the episode's details up front and passes them to the cast
 * holder, the EasyPlex option or a PlaybackRequest for the main player; the other type leaves that
 * work to DetailHost methods.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners2.DialogClickListener2;
import app.listeners2.DialogDismissListener;
import app.listeners3.DetailScreen.DetailHost;

import cast.CastSessionHolder;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;
import seasons.SeasonItem;
import app.media.MediaItem2;
import app.util.AppConfig;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.Objects;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final DetailHost holder;
    public final Media media;
    /**
     * May be null; it is used only when non-null and connected.
     */
    public final  CastSession castSession;
    /**
     * 0 selects the season-episode path and every other value the media-video path.
     */
    public final int type;
    public StreamChoiceListener(DetailHost host, Media media, CastSession castSession, int type) {
        this.type = type;
        this.holder = host;
        this.media = media;
        this.castSession = castSession;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int position) {
        // type 0 picks from the first season's server items, any other type from the media's own items
        switch (this.type) {
            case 0:
                DetailHost host = this.holder;
                final Media media = this.media;
                final CastSession castSession = this.castSession;
                // Fails with a NullPointerException right away when no host was given.
                Objects.requireNonNull(host);
                // Each get(0) here assumes at least one season and one episode; an empty list
                // throws before any route is tried.
                final String seasonNumber = String.valueOf(((SeasonItem) media.getSeasons().get(0)).getSeasonNumber());
                // quality, serverId and idTv all carry the episode id, as an Integer or as text.
                final Integer quality = media.getSeasons().get(0).getEpisodes().get(0).getId();
                final String serverName = media.getSeasons().get(0).getEpisodes().get(0).getName();
                final String serverId = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                final String title = media.getSeasons().get(0).getName();
                // title and title2 both hold the season name.
                final String title2 = media.getSeasons().get(0).getName();
                final String idTv = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
                final String link = media.getSeasons().get(0).getEpisodes().get(0).getLink();
                // The label joins "S0", the season number, "E", the episode number, " : " and the
                // server name.
                final String episode_number2 = new StringBuilder("S0").append(seasonNumber).append("E").append(media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber())
                        .append(" : ").append(media.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
                final String media_title2 = media.getTitle();
                final Integer media_id2 = media.getSeasons().get(0).getEpisodes().get(0).getMediaId();
                final Integer media2 = media.getSeasons().get(0).getEpisodes().get(0).getEpisodeTotal();
                // The rating must parse as a float; a non-numeric rating throws
                // NumberFormatException and a null one NullPointerException, stopping every route
                // below.
                final float media_rate2 = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getRating());
                // Each genre overwrites genreName, so the last one wins; with no genres the
                // earlier value stays.
                for (Genre genre : media.getGenres()) {
                    host.screen.genreName = genre.getName();
                }
                // Video type 1 opens EmbedActivity with only the link.
                if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getType() == 1) {
                    Intent intent = new Intent(host.screen.context, EmbedActivity.class);
                    intent.putExtra("link", media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink());
                    host.screen.context.startActivity(intent);
                } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getPlayMode() == 1) {
                    // A fresh holder replaces any earlier one on the screen for each choice.
                    host.screen.castSessionHolder = new CastSessionHolder(host.screen.context);
                    // The cast context is set up only when the config's cast flag is non-null and
                    // not empty. The app id is assigned either way.
                    if (host.screen.appContext.getSettings().isCastEnabled() != null && !host.screen.appContext.getSettings().isCastEnabled().isEmpty()) {
                        DetailScreen detailScreen = host.screen;
                        CastSessionHolder castSessionHolder = detailScreen.castSessionHolder;
                        CastSessionHolder.castContext = detailScreen.appContext.getSettings().isCastEnabled();
                    }
                    CastSessionHolder.appId = AppConfig.appId;
                    // The callback, carrying the label and episode details, is attached before
                    // load is called. host must also be a
                    // DialogMediaAdapter.DialogMediaViewHolder, or this cast throws.
                    host.screen.castSessionHolder.playbackTask = new QualitySelectionCallback((DialogMediaAdapter.DialogMediaViewHolder) host, castSession, media, position, episode_number2, link, quality, title, idTv, seasonNumber, serverName, title2, serverId, media_title2, media_id2, media2, media_rate2);
                    host.screen.castSessionHolder.load(media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    host.castLink(media.getSeasons().get(0).getEpisodes().get(0), castSession, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink(), media);
                } else if (host.screen.appContext.getConfig().isExternalPlayerEnabled() == 1) {
                    // The bottom sheet offers VLC, MX Player, web cast and EasyPlex options, each
                    // listener receiving this dialog and type 0; only the EasyPlex option also
                    // receives the gathered episode details.
                    Dialog dialog = new Dialog(host.screen.context);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    View findViewById = dialog.findViewById(R.id.vlc);
                    View findViewById2 = dialog.findViewById(R.id.mxPlayer);
                    View findViewById3 = dialog.findViewById(R.id.easyplexPlayer);
                    View findViewById4 = dialog.findViewById(R.id.webCast);
                    ((LinearLayout) findViewById).setOnClickListener(new VlcClickListener2(host, media, position, dialog, 0));
                    ((LinearLayout) findViewById2).setOnClickListener(new MxPlayerClickListener2(host, media, position, dialog, 0));
                    ((LinearLayout) findViewById4).setOnClickListener(new DetailsFragment(host, media, position, dialog, 0));
                    ((LinearLayout) findViewById3).setOnClickListener(new EasyPlexClickListener2(host, media, position, episode_number2, link, quality, title, idTv, seasonNumber, serverName, title2, serverId, media_title2, media_id2, media2, media_rate2, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // The close button dismisses through DialogDismissListener with type 7.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Falls back to the main player: the request combines the chosen video's
                    // extra, link, quality, language, subtitle url and host with the episode
                    // details, "anime" as a category, and genreName from the loop above.
                    host.screen.playbackRequest = PlaybackRequest.create(media.getId(), null, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getExtra(), "anime", episode_number2, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink(), link, null, quality, title, idTv, seasonNumber, serverName, title2, null, serverId, media.getType(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getQuality(), null, null, media_title2, media_id2, media2, host.screen.genreName, media.getName(), media_rate2, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLanguage(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getSubtitleUrl(), media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getHost());
                    Intent intent2 = new Intent(host.screen.context, EasyPlexMainPlayer.class);
                    // The request is stored on the screen and also sent under
                    // "easyplex_media_key", with the media under "movie".
                    intent2.putExtra("easyplex_media_key", host.screen.playbackRequest);
                    intent2.putExtra("movie", media);
                    host.screen.context.startActivity(intent2);
                }
                // Unlike the other type, this path returns without dismissing dialogInterface.
                return;
            default:
                final DetailHost secondary = this.holder;
                final Media secondMedia = this.media;
                final CastSession secondSession = this.castSession;
                Objects.requireNonNull(secondary);
                // Host and token are copied into AppConfig only when non-empty; an empty or null
                // value keeps whatever an earlier choice left there.
                if (secondMedia.getVideos().get(position).getHost() != null && !secondMedia.getVideos().get(position).getHost().isEmpty()) {
                    AppConfig.playToken = secondMedia.getVideos().get(position).getHost();
                }
                if (secondMedia.getVideos().get(position).getToken() != null && !secondMedia.getVideos().get(position).getToken().isEmpty()) {
                    AppConfig.playKey = secondMedia.getVideos().get(position).getToken();
                }
                // playType 1 opens EmbedActivity with the link and dismisses the dialog.
                if (secondMedia.getVideos().get(position).getPlayType() == 1) {
                    Intent intent3 = new Intent(secondary.screen.context, EmbedActivity.class);
                    intent3.putExtra("link", secondMedia.getVideos().get(position).getLink());
                    secondary.screen.context.startActivity(intent3);
                    dialogInterface.dismiss();
                } else if (secondMedia.getVideos().get(position).getMode() == 1) {
                    // mode 1 hands the media, index and chosen video to the host's playItem.
                    secondary.playItem(secondMedia, position, secondMedia.getVideos().get(position));
                } else if (secondSession != null && secondSession.isConnected()) {
                    secondary.castItem(secondMedia, secondSession, secondMedia.getVideos().get(position).getLink());
                } else if (secondary.screen.appContext.getConfig().isExternalPlayerEnabled() == 1) {
                    // Same bottom sheet as the season path, but its listeners get type 1, the
                    // EasyPlex option uses DialogClickListener2, and the close button uses type 8.
                    Dialog dialog = new Dialog(secondary.screen.context);
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    View findViewById = dialog.findViewById(R.id.vlc);
                    View findViewById2 = dialog.findViewById(R.id.mxPlayer);
                    View findViewById3 = dialog.findViewById(R.id.easyplexPlayer);
                    View findViewById4 = dialog.findViewById(R.id.webCast);
                    ((LinearLayout) findViewById).setOnClickListener(new VlcClickListener2(secondary, secondMedia, position, dialog, 1));
                    ((LinearLayout) findViewById2).setOnClickListener(new MxPlayerClickListener2(secondary, secondMedia, position, dialog, 1));
                    ((LinearLayout) findViewById4).setOnClickListener(new DetailsFragment(secondary, secondMedia, position, dialog, 1));
                    ((LinearLayout) findViewById3).setOnClickListener(new DialogClickListener2(secondary, secondMedia, position, dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 8));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // No other route matched, so the host opens the chosen link directly.
                    secondary.openLink(secondMedia, position, secondMedia.getVideos().get(position).getLink());
                }
                // Every route on this path ends by dismissing the choice dialog.
                dialogInterface.dismiss();
                return;
        }
    }
}
