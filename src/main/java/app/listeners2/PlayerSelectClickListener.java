package app.listeners2;

import android.app.Dialog;
import android.content.Context;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners3.DialogMediaAdapter;
import app.util.ViewUtils;

/**
 * The VLC entry of a featured movie's player chooser: as PlayerOpenClickListener, opening the picked
 * quality in VLC.
 */
public final class PlayerSelectClickListener extends PlayerOpenClickListener {

    public PlayerSelectClickListener(DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback owner, ArrayList qualities, int index, Media media, Dialog dialog, int kind) {
        super(owner, qualities, index, media, dialog, kind);
    }

    @Override
    protected void open(Context context, String url) {
        ViewUtils.startVlcForMedia(context, url, media, null);
    }
}
