package app.listeners3;

import com.appnext.core.callbacks.OnAdClicked;

// Appnext ad-click listener shared by several screens; no kind reacts to the click.
public final class AdClickAction implements OnAdClicked {
    /**
     * These shared instances differ only by kind, and adClicked never reads it.
     */
    public static final AdClickAction TRACK_ACTION = new AdClickAction(0);
    public static final AdClickAction NOTIFY_ACTION = new AdClickAction(1);
    /** Kind 1, as the rewarded ad of the notification screen names it. */
    public static final AdClickAction REWARDED = NOTIFY_ACTION;
    public static final AdClickAction REPORT_ACTION = new AdClickAction(2);
    /** Kind 2, as the player media list's interstitial set-up names it. */
    public static final AdClickAction INSTANCE = REPORT_ACTION;
    public static final AdClickAction NONE_ACTION = new AdClickAction(3);
    public static final AdClickAction DEFAULT_ACTION = new AdClickAction(4);

    public final int kind;

    public AdClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked() {
    }
}
