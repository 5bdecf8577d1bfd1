/*
 * Shows or hides the series screen's banner container according to the outcome of a Unity Ads
 * banner load, and destroys the banner when a tap leaves the application.
 */
package app.listeners;

import android.view.View;

import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import android.util.Log;

public final class SerieBannerListener implements BannerView.IListener {
    public final SerieDetailsActivity activity;

    public SerieBannerListener(SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // The error info is logged through its string form, then the container is hidden.
        Log.d("SerieBannerListener", String.format("Banner Error%s", new Object[]{bannerErrorInfo}));
        this.activity.binding.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        // Leaving the application destroys the banner view; nothing in this listener shows it
        // again.
        bannerView.destroy();
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        this.activity.binding.bannerContainer.setVisibility(View.VISIBLE);
        Log.d("SerieBannerListener", "ready");
    }
}
