package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.quabevia.data.local.entity.Media;

import app.media.MediaItem2;
import settings.AppContext;

/** The helpers some screens call under this name; each is the ViewUtils helper of that name. */
public final class Tools {
    private Tools() {
    }

    public static int dpToPx(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }

    public static String formatTime(int millis, boolean remaining) {
        return ViewUtils.formatTime(millis, remaining);
    }

    public static String getDeviceId(Context context) {
        return ViewUtils.getDeviceId(context);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        ViewUtils.loadImage(context, view, url);
    }

    public static void showToast(Context context, String message) {
        ViewUtils.showToast(context, message);
    }

    public static void openStream(Context context, String url, Media media, MediaItem2 video) {
        ViewUtils.openStream(context, url, media, video);
    }

    /** Lets the user pick an installed video player for the link. */
    public static void openWithExternalPlayer(Context context, String url, Object media, AppContext settings) {
        ViewUtils.openWithChooser(context, url, media);
    }
}
