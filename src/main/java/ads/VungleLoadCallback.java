package ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * The load callback of a search result's Vungle rewarded ad. The ad is played straight after the
 * load request, so neither a finished load nor a load error has anything left to do.
 */
public final class VungleLoadCallback implements LoadAdCallback {
    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
