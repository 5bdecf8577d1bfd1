/*
 * Responds to a choice in the quality list for an anime episode. When the player-chooser setting
 * equals 1, it opens a bottom dialog offering four players, each handed the same list, chosen
 * index and history, so the chosen entry is resolved later by that player's listener. Any other
 * setting starts playback at once with the url of the chosen entry. The activity reached through
 * owner.detailsContext.owner supplies the setting, the dialog context and the playback target.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.quality.QualityOption;
import app.response.HomeResponse;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import java.util.ArrayList;

/**
 * Handles a pick from the quality list. `which` indexes items, which hold QualityOption entries, so `which`
 * must be within the list.
 */
public final class AnimeServerClickListener implements DialogInterface.OnClickListener {
    public final AnimeDetailsAdapter owner;
    /**
     * Only the direct-playback path reads this list here; the chooser path passes it on untouched.
     */
    public final ArrayList items;
    public final History history;
    public final HomeResponse server;
    public final Media media;

    public AnimeServerClickListener(AnimeDetailsAdapter animeDetailsAdapter, ArrayList arrayList, History history, HomeResponse homeResponse, Media media) {
        this.owner = animeDetailsAdapter;
        this.items = arrayList;
        this.history = history;
        this.server = homeResponse;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AnimeDetailsAdapter animeDetailsAdapter = this.owner;
        ArrayList arrayList = this.items;
        History history = this.history;
        HomeResponse homeResponse = this.server;
        Media media2 = this.media;
        // Only the exact value 1 shows the chooser; 0 or any other value goes straight to
        // startPlayback.
        if (animeDetailsAdapter.detailsContext.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(animeDetailsAdapter.detailsContext.owner);

            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            // Both dimensions are MATCH_PARENT, and gravity anchors the window to the bottom of
            // the screen.
            layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxplayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            webCast.setOnClickListener(new WebCastItemListener(animeDetailsAdapter, arrayList, which, history, 0));
            vlc.setOnClickListener(new DialogClickHandler(animeDetailsAdapter, arrayList, which, history, dialog, 0));
            mxplayer.setOnClickListener(new ActionClickListener4(animeDetailsAdapter, arrayList, which, history, dialog, 0));
            // Only the built-in player option also receives the HomeResponse and the Media. The
            // VLC and MX Player options get the list, index, history and dialog, and the web cast
            // option gets no dialog.
            easyplex.setOnClickListener(new AnimeEpisodeClickListener(animeDetailsAdapter, arrayList, which, history, homeResponse, media2, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            // The close button dismisses the dialog through DismissClickListener with code 1.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        }
        // Throws IndexOutOfBoundsException when which lies outside items, and ClassCastException
        // when the entry is not a QualityOption.
        AnimeDetailsActivity.startPlayback(animeDetailsAdapter.detailsContext.owner, ((QualityOption) arrayList.get(which)).url, history, homeResponse, media2);
    }
}
