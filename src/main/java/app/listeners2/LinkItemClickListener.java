package app.listeners2;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

import app.util.ViewUtils;
import settings.AppContext;

/**
 * The vlc row of the stream chooser that StreamOptionListener shows for a history card's episode
 * (kind 7): as LinkActionClickListener, opening the chosen quality in VLC.
 */
public final class LinkItemClickListener extends LinkActionClickListener {

    public LinkItemClickListener(Object owner, ArrayList options, int index, Object item, Dialog dialog, int kind) {
        super(owner, options, index, item, dialog, kind);
    }

    @Override
    protected void open(Context context, String url, Object episode, AppContext settings) {
        ViewUtils.streamEpisodeFromVlc(context, url, episode, settings);
    }
}
