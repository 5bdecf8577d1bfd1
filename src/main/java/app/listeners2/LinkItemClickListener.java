package app.listeners2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeLinkListener;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.util.ViewUtils;

/**
 * The vlc row of the stream chooser that StreamOptionListener shows for a history card's episode
 * (kind 7): opens the chosen quality of the response's first episode in VLC and hides the
 * sheet.
 */
public final class LinkItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList options;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    public LinkItemClickListener(Object owner, ArrayList options, int index, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.options = options;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EpisodeLinkListener listener = (EpisodeLinkListener) owner;
        HomeResponse response = (HomeResponse) item;
        // Only the response's first episode is used. An empty episode list throws.
        ViewUtils.streamEpisodeFromVlc(listener.callback.outer.outer.context, ((QualityOption) options.get(index)).url,
                response.getEpisodes().get(0), listener.callback.outer.outer.settingsManager);
        dialog.hide();
    }
}
