/*
 * Static helpers that return the first file: "..." value in page HTML that ends in m3u8 or in mp4,
 * or null when there is none. Escaped characters come back still escaped.
 */
package app.video.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileUrlExtractor {

    public static String extractM3u8Url(final String html) {
        final Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", java.util.regex.Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String extractMp4Url(final String html) {
        final Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.mp4)\"", java.util.regex.Pattern.MULTILINE).matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }
}
