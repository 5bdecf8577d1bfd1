package player;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;

/**
 * The IMA ad events of the player screen: while an ad plays the player's own controls are hidden,
 * and they come back once the content resumes or every ad is over.
 */
public final class ImaAdEventListener implements AdEvent.AdEventListener {
    public final EasyPlexPlayerActivity activity;

    public ImaAdEventListener(EasyPlexPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        AdEvent.AdEventType type = adEvent.getType();
        Log.d("ImaAdEventListener", "Ad event: " + type);
        if (activity.playerView == null) {
            return;
        }
        if (type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED) {
            activity.playerView.setUseController(false);
        } else if (type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED || type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
            activity.playerView.setUseController(true);
        }
    }
}
