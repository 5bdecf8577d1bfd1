package listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.LinkLoadObserver;

/**
 * Observer of a paged result; kind picks the screen. Kind 7: the player's paged episodes of the
 * picked genre (LinkLoadObserver) go into its episodes adapter, shown as a horizontal strip in the
 * in-player list.
 */
public final class PageResultObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public PageResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                EasyPlexMainPlayer player = ((LinkLoadObserver) target).host.owner.host.player;
                player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                player.episodesAdapter.submitList((PagedList) value);
                player.binding.episodesRecyclerView.setAdapter(player.episodesAdapter);
                return;
            }
            default:
                throw new IllegalArgumentException("no observer of kind " + kind);
        }
    }
}
