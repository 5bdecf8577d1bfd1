/*
 * Static helper that Mp4SourceCallback uses to find a media url in a page body.
 */
package app.video.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mp4Extractor2 {

    // Quoted "file:" value ending in v.mp4
    public static String extractMp4Url(String body) {
        // Flag 8 is MULTILINE. The unescaped dot before mp4 matches any character, and no match
        // returns null.
        Matcher matcher = Pattern
                .compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*v.mp4)\"", 8).matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }
}
