package app.quality;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;

/**
 * The dialog that offers the qualities a resolve found (titled "select qualities"); pick receives
 * the index of the chosen one. The resolve listeners of the players, episode rows and slides share it.
 */
public final class QualityPicker {
    private QualityPicker() {
    }

    public static void show(Context context, ArrayList<QualityOption> options, DialogInterface.OnClickListener pick) {
        CharSequence[] names = new CharSequence[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(names, pick)
                .show();
    }
}
