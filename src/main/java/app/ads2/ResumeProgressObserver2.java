/*
 * Shows how far an episode was watched: for each emitted Resume it shows the row's progress bar
 * and remaining time only when the record names this server group's id and was saved on this
 * device, and otherwise resets and hides them. Subscription, errors and completion are ignored, so
 * a failed lookup leaves the row as it was.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.view.View;

import com.quabevia.data.model.media.Resume;

import app.servers.ServerGroup;

import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeProgressObserver2 implements Observer<Resume> {
    public final EpisodeAdapter.EpisodeViewHolder viewHolder;

    public final ServerGroup mediaRef;

    public ResumeProgressObserver2(EpisodeAdapter.EpisodeViewHolder viewHolder, ServerGroup mediaRef) {
        this.viewHolder = viewHolder;
        this.mediaRef=mediaRef;
    }

    @Override public void onSubscribe(@NotNull Disposable d) {}
    @SuppressLint("TimberArgCount")
    @Override public void onNext(@NotNull Resume resume) {
        // Both the id and the position must be non-null; the id check compares text, so an id of
        // 42 matches "42".
        if (resume.getTmdbId()!=null&&resume.getResumePosition()!=null&&resume.getTmdbId().equals(String.valueOf(mediaRef.getId()))&& ViewUtils.getDeviceId(viewHolder.adapter.context).equals(resume.getDeviceId())) {
            // For example, position 1800 of duration 3600 gives 50.0, shown as progress 50 after
            // truncation.
            final double percentage = resume.getResumePosition() * 100d / resume.getMovieDuration();
            viewHolder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            viewHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
            viewHolder.binding.resumeProgressBar.setProgress((int) percentage);
            viewHolder.binding.timeRemaining.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume, resume.getMovieDuration()), true));
        } else {
            // Resetting to 0 as well as hiding keeps a reused row from showing an earlier
            // episode's progress.
            viewHolder.binding.resumeProgressBar.setProgress(0);
            viewHolder.binding.resumeProgressBar.setVisibility(View.GONE);
            viewHolder.binding.timeRemaining.setVisibility(View.GONE);
        }
    }
    @Override @SuppressLint("ClickableViewAccessibility") public void onError(@NotNull Throwable e) {}
    @Override public void onComplete() {}
}
