/*
 * Builds a player config URL from an id cut out of the given link and fetches it. The JSON reply
 * goes to ProgressiveCallback, which reports to the listener.
 */
package app.video.sources;

import cast.CastSessionHolder;
import com.androidnetworking.common.ANRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VimeoLoader {

    public static void loadVimeo(String str, CastSessionHolder.QualityListener listener) {
        StringBuilder builder = new StringBuilder("https://player.vimeo.com/video/");
        // Video id is the path after "com/", without its last segment
        Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(str);
        if (matcher.find()) {
            str = matcher.group(1);
            // Example: "com/123/abc" gives 123, while "com/123" stays 123. With no match, the
            // whole input is used as the id.
            if (str.contains("/")) {
                str = str.substring(0, str.lastIndexOf("/"));
            }
        }
        builder.append(str);
        builder.append("/config");
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(builder.toString())).getAsString(new ProgressiveCallback(listener));
    }
}
