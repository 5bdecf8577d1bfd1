/*
 * Facebook Audience Network interstitial listener for the notification launch screen. It shows the
 * interstitial as soon as it loads and grants the stored media when the viewer dismisses it.
 * Errors are ignored, so a load failure leaves the media ungranted.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class NotificationInterstitialListener implements InterstitialAdListener
{
    public final MovieNotificationLaunchActivity activity;
    public final InterstitialAd interstitial;
    public final Media media;

    public NotificationInterstitialListener(
            MovieNotificationLaunchActivity activity,
            InterstitialAd interstitial,
            Media media
    ) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Showing from the load event means the ad appears right after loading, with no separate
        // show call by the activity.
        interstitial.show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.onMediaRewarded(media);
    }

}
