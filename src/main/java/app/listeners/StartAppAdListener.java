/*
 * Shows the holder's StartApp ad once it is received, and dismisses the progress dialog on the
 * holder's outer context if loading fails.
 */
package app.listeners;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.DialogUtils;

public final class StartAppAdListener implements AdEventListener {
    
    public final DownloadTask.CastMenuOwner holder;
    
    public StartAppAdListener(DownloadTask.CastMenuOwner holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onReceiveAd(Ad ad) {
        holder.outer.startAppAd.showAd();
    }
    
    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        // On success the progress dialog is not dismissed here.
        DialogUtils.dismissProgressDialog(holder.outer.context);
    }
}
