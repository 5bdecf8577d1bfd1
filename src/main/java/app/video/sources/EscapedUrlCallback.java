package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import a6.ResolveListener;
import ld.CastSessionHolder.QualityListener;
import nd.QualityOption;
import y5.RequestError;

public final class EscapedUrlCallback implements ResolveListener {
    public final QualityListener callback;

    public EscapedUrlCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        final ArrayList<QualityOption> sourceList = new ArrayList<>();
        final Pattern pattern = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"",
                Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(response);
        String url = null;
        if (matcher.find()) {
            url = matcher.group(1);
        }
        // Unescape JSON-style "\/" sequences
        url = url.replace("\\/", "/");

        final QualityOption qualityOption = new QualityOption();
        qualityOption.label = "Normal";
        qualityOption.url = url;
        sourceList.add(qualityOption);

        if (sourceList.isEmpty()) {
            callback.onError();
        } else {
            callback.onSuccess(sourceList, false);
        }
    }

    @Override
    public void onError(final RequestError error) {
        callback.onError();
    }
}
