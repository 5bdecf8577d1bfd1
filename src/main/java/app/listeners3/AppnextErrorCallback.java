package app.listeners3;

import com.appnext.core.callbacks.OnAdError;

/**
 * The error callback of the latest-episode rows' Appnext rewarded video, as their rewarded choice
 * (ActionDialogClickListener#1) names it. AdErrorToastListener2 does the work: for kind 0 the owner
 * is the row (EpisodeAdapter.EpisodeViewHolder) and the error is toasted in its list's context.
 */
public final class AppnextErrorCallback implements OnAdError {
    private final AdErrorToastListener2 toast;

    public AppnextErrorCallback(Object owner, int kind) {
        this.toast = new AdErrorToastListener2(owner, kind);
    }

    @Override
    public final void adError(String error) {
        toast.adError(error);
    }
}
