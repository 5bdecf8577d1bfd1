/*
 * Supplies AppNext ad-opened callbacks whose adOpened returns without acting for either
 * actionType.
 */
package app.listeners2;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {

    /**
     * Two shared instances; since each holds only an int, one can be attached to any number of
     * ads.
     */
    public static final AdOpenedListener noOpInstance = new AdOpenedListener(0);
    public static final AdOpenedListener defaultInstance = new AdOpenedListener(1);
    public final int actionType;

    public AdOpenedListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void adOpened() {
        // Neither variant reacts to the ad being opened.
        switch (this.actionType) {
            case 0:
                return;
            default:
                return;
        }
    }
}
