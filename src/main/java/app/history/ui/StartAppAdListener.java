package app.history.ui;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Shows the StartApp rewarded video of the history row as soon as it has loaded; the row's video
 * listener plays the entry once the video is watched. A failed load shows nothing.
 */
public final class StartAppAdListener implements AdEventListener {
    public final AdConfigs.AdConfigHolder owner;

    public StartAppAdListener(AdConfigs.AdConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        owner.outer.startAppAd.showAd();
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
    }
}
