/*
 * Rx observer that turns each emitted Resume record into the resume progress bar and
 * remaining-time label of one season-list row. It is built with that row's holder and the
 * ServerGroup shown in it. onNext casts every item to Resume and either hides the progress views
 * or fills them in. The subscribe, error and completion callbacks do nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.quabevia.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.servers.ServerGroup;
import io.reactivex.rxjava3.core.Observer;
import app.util.ViewUtils;

public final class ResumeProgressObserver3 implements Observer {
    public final SeasonAdapter.ViewHolder holder;
    public final ServerGroup serverGroup;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    @SuppressLint({"SetTextI18n", "TimberArgCount"})
    public final void onNext(@NotNull Object obj) {
        Resume resume = (Resume) obj;
        // A saved position is shown only when it belongs to this episode (mediaId equals the
        // group's id as a string) and was saved on this device; otherwise the bar resets to 0 and
        // both views are hidden (8 is View.GONE).
        if (resume.getMediaId() == null || resume.getPosition() == null || !resume.getMediaId().equals(String.valueOf(this.serverGroup.getId())) || !ViewUtils.getDeviceId(this.holder.adapter.context).equals(resume.getDeviceId())) {
            this.holder.binding.resumeProgressBar.setProgress(0);
            this.holder.binding.resumeProgressBar.setVisibility(8);
            this.holder.binding.timeRemaining.setVisibility(8);
        } else {
            // Percentage watched: a position of 300 in a duration of 1200 gives 25.0, which is
            // truncated to 25 for the bar.
            double intValue = (((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue());
            this.holder.binding.resumeProgressBar.setVisibility(0);
            this.holder.binding.timeRemaining.setVisibility(View.VISIBLE);
            this.holder.binding.resumeProgressBar.setProgress((int) intValue);
            this.holder.binding.timeRemaining.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
        }
    }

    @Override
    public final void onComplete() {
    }

    public ResumeProgressObserver3(SeasonAdapter.ViewHolder holder, ServerGroup serverGroup) {
        this.holder = holder;
        this.serverGroup = serverGroup;
    }
}
