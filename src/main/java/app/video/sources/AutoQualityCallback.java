/*
 * Listener that pulls the first "file": "..." value out of a response and reports it to the
 * QualityListener as a single "Auto" option with false. It calls onError when the request fails or
 * nothing matches.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AutoQualityCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> arrayList = new ArrayList<>();
        // Flag 8 is Pattern.MULTILINE. Group 1 consumes backslash escapes in pairs, so an escaped
        // quote stays inside the value: file": "a\"b" gives a\"b, backslash kept.
        Matcher matcher = Pattern.compile("file\":\\s*\"((?:\\\\.|[^\"\\\\])*)\"", 8).matcher(response);
        String group = matcher.find() ? matcher.group(1) : null;
        QualityOption option = new QualityOption();
        option.quality = "Auto";
        option.url = group;
        // Only a match adds the option, so the empty check below is what separates success from
        // onError.
        if (group != null) {
            arrayList.add(option);
        }
        if (arrayList.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess(arrayList, false);
        }
    }

    public AutoQualityCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
