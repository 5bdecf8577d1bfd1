package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of an episode row in the player's episodes panel: the still, number, name and overview
 * of the episode, and the clickable row.
 */
public abstract class BaseRowPlayerEpisodesBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView imageStill;
    public final TextView textNumber;
    public final TextView textName;
    public final TextView textOverview;
    // R.id.resume_progress_bar, read under each of these names.
    public final ProgressBar resumeProgressBar;
    public final ProgressBar progressBar;
    // R.id.time_remaining, read under each of these names.
    public final TextView timeRemaining;
    public final TextView remainingText;

    protected BaseRowPlayerEpisodesBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, ImageView imageStill, TextView textNumber, TextView textName, TextView textOverview, ProgressBar resumeProgressBar, TextView timeRemaining) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imageStill = imageStill;
        this.textNumber = textNumber;
        this.textName = textName;
        this.textOverview = textOverview;
        this.resumeProgressBar = resumeProgressBar;
        this.progressBar = resumeProgressBar;
        this.timeRemaining = timeRemaining;
        this.remainingText = timeRemaining;
    }
}
