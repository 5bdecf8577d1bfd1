package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners3.DialogMediaAdapter;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The MX Player entry of a featured movie's player chooser: opens the picked quality in MX Player and
 * hides the chooser. kind is the code the caller passes, kept for the caller's record.
 * PlayerSelectClickListener reuses it with VLC.
 */
public class PlayerOpenClickListener implements View.OnClickListener {
    public final DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback owner;
    public final ArrayList qualities;
    public final int index;
    public final Media media;
    public final Dialog dialog;
    public final int kind;

    public PlayerOpenClickListener(DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback owner, ArrayList qualities, int index, Media media, Dialog dialog, int kind) {
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = owner.owner.outer.context;
        String url = ((QualityOption) qualities.get(index)).url;
        open(context, url);
        dialog.hide();
    }

    protected void open(Context context, String url) {
        ViewUtils.startMxPlayerForMedia(context, url, media, owner.owner.outer.appContext);
    }
}
