package app.listeners3;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * LoadAdCallback sin efecto usado al precargar el siguiente anuncio.
 */
public final class VideoLoadCallback implements LoadAdCallback {

    /**
     * Load success and errors are both ignored, and nothing retries.
     */
    @Override public void onAdLoad(String id) { }
    @Override public void onError(String id, VungleException reason) { }
}
