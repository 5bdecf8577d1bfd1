/*
 * Listener for pages carrying a packed script. It takes the text from the first "eval" to the end
 * of that line and lets PackedScript check and unpack it. It then looks for an https url in the
 * unpacked code and reports it as one "Normal" option with false.
 */
package app.video.sources;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import rd.PackedScript;
import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EvalCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> arrayList = new ArrayList<>();
        Matcher matcher = Pattern.compile("eval(.*)", 8).matcher(response);
        // group(0) includes "eval" itself. With no match, null is passed to PackedScript, and its
        // isPacked result alone decides whether unpacking is tried.
        PackedScript packedScript = new PackedScript(matcher.find() ? matcher.group(0) : null);
        if (packedScript.isPacked()) {
            // Look for an https link ending in "3" next to "file" in the unpacked script
            Matcher matcher2 = Pattern.compile(".*file.*(https:.*3)\".*", 8).matcher(packedScript.unpack());
            // The greedy parts pick the last https: after a "file" on that line, and the url runs
            // to the last 3 that is directly followed by a quote.
            String group = matcher2.find() ? matcher2.group(1) : null;
            QualityOption option = new QualityOption();
            option.quality = "Normal";
            option.url = group;
            if (group != null) {
                arrayList.add(option);
            }
        }
        // A miss in either stage leaves the list empty; apart from a failed request, that is the
        // only way to reach onError.
        if (arrayList.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess(arrayList, false);
        }
    }

    public EvalCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }
}
