package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners.EpisodeLinkLoadListener;
import app.listeners.SeasonAdapter;
import app.listeners.ServerListener;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.util.ViewUtils;

/**
 * A player button of the player-choice sheet for a resolved quality; kind picks the row and the
 * player. Kind 4 opens the quality of a search result's episode (QualitySelectionListener) in MX
 * Player. Kind 6 sends the quality of a series episode (first server, SeasonAdapter's
 * QualityListener) to Web Video Caster, kind 7 does the same for a picked server (ServerListener);
 * kind 8 plays a latest episode's quality (EpisodeLinkLoadListener) in the app's player. The sheet
 * is hidden afterwards.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList options;
    public final int which;
    public final Object item;
    public final Dialog dialog;

    /** Kinds 4, 6 and 7: the row's listener, the qualities, the picked index and the episode. */
    public MultiActionClickListener(Object owner, ArrayList options, int which, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.options = options;
        this.which = which;
        this.item = item;
        this.dialog = dialog;
    }

    /** Kind 8: the link listener, the episode, the qualities and the picked index. */
    public MultiActionClickListener(Object owner, Object item, ArrayList options, int which, Dialog dialog, int kind) {
        this(owner, options, which, item, dialog, kind);
    }

    @Override
    public void onClick(View v) {
        String url = ((QualityOption) options.get(which)).url;
        switch (kind) {
            case 4: {
                ads.QualitySelectionListener listener = (ads.QualitySelectionListener) owner;
                ViewUtils.openInApp(listener.owner.outer.context, url, item, ViewUtils.PACKAGE_MX_PLAYER);
                break;
            }
            case 6: {
                SeasonAdapter.ViewHolder.QualityListener listener = (SeasonAdapter.ViewHolder.QualityListener) owner;
                ViewUtils.streamEpisodeFromWebcast(listener.viewHolder.adapter.context, url, (ServerGroup) item,
                        listener.viewHolder.adapter.settingsManager);
                break;
            }
            case 7: {
                ServerListener listener = (ServerListener) owner;
                ViewUtils.streamEpisodeFromWebcast(listener.viewHolder.adapter.context, url, (ServerGroup) item,
                        listener.viewHolder.adapter.settingsManager);
                break;
            }
            case 8: {
                EpisodeLinkLoadListener listener = (EpisodeLinkLoadListener) owner;
                ViewUtils.startMediaStream(listener.activity, url, (LatestEpisodes) item, listener.activity.appContext);
                break;
            }
            default:
                break;
        }
        dialog.hide();
    }
}
