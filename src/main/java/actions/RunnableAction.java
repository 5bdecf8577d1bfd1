package actions;

import app.streaming.StreamingFragment;

/**
 * A delayed step of a screen, picked by kind. Kind 3 (the only one used): after a pull to refresh
 * of the streaming tab, stops its refresh spinner, unless the view is already gone.
 */
public final class RunnableAction implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                StreamingFragment fragment = (StreamingFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.swipeContainer.setRefreshing(false);
                }
            }
        }
    }
}
