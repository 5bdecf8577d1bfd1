/*
 * Rebinds a list view holder to its media once a Vungle ad ends, using only the three-argument end
 * callback. Every other ad event does nothing, including the one-argument end, rewards and errors.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayAdListener implements PlayAdCallback {
    public final MediaListAdapter.MediaViewHolder holder;
    public final Media media;

    public VunglePlayAdListener(final MediaListAdapter.MediaViewHolder holder, final Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override public final void creativeId(String id) {}
    @Override public final void onAdEnd(String id, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Both flags are ignored, so the rebind happens whether or not the view completed or the
        // call to action was clicked.
        holder.bind(media);
    }
    @Override public final void onAdClick(String id) {}
    @Override public final void onAdEnd(String id) {}
    @Override public final void onAdLeftApplication(String id) {}
    @Override public final void onAdRewarded(String id) {}
    @Override public final void onAdStart(String id) {}
    @Override public final void onAdViewed(String id) {}
    @Override public final void onError(String id, VungleException exception) {}
}
