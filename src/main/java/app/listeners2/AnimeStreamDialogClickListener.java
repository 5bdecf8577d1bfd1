/*
 * Handles a pick in a list dialog on the anime stream screen, where the picked index selects a
 * QualityOption from the stored list. When the settings' player chooser value is 1, it builds a
 * bottom dialog with four player rows. Each row gets its own listener carrying the same list,
 * index and history, so a second tap decides how the stream plays. Otherwise the option's url goes
 * straight to AnimeDetailsActivity.startPlayer. Every captured value is fixed at construction and
 * shared with the listeners created here.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeStreamFragment;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.response.HomeResponse;

public final class AnimeStreamDialogClickListener implements DialogInterface.OnClickListener {

    public final AnimeStreamFragment host;
    /**
     * Raw list whose entries are read as QualityOption; the dialog index must be in range, or get
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList items;
    public final History history;
    public final HomeResponse source;
    public final Media media;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        AnimeStreamFragment fragment = this.host;
        ArrayList streamingLinks = this.items;
        History history = this.history;
        HomeResponse tvChannel = this.source;
        Media currentTVShow = this.media;

        // A player chooser value of 1 opens the picker dialog; any other value, 0 included, plays
        // the picked url at once.
        if (fragment.holder.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(fragment.holder.outer);
            // The layout is installed before any row is looked up, or findViewById would find
            // nothing; width and height -1 are MATCH_PARENT, so with BOTTOM gravity the sheet
            // spans the window.
            WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = Gravity.BOTTOM;
            params.width = -1;
            params.height = -1;

            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = dialog.findViewById(R.id.webCast);

            // All rows but webCast also get the dialog so they can close it after acting; the
            // trailing int picks the branch inside the shared listener class.
            vlc.setOnClickListener(new PlayerChoiceClickListener(fragment, streamingLinks, index,
                    history, dialog, 0));
            mxPlayer.setOnClickListener(new PlayerOptionClickListener(fragment, streamingLinks, index,
                    history, dialog, 0));
            webCast.setOnClickListener(new PlayerLaunchListener(fragment, streamingLinks, index, history, 1));
            // The easyplexPlayer row is the only one that also receives the HomeResponse and
            // Media, which startPlayer needs as well.
            easyplexPlayer.setOnClickListener(new AnimeChoiceClickListener(fragment, streamingLinks, index,
                    history, tvChannel, currentTVShow, dialog));

            dialog.show();
            dialog.getWindow().setAttributes(params);

            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 0));

            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Only the picked entry's url is passed on, together with the history, source and
            // media captured at construction.
            AnimeDetailsActivity.startPlayer(fragment.holder.outer, ((QualityOption) streamingLinks.get(index)).url, history,
                    tvChannel, currentTVShow);
        }
    }

    public AnimeStreamDialogClickListener(AnimeStreamFragment animeStreamFragment, ArrayList arrayList,
            History history, HomeResponse homeResponse, Media media) {
        this.host = animeStreamFragment;
        this.items = arrayList;
        this.history = history;
        this.source = homeResponse;
        this.media = media;
    }
}
