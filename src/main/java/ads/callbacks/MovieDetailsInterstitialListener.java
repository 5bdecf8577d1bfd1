/*
 * Facebook Audience Network interstitial listener for the movie details screen. It shows the ad as
 * soon as it loads and grants the stored media once the ad is dismissed. Load errors, clicks and
 * impressions are ignored, so a failed load never reaches the reward methods.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class MovieDetailsInterstitialListener implements InterstitialAdListener
{
    public final MovieDetailsActivity activity;
    public final InterstitialAd interstitial;
    public final boolean flag;
    public final Media media;

    public MovieDetailsInterstitialListener(
            MovieDetailsActivity activity,
            InterstitialAd interstitial,
            boolean flag,
            Media media
    ) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.flag = flag;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // show is called on the same InterstitialAd this listener was built with, so the ad
        // appears right after loading with no separate show step.
        interstitial.show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // A true flag picks onFlaggedMediaRewarded; otherwise onMediaRewarded receives the media.
        if (flag) {
            activity.onFlaggedMediaRewarded(media);
        } else {
            activity.onMediaRewarded(media);
        }
    }


}
