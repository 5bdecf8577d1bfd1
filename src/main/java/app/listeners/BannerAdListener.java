package app.listeners;

import android.view.View;

import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Makes the series screen's ironSource banner visible once a banner has loaded. The other
 * callbacks leave the view as it is.
 */
public final class BannerAdListener implements BannerListener {

    private final SerieDetailsActivity activity;

    public BannerAdListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
        activity.ironSourceBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
        // After the user leaves the app through the banner, this listener is detached, so later
        // loads no longer reveal the view.
        activity.ironSourceBanner.removeBannerListener();
    }
}
