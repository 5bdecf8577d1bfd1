/*
 * Starts playback on the series details screen when an Appnext ad closes, using the History and
 * Media captured when the listener was built.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

public final class AdClosedListener implements OnAdClosed {
    
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;
    
    public AdClosedListener(SerieDetailsActivity activity,
                          History history, Media media) {
        this.activity = activity;
        this.history  = history;
        this.media    = media;
    }
    
    @Override
    public final void onAdClosed() {
        // Playback starts only from this callback, so it waits until the ad has closed.
        activity.startPlayback(history, media);
    }
}
