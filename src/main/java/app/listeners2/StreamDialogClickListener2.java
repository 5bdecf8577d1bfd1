/*
 * Handles a pick in one of four list dialogs chosen by kind, where index names the entry picked
 * from the list carried in data or extra. Kind 0 sends a server entry to an external viewer, a
 * host resolver or the fragment's own stream handlers. Kind 1 and the default either open a bottom
 * player picker dialog or play at once; the default first sends to a connected Cast session when
 * there is one. Kind 2 builds a new playback request in the running player from its current
 * PlayerInfo and the picked quality url. Any kind other than 0, 1 and 2 takes the default branch.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.Session;

import app.listeners3.DialogItemClickListener;
import app.listeners3.WebCastItemListener;
import app.listeners3.MenuActionListener;
import app.listeners3.MultiActionClickListener;
import app.listeners3.QualityDialogCallback;
import ads.QualitySelectionListener;
import app.ui.home.DialogDismissClickListener;
import cast.CastSessionHolder;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.ads2.QualityPickerCallback;
import app.player.PlayerInfo;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.util.AppConfig;
import util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.cast.framework.CastContext;

public final class StreamDialogClickListener2 implements DialogInterface.OnClickListener {

    /**
     * 0, 1 and 2 have their own cases; every other value takes the Cast-aware default.
     */
    public final int kind;
    public final Object owner;
    /**
     * The list the dialog index points into, except in the default branch, where this is the Media
     * and the list is in extra.
     */
    public final Object data;
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // kind selects the dialog this listener serves; index is the entry picked in it
        switch (kind) {
            // Kind 0: data is the server list, and extra is the group that is passed on with the
            // chosen entry.
            case 0: {
                DetailsFragment fragment = (DetailsFragment) owner;
                List serverList = (List) data;
                ServerGroup group = (ServerGroup) extra;
                Objects.requireNonNull(fragment);

                // An entry whose noStream is 1 only shows the about_no_stream_download message;
                // any other value goes on to play.
                if (((ServerItem) serverList.get(index)).getNoStream() != 1) {
                    // With stream mode 1, resolved links go to AdHost and plain ones to
                    // onStreamSelected; with any other mode they go to MxPlayerClickListener2 and
                    // onStreamSelectedDefault. External links open the same way in both modes.
                    if (fragment.settingsManager.getSettings().getStreamMode() == 1) {
                        if (((ServerItem) serverList.get(index)).getExternal() == 1) {
                            // External entries open the link with ACTION_VIEW and let the system
                            // choose the app; if no app handles it, startActivity throws
                            // ActivityNotFoundException.
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(((ServerItem) serverList.get(index)).getLink()));
                            fragment.context.startActivity(intent);
                        } else if (((ServerItem) serverList.get(index)).getSupportedHosts() == 1) {
                            // Each pick makes a new holder and stores it on the fragment,
                            // replacing any earlier one.
                            CastSessionHolder holder = new CastSessionHolder(fragment.context);
                            fragment.sessionHolder = holder;
                            // The settings' hosts key is copied into the static settingsKey only
                            // when it is non-null and non-empty, while the static hostsKey is
                            // overwritten from AppConfig on every pick; both are static, so they
                            // apply to every holder.
                            if (fragment.settingsManager.getSettings().getHostsKey() != null
                                    && !fragment.settingsManager.getSettings().getHostsKey().isEmpty()) {
                                holder = fragment.sessionHolder;
                                CastSessionHolder.settingsKey = fragment.settingsManager.getSettings().getHostsKey();
                            }
                            holder = fragment.sessionHolder;
                            String appKey = AppConfig.hostsKey;
                            Objects.requireNonNull(holder);
                            CastSessionHolder.hostsKey = appKey;
                            holder = fragment.sessionHolder;
                            // The callback is set before resolve is called and carries the group,
                            // list and index, so the resolved result can be tied to the picked
                            // entry.
                            holder.callback = new AdHost(fragment, group, serverList, index);
                            holder.resolve(((ServerItem) serverList.get(index)).getLink());
                        } else {
                            // Links that need no resolving go straight to the fragment, with the
                            // raw link and the entry.
                            fragment.onStreamSelected(group, ((ServerItem) serverList.get(index)).getLink(),
                                    (ServerItem) serverList.get(index));
                        }
                    } else if (((ServerItem) serverList.get(index)).getExternal() == 1) {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(((ServerItem) serverList.get(index)).getLink()));
                        fragment.context.startActivity(intent);
                    } else if (((ServerItem) serverList.get(index)).getSupportedHosts() == 1) {
                        CastSessionHolder holder = new CastSessionHolder(fragment.context);
                        fragment.sessionHolder = holder;
                        if (fragment.settingsManager.getSettings().getHostsKey() != null
                                && !fragment.settingsManager.getSettings().getHostsKey().isEmpty()) {
                            holder = fragment.sessionHolder;
                            CastSessionHolder.settingsKey = fragment.settingsManager.getSettings().getHostsKey();
                        }
                        holder = fragment.sessionHolder;
                        String appKey = AppConfig.hostsKey;
                        Objects.requireNonNull(holder);
                        CastSessionHolder.hostsKey = appKey;
                        holder = fragment.sessionHolder;
                        holder.callback = new MxPlayerClickListener2(fragment, group, serverList, index);
                        holder.resolve(((ServerItem) serverList.get(index)).getLink());
                    } else {
                        fragment.onStreamSelectedDefault(group, ((ServerItem) serverList.get(index)).getLink(),
                                (ServerItem) serverList.get(index));
                    }
                } else {
                    Context ctx = fragment.context;
                    DialogUtils.showMessage(ctx, ctx.getString(R.string.about_no_stream_download));
                }
                return;
            }
            case 1: {
                QualityDialogCallback callback = (QualityDialogCallback) owner;
                ArrayList qualityList = (ArrayList) data;
                LatestEpisodes episode = (LatestEpisodes) extra;

                // Player chooser 1 opens the picker dialog; any other value plays the episode with
                // the picked url through playEpisode.
                if (callback.owner.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(callback.owner.outer.context);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = -1;
                    params.height = -1;

                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);

                    // The trailing ints pick branches in the shared listener classes; the
                    // easyplexPlayer row takes the episode before the list.
                    vlc.setOnClickListener(new MenuActionListener(callback, qualityList, index,
                            episode, dialog, 2));
                    mxPlayer.setOnClickListener(new DialogItemClickListener(callback, qualityList,
                            index, episode, dialog, 2));
                    webCast.setOnClickListener(new SourceClickListener(callback, qualityList, index, episode,
                            dialog, 3));
                    easyplexPlayer.setOnClickListener(new PlayerChoiceClickListener(callback, episode,
                            qualityList, index, dialog));

                    dialog.show();
                    dialog.getWindow().setAttributes(params);

                    // The close button only dismisses the dialog, and no player is started.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 6));

                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    WebCastItemListener.EpisodeActionHandler.playEpisode(callback.owner, episode,
                            ((QualityOption) qualityList.get(index)).url);
                }
                return;
            }
            case 2: {
                QualityPickerCallback callback = (QualityPickerCallback) owner;
                ArrayList qualityList = (ArrayList) data;
                MediaItem2 mediaItem = (MediaItem2) extra;

                // The context must be the running EasyPlexMainPlayer, or these casts throw
                // ClassCastException. Every value but the server and the picked quality url is
                // copied from its current PlayerInfo, so title, url, subtitle, ids and episode
                // data stay the same across the switch.
                String title = ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getTitle();
                String url = ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getUrl();
                String subtitle = ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getSubtitle();
                String userAgent = ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getUserAgent();
                String mediaId = String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getMediaId());
                String referer = ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getReferer();

                // The request is stored on holder.outer and then started; the positional nulls
                // fill slots a quality switch does not set.
                callback.holder.outer.request = PlaybackRequest.create(title, url, userAgent, subtitle, referer,
                        ((QualityOption) qualityList.get(index)).url, mediaId, null, null, null, null, null, null, null, null, null,
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getSerieId(), mediaItem.getServer(), null,
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getSeasonNumber(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getEpisodeId(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).episodeName.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).seasonName.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getEpisodeNumber(),
                        null,
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).poster.value,
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getMediaGenre(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).getMediaType(),
                        ((PlayerInfo) ((EasyPlexMainPlayer) callback.holder.outer.context).getPlayerInfo()).currentTvShowId.value);

                ((EasyPlexMainPlayer) callback.holder.outer.context).startPlayback(callback.holder.outer.request);
                ((EasyPlexMainPlayer) callback.holder.outer.host).refreshControls();
                return;
            }
            default: {
                QualitySelectionListener listener = (QualitySelectionListener) owner;
                Media media = (Media) data;
                ArrayList qualityList = (ArrayList) extra;

                // A connected Cast session wins: the picked url goes to castStream, and no local
                // picker is shown.
                Session castSession = CastContext.getSharedInstance(listener.owner.outer.context).getSessionManager().getCurrentCastSession();
                // A missing session and a session that is not connected both fall through to local
                // playback.
                if (castSession == null || !castSession.isConnected()) {
                    if (listener.owner.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(listener.owner.outer.context);
                        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        params.copyFrom(dialog.getWindow().getAttributes());
                        params.gravity = Gravity.BOTTOM;
                        params.width = -1;
                        params.height = -1;

                        LinearLayout vlc = dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = dialog.findViewById(R.id.webCast);

                        // Here the owner is the QualitySelectionListener and the trailing ints
                        // pick branches in each row's listener class.
                        vlc.setOnClickListener(new ServerPickListener(listener, qualityList, index,
                                media, dialog, 3));
                        mxPlayer.setOnClickListener(new MultiActionClickListener(listener, qualityList,
                                index, media, dialog, 4));
                        webCast.setOnClickListener(new VlcItemListener(listener, qualityList, index,
                                media, dialog, 5));
                        // The easyplexPlayer row takes the media before the list, unlike the other
                        // rows.
                        easyplexPlayer.setOnClickListener(new MediaLongPressListener(listener, media,
                                qualityList, index, dialog));

                        dialog.show();
                        dialog.getWindow().setAttributes(params);

                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 6));

                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // Direct play passes the Media, the picked url and the media's poster
                        // path.
                        listener.owner.playStream(media, ((QualityOption) qualityList.get(index)).url,
                                media.getPosterPath());
                    }
                } else {
                    listener.owner.castStream(media, ((QualityOption) qualityList.get(index)).url);
                }
                return;
            }
        }
    }

    /**
     * Arguments come in as owner, data, extra, then kind; what data and extra must hold depends on
     * kind.
     */
    public StreamDialogClickListener2(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }
}
