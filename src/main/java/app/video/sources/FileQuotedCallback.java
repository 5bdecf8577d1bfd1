/*
 * Listener that takes the first single-quoted file: value from a response and hands it, labelled
 * "Normal", to SourceListBuilder.addSource. The resulting list goes to onSuccess with false, and a
 * failed request or no match reaches onError.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import gf.SourceListBuilder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileQuotedCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        // Single-quoted "file:" value, allowing escaped quotes
        Matcher matcher = Pattern.compile("file:'([^']*([^']*(?:[^\\\\']|\\\\\\\\|\\\\')*)+)'", 8).matcher(response);
        String group = matcher.find() ? matcher.group(1) : null;
        // Only the match is checked, so the list is passed on even if addSource leaves it empty.
        if (group != null) {
            ArrayList<QualityOption> list = new ArrayList<>();
            SourceListBuilder.addSource(group, "Normal", list);
            listener.onSuccess(list, false);
            return;
        }
        listener.onError();
    }

    public FileQuotedCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
