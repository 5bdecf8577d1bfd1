/*
 * Appnext close callback that resumes whichever flow showed the ad. onAdClosed casts the untyped
 * target according to kind and passes the stored media to that screen's completion or play method.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

import app.ads2.MediaAdapter;
import app.ads2.MediaAdsAdapter;

/**
 * Continues with the media once an Appnext ad is closed; kind selects the screen that showed it.
 */
public final class AdClosedListener implements OnAdClosed {
    public final int kind;
    public final Object target;
    public final Media media;

    @Override
    public final void onAdClosed() {
        int i = this.kind;
        // Kind 0 expects a MovieNotificationLaunchActivity, 1 a MediaAdapter.MediaViewHolder, and
        // any other value a MediaAdsAdapter. A target of another type throws ClassCastException
        // only when the ad closes, not at construction.
        if (i == 0) {
            MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity)target;
            Media media = this.media;
            activity.onAdCompleted(media);
        }else if (i == 1) {
            MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder)target;
            Media media = this.media;
            // Playback goes through the static MediaAdapter.playMedia with the holder's owner, not
            // through the holder itself.
            MediaAdapter.playMedia(mediaViewHolder.owner, media);
        }else {
            MediaAdsAdapter mediaAdsAdapter = (MediaAdsAdapter)target ;
            mediaAdsAdapter.playMedia(media);
        }
    }

    public AdClosedListener(Object target, Media media, int kind) {
        this.kind = kind;
        this.target = target;
        this.media = media;
    }
}
