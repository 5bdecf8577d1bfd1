package app.ui.home;

import android.view.View;

/**
 * The subscribe button's listener once the user is signed in (SeriesMenuClickListener kind 2).
 * Kind 3 opens the plans dialog: it observes the plans with PlansObserver kind 1.
 */
public final class MediaLongPressListener implements View.OnClickListener {
    public final SeriesFragment fragment;
    public final int kind;

    public MediaLongPressListener(SeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            fragment.subscriptionViewModel.plans.removeObservers(fragment.getViewLifecycleOwner());
            fragment.subscriptionViewModel.plans.observe(fragment.getViewLifecycleOwner(), new PlansObserver(fragment, 1));
        }
    }
}
