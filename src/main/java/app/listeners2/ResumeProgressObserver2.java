/*
 * Shows how far this device got through a server group's media. For each resume record it either
 * fills a progress bar and remaining-time text, or resets and hides both. The record must name
 * this media and come from this device; otherwise progress is cleared. Subscription, errors and
 * completion do nothing, so a failed request leaves the views as they were.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.view.View;

import com.quabevia.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import app.servers.ServerGroup;
import app.util.ViewUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeProgressObserver2 implements Observer {
    public final DetailsFragment.DetailsHolder holder;
    public final ServerGroup media;

    public ResumeProgressObserver2(DetailsFragment.DetailsHolder holder, ServerGroup media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object obj) {
        String userId;
        String userId2;
        Resume contents = (Resume) obj;
        // A null media id or position skips to the reset at the end; so does a media id that does
        // not match.
        if (!(contents.getMediaId() == null || contents.getPosition() == null)) {
            String mediaId = contents.getMediaId();
            String mediaId2 = String.valueOf(media.getId());
            if (mediaId.equals(mediaId2)) {
                userId = ViewUtils.getDeviceId(holder.outer.context);
                userId2 = contents.getDeviceId();
                // A record from another device resets progress and hides both views.
                if (userId.equals(userId2)) {
                    // Position over duration as a percent: 300 of 1200 gives 25.0, shown as 25. A
                    // zero duration gives Infinity, or NaN when position is 0, and a null duration
                    // throws.
                    double playingTimeInPercent = contents.getPosition().intValue() * 100.0 / contents.getDuration().intValue();
                    holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                    holder.binding.timeRemainingText.setVisibility(View.VISIBLE);
                    holder.binding.resumeProgressBar.setProgress((int) playingTimeInPercent);
                    holder.binding.timeRemainingText.setText(ViewUtils.formatTime(android.support.v4.media.ResumeTime.remaining(contents, contents.getDuration().intValue()), true));
                    return;
                } else
                    holder.binding.resumeProgressBar.setProgress(0);
                holder.binding.resumeProgressBar.setVisibility(View.GONE);
                holder.binding.timeRemainingText.setVisibility(View.GONE);
                return;
            }
        }
        holder.binding.resumeProgressBar.setProgress(0);
        holder.binding.resumeProgressBar.setVisibility(View.GONE);
        holder.binding.timeRemainingText.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
