package app.listeners2;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

import app.util.ViewUtils;
import settings.AppContext;

/**
 * The mxPlayer row of the stream chooser that StreamOptionListener shows for a history card's episode
 * (kind 11): as LinkActionClickListener, opening the chosen quality in MX Player.
 */
public final class LinkOptionClickListener extends LinkActionClickListener {

    public LinkOptionClickListener(Object owner, ArrayList options, int index, Object item, Dialog dialog, int kind) {
        super(owner, options, index, item, dialog, kind);
    }

    @Override
    protected void open(Context context, String url, Object episode, AppContext settings) {
        ViewUtils.streamEpisodeFromMxPlayer(context, url, episode, settings);
    }
}
