package app.net.url;

/**
 * Thrown when a URL is redirected too many times.
 */
public final class TooManyRedirectsException extends Exception {
    public final int redirectCount;

    /**
     * This form reports a redirect count of zero.
     */
    public TooManyRedirectsException() {
        super("Too many redirects");
        redirectCount = 0;
    }
    public TooManyRedirectsException(String detailMessage, int redirectCount) {
        super(detailMessage);
        this.redirectCount = redirectCount;
    }
}
