package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen events of a search result's AdMob rewarded ad: a rewarded ad is used once, so
 * when it is dismissed (or could not be shown) the next one is loaded.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {
    public final CastHandler.CastTarget target;

    public AdmobContentCallback(CastHandler.CastTarget target) {
        this.target = target;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        reload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        reload();
    }

    private void reload() {
        CastHandler handler = target.owner;
        handler.rewardedAd = null;
        handler.loadRewardedAd(handler.context);
    }
}
