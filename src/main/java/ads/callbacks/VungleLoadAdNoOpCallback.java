/*
 * Vungle load callback whose load and error events both do nothing, so a caller passing it gets no
 * notice of the outcome.
 */
package ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadAdNoOpCallback implements LoadAdCallback
{
    @Override
    public void onAdLoad(String s) {}

    @Override
    public void onError(String s, VungleException e) {}
}
