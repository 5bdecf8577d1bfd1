// Part of the ad networks' stand-ins (not served): the plain placeholder that each of them shows
// where the real SDK would show an ad.
package adstandins;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    /** The placeholder view: the word "Ad", white and centred on grey. Banners show it as it is. */
    public static TextView view(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        return placeholder;
    }

    /**
     * Puts the placeholder up full-screen; a tap or a dismiss closes it and runs onClosed. onShown
     * runs later on the main thread, as the real SDKs report, so listeners set just after a show
     * are told too.
     */
    public static void show(Context context, Runnable onClosed, Runnable onShown) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = view(context);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        report(onShown);
    }

    /** Runs a callback later on the main thread, as the real SDKs report. */
    public static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
