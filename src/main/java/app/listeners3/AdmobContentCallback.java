package app.listeners3;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Loads the next AdMob rewarded ad of the latest-episodes row once the shown one is dismissed, so
 * the next watch-ads tap has an ad ready.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public AdmobContentCallback(EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.owner.rewardedAd = null;
        holder.loadAd();
    }
}
