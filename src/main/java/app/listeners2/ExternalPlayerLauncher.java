package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a link in an external player app with the title, poster and request headers that app
 * reads; when the app is not installed its store page opens instead. Shared by the player-sheet
 * rows of the anime screen (VlcItemListener, MediaLongPressListener).
 */
final class ExternalPlayerLauncher {
    private ExternalPlayerLauncher() {
    }

    static boolean open(Context context, String packageName, String url, String title, String poster, String userAgent) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", title);
        Bundle headers = android.support.v4.media.a_2.b(intent, "poster", poster);
        headers.putString("User-Agent", userAgent);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Intent market = new Intent(Intent.ACTION_VIEW);
            market.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(market);
            return false;
        }
    }
}
