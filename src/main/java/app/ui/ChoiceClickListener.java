/*
 * Dialog item handler that sends the tapped index to one of four actions, chosen by kind. Its
 * three object fields have no fixed type and are cast for each kind. Kind 0 takes a
 * QualityCallback, a MediaItem2 and a quality list, and shows download options for the chosen URL.
 * Kind 1 passes the chosen URL to the owner of a stream listener. Kind 2 rebuilds the current
 * player request with the chosen URL and plays it. Any other kind treats the index as a position
 * in a Media's videos and opens, casts or plays that video. If the objects don't match the kind,
 * onClick throws ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;

import ads.CastHandler;

import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.ads2.QualitySelectionListener;
import app.playback.StreamQualityListener;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.Objects;
import android.util.Log;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final Object media;
    public final Object payload;
    public final int kind;

    /**
     * In this general form the caller sets kind and must pass the three objects in the types that
     * branch casts them to.
     */
    public ChoiceClickListener(Object owner, Object media, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = media;
        this.payload = payload;
    }

    /**
     * This form fixes kind 2 for changing quality inside the player; its arguments come in the
     * order options, then item, which differs from the general form.
     */
    public ChoiceClickListener(QualitySelectionListener listener,
                               ArrayList options,
                               MediaItem2 item) {
        this.kind = 2;
        this.owner = listener;
        this.payload = options;
        this.media = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                QualityCallback callback = (QualityCallback) owner;
                MediaItem2 item = (MediaItem2) media;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) payload;

                // which indexes the same options list the dialog labels were built from, so dialog
                // entry i maps to options.get(i).
                DownloadAdapter.DownloadViewHolder.showDownloadOptions(
                        callback.owner, item, options.get(which).url);

                String url = options.get(which).url;
                Object[] args = new Object[0];
                // The URL is logged as plain text and is not used as a format pattern.
                Log.d("ChoiceClickListener", url);
                break;

            case 1:
                StreamQualityListener listener = (StreamQualityListener) owner;
                Media mediaEntry = (Media) media;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) payload;

                // For a stream choice, the media and the chosen URL go to the listener's owner,
                // which decides how to play them.
                listener.owner.onLinkSelected(mediaEntry, qualities.get(which).url);
                break;

            case 2:
                QualitySelectionListener qListener = (QualitySelectionListener) owner;
                ArrayList<QualityOption> qOptions = (ArrayList<QualityOption>) payload;
                MediaItem2 mediaItem = (MediaItem2) media;

                // Every field of the new request except the stream URL and the server comes from
                // the player's current PlayerInfo, so the title, episode, DRM and subtitle data of
                // what is playing carry over.
                String key = ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo())
                        .getKey();
                String videoUrl = ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo())
                        .getVideoUrl();
                String type = ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo())
                        .getType();
                String caption = ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo())
                        .getCaption();
                String poster = String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo())
                        .getPoster());
                String title = ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo())
                        .getTitle();

                // The request is stored on the adapter before playMedia runs, so the adapter holds
                // the request that is now playing; after that the host is told the media changed.
                qListener.holder.adapter.playbackRequest = PlaybackRequest.create(
                        key, videoUrl, caption, type, title,
                        qOptions.get(which).url, poster, null, null, null,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getName(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getSeasonId(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getEpisodeNumber(),
                        null,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).mediaId.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getName(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getBackdrop(),
                        mediaItem.getServer(), null,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getExternalId(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getSeasonNumber(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).premium.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).hls.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getEpisodeId(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getSubtitle(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).drm.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getDrmUuid(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).getDrmLicenseUrl(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) qListener.holder.adapter.context).getPlayerInfo()).embedded.value
                );

                ((EasyPlexMainPlayer) qListener.holder.adapter.context)
                        .playMedia(qListener.holder.adapter.playbackRequest);
                ((EasyPlexMainPlayer) qListener.holder.adapter.host).onMediaChanged();
                break;

            default:
                // In the default branch, owner is a CastTarget and payload is a CastSession that
                // may be null.
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) owner;
                Media mediaInfo = (Media) media;
                Session session = (CastSession) payload;
                // Throws NullPointerException at once if owner is null, before any video is looked
                // up.
                Objects.requireNonNull(castTarget);
                // selectedIndex is read as a position in mediaInfo.getVideos(); an index past the
                // end of that list throws.
                int selectedIndex = which;

                // The checks run in order. A video with embed 1 always opens its link, even while
                // a cast session is connected. Next, a connected session casts the video, then
                // player mode 1 offers a player chooser, and otherwise the built-in player opens.
                // Example: embed 0, no session and player mode 0 reach the last branch.
                if (((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getEmbed() == 1) {
                    castTarget.openLink(((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getLink());
                } else if (session != null && session.isConnected()) {
                    castTarget.startCast(mediaInfo, ((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getLink());
                } else if (castTarget.handler.appContext.getSettings().getPlayerMode() == 1) {
                    castTarget.showPlayerChooser(
                            mediaInfo,
                            ((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getLink(),
                            ((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getServer(),
                            (MediaItem2) mediaInfo.getVideos().get(selectedIndex)
                    );
                } else {
                    ViewUtils.openPlayer(
                            castTarget.handler.context,
                            mediaInfo,
                            ((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getLink(),
                            ((MediaItem2) mediaInfo.getVideos().get(selectedIndex)).getServer(),
                            (MediaItem2) mediaInfo.getVideos().get(selectedIndex)
                    );
                }
                break;
        }
    }
}
