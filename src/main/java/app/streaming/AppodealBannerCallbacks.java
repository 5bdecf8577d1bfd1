package app.streaming;

import android.view.View;

import com.appodeal.ads.BannerCallbacks;
import com.quabevia.ui.streaming.StreamingetailsActivity;

/**
 * Shows the banner container of the streaming details screen while an Appodeal banner is loaded
 * and hides it when the banner fails to load or show.
 */
public final class AppodealBannerCallbacks implements BannerCallbacks {
    public final StreamingetailsActivity activity;

    public AppodealBannerCallbacks(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBannerLoaded(int height, boolean isPrecache) {
        activity.binding.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBannerFailedToLoad() {
        activity.binding.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerShown() {
    }

    @Override
    public final void onBannerShowFailed() {
        activity.binding.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerClicked() {
    }

    @Override
    public final void onBannerExpired() {
    }
}
