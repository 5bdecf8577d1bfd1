/*
 * Starts playback from a sheet choice in one of five ways chosen by action. Actions 0 and 1 hand a
 * video URL to one specific external app through an explicit-package VIEW intent with a title, a
 * poster and HTTP headers, and fall back to that app's store page when it is not installed.
 * Actions 2, 3 and the default pass the link at index to ViewUtils.playEpisodeLink and hide the
 * dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeStreamFragment;

import app.response.HomeResponse;
import app.listeners3.DialogMediaAdapter;
import app.listeners.DownloadTask;
import ads.CastHandler;
import app.servers.ServerGroup;
import app.quality.QualityOption;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerLaunchListener implements View.OnClickListener {
    /**
     * 0 and 1 launch external apps, 2 and 3 play media links, and any other value is handled as
     * the cast-menu case.
     */
    public final int action;
    public final Object owner;
    public final Object item;
    /**
     * Position in the video or quality list; it is not range-checked, so an out-of-range value
     * throws IndexOutOfBoundsException on click.
     */
    public final int index;
    /**
     * A Dialog for every action except 1, where it holds the History entry that supplies the title
     * and poster.
     */
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnimeDetailsActivity.PlayMediaActivityLaunchListener launchListener = (AnimeDetailsActivity.PlayMediaActivityLaunchListener) this.owner;
                HomeResponse req = (HomeResponse) this.item;
                int linkIndex = this.index;
                Dialog bottomSheetDialog = (Dialog) this.dialog;
                // Throws NullPointerException here if the owner is null, before any intent is
                // built.
                Objects.requireNonNull(launchListener);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(req.getEpisodes().get(0).getVideos().get(linkIndex).getLink()), "video/*");
                // Setting the package makes the intent explicit, so startActivity throws
                // ActivityNotFoundException when that app is absent.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", req.getEpisodes().get(0).getName());
                intent.putExtra("poster", req.getEpisodes().get(0).getStillPath());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", launchListener.outer.settingsManager.getSettings().getUserAgent());
                // The same bundle goes under two extra keys, so a receiver that reads either key
                // finds the User-Agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    launchListener.outer.startActivity(intent);
                    // The dialog is hidden only after a successful launch; on the fallback path it
                    // stays visible.
                    bottomSheetDialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    // VLC is missing: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // A market: URI opens the store listing for the missing package; if no app
                    // handles it either, the second exception is swallowed and the click ends
                    // without any message.
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        launchListener.outer.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                    return;
                }
            case 1:
                AnimeStreamFragment streamListener = (AnimeStreamFragment) this.owner;
                ArrayList<QualityOption> arrayList = (ArrayList) this.item;
                int qualityIndex = this.index;
                History history = (History) this.dialog;
                Objects.requireNonNull(streamListener);
                Intent intent3 = new Intent("android.intent.action.VIEW");
                // Uses the url of the chosen quality option, and no dialog is hidden because none
                // is held.
                intent3.setDataAndType(Uri.parse(arrayList.get(qualityIndex).url), "video/*");
                intent3.setPackage("com.instantbits.cast.webvideo");
                intent3.putExtra("title", history.getTitle());
                intent3.putExtra("poster", history.getPoster());
                Bundle bundle2 = new Bundle();
                // Both the Referer and the User-Agent header take the settings' user-agent value.
                bundle2.putString("Referer", streamListener.parent.outer.settingsManager.getSettings().getUserAgent());
                bundle2.putString("User-Agent", streamListener.parent.outer.settingsManager.getSettings().getUserAgent());
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    streamListener.parent.outer.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException unused2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        streamListener.parent.outer.startActivity(intent4);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                    return;
                }
            case 2:
                DialogMediaAdapter.DialogMediaViewHolder mediaHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                Media media = (Media) this.item;
                int mediaLinkIndex = this.index;
                Dialog bottomSheetDialog2 = (Dialog) this.dialog;
                // Plays the chosen link of the first episode of the first season; missing seasons,
                // episodes or videos throw before the dialog is hidden.
                ViewUtils.playEpisodeLink(mediaHolder.outer.context, media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(mediaLinkIndex).getLink(), media.getSeasons().get(0).getEpisodes().get(0), mediaHolder.outer.appContext);
                bottomSheetDialog2.hide();
                return;
            case 3:
                CastHandler.CastTarget.QualityChoice qualityChoice = (CastHandler.CastTarget.QualityChoice) this.owner;
                Media castMedia = (Media) this.item;
                int castLinkIndex = this.index;
                Dialog bottomSheetDialog3 = (Dialog) this.dialog;
                ViewUtils.playEpisodeLink(qualityChoice.middle.outer.context, castMedia.getSeasons().get(0).getEpisodes().get(0).getVideos().get(castLinkIndex).getLink(), castMedia.getSeasons().get(0).getEpisodes().get(0), qualityChoice.middle.outer.appContext);
                bottomSheetDialog3.hide();
                return;
            default:
                final DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) this.owner;
                final ServerGroup serverGroup = (ServerGroup) this.item;
                final int groupLinkIndex = this.index;
                final Dialog dialog = (Dialog) this.dialog;
                // The server group itself is passed as the item to play, together with its own
                // video link at index.
                ViewUtils.playEpisodeLink(castMenuOwner.outer.context, serverGroup.getVideos().get(groupLinkIndex).getLink(), serverGroup, castMenuOwner.outer.appContext);
                dialog.hide();
                return;
        }
    }

    public PlayerLaunchListener(Object owner, Object item, int index, Object dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }
}
