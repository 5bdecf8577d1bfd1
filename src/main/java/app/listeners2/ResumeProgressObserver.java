/*
 * Shows or hides the resume bar of the anime details screen, based on a fetched Resume record. The
 * bar appears only when the record names the same media as the stored history, has a position, and
 * carries this device's id. Every other case hides the layout, bar and remaining time, and resets
 * the progress to 0. Errors and completion leave the views as they are.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.view.View;

import app.util.ViewUtils;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeProgressObserver implements Observer {
    public final AnimeDetailsActivity activity;
    public final History history;

    public ResumeProgressObserver(AnimeDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {}

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object result) {
        Resume resume = (Resume) result;

        // A null media id, a null position, or a record for other media all take the hiding branch
        // at the bottom.
        if (resume.getMediaId() != null && resume.getPosition() != null && resume.getMediaId().equals(history.mediaId)) {
            final String profile = ViewUtils.getDeviceId(activity);

            // A record with a null device id also fails this equals check and hides the bar.
            if (!profile.equals(resume.getDeviceId())) {
                activity.binding.resumeProgressBar.setProgress(0);
                activity.binding.resumeProgressBar.setVisibility(View.GONE);
                activity.binding.timeRemaining.setVisibility(View.GONE);
                activity.binding.resumeLayout.setVisibility(View.GONE);
                return;
            }

            // Computes the percent watched from the integer position and duration. For example,
            // position 1500 and duration 6000 give 25.0, shown as 25. A zero duration throws
            // nothing but yields Infinity, which casts to Integer.MAX_VALUE, or NaN for a zero
            // position, which casts to 0. A null duration throws NullPointerException.
            double progress = resume.getPosition().intValue() * 100.0d / resume.getDuration().intValue();
            activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setProgress((int) progress);
            activity.binding.timeRemaining.setVisibility(View.VISIBLE);
            activity.binding.timeRemaining.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
        } else {
            activity.binding.resumeProgressBar.setProgress(0);
            activity.binding.resumeProgressBar.setVisibility(View.GONE);
            activity.binding.timeRemaining.setVisibility(View.GONE);
            activity.binding.resumeLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable error) {}
    @Override
    public void onComplete() {

    }
}
