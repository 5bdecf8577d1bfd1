/*
 * Turns host responses into quality options and routes page URLs to a matching scraper.
 * parseSources reads a JSON sources array into options with an https: prefix, and extractFileUrl
 * pulls a quoted file value out of HTML. routeByHost picks a response listener by URL substring
 * and sends an asynchronous GET request, and that listener reports to the given QualityListener.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cast.CastSessionHolder;
import app.quality.QualityOption;
import com.androidnetworking.common.ANRequest;
import android.util.Log;

public final class SourceParser {

    public static String sourceUrl;
    /**
     * routeByHost sets this to true before it chooses a branch.
     */
    public static boolean triedFallback;

    public static void parseSources(final String response, final CastSessionHolder.QualityListener qualityListener) {


        final ArrayList<QualityOption> arrayList = new ArrayList<>();
        try {
            final JSONObject jSONObject = new JSONObject(response);
            // A body without a sources key yields an empty list and so onError, without an
            // exception.
            if (jSONObject.has("sources")) {
                final JSONArray jSONArray = jSONObject.getJSONArray("sources");
                for (int i = 0; i < jSONArray.length(); i++) {
                    final JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    Log.d("SourceParser", String.format("URL %s", new Object[]{jSONObject2.getString("file")}));
                    Log.d("SourceParser", String.format("LABEL %s", new Object[]{jSONObject2.getString("label")}));
                    final QualityOption qualityOption = new QualityOption();
                    qualityOption.quality = jSONObject2.getString("label");
                    final StringBuilder sb = new StringBuilder();
                    sb.append("https:");
                    sb.append(jSONObject2.getString("file"));
                    qualityOption.url = sb.toString();

                    arrayList.add(qualityOption);
                }
            }
            if (arrayList.isEmpty()) {
                qualityListener.onError();
            } else {
                qualityListener.onSuccess(arrayList, true);
            }
        } catch (final JSONException e) {
            // A non-JSON body or a bad entry ends here, and onError is called for
            // it.
            e.printStackTrace();
            qualityListener.onError();
        }
        return;
    }

    public static String extractFileUrl(final String html) {
        // Matches "file": with optional quotes and returns the following quoted value, so
        // "file":"abc" gives abc; escaped characters stay escaped, and null means no match.
        final Matcher matcher = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", Pattern.MULTILINE)
                .matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Substring checks run in order and the first match wins, so a URL holding two listed
     * substrings takes the earlier branch.
     */
    public static void routeByHost(final String url, final CastSessionHolder.QualityListener callback) {
        SourceParser.triedFallback = true;
        if (url.contains("faselhd")) {
            Log.d("SourceParser", url);
            new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
            .getAsString(new FileSourceCallback(callback));
        } else if (url.contains("vps.putmovies.com")) {
            Log.d("SourceParser", url);
            new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
            .getAsString(new ResolveDownloadCallback(url, callback));
        } else if (url.contains("easyplayer")) {
            if (SourceParser.triedFallback) {
                Log.d("SourceParser", url);
                new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
                .getAsString(new ResolveDownloadCallback(url, callback));
            } else {
                Log.d("SourceParser", url);
                new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
                .getAsString(new FileSourceCallback(callback));
            }
        } else if (url.contains("xkanga")) {
            Log.d("SourceParser", url);
            new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
            .getAsString(new FileSourceCallback(callback));
        } else if (url.contains("bostream")) {
            Log.d("SourceParser", url);
            new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
            .getAsString(new FileSourceCallback(callback));
        } else {
            // Any URL matching none of the substrings goes to ResolveRedirectCallback along with
            // its own URL.
            Log.d("SourceParser", url);
            new ANRequest<>(new ANRequest.GetRequestBuilder<>(url))
            .getAsString(new ResolveRedirectCallback(url, callback));
        }
    }
}
