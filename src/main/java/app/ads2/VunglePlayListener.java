/*
 * Continues a live TV item after a Vungle ad. The three-argument onAdEnd calls
 * LiveTvAdapter.playMedia with the holder's outer adapter and the captured media. The other
 * callbacks, including onError and the one-argument onAdEnd, are empty, so this listener starts
 * nothing when the ad fails.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayListener implements PlayAdCallback {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public VunglePlayListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // The booleans from onAdEnd are ignored, so any ending leads to playMedia.
        LiveTvAdapter.playMedia(holder.outer, media);
    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdViewed(String s) {

    }
}
