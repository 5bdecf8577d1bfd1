/*
 * Listener that takes the first quoted "downloadUrl" value from a response and reports it as one
 * "Normal" option with false. A request failure or no match calls onError instead.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DownloadUrlCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> list;
        // MULTILINE pattern (flag 8). The lazy group stops at the next quote, so an escaped quote
        // cuts the url short, as in a\"b giving a\. Because "." does not cross a line break, the
        // value must sit on one line.
        Matcher matcher = Pattern.compile("downloadUrl\":\"(.*?)\"", 8).matcher(response);
        String group = matcher.find() ? matcher.group(1) : null;
        if (group != null) {
            QualityOption qualityOption = new QualityOption();
            qualityOption.url = group;
            qualityOption.quality = "Normal";
            list = new ArrayList<>();
            list.add(qualityOption);
        } else {
            // A null list, not an empty one, marks the failure case below.
            list = null;
        }
        if (list != null) {
            listener.onSuccess(list, false);
        } else {
            listener.onError();
        }
    }

    public DownloadUrlCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
