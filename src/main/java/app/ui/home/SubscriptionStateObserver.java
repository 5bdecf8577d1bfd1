package app.ui.home;

import androidx.lifecycle.Observer;

/**
 * Receives the reply of the call that ends an expired subscription (a MediaPage); kind 2, the only
 * kind callers use, tells the user and restarts the app as SubscriptionEndObserver's default does.
 */
public final class SubscriptionStateObserver implements Observer {
    public final SeriesFragment fragment;
    public final int kind;

    public SubscriptionStateObserver(SeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        if (kind == 2) {
            new SubscriptionEndObserver(fragment, 1).onChanged(obj);
        }
    }
}
