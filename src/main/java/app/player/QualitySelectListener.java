package app.player;

import android.content.DialogInterface;
import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EmbedActivity;

import app.ads2.MediaAdapter;
import app.ads2.StreamPickListener;
import app.media.MediaItem2;
import app.util.AppConfig;
import cast.CastSessionHolder;

/**
 * The server picked from the in-player media list's "name - quality" dialog. The picked entry of
 * media.getVideos() is played the way MediaAdapter.playMedia plays the first one when no dialog
 * is shown: embed links open EmbedActivity, cast-mode links are resolved first, other links play
 * at once.
 */
public final class QualitySelectListener implements DialogInterface.OnClickListener {
    public final MediaAdapter adapter;
    public final Media media;
    public final int kind;

    public QualitySelectListener(MediaAdapter adapter, Media media, int kind) {
        this.adapter = adapter;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MediaItem2 video = media.getVideos().get(which);
        if (video.getReferer() != null && !video.getReferer().isEmpty()) {
            AppConfig.referer = video.getReferer();
        }
        if (video.getCookie() != null && !video.getCookie().isEmpty()) {
            AppConfig.cookie = video.getCookie();
        }
        String videoUrl = video.getLink();
        if (video.getPlayerKind() == 1) {
            Intent embedVideo = new Intent(adapter.context, EmbedActivity.class);
            embedVideo.putExtra("link", videoUrl);
            embedVideo.putExtra("movie", media);
            adapter.context.startActivity(embedVideo);
        } else if (video.getCastMode() == 1) {
            CastSessionHolder castSessionHolder = new CastSessionHolder(adapter.context);
            CastSessionHolder.appId = AppConfig.appId;
            castSessionHolder.qualityListener = new StreamPickListener(adapter, media);
            castSessionHolder.cast(videoUrl);
        } else {
            adapter.startPlayback(media, videoUrl);
        }
        dialog.dismiss();
    }
}
