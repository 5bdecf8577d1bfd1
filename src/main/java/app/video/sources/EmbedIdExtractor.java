/*
 * Pulls the id out of a .../com/e/<id> URL, cutting off the part after its last slash and any
 * .html; for example, com/e/abc.html/x gives abc. Other URLs come back unchanged.
 */
package app.video.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmbedIdExtractor {

    public static String extractEmbedId(final String url) {
        final Matcher matcher = Pattern.compile("com\\/e\\/([^']*)").matcher(url);
        String result = url;
        if (matcher.find()) {
            String id = matcher.group(1);
            if (id.contains("/")) {
                id = id.substring(0, id.lastIndexOf("/"));
            }
            result = id.replace(".html", "");
        }
        return result;
    }
}
