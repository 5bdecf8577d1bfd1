package sb;

import android.view.View;

import app.genres.GenresFragment;

/**
 * Forwards a click on the browse tab's filter button to the view that opens the choice: kind 1
 * opens the sort spinner.
 */
public final class ForwardingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ForwardingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((GenresFragment) target).binding.sortSpinner.performClick();
        }
    }
}
