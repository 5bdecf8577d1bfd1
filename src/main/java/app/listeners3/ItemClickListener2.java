/*
 * Click handler shared by three kinds of list row, picked by kind: 0 for a latest-episode row, 1
 * for a server group in the media details adapter, and any other value for a server group in the
 * episode adapter. Each case casts holder and data to its own types and shows a message when there
 * is nothing to play. Otherwise it tries the same ordered rules built from a lock flag, an
 * ads-mode setting and c_2.b: show an ad then play, offer a choice, play directly, or show a
 * default error.
 */
package app.listeners3;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.DetailsClickListener;
import app.ads2.EpisodeAdapter;
import app.ads2.MediaDetailsAdapter;
import app.listeners2.ClickHandler;
import app.listeners2.DialogCloseListener;
import app.listeners2.DialogDismissClickListener2;
import app.listeners2.PlayerChoiceClickListener;
import app.listeners2.PlayerOptionClickListener;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.servers.ServerGroup;
import app.player.PlayerInfo;
import util.DialogUtils;

public final class ItemClickListener2 implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final Object data;
    public final int position;
    /**
     * Selects the case in onClick. It must match the holder and data passed in, since each case
     * casts them without checking and a mismatch throws ClassCastException.
     */
    public final int kind;

    public ItemClickListener2(RecyclerView.ViewHolder holder, Object data, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                WebCastItemListener.EpisodeActionHandler outer = (WebCastItemListener.EpisodeActionHandler) holder;
                LatestEpisodes latestEpisodes = (LatestEpisodes) data;
                int position = this.position;
                // An empty server list only shows a message. getType must be non-null below, since
                // equals is called on it.
                if (latestEpisodes.getServers().isEmpty()) {
                    DialogUtils.showMessage(outer.outer.activity);
                } else {
                    // Any type other than "anime" is played as a series, which passes the
                    // position, while anime playback takes only the episode.
                    if (latestEpisodes.getType().equals("anime")) {

                        // Example: status 0, episode ads mode 1 and c_2.b returning 0 open the
                        // stream chooser. Status 1 with c_2.b returning 0 fails every later test,
                        // since each needs status 0 or a status other than 1, so it ends at the
                        // default error.
                        if (latestEpisodes.getStatus() == 1 && android.support.v4.media.c_2.b(outer.outer.networkState) == 1) {
                            outer.outer.adManager.show();
                            outer.playAnime(latestEpisodes);
                        } else if (outer.outer.settingsProvider.getSettings().getEpisodeAdsMode() == 1 && latestEpisodes.getStatus() != 1 && android.support.v4.media.c_2.b(outer.outer.networkState) == 0) {
                            outer.showStreamChooser(latestEpisodes, position, "anime");

                        } else if (outer.outer.settingsProvider.getSettings().getEpisodeAdsMode() == 0 && latestEpisodes.getStatus() == 0) {
                            outer.playAnime(latestEpisodes);

                        } else if (android.support.v4.media.c_2.b(outer.outer.networkState) == 1 && latestEpisodes.getStatus() == 0) {
                            outer.playAnime(latestEpisodes);
                        } else {
                            // Also reached when status is 0, c_2.b returns 0 and the ads mode is
                            // neither 0 nor 1.
                            DialogUtils.showDefaultError(outer.outer.activity);
                        }


                    } else {

                        // Same ordered rules as the anime branch; only the play and chooser calls
                        // differ.
                        if (latestEpisodes.getStatus() == 1 && android.support.v4.media.c_2.b(outer.outer.networkState) == 1) {
                            outer.outer.adManager.show();
                            outer.playSerie(latestEpisodes, position);
                        } else if (outer.outer.settingsProvider.getSettings().getEpisodeAdsMode() == 1 && latestEpisodes.getStatus() != 1 && android.support.v4.media.c_2.b(outer.outer.networkState) == 0) {
                            outer.showStreamChooser(latestEpisodes, position, "serie");

                        } else if (outer.outer.settingsProvider.getSettings().getEpisodeAdsMode() == 0 && latestEpisodes.getStatus() == 0) {
                            outer.playSerie(latestEpisodes, position);

                        } else if (android.support.v4.media.c_2.b(outer.outer.networkState) == 1 && latestEpisodes.getStatus() == 0) {
                            outer.playSerie(latestEpisodes, position);
                        } else {
                            DialogUtils.showDefaultError(outer.outer.activity);
                        }
                    }


                }
                break;
            case 1:
                MediaDetailsAdapter.AdCompletionListener item = (MediaDetailsAdapter.AdCompletionListener) holder;
                ServerGroup group = (ServerGroup) data;
                int position1 = this.position;
                int viewType = MediaDetailsAdapter.AdCompletionListener.VIEW_TYPE;
                if (group.getVideos().isEmpty()) {
                    DialogUtils.showMessage(item.outer.context);
                }

                else {
                    // The context is cast to EasyPlexMainPlayer and its player info to PlayerInfo
                    // to read the lock flag, so this case needs the adapter's context to be that
                    // activity. The rules then match case 0, with getLocked in place of status and
                    // the player ads mode in place of the episode ads mode.
                    if (((PlayerInfo) ((EasyPlexMainPlayer) item.outer.context).getPlayerInfo()).getLocked() == 1 && android.support.v4.media.c_2.b(item.outer.networkState) == 1) {
                        item.outer.adManager.show();
                        item.play(group, position1, item.outer.context);

                    } else if (item.outer.settingsProvider.getSettings().getPlayerAdsMode() == 1 && ((PlayerInfo) ((EasyPlexMainPlayer) item.outer.context).getPlayerInfo()).getLocked() != 1 && android.support.v4.media.c_2.b(item.outer.networkState) == 0) {
                        // Watch-to-unlock dialog. Because it is not cancelable, back presses and
                        // outside touches do not dismiss it. Watching an ad goes to
                        // PlayerChoiceClickListener with the group and position, going pro goes to
                        // ClickHandler, and the close button goes to DialogCloseListener.
                        Context context = item.outer.context;
                        android.app.Dialog dialog = new android.app.Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.watch_to_unlock);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams sizer = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                        sizer.copyFrom(dialog.getWindow().getAttributes());
                        // -2 is WRAP_CONTENT, so the window fits its layout in both directions.
                        sizer.width = -2;
                        sizer.height = -2;
                        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new PlayerChoiceClickListener(item, context, group, position1, dialog, 5));
                        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickHandler(context, dialog, 11));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 10));
                        dialog.show();
                        dialog.getWindow().setAttributes(sizer);


                    } else if (item.outer.settingsProvider.getSettings().getPlayerAdsMode() == 0 && ((PlayerInfo) ((EasyPlexMainPlayer) item.outer.context).getPlayerInfo()).getLocked() == 0) {
                        item.play(group, position1, item.outer.context);

                    } else if (android.support.v4.media.c_2.b(item.outer.networkState) == 1 && ((PlayerInfo) ((EasyPlexMainPlayer) item.outer.context).getPlayerInfo()).getLocked() == 0) {
                        item.play(group, position1, item.outer.context);

                    } else {
                        DialogUtils.showDefaultError(item.outer.context);
                    }


                }
                break;
            default:
                // Same rules as case 1, but the episode adapter names its fields differently.
                // settings feeds c_2.b, adsConfig shows the ad, and configProvider supplies the
                // player ads mode.
                EpisodeAdapter.EpisodeViewHolder playerOption = (EpisodeAdapter.EpisodeViewHolder) holder;
                ServerGroup item1 = (ServerGroup) data;
                int position2 = this.position;
                int viewType1 = EpisodeAdapter.EpisodeViewHolder.ITEM_TYPE;
                // An empty video list shows a message and nothing plays. A null list would throw
                // on isEmpty.
                if (item1.getVideos().isEmpty()) {
                    DialogUtils.showMessage(playerOption.outer.context);
                }

                else {
                    if (((PlayerInfo) ((EasyPlexMainPlayer) playerOption.outer.context).getPlayerInfo()).getLocked() == 1 && android.support.v4.media.c_2.b(playerOption.outer.settings) == 1) {
                        playerOption.outer.adsConfig.show();
                        playerOption.playEpisode(item1, position2, playerOption.outer.context);

                    } else if (playerOption.outer.configProvider.getSettings().getPlayerAdsMode() == 1 && ((PlayerInfo) ((EasyPlexMainPlayer) playerOption.outer.context).getPlayerInfo()).getLocked() != 1 && android.support.v4.media.c_2.b(playerOption.outer.settings) == 0) {
                        // Same unlock dialog, wired to the episode-adapter listeners:
                        // PlayerOptionClickListener for the ad, DetailsClickListener for going pro
                        // and DialogDismissClickListener2 to close.
                        Context context = playerOption.outer.context;
                        android.app.Dialog dialog = new android.app.Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.watch_to_unlock);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams sizer = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                        sizer.copyFrom(dialog.getWindow().getAttributes());

                        sizer.width = -2;
                        sizer.height = -2;
                        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new PlayerOptionClickListener(playerOption, context, item1, position2, dialog));
                        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DetailsClickListener(context, dialog, 6));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 8));
                        dialog.show();
                        dialog.getWindow().setAttributes(sizer);

                    } else if (playerOption.outer.configProvider.getSettings().getPlayerAdsMode() == 0 && ((PlayerInfo) ((EasyPlexMainPlayer) playerOption.outer.context).getPlayerInfo()).getLocked() == 0) {
                        playerOption.playEpisode(item1, position2, playerOption.outer.context);

                    } else if (android.support.v4.media.c_2.b(playerOption.outer.settings) == 1 && ((PlayerInfo) ((EasyPlexMainPlayer) playerOption.outer.context).getPlayerInfo()).getLocked() == 0) {
                        playerOption.playEpisode(item1, position2, playerOption.outer.context);

                    } else {
                        DialogUtils.showDefaultError(playerOption.outer.context);
                    }
                }
                break;
        }

    }
}
