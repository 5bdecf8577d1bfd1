package app.player;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Click callback of the player's Appnext interstitial (WebCastItemListener kind 1): a click on the
 * ad changes nothing in the player; playback continues from the close callback.
 */
public final class AppnextClickHandler implements OnAdClicked {
    public static final AppnextClickHandler INSTANCE = new AppnextClickHandler();

    private AppnextClickHandler() {
    }

    @Override
    public final void adClicked() {
    }
}
