package callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import ads.AppLovinRewardAdapter;

/**
 * Resumes the serie's last episode once the AppLovin rewarded ad grants its reward; an ad that
 * fails or is closed early plays nothing.
 */
public final class ApplovinRewardListener extends AppLovinRewardAdapter {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public ApplovinRewardListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        activity.startPlayback(history, media);
    }
}
