/*
 * Listener that takes the first quoted value after src: in a response and reports it as one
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

public final class SrcTagCallback implements StringRequestListener {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onError(ANError requestError) {
        listener.onError();
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<QualityOption> list = null;
        // First quoted value following "src:"
        Matcher matcher = Pattern.compile("src:.+?\"(.*?)\",", 8).matcher(response);
        String group = matcher.find() ? matcher.group(1) : null;
        if (group != null) {
            QualityOption qualityOption = new QualityOption();
            qualityOption.url = group;
            System.out.println(group);
            qualityOption.quality = "Normal";
            list = new ArrayList<>();
            list.add(qualityOption);
        }
        // A null list marks no match. A found value, even an empty one from src: "", counts as
        // success.
        if (list != null) {
            listener.onSuccess(list, false);
        } else {
            listener.onError();
        }
    }

    public SrcTagCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }

}
