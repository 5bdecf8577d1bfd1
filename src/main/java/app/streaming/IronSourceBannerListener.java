package app.streaming;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.quabevia.ui.streaming.StreamingetailsActivity;

/**
 * Shows the ironSource banner container of the streaming details screen once a banner has loaded
 * and hides it when a load fails.
 */
public final class IronSourceBannerListener implements BannerListener {
    public final StreamingetailsActivity activity;

    public IronSourceBannerListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBannerAdLoaded() {
        activity.binding.ironsourceBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBannerAdLoadFailed(IronSourceError error) {
        Log.d("IronSourceBannerListener", "Banner Error" + error);
        activity.binding.ironsourceBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerAdClicked() {
    }

    @Override
    public final void onBannerAdScreenPresented() {
    }

    @Override
    public final void onBannerAdScreenDismissed() {
    }

    @Override
    public final void onBannerAdLeftApplication() {
    }
}
