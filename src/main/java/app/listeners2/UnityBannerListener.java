package app.listeners2;

import android.util.Log;
import android.view.View;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Shows the Unity banner container of the anime details screen once a banner has loaded and
 * hides it when a load fails.
 */
public final class UnityBannerListener implements BannerView.IListener {
    public final AnimeDetailsActivity activity;

    public UnityBannerListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        Log.d("UnityBannerListener", String.format("Banner Error%s", bannerErrorInfo));
        activity.binding.unityBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        bannerView.destroy();
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        activity.binding.unityBannerContainer.setVisibility(View.VISIBLE);
    }
}
