/*
 * Shows or hides an episode's resume progress when a Resume value arrives. The bar, the time text
 * and the two layouts become visible, with the watched percentage and remaining time, only when
 * the Resume belongs to this episode and the current user. Otherwise all four are hidden and the
 * bar is reset to 0.
 */
package app.listeners2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quabevia.data.model.media.Resume;
import app.servers.ServerGroup;
import app.util.ViewUtils;

import java.util.Objects;

public final class ResumeObserver implements Observer {
    public final ProgressBar progressBar;
    public final LinearLayout container;
    public final TextView timeText;
    public final LinearLayout infoLayout;
    public final AnimeDetailsHelper.DetailsHolder holder;
    public final ServerGroup series;

    public ResumeObserver(AnimeDetailsHelper.DetailsHolder holder, ServerGroup episode, ProgressBar progressBar, LinearLayout container, TextView timeText, LinearLayout infoLayout) {
        this.holder = holder;
        this.series = episode;
        this.progressBar = progressBar;
        this.container = container;
        this.timeText = timeText;
        this.infoLayout = infoLayout;
    }

    @Override
    public final void onChanged(Object value) {
        Resume resume = (Resume) value;
        AnimeDetailsHelper.DetailsHolder detailsHolder = this.holder;
        ServerGroup episode = this.series;
        ProgressBar progressBar2 = this.progressBar;
        View container2 = this.container;
        TextView timeText2 = this.timeText;
        View infoLayout2 = this.infoLayout;
        Objects.requireNonNull(detailsHolder);
        if (resume != null) {
            // All four checks must pass: media id and position are present, the media id equals
            // the episode id as a string, and the user id matches. For example, media id "42"
            // matches an episode whose getId() is 42.
            if (resume.getMediaId() != null && resume.getPosition() != null && resume.getMediaId().equals(String.valueOf(episode.getId())) && ViewUtils.getUserId(detailsHolder.owner.context).equals(resume.getUserId())) {
                // Percentage watched: position 450 over duration 1800 gives 25.0, truncated to
                // progress 25.
                double ratio = (((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue());
                // Visibility 0 is View.VISIBLE; the 8 used below is View.GONE.
                progressBar2.setVisibility(0);
                container2.setVisibility(0);
                progressBar2.setProgress((int) ratio);
                timeText2.setText(ViewUtils.formatTime(android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
                timeText2.setVisibility(0);
                infoLayout2.setVisibility(0);
                return;
            }
            progressBar2.setProgress(0);
            progressBar2.setVisibility(8);
            timeText2.setVisibility(8);
            container2.setVisibility(8);
            infoLayout2.setVisibility(8);
            return;
        }
        // A null Resume hides the same views as a non-matching one.
        progressBar2.setProgress(0);
        progressBar2.setVisibility(8);
        container2.setVisibility(8);
        timeText2.setVisibility(8);
        infoLayout2.setVisibility(8);
    }
}
