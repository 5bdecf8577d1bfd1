package app.listeners3;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * The opened callback of the latest-episode rows' Appnext rewarded video (ActionDialogClickListener#1):
 * only closing the video continues, so opening needs no handling.
 */
public final class AppnextOpenedCallback implements OnAdOpened {
    public static final AppnextOpenedCallback INSTANCE = new AppnextOpenedCallback();

    private AppnextOpenedCallback() {
    }

    @Override
    public final void adOpened() {
    }
}
