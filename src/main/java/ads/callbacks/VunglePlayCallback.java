/*
 * Vungle play callback whose nine methods are all empty, including the end, reward and error
 * events. It serves play requests where no ad event needs handling.
 */
package ads.callbacks;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayCallback implements PlayAdCallback {
    @Override
    public final void creativeId(String s) {
    }

    @Override
    public final void onAdClick(String s) {
    }

    @Override
    public final void onAdEnd(String s) {
    }

    @Override
    public final void onAdEnd(String s, boolean b, boolean b2) {
    }

    @Override
    public final void onAdLeftApplication(String s) {
    }

    @Override
    public final void onAdRewarded(String s) {
    }

    @Override
    public final void onAdStart(String s) {
    }

    @Override
    public final void onAdViewed(String s) {
    }

    @Override
    public final void onError(String s, VungleException e) {
    }
}
