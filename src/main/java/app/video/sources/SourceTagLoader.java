/*
 * Fetches a page with a GET request and looks for the first <source src="..."> tag. Its src value,
 * labelled "Normal", goes through SourceListBuilder.addSource into a list passed to onSuccess with
 * false. A failed request or no tag ends in onError.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import gf.SourceListBuilder;
import app.quality.QualityOption;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SourceTagLoader {

    public static void loadSourceTag(String url, final CastSessionHolder.QualityListener listener) {
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(url)).getAsString(new StringRequestListener() {
            @Override
            public final void onError(ANError requestError) {
                listener.onError();
            }

            @Override
            public final void onResponse(String response) {
                // The pattern needs exactly one space with src as the tag's first attribute, so
                // <source type="x" src="y"> does not match. The lazy group stops at the next
                // quote.
                Matcher matcher = Pattern.compile("<source src=\"(.*?)\"", 8).matcher(response);
                String group = matcher.find() ? matcher.group(1) : null;
                if (group != null) {
                    ArrayList<QualityOption> list = new ArrayList<>();
                    SourceListBuilder.addSource(group, "Normal", list);
                    listener.onSuccess(list, false);
                    return;
                }
                listener.onError();
            }
        });
    }
}
