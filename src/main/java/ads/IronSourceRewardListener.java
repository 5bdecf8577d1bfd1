package ads;

import com.ironsource.mediationsdk.model.Placement;
import com.quabevia.data.local.entity.Media;

/**
 * A search result's IronSource rewarded video: the title plays once the reward is granted.
 */
public final class IronSourceRewardListener extends IronSourceRewardAdapter {
    public final CastHandler.CastTarget target;
    public final String type;
    public final Media media;

    public IronSourceRewardListener(CastHandler.CastTarget target, String type, Media media) {
        this.target = target;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        target.onRewarded(type, media);
    }
}
