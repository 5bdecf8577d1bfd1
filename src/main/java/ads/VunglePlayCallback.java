/*
 * Passes a Vungle rewarded ad's end to the target, with the type and title captured at
 * construction; of the callbacks, only the three-argument onAdEnd acts, and every other one is
 * left empty.
 */
package ads;

import com.quabevia.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * A search result's Vungle rewarded ad: the title plays once the ad ends watched to completion.
 */
public final class VunglePlayCallback implements PlayAdCallback {
    public final CastHandler.CastTarget target;
    public final String type;
    public final Media media;

    public VunglePlayCallback(CastHandler.CastTarget target, String type, Media media) {
        this.target = target;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // An ad closed before completion plays nothing.
        if (completed) {
            target.onRewarded(type, media);
        }
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    /**
     * The one-argument overload does nothing, so the title can only start from the three-argument
     * onAdEnd above.
     */
    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    /**
     * The reward callback is ignored; the completed flag of onAdEnd decides instead.
     */
    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * A play error starts nothing and shows no message.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
