/*
 * Checked exception for a URL that cannot be normalized; it keeps the underlying failure as its
 * cause.
 */
package app.net.url;

public final class UrlNormalizationException extends Exception {
    public UrlNormalizationException(Exception cause) {
        super("Cannot normalize URL");
        initCause(cause);
    }
}
