package tasks;

import android.view.View;

import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Posted by a details screen once its view and its data are both ready. Kind 3: the series
 * details screen swaps its progress bar for the details.
 */
public final class ShowIntroTask implements Runnable {
    public final Object target;
    public final int kind;

    public ShowIntroTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalArgumentException("ShowIntroTask kind " + kind);
        }
        SerieDetailsActivity activity = (SerieDetailsActivity) target;
        if (activity.binding == null) {
            return;
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.itemDetailContainer.setVisibility(View.VISIBLE);
    }
}
