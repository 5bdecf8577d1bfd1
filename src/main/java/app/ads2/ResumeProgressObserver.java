/*
 * Draws an episode row's watch-progress bar and remaining text from Resume values pushed through
 * an RxJava Observer. Each value is checked against the row's server group and the current user
 * before it is drawn. Only onNext acts, so errors and completion leave the row as it was.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.view.View;

import com.quabevia.data.model.media.Resume;

import app.servers.ServerGroup;

import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.ViewUtils;

public final class ResumeProgressObserver implements Observer {
    public final EpisodeAdapter.AdCompletionListener listener;
    public final ServerGroup serverGroup;

    public ResumeProgressObserver(EpisodeAdapter.AdCompletionListener adCompletionListener, ServerGroup serverGroup) {
        this.listener = adCompletionListener;
        this.serverGroup = serverGroup;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
    }

    @Override
    @SuppressLint({"TimberArgCount"})
    public final void onNext(@NotNull Object obj) {
        Resume resume = (Resume) obj;
        // A missing media id or position, a media id that differs from the server group id as a
        // string, or a user token that differs from the id in the adapter's preferences resets the
        // bar to zero and hides both views.
        if (resume.getMediaId() == null || resume.getPosition() == null || !resume.getMediaId().equals(String.valueOf(this.serverGroup.getId())) || !ViewUtils.getUserId(this.listener.adapter.preferences).equals(resume.getUserToken())) {
            this.listener.binding.progressBar.setProgress(0);
            this.listener.binding.progressBar.setVisibility(8);
            this.listener.binding.remainingText.setVisibility(8);
            return;
        }
        // Position as a percentage of duration: 101 of 300 gives 33.67, so the bar shows 33 by
        // truncation while the text reads 66 from the rounded 34.
        double position = (((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue());
        int round = (int) Math.round(position);
        this.listener.binding.progressBar.setVisibility(0);
        this.listener.binding.remainingText.setVisibility(View.VISIBLE);
        this.listener.binding.progressBar.setProgress((int) position);
        this.listener.binding.remainingText.setText((100 - round) + " min remaining");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable th) {
    }
}
