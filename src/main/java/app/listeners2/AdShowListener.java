/*
 * Shows a received ad at once through the holder's StartApp ad; if loading fails, it hands the
 * holder's context to DialogUtils.handleAdFailure instead.
 */
package app.listeners2;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.DialogUtils;

public final class AdShowListener implements AdEventListener {
    /**
     * Shared details holder whose helper supplies both the context used on failure and the ad
     * object shown on success.
     */
    public final AnimeDetailsHelper.DetailsHolder host;

    public AdShowListener(AnimeDetailsHelper.DetailsHolder host) {
        this.host = host;
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        DialogUtils.handleAdFailure(host.helper.context);
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        host.helper.startAppAd.showAd();
    }
}
