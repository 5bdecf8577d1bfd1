package app.player;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.response.HomeResponse;

/**
 * Continues in the player once the Appnext interstitial is closed. The owner is the player itself
 * or a row of one of its lists (whose context is the player); the item is the Media to play, or
 * the season (HomeResponse) whose episode at index plays next.
 */
public final class AppnextCloseListener implements OnAdClosed {
    public final Object owner;
    public final Object item;
    public final int index;

    public AppnextCloseListener(Object owner, Object item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onAdClosed() {
        Context context = owner instanceof RecyclerView.ViewHolder
                ? ((RecyclerView.ViewHolder) owner).itemView.getContext() : (Context) owner;
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
        if (item instanceof HomeResponse) {
            player.playNextEpisode((HomeResponse) item, index);
        } else {
            player.playMedia((Media) item);
        }
    }
}
