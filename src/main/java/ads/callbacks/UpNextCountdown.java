/*
 * Five-second countdown on the launch activity that updates the up-next label every second and,
 * when it finishes, clicks the next button.
 */
package ads.callbacks;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

public final class UpNextCountdown extends CountDownTimer {
    public final MovieNotificationLaunchActivity activity;

    public UpNextCountdown( MovieNotificationLaunchActivity movieNotificationLaunchActivity) {
        super(5000L, 1000L);
        this.activity = movieNotificationLaunchActivity;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division floors the seconds: for example, 4999 ms remaining shows "4 s".
        this.activity.binding.upNextText.setText("Up Next in : " + millisUntilFinished / 1000L + " s");
    }

    @Override
    public final void onFinish() {
        MovieNotificationLaunchActivity movieNotificationLaunchActivity = this.activity;
        movieNotificationLaunchActivity.binding.nextButton.performClick();
    }
}
