/*
 * Response listener that finds an eval(...) script in a page, unpacks it with PackedScript and
 * looks for a file: "...m3u8" entry. That URL goes to the QualityListener as one Normal option; a
 * missing script, an unpacked script, no match or a failed request each end in onError.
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

public final class EvalPlayerCallback implements StringRequestListener {
    public final QualityListener callback;

    public EvalPlayerCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // Group 0 is the rest of the line from the first eval, since . stops at a line break; with
        // no match, text is null and PackedScript receives null.
        final Matcher evalMatcher = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(response);
        final String text = evalMatcher.find() ? evalMatcher.group(0) : null;
        String url = null;
        ArrayList<QualityOption> sourceList = null;
        final PackedScript packedScript = new PackedScript(text);

        if (!packedScript.isPacked()) {
            // Not packed
        } else {
            final String unpacked = packedScript.unpack();
            // The group stops at the first unescaped quote and must end in m3u8, where the dot
            // before m3u8 matches any character.
            final Matcher m3u8Matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE)
                    .matcher(unpacked);

            if (m3u8Matcher.find()) {
                url = m3u8Matcher.group(1);
            }

            // An empty match, as from file: ".m3u8" yielding nothing usable, is treated like no
            // match and leaves sourceList null.
            if (url != null && url.length() > 0) {
                sourceList = new ArrayList<>();
                SourceListBuilder.addSource(url, "Normal", sourceList);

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
