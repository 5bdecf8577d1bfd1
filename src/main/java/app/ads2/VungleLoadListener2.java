/*
 * Vungle load callback whose success and error methods are both empty, so a load through it
 * triggers nothing further.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener2 implements LoadAdCallback {

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }
}
