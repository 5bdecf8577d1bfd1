package app.listeners3;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback: clears the host's ad once it is dismissed or fails
 * to show, and continues the host's flow after a dismissal.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeListAdapter.EpisodeListViewHolder owner;

    public AdFullScreenCallback(EpisodeListAdapter.EpisodeListViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.parent.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before continuing, so the continued flow does not see the dismissed
        // ad.
        owner.parent.rewardedAd = null;
        owner.continueAfterAd();
    }
}
