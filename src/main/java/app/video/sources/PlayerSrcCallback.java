/*
 * Response listener that unpacks an eval(...) script from a page and takes the first string passed
 * to player.src("...") as the video URL. The URL reaches the QualityListener as one Normal option.
 * A missing or unpacked script, no match or a failed request each give onError.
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

public final class PlayerSrcCallback implements StringRequestListener {
    public final QualityListener callback;

    public PlayerSrcCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        // Only the first line containing eval is captured, from eval to the line's end.
        final Matcher evalMatcher = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(response);
        final String text = evalMatcher.find() ? evalMatcher.group(0) : null;
        String url = null;
        ArrayList<QualityOption> sourceList = null;
        final PackedScript packedScript = new PackedScript(text);

        if (!packedScript.isPacked()) {
            // Not packed
        } else {
            final String unpacked = packedScript.unpack();
            final Matcher playerMatcher = Pattern.compile(".*player.src\\s*\\(\"(([*])*.*?)\"", Pattern.MULTILINE)
                    .matcher(unpacked);

            if (playerMatcher.find()) {
                url = playerMatcher.group(1);
            }

            // An empty string, as from player.src(""), is treated like no match.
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
