package account;

/** The subscription check's answer (user/subscription/expired), as its observers name it. */
public final class WatchlistResponse extends responses.WatchlistResponse {
}
