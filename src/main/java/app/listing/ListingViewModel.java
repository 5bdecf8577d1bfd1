package app.listing;

import app.genres.NetworkAdapter;

/**
 * The network grid of the networks screen as ResultDispatcher kind 1 reads it: it holds the
 * repository and paged config of the network-titles dialog (see {@link NetworkAdapter}).
 */
public abstract class ListingViewModel extends NetworkAdapter {
}
