/*
 * Vungle load callback with empty load and error handlers; a load made through it reports nothing
 * back, the same as VungleLoadAdNoOpCallback.
 */
package ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadAdStubCallback implements LoadAdCallback
{
    @Override
    public void onAdLoad(String s) {}

    @Override
    public void onError(String s, VungleException e) {}
}
