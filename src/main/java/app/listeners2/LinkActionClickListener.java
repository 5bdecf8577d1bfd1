package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeLinkListener;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.util.ViewUtils;
import settings.AppContext;

/**
 * The webCast row of the stream chooser that StreamOptionListener shows for a history card's episode
 * (kind 10): opens the chosen quality of the response's first episode in Web Video Caster and hides the
 * sheet. LinkItemClickListener and LinkOptionClickListener reuse it with their own player.
 */
public class LinkActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList options;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    public LinkActionClickListener(Object owner, ArrayList options, int index, Object item, Dialog dialog, int kind) {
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
        open(listener.callback.outer.outer.context, ((QualityOption) options.get(index)).url,
                response.getEpisodes().get(0), listener.callback.outer.outer.settingsManager);
        dialog.hide();
    }

    protected void open(Context context, String url, Object episode, AppContext settings) {
        ViewUtils.openEpisodeLink(context, url, episode, settings);
    }
}
