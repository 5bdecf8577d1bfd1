/*
 * Reacts to Cast state changes on the anime details screen by asking it to show its introductory
 * overlay, and clears the activity's stored overlay once the user dismisses it.
 */
package app.listeners2;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import java.util.Objects;

public final class AnimeCastListener implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener {
    public final AnimeDetailsActivity activity;

    public AnimeCastListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCastStateChanged(int newState) {
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        int requestCode = AnimeDetailsActivity.REQUEST_CODE;
        Objects.requireNonNull(animeDetailsActivity);
        // 1 is CastState.NO_DEVICES_AVAILABLE
        if (newState != 1) {
            // Every state other than 1 requests the overlay again, so this runs on each such
            // change.
            animeDetailsActivity.showIntroductoryOverlay();
        }
    }

    @Override
    public final void onOverlayDismissed() {
        this.activity.introductoryOverlay = null;
    }
}
