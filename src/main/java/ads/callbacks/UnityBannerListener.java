/*
 * Unity Ads banner listener that shows or hides a screen's banner container as the banner loads or
 * fails, for any of three detail screens. Each constructor only takes that screen's
 * unityBannerContainer from its binding, so the callbacks need no reference to the activity.
 */
package ads.callbacks;

import android.view.View;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import android.util.Log;

public final class UnityBannerListener implements BannerView.IListener {
    /** The screen's banner container. */
    private final View container;

    @Override
    public final void onBannerClick(BannerView bannerView) {

    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // Logs the error's string form, then hides the container so a failed banner leaves no
        // empty slot.
        Log.d("UnityBannerListener", String.format("Banner Error%s", bannerErrorInfo));
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        // Destroys the banner when the user leaves the app through it; the container's visibility
        // is left unchanged.
        bannerView.destroy();
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        // The container is shown only here, so its visibility before the first load comes from the
        // layout.
        container.setVisibility(View.VISIBLE);
        Log.d("UnityBannerListener", "ready");
    }

    public UnityBannerListener(MovieDetailsActivity movieDetailsActivity) {
        this.container = movieDetailsActivity.binding.unityBannerContainer;
    }

    public UnityBannerListener(AnimeDetailsActivity activity) {
        this.container = activity.binding.unityBannerContainer;
    }

    public UnityBannerListener(StreamingetailsActivity activity) {
        this.container = activity.binding.unityBannerContainer;
    }
}
