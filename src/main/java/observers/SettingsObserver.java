package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quabevia.ui.settings.SettingsActivity;

/**
 * LiveData observer of the settings screen; kind selects the handler. Kind 1 receives the reply to
 * SettingsViewModel.fetchStatus (the subscription of an unpaid user was ended) and tells the user.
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
        if (kind == 1 && response != null) {
            Toast.makeText(activity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
        }
    }
}
