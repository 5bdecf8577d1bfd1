package app.streaming;

import android.view.View;

/**
 * Ends the live tab's loading state (posted with a delay by showLoadingDelayed): hides the
 * progress bar and shows the content, unless the view has been destroyed meanwhile.
 */
public final class ShowContentTask implements Runnable {
    public final StreamingFragment fragment;

    public ShowContentTask(StreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
