package ads;

import android.content.DialogInterface;

import com.quabevia.ui.settings.SettingsActivity;

import java.util.List;

/**
 * The colour list of the settings screen. Kind 1 (subtitle background, MenuClickListener2 kind 2)
 * stores the chosen colour name under "subs_background" and closes the list.
 */
public final class ColorSelectListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final List list;
    public final int kind;

    public ColorSelectListener(Object owner, List list, int kind) {
        this.owner = owner;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            SettingsActivity settingsActivity = (SettingsActivity) owner;
            settingsActivity.sharedPreferencesEditor.putString("subs_background", String.valueOf(list.get(which))).apply();
            dialog.dismiss();
        }
    }
}
