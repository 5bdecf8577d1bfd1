/*
 * Process-wide static slot for the URL that MdCoreCallback last resolved and normalised.
 */
package app.video.sources;

public final class ResolvedUrlHolder {
    public static String url;
}
