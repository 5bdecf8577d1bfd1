/*
 * Reacts to a tap on an entry in an episode's server list dialog. The tapped position indexes
 * either a quality list or the first episode's video list. The constructor stores untyped owner,
 * episode and source objects, and onClick casts them by kind, so a caller must pass the types that
 * match the kind or the click fails with a ClassCastException. For kind 0, a connected cast
 * session wins over the player-chooser setting. For other kinds, the video's embed flag, then its
 * supported-hosts flag, then the chooser setting pick the route, after the video's header and user
 * agent have been copied into shared AppConfig fields.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners2.DialogClickListener2;
import app.listeners2.DialogClickListener3;
import app.listeners2.DialogClickListener4;
import app.listeners2.DialogDismissClickListener2;
import app.dialogs.EpisodeQualityClick;
import app.dialogs.EpisodeQualityClick2;
import app.dialogs.EpisodeQualityClick3;
import app.dialogs.EpisodeStreamClick;
import app.history.ui.AdConfigs;
import app.history.ui.HistoryStreamPickCallback;
import app.response.HomeResponse;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.util.AppConfig;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Handles the choice of an entry in an episode's server list. Kind 0 works on
 * a latest episode and its quality list; other kinds work on a history entry,
 * opening embeds, resolving supported hosts, offering the player picker or
 * streaming directly.
 */
public final class EpisodeOptionsListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 is tested; every other value, negative ones included, takes the history branch.
     */
    public final int    kind;
    /**
     * For kind 0 this is cast to StreamSourceCallback, for any other kind to
     * AdConfigs.AdConfigHolder.Observer.
     */
    public final Object owner;
    public final Object episodes;   // LatestEpisodes or HomeResponse
    public final Object sources;    // ArrayList<QualityOption> or History

    /**
     * Nothing is checked here; a type that does not match the kind surfaces only when the entry is
     * tapped.
     */
    public EpisodeOptionsListener(Object owner, Object episodes, Object sources, int kind) {
        this.kind     = kind;
        this.owner    = owner;
        this.episodes = episodes;
        this.sources  = sources;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        switch (kind) {
            case 0: {
                StreamSourceCallback h = (StreamSourceCallback) owner;
                LatestEpisodes ep = (LatestEpisodes) episodes;
                ArrayList<QualityOption> qualityTypes = (ArrayList<QualityOption>) sources;
                // The session is looked up at click time, so it reflects whether a cast device is
                // connected now, not when the list was built.
                final CastSession mCastSession = CastContext.getSharedInstance(h.owner.outer.context).getSessionManager().getCurrentCastSession();

                // A null session and a session that exists but is not connected both fall through
                // to local playback.
                if (mCastSession != null && mCastSession.isConnected()) {
                    // The tapped position indexes the quality list directly; tapping the third
                    // entry casts qualityTypes.get(2).url.
                    EpisodeAdapter.EpisodeViewHolder.startCast(h.owner, ep, mCastSession, qualityTypes.get(position).url);
                } else {
                    // Only a chooser value of 1 shows the player picker; any other value streams
                    // the chosen URL straight away with 0 as the third argument.
                    if (h.owner.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(h.owner.outer.context);
                        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        // copyFrom loads the window's current attributes into params, so gravity
                        // and size must be set after it or the copy would overwrite them.
                        params.copyFrom(dialog.getWindow().getAttributes());
                        params.gravity = Gravity.BOTTOM;

                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;

                        LinearLayout vlc = dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout castStream = dialog.findViewById(R.id.webCast);
                        // Each picker option gets its own listener carrying the same quality list,
                        // tapped position, episode and dialog, so each acts on the same chosen
                        // entry.
                        vlc.setOnClickListener(new EpisodeQualityClick(h, qualityTypes, position, ep, dialog, 4));
                        mxPlayer.setOnClickListener(new EpisodeQualityClick2(h, qualityTypes, position, ep, dialog, 4));
                        castStream.setOnClickListener(new EpisodeQualityClick3(h, qualityTypes, position, ep, dialog, 4));
                        easyplex.setOnClickListener(new EpisodeStreamClick(h, ep, qualityTypes, position, dialog, 3));
                        dialog.show();
                        // The custom bottom, full-size parameters are applied once the dialog is
                        // showing.
                        dialog.getWindow().setAttributes(params);

                        // The close button gets its own dismiss listener.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 5));

                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        h.owner.startStream(ep, qualityTypes.get(position).url, 0);
                    }
                }

                break;
            }
            default: {
                AdConfigs.AdConfigHolder.Observer h = (AdConfigs.AdConfigHolder.Observer) owner;
                HomeResponse mResult = (HomeResponse) episodes;
                History media = (History) sources;
                // The header is copied only when it is non-null and non-empty; otherwise
                // AppConfig.header keeps whatever an earlier selection left there.
                if (mResult.getEpisodes().get(0).getVideos().get(position).getHeader() != null && !mResult.getEpisodes().get(0).getVideos().get(position).getHeader().isEmpty())
                    AppConfig.header = mResult.getEpisodes().get(0).getVideos().get(position).getHeader();
                // Same rule for the user agent: an empty or null value leaves the previous
                // AppConfig.userAgent in place.
                if (mResult.getEpisodes().get(0).getVideos().get(position).getUserAgent() != null && !mResult.getEpisodes().get(0).getVideos().get(position).getUserAgent().isEmpty())
                    AppConfig.userAgent = mResult.getEpisodes().get(0).getVideos().get(position).getUserAgent();

                // Embedded videos open in EmbedActivity with the link as the "link" extra, and
                // this check runs before the supported-hosts flag and the chooser setting.
                if (mResult.getEpisodes().get(0).getVideos().get(position).getEmbed() == 1) {
                    Intent intent = new Intent(h.host.outer.context, EmbedActivity.class);
                    intent.putExtra("link", mResult.getEpisodes().get(0).getVideos().get(position).getLink());
                    h.host.outer.context.startActivity(intent);
                } else if (mResult.getEpisodes().get(0).getVideos().get(position).getSupportedHosts() == 1) {
                    // A new holder replaces any earlier one on the outer object each time a
                    // supported-host entry is chosen.
                    h.host.outer.castSessionHolder = new CastSessionHolder(h.host.outer.context);

                    // The static extractor key is overwritten only when settings hold a non-empty
                    // key, so an empty setting keeps the previous static value.
                    if (h.host.outer.settingsManager.getSettings().getExtractorKey() != null && !h.host.outer.settingsManager.getSettings().getExtractorKey().isEmpty()) {
                        CastSessionHolder.extractorKey = h.host.outer.settingsManager.getSettings().getExtractorKey();
                    }
                    CastSessionHolder.token = AppConfig.token;
                    // The callback is attached before load is called, so it is in place when
                    // loading reports back with the same result, history entry and position.
                    h.host.outer.castSessionHolder.listener = new HistoryStreamPickCallback(h, mResult, media, position);
                    h.host.outer.castSessionHolder.load(mResult.getEpisodes().get(0).getVideos().get(position).getLink());
                } else if (h.host.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(h.host.outer.context);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout castStream = dialog.findViewById(R.id.webCast);
                    // As in kind 0, every picker option receives the result and tapped position so
                    // it can stream the same video.
                    vlc.setOnClickListener(new DialogClickListener2(h, mResult, position, dialog, 4));
                    mxPlayer.setOnClickListener(new DialogClickListener3(h, mResult, position, dialog, 3));
                    castStream.setOnClickListener(new DialogClickListener4(h, mResult, position, dialog, 4));
                    easyplex.setOnClickListener(new MenuActionListener(h, mResult, media, position, dialog, 7));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    androidx.appcompat.widget.DialogDisplay.show(dialog, 17, dialog.findViewById(R.id.bt_close), params);
                } else {
                    // Without the chooser, the chosen video's link is streamed directly through
                    // the static helper, together with the history entry and position.
                    AdConfigs.AdConfigHolder.startStream(h.host, mResult, media, position,
                            mResult.getEpisodes().get(0).getVideos().get(position).getLink());
                }
                break;
            }
        }
    }
}
