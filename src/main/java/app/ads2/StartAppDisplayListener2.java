/*
 * Binds the stored media to its MediaAdapter2 row as soon as the StartApp ad is displayed, not
 * when it is hidden. The hidden, clicked and not-displayed events do nothing.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppDisplayListener2 implements AdDisplayListener {
    public final MediaAdapter2.MediaViewHolder callback;
    public final Media media;

    public StartAppDisplayListener2(MediaAdapter2.MediaViewHolder callback, Media media) {
        this.callback = callback;
        this.media = media;
    }

    @Override public void adHidden(Ad ad) {}
    @Override public void adDisplayed(Ad ad) {
        callback.bind(media);
    }
    @Override public void adClicked(Ad ad) {}
    @Override public void adNotDisplayed(Ad ad) {}
}
