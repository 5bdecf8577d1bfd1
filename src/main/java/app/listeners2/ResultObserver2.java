/*
 * LiveData observer that applies one result to a screen, with type choosing the screen and how the
 * two stored objects are read. Type 0 shows or hides an anime details screen's resume bar by
 * comparing a Resume against a History entry. Type 1 closes a suggestion dialog on a
 * SeriesFragment and shows a success message. Type 2 closes a report dialog on the movie details
 * screen, and any other type does the same on the series details screen. In those last three
 * branches a null value leaves the dialog open and shows nothing.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.media.Resume;
import com.quabevia.data.model.report.Report;
import com.quabevia.data.model.suggestions.Suggest;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.ui.home.SeriesFragment;
import app.util.ViewUtils;

import java.util.Objects;

public final class ResultObserver2 implements Observer {
    /**
     * Types 0, 1 and 2 have their own cases, and every other value falls to the series report
     * branch.
     */
    public final int type;
    public final Object target;
    /**
     * This holds a History on type 0 and a Dialog on every other type. It is cast without checks,
     * so it must match the type.
     */
    public final Object extra;


    public ResultObserver2(Object host, Object payload, int kind) {
        type = kind;
        target = host;
        extra = payload;
    }

    @Override
    public final void onChanged(Object value) {

        switch (type) {
            case 0:

                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity)
                        target;
                History history = (History) extra;
                Resume resume = (Resume) value;
                int animeFlags = AnimeDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(animeDetailsActivity);


                if (resume != null) {

                    // The bar appears only when the resume has a media id and a position, that id
                    // equals the history entry's mediaId, and it was saved under this device's id.
                    // history must be non-null because its field is read here.
                    if (resume.getMediaId() != null &&  resume.getPosition() != null &&  resume.getMediaId().equals(history.mediaId) && ViewUtils.getDeviceId(
                            animeDetailsActivity).equals(resume.getDeviceId())
                    ) {

                        // The percentage is position times 100 over duration in double arithmetic.
                        // For example, position 600 and duration 2400 give 25.0, which the cast
                        // below turns into progress 25.
                        double percentWatched = ((double)
                                resume.getPosition() * 100) / (double) resume.getDuration();

                        animeDetailsActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                        animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                        animeDetailsActivity.binding.timeRemaining.setVisibility(View.VISIBLE);
                        animeDetailsActivity.binding.resumeProgressBar.setProgress((int) percentWatched);
                        // The duration is truncated to int before the remaining time is computed
                        // and formatted for timeRemaining.
                        animeDetailsActivity.binding.timeRemaining.setText(ViewUtils.formatTime(
                                android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
                    } else {
                        // The progress is reset to 0 before hiding, so a later shown bar does not
                        // carry an earlier value. The null-resume branch below repeats the same
                        // four steps.
                        animeDetailsActivity.binding.resumeProgressBar.setProgress(0);
                        animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
                        animeDetailsActivity.binding.timeRemaining.setVisibility(View.GONE);
                        animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
                    }
                } else {


                    animeDetailsActivity.binding.resumeProgressBar.setProgress(0);
                    animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
                    animeDetailsActivity.binding.timeRemaining.setVisibility(View.GONE);
                    animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);


                }

                break;
            case 1:


                Suggest suggest = (Suggest) value;
                int seriesFlags = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(((SeriesFragment) target));
                // A null suggestion result counts as no success: the dialog stays open and no
                // message is shown.
                if (suggest != null) {
                    ((Dialog) extra).dismiss();
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    ViewUtils.showMessage(((SeriesFragment) target).requireActivity(), ((SeriesFragment) target).requireActivity().getString(
                            R.string.suggest_success));
                }
                break;
            case 2:


                Report movieResponses = (Report) value;
                int movieFlags = MovieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(((MovieDetailsActivity) target));
                // A non-null Report closes the dialog, and the message is shown with the
                // application context.
                if (movieResponses != null) {
                    ((Dialog) extra).dismiss();
                    ViewUtils.showMessage(((MovieDetailsActivity) target).getApplicationContext(), ((MovieDetailsActivity) target).getString(
                            R.string.report_sent));
                }
                break;
            default:

                Report report = (Report) value;
                int versionCode3 = SerieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(((SerieDetailsActivity) target));
                // This branch mirrors type 2 but casts target to SerieDetailsActivity. Any type
                // other than 0 to 2 must therefore pass that activity.
                if (report != null) {
                    ((Dialog) extra).dismiss();
                    ViewUtils.showMessage(((SerieDetailsActivity) target).getApplicationContext(), ((SerieDetailsActivity) target).getString(
                            R.string.report_sent));
                }
                break;
        }
    }
}
