package callbacks;

import com.ironsource.mediationsdk.model.Placement;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import ads.IronSourceRewardAdapter;

/**
 * Resumes the serie's last episode once the IronSource rewarded video grants its reward; a video
 * that fails or is closed early plays nothing.
 */
public final class IronSourceRewardListener extends IronSourceRewardAdapter {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public IronSourceRewardListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        activity.startPlayback(history, media);
    }
}
