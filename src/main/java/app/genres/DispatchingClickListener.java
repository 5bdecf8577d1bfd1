/*
 * Routes a view click to one of six actions chosen by kind, casting target to the type that kind
 * expects, so a mismatched target makes the click throw ClassCastException. Kinds 0 and 1 forward
 * the click to another view, 2 restarts a countdown, 3 and 5 leave the screen, and 4 observes the
 * settings data again; any other kind does nothing.
 */
package app.genres;

import ads.callbacks.UpNextCountdown;
import app.actions.LiveDataObserver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.register.RegistrationSucess;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.splash.SplashActivity;

public final class DispatchingClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which action runs on the target when clicked.
    public final int kind;
    /**
     * Each listener instance holds its own observer, so the removal in kind 4 only reaches an
     * observer added through this same listener.
     */
    private LiveDataObserver settingsObserver;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GenresFragment genresFragment = (GenresFragment) target;
                // GenresFragment uses this kind on its select-genre view: the tap opens the genres
                // spinner, which GenreSpinnerListener hides again after a pick.
                genresFragment.binding.genresSpinner.performClick();
                return;
            case 1:
                LoginActivity activity = (LoginActivity) target;
                // Delegates to the login button, so both views run the same click handling.
                activity.mLoginButton.performClick();
                return;
            case 2:
                MovieNotificationLaunchActivity activity2 = (MovieNotificationLaunchActivity) target;
                activity2.getClass();
                // Each click cancels any earlier countdown, then starts a new UpNextCountdown and
                // stores it in countDownTimer, replacing the earlier reference.
                if (activity2.countDownTimer != null) {
                    activity2.countDownTimer.cancel();
                }
                activity2.countDownTimer = new UpNextCountdown(activity2).start();
                return;
            case 3:
                RegistrationSucess registrationSucess = (RegistrationSucess) target;
                registrationSucess.getClass();
                // The activity is finished right after launching BaseActivity, so Back does not
                // return to it.
                registrationSucess.startActivity(new Intent(registrationSucess, BaseActivity.class));
                registrationSucess.finish();
                return;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // The observer of an earlier click is removed; the new one gets the current value
                // at once, so each click shows the plans once.
                if (settingsObserver != null) {
                    settingsActivity.settingsViewModel.settingsLiveData.removeObserver(settingsObserver);
                }
                settingsObserver = new LiveDataObserver(settingsActivity, 9);
                settingsActivity.settingsViewModel.settingsLiveData.observe(settingsActivity, settingsObserver);
                return;
            case 5:
                ((SplashActivity) ((Context) target)).finishAffinity();
                return;
        }
    }
}
