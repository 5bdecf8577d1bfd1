/*
 * Handles taps on episode rows. Mode 0 opens a popup menu of episode actions for a server group.
 * Any other mode decides whether a latest episode may play, using the link, the episode's premium
 * flag, a value derived from the auth manager, and the webview and watch-ads settings. It then
 * plays the episode, opens a webview or subscribe dialog, or shows an unavailable or
 * premium-required message. The labelled block lets the paths that open a dialog or refuse
 * playback leave onClick without reaching the final play call.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.Objects;

import app.listeners3.ActionDialogClickListener;
import app.listeners3.AdWebViewTimer;
import app.listeners3.EpisodeAdapter;
import app.servers.ServerGroup;
import app.ui.listeners2.DispatchClickListener;
import app.util.PopupMenus;
import util.DialogUtils;

public final class EpisodeClickHandler implements View.OnClickListener {
    // Selects which click action runs.
    public final int mode;
    /**
     * Cast per mode to the details owner or the episode view holder; episode is the matching
     * server group or episode, and position is the adapter position handed on to listeners and
     * playback.
     */
    public final RecyclerView.ViewHolder holder;
    public final Object episode;
    public final int position;

    public EpisodeClickHandler(RecyclerView.ViewHolder holder, Object episode, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment.AdsItemOwner detailsOwner;
        ServerGroup group;
        int itemPosition;
        boolean visible;
        EpisodeAdapter.EpisodeViewHolder episodeOwner;
        LatestEpisodes latestEpisode;
        Dialog subscribeDialog;
        WindowManager.LayoutParams params;
        PopupMenu popupMenu;
        handled:
        {
            switch (this.mode) {
                case 0:
                    detailsOwner = (DetailsFragment.AdsItemOwner) this.holder;
                    group = (ServerGroup) this.episode;
                    itemPosition = this.position;
                    Objects.requireNonNull(detailsOwner);
                    popupMenu = new PopupMenu(view.getContext(), view);
                    popupMenu.inflate(R.menu.episode_item_popup);
                    Menu menu = popupMenu.getMenu();
                    int commentsId = R.id.episode_comments;
                    MenuItem commentsItem = menu.findItem(commentsId);
                    // The comments item is shown only when the enable-comments setting is nonzero.
                    if (detailsOwner.outer.settingsManager.getSettings().getEnableComments() != 0) {
                        visible = true;
                    } else {
                        visible = false;
                    }

                    commentsItem.setVisible(visible);
                    PopupMenus.forceShowIcon(popupMenu);
                    popupMenu.setOnMenuItemClickListener(new AnimeMenuItemClickListener(detailsOwner, group, itemPosition));
                    popupMenu.show();
                    break;
                default:
                    episodeOwner = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                    latestEpisode = (LatestEpisodes) this.episode;
                    int pos = this.position;
                    int initToken = EpisodeAdapter.EpisodeViewHolder.INIT_TOKEN;
                    Objects.requireNonNull(episodeOwner);
                    // A null or empty link shows the unavailable-stream message and plays nothing.
                    if (latestEpisode.getLink() == null || latestEpisode.getLink().isEmpty()) {
                        DialogUtils.showStreamUnavailable(episodeOwner.outer.context);
                    } else {
                        // A premium episode (flag 1) plays straight away when the auth-derived
                        // value is 1, after the premium handler runs; this branch is checked
                        // first, so it takes precedence over the webview and ad settings.
                        if (latestEpisode.getPremium().intValue() == 1 && android.support.v4.media.c_2.b(episodeOwner.outer.authManager) == 1) {
                            episodeOwner.outer.premiumHandler.handle();
                            episodeOwner.playEpisode(latestEpisode,pos);
                        } else if (episodeOwner.outer.settingsManager.getSettings().getEnableWebview() == 1) {
                            Dialog webViewDialog = new Dialog(episodeOwner.outer.context);
                            params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                    android.support.v4.media.session.DialogSetup.prepare(webViewDialog, 1, R.layout.episode_webview, false));
                            params.copyFrom(webViewDialog.getWindow().getAttributes());
                            params.gravity = 80;
                            params.width = -1;
                            params.height = -1;
                            episodeOwner.outer.countDownTimer = (new AdWebViewTimer(episodeOwner, webViewDialog,latestEpisode,pos)).start();
                            webViewDialog.show();
                            webViewDialog.getWindow().setAttributes(params);
                        } else {
                            // A free episode, when watching ads to unlock is on and the
                            // auth-derived value is 0, opens the subscribe dialog with watch-ads,
                            // go-pro and close actions instead of playing.
                            if (episodeOwner.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && latestEpisode.getPremium().intValue() != 1 && android.support.v4.media.c_2.b(episodeOwner.outer.authManager) == 0) {
                                subscribeDialog = new Dialog(episodeOwner.outer.context);
                                params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                        android.support.v4.media.session.DialogSetup.prepare(subscribeDialog, 1, R.layout.dialog_subscribe, false));
                                params.copyFrom(subscribeDialog.getWindow().getAttributes());
                                params.gravity = 80;
                                params.width = -1;
                                params.height = -1;
                                subscribeDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ActionDialogClickListener(episodeOwner, latestEpisode, pos, subscribeDialog, 1));
                                view = subscribeDialog.findViewById(R.id.text_view_go_pro);
                                view.setOnClickListener(new DispatchClickListener(episodeOwner, subscribeDialog, 5));
                                view = subscribeDialog.findViewById(R.id.bt_close);
                                view.setOnClickListener(new DialogCloseClickListener(subscribeDialog, 5));
                                subscribeDialog.show();
                                subscribeDialog.getWindow().setAttributes(params);
                                break handled;
                            }

                            // Reached only without webview. For example, watch-ads 0 with premium
                            // 0 skips this check and plays; premium 1 with auth value 0 fails it
                            // and shows premium required; watch-ads 1, premium 0 and auth value 1
                            // passes and plays.
                            if (episodeOwner.outer.settingsManager.getSettings().getWatchAdsToUnlock() != 0 || latestEpisode.getPremium().intValue() != 0) {
                                if (android.support.v4.media.c_2.b(episodeOwner.outer.authManager) == 1 && latestEpisode.getPremium().intValue() == 0) {
                                    visible = true;
                                } else {
                                    visible = false;
                                }

                                if (!visible) {
                                    DialogUtils.showPremiumRequired(episodeOwner.outer.context);
                                    break handled;
                                }
                            }

                            episodeOwner.playEpisode(latestEpisode,pos);
                        }
                        break handled;
                    }
                    break;
            }
        }
    }
}
