/*
 * Response listener that finds the first quoted URL on a fixed CDN host in the page and passes it
 * to the QualityListener as one Normal option; no match or a failed request gives onError.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder.QualityListener;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

public final class KCdnCallback implements StringRequestListener {
    public final QualityListener callback;

    public KCdnCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        final ArrayList<QualityOption> sourceList = new ArrayList<>();
        // The lazy group stops at the first closing quote, and the unescaped dots in the host name
        // match any character.
        final Pattern pattern = Pattern.compile("\"https://cdn3.k-cdn.online/(.*?)\"",
                Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        String url = null;
        if (matcher.find()) {
            url = matcher.group(1);
            // Only the path was captured, so the host prefix is put back; a captured v/a.mp4
            // becomes the full URL on that host.
            url = "https://cdn3.k-cdn.online/" + url;
        }

        final QualityOption qualityOption = new QualityOption();
        qualityOption.quality = "Normal";
        qualityOption.url = url;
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
