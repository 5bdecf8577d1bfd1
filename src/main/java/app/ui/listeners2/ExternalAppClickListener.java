/*
 * Handles a click on an external-player choice. Selectors 0 and 1 each hand a video URL to one
 * fixed player package, together with title, poster and a header bundle; every other selector
 * plays the link through the movie details screen's own helper. The header bundle carries the user
 * agent from the app settings and is attached under two keys, so a player reading either key
 * receives it. If the target player is missing, the code opens that player's store page, and if
 * that fails as well the click ends quietly.
 */
package app.ui.listeners2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.util.ViewUtils;

public final class ExternalAppClickListener implements View.OnClickListener {
    /**
     * 0 and 1 choose an external player package; every other value plays the link inside the app.
     */
    public final int Ports;
    public final Object owner;
    public final String player;
    /**
     * Holds a Download in cases 0 and 1 and a plain Media otherwise, despite the field's type and
     * name.
     */
    public final Media url;
    /**
     * A Context in cases 0 and 1; the default branch does not read it.
     */
    public final Object context;
    public final Dialog dialog;

    public ExternalAppClickListener(Object owner, String player, Media url, Object context, Dialog dialog, int ports) {
        this.Ports = ports;
        this.owner = owner;
        this.player = player;
        this.url = url;
        this.context = context;
        this.dialog = dialog;
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (Ports) {
            case 0:
                DownloadActionHandler webCastHandler = (DownloadActionHandler) owner;
                String webCastUrl = player;
                Download webCastDownload = (Download) url;
                Context context4 = (Context) context;
                Dialog dialog4 = dialog;

                intent = new Intent(Intent.ACTION_VIEW);

                // The video wildcard MIME type together with setPackage routes the intent to
                // exactly one app, so no chooser is shown.
                intent.setDataAndType(Uri.parse(webCastUrl), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");

                intent.putExtra("title", webCastDownload.getDisplayTitle());
                // The returned Bundle is then given the User-Agent and reused as the header extra
                // below.
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", webCastDownload.getPosterUrl());
                bundle.putString("User-Agent", webCastHandler.viewHolder.outer.settingsManager.getSettings().getUserAgent());
                // Attached both under the standard Android HTTP headers extra and under a plain
                // "headers" key.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context4.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // player not installed; open its store page
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        context4.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                // Hidden in every outcome, whether the player, the store page or nothing opened.
                dialog4.hide();
                break;
            case 1:
                DownloadActionHandler vlcHandler = (DownloadActionHandler) owner;
                String vlcUrl = player;
                Download vlcDownload = (Download) url;
                Context context5 = (Context) context;
                Dialog dialog5 = dialog;

                intent = new Intent(Intent.ACTION_VIEW);

                intent.setDataAndType(Uri.parse(vlcUrl), "video/*");
                intent.setPackage("org.videolan.vlc");

                intent.putExtra("title", vlcDownload.getDisplayTitle());
                Bundle bundle2 = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", vlcDownload.getPosterUrl());
                bundle2.putString("User-Agent", vlcHandler.viewHolder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent.putExtra("headers", bundle2);
                intent.putExtra("secure_uri", true);
                try {
                    context5.startActivity(intent);
                    // Unlike case 0, the dialog is hidden only when the player itself starts, and
                    // it stays visible after the store fallback.
                    dialog5.hide();
                } catch (ActivityNotFoundException anfe) {
                    // player not installed; open its store page
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        context5.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                break;
            default:
                MovieDetailsActivity activity5 = (MovieDetailsActivity) owner;
                String string5 = player;
                Media media5 = (Media) url;
                Dialog dialog6 = dialog;
                // The movie details activity supplies its own player settings for this in-app
                // route.
                ViewUtils.playMovieLink(activity5, string5, media5, activity5.playerSettings);
                dialog6.hide();
        }
    }
}
