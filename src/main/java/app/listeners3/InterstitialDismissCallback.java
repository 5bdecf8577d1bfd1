/*
 * Reacts to a full-screen ad shown from an episode row. It clears the host's stored ad reference
 * and, after a normal dismissal, loads the next ad.
 */
package app.listeners3;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallback extends FullScreenContentCallback {

	public final EpisodeAdapter.EpisodeViewHolder owner;

	public InterstitialDismissCallback(EpisodeAdapter.EpisodeViewHolder owner) {
		this.owner = owner;
	}


	@Override
	public void onAdDismissedFullScreenContent() {
		owner.host.rewardedAd = null;
		owner.loadAd();
	}

	@Override
	public void onAdShowedFullScreenContent() {
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
		// A failed show clears the reference but does not load a new ad.
		owner.host.rewardedAd = null;
	}
}
