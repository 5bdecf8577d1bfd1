package app.video.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ld.CastSessionHolder;
import nd.QualityOption;
import nr.Logger;
import w5.HttpRequest;

/**
 * Static helpers that turn a host reply or page into playable sources, or pick a resolver callback
 * from a URL.
 */
public final class SourceParser {

    public static String sourceUrl;
    public static boolean triedFallback;

    /**
     * Each "sources" entry must hold string "file" and "label" keys. A missing key throws and
     * stops the loop at that entry.
     */
    public static void parseSources(final String response, final CastSessionHolder.QualityListener qualityListener) {


        final ArrayList<QualityOption> arrayList = new ArrayList<>();
        try {
            final JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.has("sources")) {
                final JSONArray jSONArray = jSONObject.getJSONArray("sources");
                for (int i = 0; i < jSONArray.length(); i++) {
                    final JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    Logger.tree.debug("URL %s", new Object[]{jSONObject2.getString("file")});
                    Logger.tree.debug("LABEL %s", new Object[]{jSONObject2.getString("label")});
                    final QualityOption qualityOption = new QualityOption();
                    qualityOption.label = jSONObject2.getString("label");
                    final StringBuilder sb = new StringBuilder();
                    sb.append("https:");
                    sb.append(jSONObject2.getString("file"));
                    qualityOption.url = sb.toString();

                    arrayList.add(qualityOption);
                    if (arrayList.isEmpty()) {
                        qualityListener.onError();
                    } else {
                        qualityListener.onSuccess(arrayList, true);
                    }
                }
            }
        } catch (final JSONException e) {
            // A non-JSON body or a bad entry ends here, and neither listener method is called for
            // it.
            e.printStackTrace();
        }
        return;
    }

    /**
     * Returns the first quoted value after "file": with its backslash escapes left in place, or
     * null when nothing matches. The value must hold at least one character.
     */
    public static String extractFileUrl(final String html) {
        final Matcher matcher = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", Pattern.MULTILINE)
                .matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Picks a callback by a plain substring test anywhere in the URL, so the first branch whose
     * text appears wins. Reordering the branches changes which resolver runs. Every branch sends
     * an asynchronous GET to the same URL.
     */
    public static void routeByHost(final String url, final CastSessionHolder.QualityListener callback) {
        SourceParser.triedFallback = true;
        if (url.contains("faselhd")) {
            Logger.tree.debug(url, new Object[0]);
            new HttpRequest<>(new HttpRequest.GetRequest<>(url))
            .execute(new VlcClickListener3(callback));
        } else if (url.contains("vps.putmovies.com")) {
            Logger.tree.debug(url, new Object[0]);
            new HttpRequest<>(new HttpRequest.GetRequest<>(url))
            .execute(new MxPlayerClickListener3(url, callback));
        } else if (url.contains("easyplayer")) {
            if (SourceParser.triedFallback) {
                Logger.tree.debug(url, new Object[0]);
                new HttpRequest<>(new HttpRequest.GetRequest<>(url))
                .execute(new WebCastClickListener(url, callback));
            } else {
                Logger.tree.debug(url, new Object[0]);
                new HttpRequest<>(new HttpRequest.GetRequest<>(url))
                .execute(new DeleteFromHistoryClickListener(callback));
            }
        } else if (url.contains("xkanga")) {
            Logger.tree.debug(url, new Object[0]);
            new HttpRequest<>(new HttpRequest.GetRequest<>(url))
            .execute(new XkangaCallback(callback));
        } else if (url.contains("bostream")) {
            Logger.tree.debug(url, new Object[0]);
            new HttpRequest<>(new HttpRequest.GetRequest<>(url))
            .execute(new BostreamCallback(callback));
        } else {
            Logger.tree.debug(url, new Object[0]);
            new HttpRequest<>(new HttpRequest.GetRequest<>(url))
            .execute(new DefaultSourceCallback(url, callback));
        }
    }
}
