/*
 * Keeps an episode's resume widgets in the mini player dialog in step with the saved resume record
 * observed from the media repository. Each change either shows the progress bar and remaining time
 * or hides all four resume views and resets the bar to 0.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quabevia.data.model.media.Resume;
import app.servers.ServerGroup;
import app.util.ViewUtils;

public final class ResumeProgressObserver implements Observer<Resume> {
    public final SeasonAdapter.AdRequest2 holder;
    public final ServerGroup episodeItem;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView timeText;
    public final LinearLayout resumeLayout;

    @Override
    public final void onChanged(Resume resume) {
        SeasonAdapter.AdRequest2 adRequest = this.holder;
        ServerGroup episodeItem = this.episodeItem;
        ProgressBar progressBar = this.progressBar;
        LinearLayout progressLayout = this.progressLayout;
        TextView timeText = this.timeText;
        LinearLayout resumeLayout = this.resumeLayout;

        // A null record means nothing is saved, handled by the hide-all path at the end.
        if (resume != null) {
            // Progress is only shown for this episode on this device
            if (resume.getMediaId() == null || resume.getPosition() == null || !resume.getMediaId().equals(String.valueOf(episodeItem.getId())) || !ViewUtils.getDeviceId(adRequest.owner.context).equals(resume.getDeviceId())) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                resumeLayout.setVisibility(View.GONE);
                return;
            }
            // Percent watched as a double, truncated by the int cast: position 1200 of duration
            // 4800 gives 25.0 and a bar at 25, 1000 of 3000 gives 33.3 and 33. A zero duration
            // gives Infinity, or NaN when the position is also 0, which the cast turns into
            // Integer.MAX_VALUE or 0.
            double longTime = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
            progressBar.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress((int) longTime);
            // The text comes from ResumeTime.remaining for this record and duration, formatted by
            // ViewUtils.formatDuration.
            timeText.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
            timeText.setVisibility(View.VISIBLE);
            resumeLayout.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        resumeLayout.setVisibility(View.GONE);
    }

    public ResumeProgressObserver(SeasonAdapter.AdRequest2 adRequest, ServerGroup episodeItem, ProgressBar progressBar, LinearLayout progressLayout, TextView timeText, LinearLayout resumeLayout) {
        this.holder = adRequest;
        this.episodeItem = episodeItem;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.timeText = timeText;
        this.resumeLayout = resumeLayout;
    }
}
