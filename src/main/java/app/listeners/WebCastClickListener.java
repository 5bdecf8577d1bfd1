/*
 * IronSource banner listener bound to a SerieDetailsActivity that acts on its bannerLayout. A
 * loaded banner makes the layout visible, and leaving the application removes the layout's banner
 * listener. Click, load-failure and screen events are ignored.
 */
package app.listeners;

import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class WebCastClickListener implements BannerListener {
    public final SerieDetailsActivity activity;

    @Override
    public final void onBannerAdClicked() {
    }

    @Override
    public final void onBannerAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onBannerAdScreenDismissed() {
    }

    @Override
    public final void onBannerAdScreenPresented() {
    }

    public WebCastClickListener(SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
    }

    @Override
    public final void onBannerAdLeftApplication() {
        this.activity.bannerLayout.removeBannerListener();
    }

    @Override
    public final void onBannerAdLoaded() {
        // 0 is View.VISIBLE, so the banner area appears once an ad has loaded.
        this.activity.bannerLayout.setVisibility(0);
    }
}
