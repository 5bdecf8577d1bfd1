package app.listeners3;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * The click callback of the latest-episode rows' Appnext rewarded video (ActionDialogClickListener#1):
 * a click on the ad needs no handling.
 */
public final class AppnextClickedCallback implements OnAdClicked {
    public static final AppnextClickedCallback INSTANCE = new AppnextClickedCallback();

    private AppnextClickedCallback() {
    }

    @Override
    public final void adClicked() {
    }
}
