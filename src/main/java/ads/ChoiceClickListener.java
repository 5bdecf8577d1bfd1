/*
 * Handles a pick from a choice dialog in one of two modes, chosen by the constructor's index. In
 * mode 0, owner, item and extra are a quality callback, a Media and a list of QualityOption, and
 * the picked quality goes to the connected cast session if there is one. Failing that, it opens
 * the bottom player sheet when the player-chooser setting is 1, or plays the quality directly. In
 * every other mode they are a server callback, a HomeResponse and a History, and the picked server
 * of the first episode group goes to embed playback, host resolution through a new
 * CastSessionHolder, the player sheet, or direct server playback.
 */
package ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.history.ui.AdConfigs;
import app.history.ui.StreamSourceCallback;
import app.listeners2.ActionClickListener5;
import app.listeners2.DialogClickListener2;
import app.listeners2.DialogClickListener3;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.DismissDialogListener;
import app.listeners2.PlayerChoiceClickListener;
import app.listeners2.PlayerOptionClickListener;
import app.listeners2.QualityPlayerClickListener;
import app.listeners3.DialogActionClickListener;
import app.listeners3.DialogItemClickListener;
import app.response.HomeResponse;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.Session;

import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import cast.CastSessionHolder;
import app.util.AppConfig;

import java.util.ArrayList;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Nothing is checked when the object is built, so the creator must pass owner, item and extra of
 * the types that the chosen mode casts them to; otherwise onClick throws ClassCastException.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Copied from the constructor's last argument; 0 selects the quality branch and any other
     * value selects the server branch.
     */
    public final int type;
    public final Object owner;
    public final Object item;
    public final Object extra;

    /**
     * The argument order differs from the field order: the trailing index becomes type.
     */
    public ChoiceClickListener(Object owner, Object item, Object extra, int index) {
        this.type = index;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Dialog dialog_;
        switch(this.type) {
            case 0:
                // These casts hold only if the listener was built for mode 0 with a quality
                // callback, a Media and a list of QualityOption.
                StreamHandler.MediaPlaybackController.QualityCallback callback = (StreamHandler.MediaPlaybackController.QualityCallback) this.owner;
                Media media = (Media)this.item;
                ArrayList items = (ArrayList)this.extra;
                // Casting takes priority over the player-chooser setting; the session is looked up
                // fresh on each click, so a device connected after the dialog opened is still
                // used.
                Session mCastSession = CastContext.getSharedInstance(callback.parent.handler.context).getSessionManager().getCurrentCastSession();
                if (mCastSession != null && mCastSession.isConnected()) {
                    // which is the tapped row, so the dialog's rows must be in the same order as
                    // items; for example, tapping the third row casts the url of items.get(2).
                    callback.parent.castStream(media, ((QualityOption)items.get(which)).url);
                } else if (callback.parent.handler.config.getSettings().getPlayerChooser() == 1) {
                    dialog_ = new Dialog(callback.parent.handler.context);
                    // Bottom dialog filling the whole window
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            android.support.v4.media.session.DialogSetup.prepare(dialog_, 1, R.layout.dialog_bottom_stream, false));
                    // The window's current attributes are copied in first, so the gravity and size
                    // set next override the copy instead of being overwritten by it.
                    layoutParams.copyFrom(dialog_.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog_.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog_.findViewById(R.id.mxPlayer);
                    LinearLayout easyplex = dialog_.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog_.findViewById(R.id.webCast);
                    // Each player row gets its own listener holding the same callback, quality
                    // list, tapped index, media and dialog, so the row can act on the quality
                    // chosen here.
                    vlc.setOnClickListener(new DialogItemClickListener(callback, items, which, media, dialog_, 4));
                    mxPlayer.setOnClickListener(new QualityPlayerClickListener(callback, items, which, media, dialog_, 5));
                    webCast.setOnClickListener(new PlayerChoiceClickListener(callback, items, which, media, dialog_, 6));
                    easyplex.setOnClickListener(new PlayerOptionClickListener(callback, media, items, which, dialog_, 6));
                    // The attributes are set after show(), so they apply to the window as it is
                    // displayed.
                    dialog_.show();
                    dialog_.getWindow().setAttributes(layoutParams);
                    dialog_.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog_, 12));
                    dialog_.show();
                    dialog_.getWindow().setAttributes(layoutParams);
                } else {
                    // Direct playback of the chosen quality, passing the media's HLS flag along
                    // with the url.
                    callback.parent.playWithQuality(media, ((QualityOption) items.get(which)).url, media.getHls());

                }
                break;
            // Any type other than 0 ends up here.
            default:
                AdConfigs.AdConfigHolder.ServerChoiceCallback serverCallback = (AdConfigs.AdConfigHolder.ServerChoiceCallback)this.owner;
                HomeResponse response = (HomeResponse)this.item;
                History history = (History)this.extra;
                // The picked entry is videos[which] of the first ServerGroup in the response's
                // episodes. A non-empty user agent overwrites the global AppConfig.userAgent. A
                // null or empty one leaves the value from an earlier pick in place.
                if (((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getUserAgent() != null && !((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = ((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getUserAgent();
                }

                // Same rule for the header: AppConfig.header changes only when this server
                // supplies a non-empty one.
                if (((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getHeader() != null && !((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getHeader().isEmpty()) {
                    AppConfig.header = ((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getHeader();
                }

                // An embed value of 1 takes precedence over supported hosts and the player-chooser
                // setting; only the server's link is passed on.
                if (((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getEmbed() == 1) {
                    AdConfigs.AdConfigHolder.playEmbed(serverCallback.holder, ((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                } else {
                    if (((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getSupportedHosts() == 1) {
                        // A new CastSessionHolder is created on every such pick and replaces any
                        // earlier one kept on configs.
                        serverCallback.holder.configs.castSessionHolder = new CastSessionHolder(serverCallback.holder.configs.context);
                        // hostsConfig is static, so it is shared by all holders, and it is updated
                        // only when the settings carry a non-empty value.
                        if (serverCallback.holder.configs.config.getSettings().getHostsConfig() != null && !serverCallback.holder.configs.config.getSettings().getHostsConfig().isEmpty()) {
                            CastSessionHolder.hostsConfig = serverCallback.holder.configs.config.getSettings().getHostsConfig();
                        }

                        // The token and the result listener are set before find() runs, so the
                        // resolved streams reach a StreamSourceCallback that carries this
                        // response, history and index.
                        serverCallback.holder.configs.castSessionHolder.token = AppConfig.token;
                        serverCallback.holder.configs.castSessionHolder.listener = new StreamSourceCallback(serverCallback, response, history, which);
                        serverCallback.holder.configs.castSessionHolder.find(((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    } else if (serverCallback.holder.configs.config.getSettings().getPlayerChooser() == 1) {
                        dialog_ = new Dialog(serverCallback.holder.configs.context);
                        // Bottom dialog filling the whole window
                        WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                android.support.v4.media.session.DialogSetup.prepare(dialog_, 1, R.layout.dialog_bottom_stream, false));
                        layoutParams.copyFrom(dialog_.getWindow().getAttributes());
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dialog_.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog_.findViewById(R.id.mxPlayer);
                        LinearLayout easyplex = dialog_.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = dialog_.findViewById(R.id.webCast);
                        vlc.setOnClickListener(new ActionClickListener5(serverCallback, response, which, dialog_, 3));
                        mxPlayer.setOnClickListener(new DialogClickListener2(serverCallback, response, which, dialog_, 3));
                        webCast.setOnClickListener(new DialogClickListener3(serverCallback, response, which, dialog_, 2));
                        // The easyplex row is the only row in this branch whose listener also
                        // receives the History.
                        easyplex.setOnClickListener(new DialogActionClickListener(serverCallback, response, history, which, dialog_, 10));
                        // As in mode 0, the attributes are applied once the dialog is showing.
                        dialog_.show();
                        dialog_.getWindow().setAttributes(layoutParams);
                        dialog_.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog_, 15));
                        dialog_.show();
                        dialog_.getWindow().setAttributes(layoutParams);
                    } else {
                        // Otherwise the server's link is played directly with the response,
                        // history and index.
                        AdConfigs.AdConfigHolder.playServer(serverCallback.holder, response, history, which, ((ServerItem) ((ServerGroup)response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    }
                }
        }

    }
}
