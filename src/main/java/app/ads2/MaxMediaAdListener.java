/*
 * Live TV counterpart of the MAX episode listener: hiding the ad plays the stored media through
 * LiveTvAdapter.playMedia, then reloads the adapter's interstitial. Loading, display, clicks and
 * failures trigger nothing.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quabevia.data.local.entity.Media;

// Applovin interstitial listener for Media
public final class MaxMediaAdListener implements MaxAdListener {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public MaxMediaAdListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {}
    @Override
    public void onAdDisplayed(MaxAd maxAd) {}
    @Override
    public void onAdClicked(MaxAd maxAd) {}
    @Override
    public void onAdHidden(MaxAd maxAd) {
        LiveTvAdapter.playMedia(holder.adapter, media);
        // The same applovinAd object is reused, so it is loaded again for its next show.
        holder.adapter.applovinAd.loadAd();
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {}
}
