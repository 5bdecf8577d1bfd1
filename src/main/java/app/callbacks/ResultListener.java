/*
 * Reads a Volley string reply by kind and reports the outcome to the stored callback. Only kind 2
 * does anything: it turns the reply's quality map into QualityOption entries, appends them to the
 * caller's list, and calls the CastSessionHolder.QualityListener with onError or onSuccess. Every
 * other kind returns without calling the listener.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.quality.QualityOption;
import cast.CastSessionHolder;

/**
 * Volley response listeners holding a result list and the one to tell; the kind picks how the
 * reply is read.
 */
public final class ResultListener implements Response.Listener<String> {
    public final Object results;
    public final Object listener;
    public final int kind;

    public ResultListener(Object results, Object listener, int kind) {
        this.results = results;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onResponse(String response) {
        // The casts below depend on kind: for kind 2 the caller must pass an ArrayList of
        // QualityOption and a QualityListener.
        switch (kind) {
            case 2: {
                // A Dailymotion metadata reply: "qualities" maps a quality name ("auto", "380",
                // "720", ...) to the streams offered for it; each stream's url becomes an option.
                @SuppressWarnings("unchecked")
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) results;
                CastSessionHolder.QualityListener callback = (CastSessionHolder.QualityListener) listener;
                try {
                    // optJSONObject gives null when "qualities" is missing or is not an object, so
                    // nothing is added and the callback gets onError.
                    JSONObject qualities = new JSONObject(response).optJSONObject("qualities");
                    if (qualities != null) {
                        for (Iterator<String> names = qualities.keys(); names.hasNext(); ) {
                            String name = names.next();
                            JSONArray streams = qualities.optJSONArray(name);
                            // The null check sits in the loop condition, so a quality whose value
                            // is not an array is skipped.
                            for (int i = 0; streams != null && i < streams.length(); i++) {
                                // getJSONObject throws when an element is not an object; parsing
                                // stops there, but options added before it stay in the list.
                                String url = streams.getJSONObject(i).optString("url", "");
                                if (!url.isEmpty()) {
                                    QualityOption option = new QualityOption();
                                    // A name made only of digits gets a "p" suffix, so "720"
                                    // becomes "720p", while "auto" stays "auto".
                                    option.quality = name.matches("\\d+") ? name + "p" : name;
                                    option.url = url;
                                    options.add(option);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e("ResultListener", "Unreadable metadata", e);
                }
                // The list is the caller's and is not cleared here, so any entries it already held
                // count toward this check.
                if (options.isEmpty()) {
                    callback.onError();
                } else {
                    // The flag is true once there is a choice, for example "auto" plus "720p"
                    // gives size 2.
                    callback.onSuccess(options, options.size() > 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
