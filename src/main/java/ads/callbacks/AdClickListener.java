/*
 * Appnext click callback with three shared instances for kinds 0 to 2. adClicked ignores kind and
 * does nothing, so the instances differ only in the kind value they carry.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickListener implements OnAdClicked {
    public static final AdClickListener movieDetailsClick = new AdClickListener(0);
    public static final AdClickListener playerClick = new AdClickListener(1);
    public static final AdClickListener defaultClick = new AdClickListener(2);
    public final int kind;

    public AdClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked() {
        // Ad clicks need no handling for any kind
    }
}
