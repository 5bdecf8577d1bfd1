/*
 * Implements every callback of AppLovin's MaxAdViewAdListener with an empty body. Load, display,
 * click, hide, expand, collapse and failure events are all ignored, and nothing is retried after
 * onAdLoadFailed or onAdDisplayFailed.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class NoOpMaxAdViewListener implements MaxAdViewAdListener {
    
    @Override public final void onAdLoaded(MaxAd ad) {}
    
    @Override public final void onAdLoadFailed(String adUnitId, MaxError error) {}
    
    @Override public final void onAdClicked(MaxAd ad) {}
    
    @Override public final void onAdDisplayed(MaxAd ad) {}
    
    @Override public final void onAdHidden(MaxAd ad) {}
    
    @Override public final void onAdExpanded(MaxAd ad) {}
    
    @Override public final void onAdCollapsed(MaxAd ad) {}
    
    @Override public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
