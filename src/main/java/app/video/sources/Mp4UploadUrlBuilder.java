/*
 * Rewrites a video page URL into the host's embed form unless it already contains embed-. The part
 * after com/, cut at its last slash, becomes the id, so com/abc/title gives embed-abc.html. A URL
 * without com/ comes back unchanged.
 */
package app.video.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mp4UploadUrlBuilder {

    public static String toEmbedUrl(String url) {
        if (!url.contains("embed-")) {
            final Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(url);
            if (matcher.find()) {
                String id = matcher.group(1);
                if (id.contains("/")) {
                    id = id.substring(0, id.lastIndexOf("/"));
                }
                url = "https://www.mp4upload.com/" + "embed-" + id + ".html";
            }
        }
        return url;
    }
}
