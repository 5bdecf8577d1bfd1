/*
 * Appnext ad-loaded callback with two shared instances that differ only in mode. adLoaded branches
 * on that mode to read a holder type value from one of two view-holder classes, and has no other
 * effect.
 */
package app.listeners2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import app.ads2.MediaDetailsAdapter;

public final class AppnextAdLoadedCallback implements OnAdLoaded {
    public final int mode;

    public AppnextAdLoadedCallback(int mode) {
        this.mode = mode;
    }

    public static final AppnextAdLoadedCallback LOADED_FROM_SERIES = new AppnextAdLoadedCallback(0);
    public static final AppnextAdLoadedCallback LOADED_FROM_ADS = new AppnextAdLoadedCallback(1);

    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        // Mode 0 reads the anime details holder value. Every other mode, including the shared mode
        // 1 instance, reads the media details holder value.
        switch (this.mode){
            case 0:
                int viewType = AnimeDetailsHelper.DetailsHolder.VIEW_TYPE;
                break;
            default:
                int holderType = MediaDetailsAdapter.DetailsViewHolder.HOLDER_TYPE;
                break;
        }
    }
}
