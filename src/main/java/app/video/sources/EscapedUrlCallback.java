/*
 * Response listener that takes the first double-quoted string in the body as the video URL,
 * unescapes it and passes it to the QualityListener as one Normal option. A body with no quoted
 * string, or a failed request, gives onError.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder.QualityListener;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

public final class EscapedUrlCallback implements StringRequestListener {
    public final QualityListener callback;

    public EscapedUrlCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        final ArrayList<QualityOption> sourceList = new ArrayList<>();
        // The group accepts backslash escapes, so a value such as "https:\/\/h\/v.mp4" is read
        // whole, including any escaped quotes inside it.
        final Pattern pattern = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"",
                Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        String url = null;
        if (matcher.find()) {
            url = matcher.group(1);
        }
        if (url == null) {
            callback.onError();
            return;
        }
        // Unescape JSON-style "\/" sequences
        url = url.replace("\\/", "/");

        final QualityOption qualityOption = new QualityOption();
        qualityOption.quality = "Normal";
        qualityOption.url = url;
        sourceList.add(qualityOption);

        if (sourceList.isEmpty()) {
            callback.onError();
        } else {
            callback.onSuccess(sourceList, false);
        }
    }

    @Override
    public void onError(final ANError error) {
        callback.onError();
    }
}
