package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.quabevia.data.local.entity.Media;

/**
 * A search result's AppLovin rewarded ad: once the user is rewarded the title plays; when the ad
 * is closed the next one is loaded.
 */
public final class AppLovinRewardListener extends AppLovinRewardAdapter {
    public final CastHandler.CastTarget target;
    public final String type;
    public final Media media;

    public AppLovinRewardListener(CastHandler.CastTarget target, String type, Media media) {
        this.target = target;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        target.onRewarded(type, media);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        target.owner.appLovinRewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        target.owner.appLovinRewardedAd.loadAd();
    }
}
