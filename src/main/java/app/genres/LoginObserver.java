package app.genres;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.browse.FavouriteMoviesFragment2;
import app.media.page.MediaPage;

/**
 * Kind 3: hands the browse tab's "all genres" paged list to the fragment's paged adapter.
 * Kind 4: shows the signed-in user's online watchlist in the favourite streaming tab's grid, with
 * the empty view when it is empty.
 * Kind 6: the player's genre list of movies (see the case).
 */
public final class LoginObserver implements Observer {
    public final Object target;
    public final int kind;

    public LoginObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3:
                ((SortSpinnerListener) target).fragment.pagedAdapter.submitList((PagedList) value);
                return;
            case 4: {
                FavouriteMoviesFragment2 fragment = (FavouriteMoviesFragment2) target;
                MediaPage page = (MediaPage) value;
                fragment.mediaAdapter.media = page.getData();
                fragment.mediaAdapter.context = fragment.requireActivity();
                fragment.mediaAdapter.notifyDataSetChanged();
                fragment.binding.recyclerView.setAdapter(fragment.mediaAdapter);
                fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
                return;
            }
            case 6: {
                // Kind 6: the player's paged titles of the movie genre picked in its genre spinner
                // (PlayerLoadObserver) go into its movies adapter, a horizontal strip in the list panel.
                com.quabevia.ui.player.activities.EasyPlexMainPlayer player = ((com.quabevia.ui.player.activities.PlayerLoadObserver) target).host.owner.host.player;
                player.binding.castRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(player, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
                player.moviesAdapter.submitList((PagedList) value);
                player.binding.castRecyclerView.setAdapter(player.moviesAdapter);
                return;
            }
            case 7: {
                // Kind 7: the streaming details screen's online favourite check; status 1 means
                // the stream is in the user's list.
                com.quabevia.ui.streaming.StreamingetailsActivity activity = (com.quabevia.ui.streaming.StreamingetailsActivity) target;
                app.media.WatchlistResponse response = (app.media.WatchlistResponse) value;
                if (response.getStatus() == 1) {
                    activity.binding.favoriteButton.setImageResource(com.quabevia.R.drawable.ic_in_favorite);
                } else {
                    activity.binding.favoriteButton.setImageResource(com.quabevia.R.drawable.add_from_queue);
                }
                return;
            }
            default:
                return;
        }
    }
}
