/*
 * Dialog click handler for a live TV channel's server list. The tapped index picks an entry from
 * media.getVideos(). That entry's custom header and user agent, when non-empty, are copied into
 * the global AppConfig before the entry is opened. Embed entries open EmbedActivity with the link;
 * all others become a streaming PlaybackRequest played by the EasyPlexMainPlayer activity.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;

import java.util.Objects;

import app.util.AppConfig;
import app.playback.PlaybackRequest;
import app.media.MediaItem2;

public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    public final LiveTvAdapter owner;
    public final Media media;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Objects.requireNonNull(owner);
        // Only a non-null, non-empty value overwrites AppConfig, so an entry without its own
        // header keeps whatever an earlier choice set.
        if (((MediaItem2) media.getVideos().get(which)).getCustomHeader() != null
                && !((MediaItem2) media.getVideos().get(which)).getCustomHeader().isEmpty()) {
            AppConfig.customHeader = ((MediaItem2) media.getVideos().get(which)).getCustomHeader();
        }
        if (((MediaItem2) media.getVideos().get(which)).getCustomUserAgent() != null
                && !((MediaItem2) media.getVideos().get(which)).getCustomUserAgent().isEmpty()) {
            AppConfig.customUserAgent = ((MediaItem2) media.getVideos().get(which)).getCustomUserAgent();
        }
        // Only an embed value of exactly 1 sends the link to EmbedActivity under the "link" extra;
        // every other value, including 0, goes to the player branch below.
        if (((MediaItem2) media.getVideos().get(which)).getEmbed() == 1) {
            final String link = ((MediaItem2) media.getVideos().get(which)).getLink();
            final Intent intent = new Intent(owner.context, EmbedActivity.class);
            intent.putExtra("link", link);
            owner.context.startActivity(intent);
        } else {
            final String name = media.getName();
            final String posterPath = media.getPosterPath();
            // Most fields are null or zero here. The request carries the channel name and id, the
            // poster path, and the chosen entry's link, server type, header, referer and media
            // type.
            final PlaybackRequest request = PlaybackRequest.create(media.getId(), null, null, "streaming", name,
                    media.getVideos().get(which).getLink(), posterPath, null, null, null,
                    null, null, null, null, null, null, null, ((MediaItem2) media.getVideos().get(which)).getServerType(),
                    null, null, null, 0, 0, null, null, 0.0F,
                    media.getVideos().get(which).getHeader(),
                    ((MediaItem2) media.getVideos().get(which)).getReferer(),
                    ((MediaItem2) media.getVideos().get(which)).getMediaType());
            ((EasyPlexMainPlayer) owner.context).play(request);
        }
    }

    public ServerChoiceListener( final LiveTvAdapter owner, final Media media) {
        this.owner = owner;
        this.media = media;
    }
}
