/*
 * Process-wide static slot for one URL string; it is null until assigned.
 */
package app.video.sources;

public final class SourceUrlHolder {
    public static String url;
}
