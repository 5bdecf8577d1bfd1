package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import a6.ResolveListener;
import ld.CastSessionHolder.QualityListener;
import nd.QualityOption;
import nr.Logger;
import y5.RequestError;
import gf.SourceListBuilder;

/**
 * Scrapes one download link from an HTML page and reports it as the single "Normal" source.
 */
public final class DownloadLinkCallback implements ResolveListener {
    public final QualityListener callback;

    public DownloadLinkCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // The href must sit on the line right after the aria-label attribute. The greedy group
        // runs to the last quote on that line.
        final Pattern downloadLinkPattern = Pattern.compile("aria-label=\"Download file\"\\n.+href=\"(.*)\"");
        final Matcher downloadLinkMatcher = downloadLinkPattern.matcher(response);

        if (downloadLinkMatcher.find()) {
            final String movieUrl = ("URL is : " + downloadLinkMatcher.group(1));
            Logger.tree.debug(movieUrl, new Object[0]);

            final ArrayList<QualityOption> sourceList = new ArrayList<>();
            SourceListBuilder.addSource(downloadLinkMatcher.group(1), "Normal", sourceList);

            callback.onSuccess(sourceList, false);
        } else {
            callback.onError();
        }
    }

    @Override
    public void onError(final RequestError error) {
        callback.onError();
    }
}
