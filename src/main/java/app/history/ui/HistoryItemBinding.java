/*
 * Looks up the views of one item_history card once, so code handling the card reads fields instead
 * of searching the view tree again. inflate is the only way to build one, since the constructor is
 * private, and each lookup runs a single time, at construction.
 */
package app.history.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabevia.R;

/**
 * The views of one R.layout.item_history row (a "continue watching" card). The resume bar is read
 * under two names by its observers: resumeLayout / progressLayout and resumeProgressBar /
 * progressBar are the same views.
 */
public final class HistoryItemBinding {
    public final View root;
    public final LinearLayout rootLayout;
    public final ImageView poster;
    public final ImageView playButton;
    public final LinearLayout resumeLayout;
    public final LinearLayout progressLayout;
    public final ProgressBar resumeProgressBar;
    public final ProgressBar progressBar;
    public final TextView timeRemaining;
    public final TextView title;
    public final TextView episodeTitle;

    private HistoryItemBinding(View root) {
        this.root = root;
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.poster = root.findViewById(R.id.image_movie_poster);
        this.playButton = root.findViewById(R.id.PlayButtonIcon);
        this.resumeLayout = root.findViewById(R.id.resumeLinear);
        // Copies the reference rather than looking it up again, so both names hold the same
        // LinearLayout, and a change made through either one shows on the other.
        this.progressLayout = resumeLayout;
        this.resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        this.progressBar = resumeProgressBar;
        this.timeRemaining = root.findViewById(R.id.timeRemaning);
        this.title = root.findViewById(R.id.movietitle);
        this.episodeTitle = root.findViewById(R.id.epResumeTitle);
    }

    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the row itself; with true, inflate would return the parent instead of the row.
        return new HistoryItemBinding(inflater.inflate(R.layout.item_history, parent, false));
    }
}
