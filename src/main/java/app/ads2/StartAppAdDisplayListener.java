/*
 * Starts playback of a stored media item through MediaAdapter.playMedia as soon as a StartApp ad
 * is displayed, not when it is hidden. The other callbacks do nothing, so an ad that is never
 * displayed never starts playback here.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppAdDisplayListener implements AdDisplayListener {
    public final MediaAdapter adapter;
    public final Media media;

    public StartAppAdDisplayListener(MediaAdapter mediaAdapter, Media media) {
        this.adapter = mediaAdapter;
        this.media = media;
    }

    @Override
    public final void adDisplayed(Ad ad) {
        MediaAdapter.playMedia(this.adapter, this.media);
    }

    @Override
    public final void adHidden(Ad ad) {
    }

    @Override
    public final void adClicked(Ad ad) {
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
    }
}
