/*
 * Fills the resume progress bar and the remaining-time text on the series details screen from a
 * Resume record emitted by the getResume stream started in DetailsDataObserver. On a match it
 * shows all the progress views; otherwise it resets the bar to 0 and hides them. Errors are
 * ignored, so the views keep whatever state they had.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.support.v4.media.ResumeTime;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeProgressObserver2 implements Observer {
    
    public final SerieDetailsActivity activity;
    public final History history;
    
    public ResumeProgressObserver2(SerieDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }
    
    @SuppressLint("ClickableViewAccessibility") @Override public final void onError(@NotNull Throwable error) {}
    
    @Override public final void onSubscribe(@NotNull Disposable d) {}
    
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public final void onNext(@NotNull Object it) {
        // A null tmdbId or position, or a null deviceId in the record, sends the record to the
        // reset branch.
        Resume resume = (Resume) it;
        // Progress is shown only for the same episode on this device
        if (resume.getTmdbId() != null && resume.getPosition() != null
                    && resume.getTmdbId().equals(history.tmdbId)
                    && ViewUtils.getDeviceId(activity).equals(resume.getDeviceId())) {
            // Percentage of the duration already watched, truncated for the bar: position 1800 of
            // duration 3600 gives 50.0, shown as 50.
            double itemProgress = resume.getPosition() * 100.0 / resume.getDuration();
            activity.binding.resumeProgressLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setProgress((int) itemProgress);
            activity.binding.resumeTimeText.setVisibility(View.VISIBLE);
            activity.binding.resumeTimeText.setText(
                    ViewUtils.formatTime(ResumeTime.remaining(resume, resume.getDuration()), true));
        } else {
            // The bar is reset to 0 as well as hidden, so a later match starts from a cleared bar.
            activity.binding.resumeProgressBar.setProgress(0);
            activity.binding.resumeProgressBar.setVisibility(View.GONE);
            activity.binding.resumeTimeText.setVisibility(View.GONE);
            activity.binding.resumeProgressLayout.setVisibility(View.GONE);
        }
    }
    
    @Override public final void onComplete() {}
}
