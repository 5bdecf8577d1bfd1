/*
 * On click, starts the latest-episode stream with the URL of the first quality option and hides
 * the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.util.ViewUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ArrayList items;
    public final StreamSourceCallback owner;
    public final LatestEpisodes episodes;

    @Override
    public final void onClick(final View view) {
        final StreamSourceCallback owner = this.owner;
        final ArrayList items = this.items;
        final LatestEpisodes episodes = this.episodes;
        final Dialog dialog = this.dialog;
        // items.get(0) must exist and be a QualityOption. The context and app context come from
        // the callback's owning row through its outer adapter.
        ViewUtils.startLatestEpisodeStream(owner.owner.outer.context, ((QualityOption)items.get(0)).url, episodes, owner.owner.outer.appContext);
        dialog.hide();
    }

    public ShareClickListener(final StreamSourceCallback owner, final ArrayList items, final LatestEpisodes episodes, final Dialog dialog) {
        this.owner = owner;
        this.items = items;
        this.episodes = episodes;
        this.dialog = dialog;
    }
}
