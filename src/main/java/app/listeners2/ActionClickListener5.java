package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.history.ui.AdConfigs;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import servers.ServerItem;

/**
 * A player row of the player sheet of a history entry's server pick (ads.ChoiceClickListener);
 * kind 3 opens the picked server of the episode in VLC. The sheet is hidden afterwards.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;
    public final Dialog dialog;

    public ActionClickListener5(Object owner, Object data, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            AdConfigs.AdConfigHolder.ServerChoiceCallback callback = (AdConfigs.AdConfigHolder.ServerChoiceCallback) owner;
            ServerGroup episode = ((HomeResponse) data).getEpisodes().get(0);
            String url = episode.getVideos().get(position).getLink();
            ViewUtils.streamEpisodeFromVlc(callback.holder.configs.context, url, episode, callback.holder.configs.config);
        }
        dialog.hide();
    }
}
