/*
 * Handles a choice in a list dialog. The owner, data and item are typed as Object and cast
 * according to the mode. Mode 0 plays the chosen video of the first episode in a home response.
 * Mode 1 plays the chosen video of a media item through an embed, a cast session, the player
 * options or the default stream. Any other mode switches the running EasyPlex player to the chosen
 * quality. The selected index is used directly as a list index, so it must fall within the
 * relevant video or quality list.
 */
package app.listeners3;

import android.content.DialogInterface;
import android.content.Intent;

import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;
import app.ads2.EpisodeListAdapter;
import app.ads2.QualityPickerListener2;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.media.MediaItem2;
import app.util.AppConfig;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class MultiChoiceDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Holds an EpisodeLinkObserver, a DialogMediaViewHolder or a QualityPickerListener2, depending
     * on the mode; a mismatch fails with ClassCastException at the cast.
     */
    public final Object owner;
    public final Object data;
    public final Object item;

    public MultiChoiceDialogClickListener(Object owner, Object data, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedIndex) {
        switch (this.mode) {
            case 0: {
                EpisodeLinkObserver observer = (EpisodeLinkObserver) this.owner;
                LatestEpisodes episodes = (LatestEpisodes) this.data;
                HomeResponse response = (HomeResponse) this.item;
                Objects.requireNonNull(observer);
                // Each genre overwrites currentGenre, so the last genre's name remains. An empty
                // list leaves the previous value.
                Iterator iterator = episodes.getGenres().iterator();
                while (iterator.hasNext()) {
                    Genre genre = (Genre) iterator.next();
                    observer.handler.host.currentGenre = genre.getName();
                }

                // The checks run in order. An embed value of 1 opens EmbedActivity with the link.
                // Otherwise a supported-hosts value of 1 plays through the handler's host path.
                // Otherwise the link is played directly as an episode.
                if (response.getEpisodes().get(0).getVideos().get(selectedIndex).getEmbed() == 1) {
                    Intent intent = new Intent(observer.handler.host.context, EmbedActivity.class);
                    intent.putExtra("link", response.getEpisodes().get(0).getVideos().get(selectedIndex).getLink());
                    observer.handler.host.context.startActivity(intent);
                    return;
                } else if (response.getEpisodes().get(0).getVideos().get(selectedIndex).getSupportedHosts() == 1) {
                    WebCastItemListener.EpisodeActionHandler.playFromHost(observer.handler, episodes);
                    return;
                } else {
                    WebCastItemListener.EpisodeActionHandler.playEpisode(observer.handler, episodes, response.getEpisodes().get(0).getVideos().get(selectedIndex).getLink());
                    return;
                }
            }

            case 1: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                Media media = (Media) this.data;
                Session session = (CastSession) this.item;
                int state = DialogMediaAdapter.DialogMediaViewHolder.adState;
                Objects.requireNonNull(detailHost);
                // The header and user agent are written to the static AppConfig fields only when
                // they are non-empty, so otherwise the values from an earlier stream stay in
                // place.
                if (((MediaItem2) media.getVideos().get(selectedIndex)).getHeader() != null && !((MediaItem2) media.getVideos().get(selectedIndex)).getHeader().isEmpty()) {
                    AppConfig.streamHeader = ((MediaItem2) media.getVideos().get(selectedIndex)).getHeader();
                }

                if (((MediaItem2) media.getVideos().get(selectedIndex)).getUserAgent() != null && !((MediaItem2) media.getVideos().get(selectedIndex)).getUserAgent().isEmpty()) {
                    AppConfig.streamUserAgent = ((MediaItem2) media.getVideos().get(selectedIndex)).getUserAgent();
                }
                // The priority is embed first, then a connected cast session, then player choice
                // 1, then the default stream. A null session skips casting without an error.
                if (((MediaItem2) media.getVideos().get(selectedIndex)).getEmbed() == 1) {
                    detailHost.openEmbed(((MediaItem2) media.getVideos().get(selectedIndex)).getLink());
                } else if (session != null && session.isConnected()) {
                    detailHost.startCasting(media, ((MediaItem2) media.getVideos().get(selectedIndex)).getLink());
                } else if (detailHost.host.settingsManager.getSettings().getPlayerChoice() == 1) {
                    detailHost.openWithPlayerOptions(media, ((MediaItem2) media.getVideos().get(selectedIndex)).getLink(), ((MediaItem2) media.getVideos().get(selectedIndex)).getHls(), (MediaItem2) media.getVideos().get(selectedIndex));
                } else {
                    ViewUtils.startStream(detailHost.host.context, media, ((MediaItem2) media.getVideos().get(selectedIndex)).getLink(), (MediaItem2) media.getVideos().get(selectedIndex));
                }
                return;
            }

            default: {
                QualityPickerListener2 picker = (QualityPickerListener2) this.owner;
                ArrayList qualities = (ArrayList) this.data;
                MediaItem2 stream = (MediaItem2) this.item;
                // The new request reuses the running player's media id, language, display name,
                // subtitle id and source URL. From the stream it takes the poster, backdrop,
                // duration and getHls value. Other fields are null or zero. For example, choosing
                // index 2 in a three-entry quality list passes the url of qualities.get(2).
                String mediaId = ((PlayerInfo) ((EasyPlexMainPlayer) picker.parentHolder.host.controller).getPlayerInfo()).getMediaId();

                String language = ((PlayerInfo) ((EasyPlexMainPlayer) picker.parentHolder.host.controller).getPlayerInfo()).getLanguage();
                String displayName = ((PlayerInfo) ((EasyPlexMainPlayer) picker.parentHolder.host.controller).getPlayerInfo()).getDisplayName();
                String subtitleId = String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) picker.parentHolder.host.controller).getPlayerInfo()).getSubtitleId());
                String sourceUrl = ((PlayerInfo) ((EasyPlexMainPlayer) picker.parentHolder.host.controller).getPlayerInfo()).getSourceUrl();
                picker.parentHolder.host.mediaModel = PlaybackRequest.create(mediaId,
                        null, displayName, language, sourceUrl, ((QualityOption) qualities.get(selectedIndex)).url, subtitleId, null,
                        null, null, null, null, null, null,
                        null, null, null, stream.getHls(), null, null,
                        null, 0, 0, null, null,
                        0.0f, stream.getPoster(), stream.getBackdrop(), stream.getDuration());
                // updateMedia is handed the mediaModel just stored on the host, so the assignment
                // must come first. The listener is told through onMediaUpdated only after the
                // controller has the new request.
                EpisodeListAdapter adapter = picker.parentHolder.host;
                ((EasyPlexMainPlayer) adapter.controller).updateMedia(adapter.mediaModel);
                ((EasyPlexMainPlayer) picker.parentHolder.host.listener).onMediaUpdated();
                return;
            }
        }
    }
}
