/*
 * Counts down five seconds on the episode details screen, updating the up-next label about once a
 * second. When the count ends it clicks the next button.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

public final class UpNextTimer extends CountDownTimer {
    public final EpisodeDetailsActivity activity;

    public UpNextTimer(EpisodeDetailsActivity episodeDetailsActivity) {
        super(5000L, 1000L);
        this.activity = episodeDetailsActivity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: with 4,800 ms left the label reads "Up Next in : 4
        // s".
        this.activity.binding.upNextText.setText(new StringBuilder("Up Next in : ").append(millisUntilFinished / 1000L).append(" s").toString());
    }

    @Override
    public final void onFinish() {
        // performClick runs whatever click listener the next button has, so finishing the
        // countdown acts like a tap.
        this.activity.binding.nextButton.performClick();
    }
}
