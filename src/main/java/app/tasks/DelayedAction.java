package app.tasks;

import android.view.View;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;

/**
 * A step run shortly after a screen is set up; kind picks the step. Kind 2: the movie screen's
 * details are bound, so its loading bar goes and the details show.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            MovieDetailsActivity activity = (MovieDetailsActivity) target;
            if (activity.binding == null) {
                return;
            }
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.scrollView.setVisibility(View.VISIBLE);
        }
    }
}
