/*
 * Vungle play callback for the notification launch screen that grants the stored media through
 * onMediaRewarded at the end of a play. Only the three-argument onAdEnd acts. The one-argument
 * onAdEnd, onAdRewarded, errors and the other events do nothing, so the grant rests on the
 * completed flag alone.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class NotificationVunglePlayCallback implements PlayAdCallback
{
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationVunglePlayCallback(
            MovieNotificationLaunchActivity activity,
            Media media
    ) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void creativeId(String s) {}

    @Override
    public void onAdEnd(String s, boolean completed, boolean b1) {
        // Only a completed play grants the media.
        if (completed) {
            activity.onMediaRewarded(media);
        }
    }

    /**
     * This overload never grants, so a play reported only through it gives the viewer nothing.
     */
    @Override
    public void onAdEnd(String s) {}

    @Override
    public void onAdStart(String s) {}

    @Override
    public void onAdRewarded(String s) {}

    @Override
    public void onAdClick(String s) {}

    @Override
    public void onAdLeftApplication(String s) {}

    @Override
    public void onAdViewed(String s) {}

    @Override
    public void onError(String s, VungleException e) {}


}
