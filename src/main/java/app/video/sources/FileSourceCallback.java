/*
 * Response listener that reads the first file: "..." value in a page and passes it to the
 * QualityListener as one Normal option; no match or a failed request gives onError.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder.QualityListener;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

public final class FileSourceCallback implements StringRequestListener {
    public final QualityListener callback;

    public FileSourceCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        final ArrayList<QualityOption> sourceList = new ArrayList<>();
        // The value may contain backslash-escaped characters, and the final . lets the group end
        // on any single character before the closing quote.
        final Pattern pattern = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.)\"",
                Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        String url = null;
        if (matcher.find()) {
            url = matcher.group(1);
        }

        final QualityOption qualityOption = new QualityOption();
        qualityOption.quality = "Normal";
        qualityOption.url = url;
        // The option is built before the check but added only when a URL was found, so an empty
        // list here means no match.
        if (url != null) {
            sourceList.add(qualityOption);
        }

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
