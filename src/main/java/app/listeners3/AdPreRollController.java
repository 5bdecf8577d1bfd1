package app.listeners3;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

/**
 * The web-view pre-roll of a featured slide: a full-height dialog showing the configured ad page
 * for ten seconds (WebViewAdTimer), after which the title plays.
 */
public final class AdPreRollController {
    public final DialogMediaAdapter.DialogMediaViewHolder host;

    public AdPreRollController(DialogMediaAdapter.DialogMediaViewHolder host) {
        this.host = host;
    }

    /** Shows the ad page and starts the countdown that plays media when it ends. */
    public void start(Media media) {
        Dialog dialog = new Dialog(host.screen.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.episode_webview);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = android.view.Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        host.screen.adCountdown = new WebViewAdTimer(this, dialog, media).start();
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
