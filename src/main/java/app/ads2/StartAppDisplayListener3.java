/*
 * Starts playback of the held media through the owner adapter as soon as a StartApp ad reports it
 * is displayed. Playback therefore begins while the ad is shown rather than after it is hidden.
 * Clicks, hiding and failures to display are ignored.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppDisplayListener3 implements AdDisplayListener {
    public final Media media;
    public final MediaAdsAdapter owner;

    public StartAppDisplayListener3(final MediaAdsAdapter owner, final Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public final void adClicked(Ad ad) {}
    @Override public final void adDisplayed(Ad ad) {
        owner.playMedia(media);
    }
    @Override public final void adHidden(Ad ad) {}
    @Override public final void adNotDisplayed(Ad ad) {}
}
