/*
 * Makes an IronSource banner visible once its ad loads. The three constructors read the banner
 * from an anime, series or streaming details activity, so one listener type serves all three
 * screens. When the user leaves the app through the banner, the listener detaches itself, and
 * later banner events no longer reach it.
 */
package app.listeners2;

import android.view.View;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

public final class IronSourceBannerListener implements BannerListener {

    private final IronSourceBannerLayout banner;

    public IronSourceBannerListener(AnimeDetailsActivity activity) {
        // The banner field is read once, at construction, so the activity must have created its
        // banner before building this listener.
        this.banner = activity.ironSourceBanner;
    }

    public IronSourceBannerListener(SerieDetailsActivity activity) {
        this.banner = activity.ironSourceBanner;
    }

    public IronSourceBannerListener(StreamingetailsActivity activity) {
        this.banner = activity.ironSourceBanner;
    }

    @Override
    public void onBannerAdLoaded() {
        // Only this callback changes visibility; a failed load leaves the banner in whatever state
        // it was in before.
        banner.setVisibility(View.VISIBLE);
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
        // After removeBannerListener runs, this banner sends no further callbacks to this
        // listener, including a later onBannerAdLoaded.
        banner.removeBannerListener();
    }
}
