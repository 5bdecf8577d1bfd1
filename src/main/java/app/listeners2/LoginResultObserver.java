package app.listeners2;

import androidx.lifecycle.Observer;

import app.browse.FavouriteMoviesListFragment;
import app.media.page.MediaPage;

/**
 * Kind 4: shows the signed-in user's online watchlist in the favourite movies tab's list, with the
 * empty view when it is empty.
 */
public final class LoginResultObserver implements Observer {
    public final Object target;
    public final int kind;

    public LoginResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 4) {
            return;
        }
        FavouriteMoviesListFragment fragment = (FavouriteMoviesListFragment) target;
        MediaPage page = (MediaPage) value;
        fragment.adapter.items = page.getData();
        fragment.adapter.context = fragment.requireActivity();
        fragment.adapter.notifyDataSetChanged();
        fragment.binding.recyclerView.setAdapter(fragment.adapter);
        fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
    }
}
