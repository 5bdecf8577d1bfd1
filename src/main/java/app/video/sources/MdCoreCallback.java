/*
 * Response listener that unpacks an eval(...) script and reads the MDCore.wurl string from it. The
 * string is normalised to an http or https URL and handed to the QualityListener as one Normal
 * option. It is also stored in the static ResolvedUrlHolder.url, which other code can read. Any
 * miss along the way, or a failed request, ends in onError.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.androidnetworking.interfaces.StringRequestListener;
import cast.CastSessionHolder.QualityListener;
import gf.SourceListBuilder;
import app.quality.QualityOption;
import rd.PackedScript;
import com.androidnetworking.error.ANError;

public final class MdCoreCallback implements StringRequestListener {
    public final QualityListener callback;

    public MdCoreCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // Captures the rest of the first line containing eval; with no such line, PackedScript
        // receives null.
        final Matcher evalMatcher = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(response);
        final String text = evalMatcher.find() ? evalMatcher.group(0) : null;
        String url = null;
        ArrayList<QualityOption> sourceList = null;
        final PackedScript packedScript = new PackedScript(text);

        if (!packedScript.isPacked()) {
            // Not packed
        } else {
            final String unpacked = packedScript.unpack();
            // The lazy group ends the URL at the first quote after MDCore.wurl=, and the dot in
            // MDCore.wurl matches any character.
            final Matcher wurlMatcher = Pattern.compile("MDCore.wurl=\\s*\"(.*?)\"", Pattern.MULTILINE)
                    .matcher(unpacked);

            if (wurlMatcher.find()) {
                url = wurlMatcher.group(1);
            }

            if (url != null && url.length() > 0) {
                sourceList = new ArrayList<>();
                ResolvedUrlHolder.url = url;
                if (!ResolvedUrlHolder.url.toLowerCase().startsWith("http:")
                        && !ResolvedUrlHolder.url.toLowerCase().startsWith("https:")) {
                    ResolvedUrlHolder.url = "http:" + url;
                }
                // The normalised holder value is listed, not the raw url local.
                SourceListBuilder.addSource(ResolvedUrlHolder.url, "Normal", sourceList);

                if (sourceList.isEmpty()) {
                    sourceList = null;
                }
            }
        }

        if (null == sourceList || sourceList.isEmpty()) {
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
