/*
 * Message dialogs, toasts, a bottom subscribe sheet and one shared progress spinner. Every message
 * dialog goes through the private show helper with a title and message resource and an OK button
 * that only dismisses. Many public names forward to the same few messages, so callers with
 * different names get identical dialogs. The spinner lives in a static field, so
 * showProgressDialog and dismissProgressDialog or handleAdFailure must pair across calls from any
 * screen. The last two methods only forward to ViewUtils to launch playback.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import app.servers.ServerGroup;
import app.util.ViewUtils;
import settings.AppContext;

/**
 * The app's message dialogs (premium only, no stream, Wi-Fi only, errors) and toasts, plus the
 * progress dialog that an ad load keeps up until it fails.
 */
public final class DialogUtils {
    /**
     * At most one spinner is tracked; it is null whenever nothing is showing through this class.
     */
    private static Dialog progressDialog;

    private DialogUtils() {
    }

    private static void show(Context context, int title, int message) {
        // A dialog is not opened for an activity that is finishing, since its window is going
        // away; other contexts always get the dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    // ---- premium only ----

    public static void showPremiumRequired(Context context) {
        // showPremiumOnly, showPremiumDialog, showAccessDeniedDialog and showDefaultError all end
        // here, so each shows this premium message.
        show(context, R.string.dialog_premium_title, R.string.dialog_premium_message);
    }

    public static void showPremiumOnly(Context context) {
        showPremiumRequired(context);
    }

    public static void showPremiumDialog(Context context) {
        showPremiumRequired(context);
    }

    public static void showAccessDeniedDialog(Context context) {
        showPremiumRequired(context);
    }

    public static void showDefaultError(Context context) {
        showPremiumRequired(context);
    }

    // ---- no stream ----

    public static void showStreamUnavailable(Context context) {
        // showNoStreamDialog, showNoStreamAvailable, showNoStreams, showStreamsUnavailable,
        // showUnavailable, showNoServers and the one-argument showMessage all end here.
        show(context, R.string.dialog_no_stream_title, R.string.dialog_no_stream_message);
    }

    public static void showNoStreamDialog(Context context) {
        showStreamUnavailable(context);
    }

    public static void showNoStreamAvailable(Context context) {
        showStreamUnavailable(context);
    }

    public static void showNoStreams(Context context) {
        showStreamUnavailable(context);
    }

    public static void showStreamsUnavailable(Context context) {
        showStreamUnavailable(context);
    }

    public static void showUnavailable(Context context) {
        showStreamUnavailable(context);
    }

    public static void showNoServers(Context context) {
        showStreamUnavailable(context);
    }

    public static void showMessage(Context context) {
        showStreamUnavailable(context);
    }

    public static void showTrailerNotFound(Context context) {
        // Keeps the no-stream title but shows the trailer message; showNoLinkError ends here too.
        show(context, R.string.dialog_no_stream_title, R.string.trailer_not_found);
    }

    public static void showNoLinkError(Context context) {
        showTrailerNotFound(context);
    }

    // ---- Wi-Fi only ----

    public static void showWifiWarning(Context context) {
        // showWifiDialog and showWifiOnlyDialog both end here.
        show(context, R.string.dialog_wifi_title, R.string.dialog_wifi_message);
    }

    public static void showWifiDialog(Context context) {
        showWifiWarning(context);
    }

    public static void showWifiOnlyDialog(Context context) {
        showWifiWarning(context);
    }

    // ---- errors ----

    public static void showError(Context context) {
        show(context, R.string.error, R.string.dialog_error_message);
    }

    public static void showLoginError(Context context) {
        show(context, R.string.error, R.string.dialog_login_error_message);
    }

    public static void showSignInCancelled(Context context) {
        show(context, R.string.error, R.string.dialog_sign_in_cancelled_message);
    }

    public static void showErrorDialog(Context context) {
        // Shows the payment error message, not the general one of showError.
        showPaymentError(context);
    }

    public static void showPaymentError(Context context) {
        show(context, R.string.error, R.string.dialog_payment_error_message);
    }

    public static void showPaymentFailure(Context context) {
        showPaymentError(context);
    }

    // ---- the watch-ads subscribe sheet ----

    /**
     * Shows the subscribe sheet (dialog_subscribe) at the bottom, filling the window: Go Pro runs
     * the listener that goPro makes for the sheet, watch-ads closes it and runs watch, bt_close
     * only closes it.
     */
    public static Dialog showSubscribeSheet(Activity activity, java.util.function.Function<Dialog, android.view.View.OnClickListener> goPro, Runnable watch) {
        Dialog dialog = new Dialog(activity);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);
        android.view.WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
        // The window's current attributes are copied in, then only gravity, width and height are
        // overridden.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = android.view.Gravity.BOTTOM;
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // goPro gets the dialog itself, so the listener it builds can act on this sheet.
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(goPro.apply(dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
            dialog.dismiss();
            watch.run();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The params are applied after show(), so the window takes the gravity and size.
        dialog.getWindow().setAttributes(params);
        // Returned so the caller can dismiss the sheet later.
        return dialog;
    }

    // ---- toasts ----

    public static void showMessage(Context context, String message) {
        // Long duration; this overload shows a toast, while showMessage with only a context shows
        // the no-stream dialog.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        // Short duration, unlike showMessage.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // ---- progress while an ad loads ----

    /** Shows a spinner until dismissProgressDialog; used while a full-screen ad loads. */
    public static void showProgressDialog(Context context) {
        // Any earlier spinner is dismissed first; replacing the field without this would leave it
        // on screen with nothing able to close it.
        dismissProgressDialog(context);
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
    }

    public static void dismissProgressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so repeated calls are harmless.
        progressDialog = null;
    }

    /** An ad that failed to load: the spinner goes away and a message says so. */
    public static void handleAdFailure(Context context) {
        // Ends the spinner that showProgressDialog put up while the ad loaded.
        dismissProgressDialog(context);
        Toast.makeText(context, R.string.dialog_ad_failed_message, Toast.LENGTH_SHORT).show();
    }

    // ---- player launchers also called through this class ----

    public static void playServer(Context context, String url, ServerGroup episode, Media media) {
        // Forwards to ViewUtils.playServer with the same arguments.
        ViewUtils.playServer(context, url, episode, media);
    }

    public static void openStream(Context context, String url, Media media, AppContext settings, String subtitle, boolean external) {
        // Forwards to ViewUtils.playLink; external is passed through unchanged.
        ViewUtils.playLink(context, url, media, settings, subtitle, external);
    }
}
