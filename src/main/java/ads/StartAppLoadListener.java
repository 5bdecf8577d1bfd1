package ads;

import android.widget.Toast;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Loads a search result's StartApp rewarded video: it is shown as soon as it has loaded (the
 * title then plays from the video listener set beforehand); a failed load says so.
 */
public final class StartAppLoadListener implements AdEventListener {
    public final CastHandler.CastTarget target;

    public StartAppLoadListener(CastHandler.CastTarget target) {
        this.target = target;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        target.owner.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Toast.makeText(target.owner.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
    }
}
