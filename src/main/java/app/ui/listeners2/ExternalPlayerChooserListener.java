/*
 * Handles a click in a player chooser. Selector 0 sends a download's URL to one fixed external
 * player package with title, poster and the configured user agent, and falls back to that player's
 * store page. Any other selector plays a stream link through ViewUtils, using the cast target's
 * context. Both branches hide the chooser dialog afterwards, including when neither the player nor
 * the store could be opened.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ads.CastHandler;

import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;

import app.util.ViewUtils;
import app.media.MediaItem2;

public final class ExternalPlayerChooserListener implements View.OnClickListener {
    /**
     * Only 0 selects the external-player branch; every other value takes the stream-link branch.
     */
    public final int Port;
    public final Object owner;
    public final String player;
    /**
     * Holds a Download when Port is 0, which that branch casts back; otherwise it holds a plain
     * Media.
     */
    public final Media media;
    /**
     * A Context when Port is 0 and a MediaItem2 otherwise, so one field serves both branches.
     */
    public final Object context;
    public final Dialog dialog;

    public ExternalPlayerChooserListener(Object owner, String player, Media media, Object context, Dialog dialog, int port) {
        this.Port = port;
        this.owner = owner;
        this.player = player;
        this.media = media;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (Port) {

            case 0:
                DownloadActionHandler Ds = (DownloadActionHandler) owner;
                String utl = player;
                Download Downloads = (Download) media;
                Context context3 = (Context) this.context;
                Dialog dialog3 = dialog;

                intent = new Intent(Intent.ACTION_VIEW);

                intent.setDataAndType(Uri.parse(utl), "video/*");

                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", Downloads.getDisplayTitle());

                Bundle b = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", Downloads.getPosterUrl());

                // The user agent is read from the settings manager reached through the handler's
                // view holder, so that chain must be set when the click happens.
                b.putString("User-Agent", Ds.viewHolder.outer.settingsManager.getSettings().getUserAgent());
                // The same bundle goes under the standard Android HTTP headers extra and under a
                // plain "headers" key.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                intent.putExtra("headers", b);
                intent.putExtra("secure_uri", true);
                try {
                    context3.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // player not installed; open its store page
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);

                    playStoreIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));

                    try {
                        context3.startActivity(playStoreIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }

                // Runs after both the success and the fallback paths, so the dialog closes even
                // when nothing opened.
                dialog3.hide();
                break;

            default:
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) owner;
                String url = player;
                Media media1 = (Media) media;
                MediaItem2 mediaItem2 = (MediaItem2) context;
                Dialog dialog1 = dialog;

                // The cast target is used here only for its outer context, which starts the
                // stream.
                ViewUtils.playStreamLink(castTarget.outer.context, url, media1, mediaItem2);
                dialog1.hide();

        }
    }
}
