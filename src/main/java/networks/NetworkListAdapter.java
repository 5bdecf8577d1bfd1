package networks;

import app.genres.NetworkAdapter;
import app.listing.ListingViewModel;

/**
 * The grid of networks on the networks screen. Rows and the network dialog behave as in
 * {@link NetworkAdapter}; the click listener (ActionClickListener kind 8) reads its row holder as
 * NetworkListAdapter.NetworkViewHolder.
 */
public class NetworkListAdapter extends ListingViewModel {
}
