/*
 * Routes clicks on dialog buttons to one of several playback actions, chosen by an actionId fixed
 * at construction. The three untyped slots target, data and extra are cast in onClick to the types
 * each action expects, so a caller must pair an actionId with matching objects or the click throws
 * ClassCastException. Most actions take the first entry of a resolved quality list as the stream
 * URL, pass it to a ViewUtils or owner method, then hide the dialog; action 1 instead builds an
 * external-player intent for a download.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;

import details.DetailsItemHolder;
import details.EpisodeDialogHandler;
import details.LatestEpisodeHandler;
import app.ui.listeners2.DownloadController;
import app.servers.ServerGroup;
import app.quality.QualityOption;
import seasons.SeasonItem;
import app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot;
import app.listeners3.StreamSourceCallback;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

// Click handler shared by several dialogs; actionId selects what a click does.
public final class DialogActionListener2 implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 5 have their own cases and any other value falls to the
     * default branch.
     */
    public final int actionId;
    /**
     * Object whose fields lead to the context and settings; its concrete type depends on actionId.
     */
    public final Object target;
    /**
     * Usually the resolved quality list; in action 1 it is the Download to open.
     */
    public final Object data;
    /**
     * Episode or media sent along with the URL; in action 1 it is the Context that starts the
     * intent.
     */
    public final Object extra;
    /**
     * Hidden after a successful action; action 1 leaves it shown when the player cannot be
     * started.
     */
    public final Dialog dialog;

    /**
     * General form; its argument order (target, data, extra, dialog, actionId) differs from the
     * second constructor, which takes the item before the quality list.
     */
    public DialogActionListener2(Object target, Object data, Object extra, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // Play the episode with the first resolved quality
                AdCompletionListener fragmentListener = (AdCompletionListener) target;
                ArrayList<QualityOption> quals = (ArrayList<QualityOption>) data;
                ServerGroup episodeLink = (ServerGroup) extra;
                Dialog dialog = this.dialog;

                // Only index 0 is read, so an empty quality list throws IndexOutOfBoundsException
                // before the dialog is hidden; the same holds for every branch below except action
                // 1.
                ViewUtils.playEpisode(fragmentListener.parent.owner.context, quals.get(0).url,
                        episodeLink, fragmentListener.parent.owner.settingsManager);
                dialog.hide();
                break;
            }
            case 1: {
                // Open the download in VLC, or its store page when VLC is missing
                DownloadController controller = (DownloadController) target;
                Download download = (Download) data;
                Context context = (Context) extra;
                Dialog dialog = this.dialog;

                Objects.requireNonNull(controller);

                // A view intent for the download link with a video MIME type, restricted by
                // setPackage to one player package so no chooser appears.
                Intent vlc = new Intent(Intent.ACTION_VIEW);
                vlc.setDataAndType(Uri.parse(download.link), "video/*");
                vlc.setPackage("org.videolan.vlc");
                vlc.putExtra("title", download.getTitle());

                // The Bundle returned by ExternalPlayerIntent.putExtra becomes the header set, and
                // the User-Agent from the current settings is put into it.
                Bundle headers = android.support.v4.media.ExternalPlayerIntent.putExtra(vlc, "poster", download.getPosterPath());
                headers.putString("User-Agent", controller.itemHolder.owner.settingsManager.getSettings().getUserAgent());

                // The same headers are attached under two keys, the platform's HTTP headers extra
                // and a plain headers key, so a player reading either one gets the User-Agent.
                vlc.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                vlc.putExtra("headers", headers);
                vlc.putExtra("secure_uri", true);

                // The dialog is hidden only when the player starts; if that package is not
                // installed, ActivityNotFoundException leads to its store page instead and the
                // dialog stays shown.
                try {
                    context.startActivity(vlc);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    Intent toMarket = new Intent(Intent.ACTION_VIEW);
                    toMarket.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    // If nothing handles market: links, the exception is caught and nothing
                    // opens.
                    try {
                        context.startActivity(toMarket);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                }
                break;
            }
            case 2: {
                // Play the first episode of the first season
                RewardAdSlot adSlot = (RewardAdSlot) target;
                ArrayList<QualityOption> links = (ArrayList<QualityOption>) data;
                Media media = (Media) extra;
                Dialog dialog = this.dialog;

                // The link is paired with episode 0 of season 0 of the media rather than with a
                // chosen episode, so a media with no seasons or no episodes throws here.
                ViewUtils.playEpisode(adSlot.holder.owner.context,
                        links.get(0).url, (ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0),
                        adSlot.holder.owner.settingsManager);
                dialog.hide();
                break;
            }
            case 3: {
                StreamSourceCallback callback = (StreamSourceCallback) target;
                LatestEpisodes item = (LatestEpisodes) extra;
                ArrayList<QualityOption> quals = (ArrayList<QualityOption>) data;
                Dialog dialog = this.dialog;

                // Unlike the other actions, the item and first quality URL go to the owner's
                // startPlayback instead of a ViewUtils method.
                callback.owner.startPlayback(item,
                        quals.get(0).url, 0);
                dialog.hide();
                break;
            }
            case 4: {
                DetailsItemHolder holder = (DetailsItemHolder) target;
                ArrayList<QualityOption> quals = (ArrayList<QualityOption>) data;
                ServerGroup episodeLink = (ServerGroup) extra;
                Dialog dialog = this.dialog;

                // Actions 4 and 5 call streamEpisode while 0 and 2 call playEpisode; 4 and 5
                // differ only in the holder path that leads to context and settings.
                ViewUtils.streamEpisode(holder.holder.owner.context,
                        quals.get(0).url, episodeLink,
                        holder.holder.owner.settingsManager);
                dialog.hide();
                break;
            }
            case 5: {
                EpisodeDialogHandler adapter = (EpisodeDialogHandler) target;
                ArrayList<QualityOption> quals = (ArrayList<QualityOption>) data;
                ServerGroup episodeLink = (ServerGroup) extra;
                Dialog dialog = this.dialog;

                ViewUtils.streamEpisode(adapter.holder.owner.context,
                        quals.get(0).url, episodeLink,
                        adapter.holder.owner.settingsManager);
                dialog.hide();
                break;
            }
            // Reached by every actionId outside 0 to 5; context and settings both come from the
            // handler's activity.
            default: {
                LatestEpisodeHandler adapter = (LatestEpisodeHandler) target;
                ArrayList<QualityOption> quals = (ArrayList<QualityOption>) data;
                LatestEpisodes episode = (LatestEpisodes) extra;
                Dialog dialog = this.dialog;

                ViewUtils.playLatestEpisode(adapter.activity, quals.get(0).url,
                        episode, adapter.activity.settingsManager);
                dialog.hide();
                break;
            }
        }
    }

    /**
     * Shortcut for action 3; item goes to extra and quals to data, which is how case 3 casts them
     * back.
     */
    public DialogActionListener2(StreamSourceCallback owner, LatestEpisodes item, ArrayList quals, Dialog dialog) {
        this.actionId = 3;
        this.target = owner;
        this.data = quals;
        this.extra = item;
        this.dialog = dialog;
    }
}
