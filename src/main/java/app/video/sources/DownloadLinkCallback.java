/*
 * Response listener that scrapes a download link from an HTML page and hands it to the
 * QualityListener as a single Normal option. It reports onError when no link is found or the
 * request fails.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder.QualityListener;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;
import gf.SourceListBuilder;
import android.util.Log;

public final class DownloadLinkCallback implements StringRequestListener {
    public final QualityListener callback;

    public DownloadLinkCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // The link must be on the line right after the aria-label="Download file" attribute, and
        // the greedy group runs to the last quote on that line.
        final Pattern downloadLinkPattern = Pattern.compile("aria-label=\"Download file\"\\n.+href=\"(.*)\"");
        final Matcher downloadLinkMatcher = downloadLinkPattern.matcher(response);

        if (downloadLinkMatcher.find()) {
            final String movieUrl = ("URL is : " + downloadLinkMatcher.group(1));
            Log.d("DownloadLinkCallback", movieUrl);

            final ArrayList<QualityOption> sourceList = new ArrayList<>();
            SourceListBuilder.addSource(downloadLinkMatcher.group(1), "Normal", sourceList);

            callback.onSuccess(sourceList, false);
        } else {
            callback.onError();
        }
    }

    @Override
    public void onError(final ANError error) {
        callback.onError();
    }
}
