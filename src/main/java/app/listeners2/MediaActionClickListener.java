/*
 * Handles taps on media entries listed in a dialog; kind decides which host and payload types are
 * expected. Kind 0 sends a video of an episode to a fixed external player app and falls back to
 * that app's store page. Kind 1 and every kind other than 0 and 9 stream through
 * ViewUtils.startStreaming, using the context and settings of an adapter or a download task. Each
 * of these branches picks the video at index and then hides the dialog. Kind 9 hands the click to
 * DetailsClickListener.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity.Launcher;
import app.listeners.DownloadTask.CastMenuOwner;
import app.listeners3.DialogMediaAdapter.DialogMediaViewHolder;
import app.servers.ServerGroup;
import app.response.HomeResponse;
import app.util.ViewUtils;

public final class MediaActionClickListener implements View.OnClickListener {

    private final int kind;

    private final Object host;

    private final Object payload;

    private final int index;

    private final Dialog dialog;

    /**
     * payload, index and dialog are read differently in each kind; the short constructor passes 0
     * and null for the last two.
     */
    public MediaActionClickListener(Object host, Object payload, int index, Dialog dialog, int kind) {
        this.host = host;
        this.payload = payload;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    /** A listener with no dialog or position (the series screen's favourite button, kind 9). */
    public MediaActionClickListener(Object host, Object payload, int kind) {
        this(host, payload, 0, null, kind);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 9 never reads dialog or index, which is why the short constructor can pass null
            // and 0.
            case 9:
                // Add or remove the series in the watchlist: the series screen's own handler.
                new DetailsClickListener(this.host, this.payload, 9).onClick(v);
                return;
            case 0:
                Launcher host = (Launcher) this.host;
                HomeResponse data = (HomeResponse) payload;
                int post = index;
                Dialog dialog = this.dialog;
                Intent mpvIntent = new Intent(Intent.ACTION_VIEW);
                // Only the first episode is used (get(0)); index picks the video within it, e.g.
                // index 2 plays that episode's third video.
                mpvIntent.setDataAndType(Uri.parse(data.getEpisodes().get(0).getVideos().get(post).getLink()), "video/*");
                // setPackage targets one app, so no chooser appears; if that app is missing,
                // startActivity throws ActivityNotFoundException.
                mpvIntent.setPackage("com.mxtech.videoplayer.ad");
                mpvIntent.putExtra("title", data.getEpisodes().get(0).getName());
                mpvIntent.putExtra("poster", data.getEpisodes().get(0).getStillPath());
                Bundle bundle = new Bundle();
                // The user agent goes into one Bundle stored under two extra keys, the platform
                // HTTP-headers key and "headers", so a player reading either key gets it.
                bundle.putString("User-Agent", host.activity.userAgent.getSettings().getUserAgent());
                mpvIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                mpvIntent.putExtra("headers", bundle);
                mpvIntent.putExtra("secure_uri", true);
                try {
                    host.activity.startActivity(mpvIntent);
                    // hide is called only after the player started; if it could not start, the
                    // dialog stays visible.
                    dialog.hide();
                } catch (ActivityNotFoundException anf_) {
                    Intent mpvMarketIntent = new Intent(Intent.ACTION_VIEW);
                    String mxplayer = "com.mxtech.videoplayer.ad";
                    // The fallback opens the store page for the same package; a second failure is
                    // swallowed, and the tap then has no visible effect.
                    mpvMarketIntent.setData(Uri.parse("market://details?id=" + mxplayer));
                    try {
                        host.activity.startActivity(mpvMarketIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                break;
            case 1:
                DialogMediaViewHolder holder = (DialogMediaViewHolder) this.host;
                Media media = (Media) payload;
                int index = this.index;
                Dialog dialog_ = this.dialog;
                // Uses the first episode of the first season; index picks the video within that
                // episode.
                ViewUtils.startStreaming(holder.adapter.context, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getLink(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                dialog_.hide();
                break;
            // Any kind other than 0, 1 and 9 lands here; the video comes straight from the server
            // group's list rather than from an episode.
            default:
                CastMenuOwner holder_ = (CastMenuOwner) this.host;
                ServerGroup serverGroup = (ServerGroup) payload;
                int index_ = this.index;
                Dialog dialog_2 = this.dialog;
                ViewUtils.startStreaming(holder_.downloadTask.context, serverGroup.getVideos().get(index_).getLink(), serverGroup, holder_.downloadTask.settingsManager);
                dialog_2.hide();
        }
    }
}
