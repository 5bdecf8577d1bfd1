package appnextcallbacks;

import com.appnext.core.callbacks.OnAdClicked;

/** The Appnext click callback of the rewarded unlock ads: a click needs no handling. */
public final class AdClickedHandler implements OnAdClicked {
    public static final AdClickedHandler INSTANCE = new AdClickedHandler();

    private AdClickedHandler() {
    }

    @Override
    public void adClicked() {
    }
}
