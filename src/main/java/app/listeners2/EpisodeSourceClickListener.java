/*
 * Handles a tap on a row of a link or server chooser and routes it to playback by mode. In mode 0,
 * a connected cast session receives the chosen link. Without one, the code either opens a bottom
 * sheet of player choices that forwards the row to other listeners, or plays at once. Mode 1
 * checks the tapped server entry and opens it as an embed, resolves it through a cast helper, or
 * streams it. All other modes stream the link at the tapped row.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.google.android.gms.cast.framework.CastSession;

import app.ads2.EpisodeAdapter;
import app.ads2.QualityDialogListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.util.AppConfig;

import java.util.ArrayList;
import java.util.Objects;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Handles a tap on a dialog list row. The row index `which` selects the link or video, while
 * `position` is the caller's own index passed along.
 */
public final class EpisodeSourceClickListener implements DialogInterface.OnClickListener {
    // Selects which caller's action onClick performs.
    public final int mode;
    public final Object host;
    public final Object data;
    public final int position;
    public final ServerGroup serverGroup;

    public EpisodeSourceClickListener(Object host, ServerGroup serverGroup, Object data, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.serverGroup = serverGroup;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback animeLinksCallback = (AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback) this.host;
                ServerGroup group = this.serverGroup;
                ArrayList movieLinkList = (ArrayList) this.data;
                int position = this.position;
                // Cast state is checked first. A connected session gets the link at row which, and
                // no local player choice is offered.
                CastSession castSession = CastContext.getSharedInstance(animeLinksCallback.parent.outer.context).getSessionManager().getCurrentCastSession();
                if (castSession == null || !castSession.isConnected()) {
                    // Player selection 1 asks the user which player to use. Any other value plays
                    // at once with the link at row which and the group's first video entry.
                    if (animeLinksCallback.parent.outer.settingsManager.getSettings().getPlayerSelection() == 1) {
                        Dialog dialog = new Dialog(animeLinksCallback.parent.outer.context);

                        WindowManager.LayoutParams windowAttribute = com.appodeal.ads.api.DialogWindow.paintBackground(0, android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        windowAttribute.copyFrom(dialog.getWindow().getAttributes());
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to
                        // the bottom and fills the window.
                        windowAttribute.gravity = 80;
                        windowAttribute.width = -1;
                        windowAttribute.height = -1;
                        LinearLayout vlcLinearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxplayerLinearLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexLinearLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastLinearLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Every option receives the tapped row `which`, so the same link is used
                        // whichever player is chosen.
                        vlcLinearLayout.setOnClickListener(new PlayerOptionClickListener(animeLinksCallback, movieLinkList, which, group, dialog, 1));
                        mxplayerLinearLayout.setOnClickListener(new PlayerPickListener(animeLinksCallback, movieLinkList, which, group, dialog, 0));
                        webCastLinearLayout.setOnClickListener(new ServerPickListener(animeLinksCallback, movieLinkList, which, group, dialog, 0));
                        // Only this option also receives the caller's position, which it needs to
                        // start playback for that entry.
                        easyplexLinearLayout.setOnClickListener(new ItemSelectClickListener(animeLinksCallback, group, position, movieLinkList, which, dialog, 0));
                        dialog.show();
                        dialog.getWindow().setAttributes(windowAttribute);
                        // The close button gets its own listener, which is bound to this dialog.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(windowAttribute);
                    } else {
                        animeLinksCallback.parent.playEpisodeStream(group, position, ((QualityOption) movieLinkList.get(which)).url, (ServerItem) group.getVideos().get(0));
                    }
                } else {
                    animeLinksCallback.parent.castEpisode(group, castSession, ((QualityOption) movieLinkList.get(which)).url);
                }
                return;
            case 1:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.host;
                ServerGroup serverGroup2 = this.serverGroup;
                Context context = (Context) this.data;
                int episodePosition = this.position;
                int itemType = EpisodeAdapter.EpisodeViewHolder.ITEM_TYPE;
                Objects.requireNonNull(episodeViewHolder);
                // The tapped server entry picks the route. Embed 1 opens the embed link. Otherwise
                // supportedHosts 1 resolves the link before playing, and any other entry streams
                // directly.
                if (((ServerItem) serverGroup2.getVideos().get(which)).getEmbed() == 1) {
                    episodeViewHolder.openEmbed(((ServerItem) serverGroup2.getVideos().get(which)).getLink());
                    return;
                } else if (((ServerItem) serverGroup2.getVideos().get(which)).getSupportedHosts() == 1) {
                    CastSessionHolder castSessionHolder = new CastSessionHolder(context);
                    // The static api token is overwritten only by a non-empty configured token, so
                    // an empty setting keeps whatever value it already held. The default token is
                    // set on every call; both are static and shared by all holder instances.
                    if (!(episodeViewHolder.outer.settingsManager.getSettings().getApiToken() == null || episodeViewHolder.outer.settingsManager.getSettings().getApiToken().isEmpty())) {
                        CastSessionHolder.apiToken = episodeViewHolder.outer.settingsManager.getSettings().getApiToken();
                    }
                    CastSessionHolder.defaultToken = AppConfig.DEFAULT_TOKEN;
                    // The resolver's callback carries the episode position and the tapped row, so
                    // the resolved result continues playback for the same server entry.
                    castSessionHolder.callback = new QualityDialogListener(episodeViewHolder, context, serverGroup2, episodePosition, which);
                    castSessionHolder.resolve(((ServerItem) serverGroup2.getVideos().get(which)).getLink());
                    return;
                } else {
                    episodeViewHolder.playStream(serverGroup2, ((ServerItem) serverGroup2.getVideos().get(which)).getLink(), episodePosition, (ServerItem) serverGroup2.getVideos().get(which));
                    return;
                }
            default:
                // In the default mode, the link list and the group's video list are read at the
                // same index, so both must be aligned and hold at least which+1 entries.
                EpisodeAdapter.EpisodeViewHolder.EpisodeLinksCallback episodeLinksCallback = (EpisodeAdapter.EpisodeViewHolder.EpisodeLinksCallback) this.host;
                ServerGroup serverGroup3 = this.serverGroup;
                ArrayList movieLinkList2 = (ArrayList) this.data;
                int streamPosition = this.position;
                // The tapped row `which` picks both the link and the matching video entry.
                episodeLinksCallback.row.playStream(serverGroup3, ((QualityOption) movieLinkList2.get(which)).url, streamPosition, (ServerItem) serverGroup3.getVideos().get(which));
        }
    }
}
