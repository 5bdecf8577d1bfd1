/*
 * Hands the completion flag of an ended Vungle ad to the series screen. Only a completed view
 * starts playback of the stored history and media, and every other callback here is empty.
 */
package callbacks;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Resumes the serie's last episode once the Vungle rewarded ad has been watched to its end; an ad
 * that fails or is left early plays nothing.
 */
public final class VunglePlayListener implements PlayAdCallback {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public VunglePlayListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void creativeId(String s) {
    }

    @Override
    public void onAdStart(String s) {
    }

    /**
     * Only this three-argument end callback acts, and the one-argument onAdEnd below does nothing.
     * With completed false and clicked true, for example, nothing plays.
     */
    @Override
    public void onAdEnd(String s, boolean completed, boolean clicked) {
        if (completed) {
            activity.startPlayback(history, media);
        }
    }

    @Override
    public void onAdEnd(String s) {
    }

    @Override
    public void onAdClick(String s) {
    }

    @Override
    public void onAdLeftApplication(String s) {
    }

    /**
     * The reward event is ignored, so playback depends on the completed flag from onAdEnd rather
     * than on this callback.
     */
    @Override
    public void onAdRewarded(String s) {
    }

    @Override
    public void onError(String s, VungleException e) {
    }

    @Override
    public void onAdViewed(String s) {
    }
}
