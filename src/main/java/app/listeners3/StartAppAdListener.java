/*
 * Shows the adapter's shared StartApp ad as soon as a load succeeds. A failed load shows a short
 * cant_show toast instead.
 */
package app.listeners3;

import android.widget.Toast;

import com.quabevia.R;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAdListener implements AdEventListener {

    public final DialogMediaAdapter.DialogMediaViewHolder host;

    public StartAppAdListener(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
        this.host = detailHost;
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        Toast.makeText(this.host.outer.context, R.string.cant_show, 0).show();
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        // Shows the shared adapter instance, not the Ad passed in.
        this.host.outer.startAppAd.showAd();
    }
}
