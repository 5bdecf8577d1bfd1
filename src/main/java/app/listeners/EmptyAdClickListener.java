package app.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Stateless, so one shared INSTANCE serves every caller; clicks are ignored.
 */
public final class EmptyAdClickListener implements OnAdClicked {
    
    public static final EmptyAdClickListener INSTANCE =
            new EmptyAdClickListener();
    // The same instance, as the rewarded-ad click listener names it.
    public static final EmptyAdClickListener instance = INSTANCE;
    
    @Override public final void adClicked() {}
}
