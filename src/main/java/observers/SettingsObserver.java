package observers;

import androidx.lifecycle.Observer;

import com.quabevia.ui.settings.SettingsActivity;

import app.listeners2.UiObserver;

/**
 * LiveData observer of the settings screen under the name LiveDataDispatcher#10 uses; kind 1
 * receives the reply to SettingsViewModel.fetchStatus (the subscription of an unpaid user was
 * ended) and is handled by the settings screen's own handler, UiObserver#5, which tells the user.
 */
public final class SettingsObserver implements Observer<Object> {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsObserver(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object response) {
        if (kind == 1) {
            new UiObserver(activity, 5).onChanged(response);
        }
    }
}
