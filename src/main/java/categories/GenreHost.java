package categories;

import app.genres.NetworkAdapter;

/**
 * The networks screen's grid (networks.NetworkListAdapter, a NetworkAdapter) as the paged-list
 * observer names it: {@code GenreHost}. Its row holder is NetworkAdapter.ViewHolder, whose outer
 * is the grid: context, and pagedAdapter, the network-titles dialog's adapter.
 */
public abstract class GenreHost extends NetworkAdapter {
}
