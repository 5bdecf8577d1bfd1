/*
 * Starts playback from a chooser dialog, with the branch fixed by which constructor was used. The
 * download constructor sends the URL to one fixed external player package with title, poster and
 * user-agent headers, and falls back to that player's store page. The streaming constructor hands
 * the media, URL and item to the streaming details screen's own playback. Because only the
 * constructors set the selector, the casts in onClick always match the argument types those
 * constructors accepted.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.media.MediaItem2;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    /**
     * 0 from the download constructor and 1 from the streaming one; the switch treats any value
     * other than 0 as streaming.
     */
    public final int Ports;
    public final Object owner;
    /**
     * Holds a Download from the first constructor and a plain Media from the second.
     */
    public final Media download;
    public final String url;
    /**
     * A Context in the download path and a MediaItem2 in the streaming path.
     */
    public final Object extra;
    public final Dialog dialog;

    public ExternalPlayerClickListener(DownloadActionHandler owner, String url, Download download, Context extra, Dialog dialog) {
        this.Ports = 0;
        this.owner = owner;
        this.url = url;
        this.download = download;
        this.extra = extra;
        this.dialog = dialog;
    }

    public ExternalPlayerClickListener(StreamingetailsActivity owner, Media download, String url, MediaItem2 extra, Dialog dialog) {
        this.Ports = 1;
        this.owner = owner;
        this.download = download;
        this.url = url;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (Ports) {
            case 0:
                DownloadActionHandler handler = (DownloadActionHandler) owner;
                String videoUrl = url;
                Download downloadEntry = (Download) download;
                Context context4 = (Context) extra;
                Dialog dialog4 = dialog;

                intent = new Intent(Intent.ACTION_VIEW);

                intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                // The package pins the intent to one player, and if it is not installed the catch
                // below runs.
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", downloadEntry.getDisplayTitle());
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", downloadEntry.getPosterUrl());
                // The user agent comes from the app settings and is added to the same bundle that
                // carries the poster.
                bundle.putString("User-Agent", handler.viewHolder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context4.startActivity(intent);
                    // Hidden only after a successful launch, so the store fallback leaves the
                    // dialog on screen.
                    dialog4.hide();
                } catch (ActivityNotFoundException anfe) {
                    // player not installed; open its store page
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    try {
                        context4.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                break;
            default:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) owner;
                Media media = (Media) download;
                String string = url;
                MediaItem2 mediaItem2 = (MediaItem2) extra;
                Dialog dialog_2 = dialog;

                // Playback is handed to the streaming activity first, and only then is the dialog
                // hidden.
                streamingetailsActivity.startStreamPlayback(media, string, mediaItem2);
                dialog_2.hide();
        }
    }
}
