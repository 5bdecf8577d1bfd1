/*
 * Reads a Volley string reply for the object it was built with. onResponse switches on kind, and
 * only kind 16 acts on the reply: it takes the "dlink" string from a picked quality's conversion
 * reply and hands it to that choice's callback as a single option, or reports an error.
 */
package w3;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.video.sources.QualityChoice;

/**
 * Volley response listeners holding one target; the kind picks what the reply is read for.
 */
public final class ListenerAdapter implements Response.Listener<String> {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 16: {
                // The conversion reply of a picked quality: its "dlink" is the file to play.
                QualityChoice choice = (QualityChoice) target;
                String link = null;
                // A malformed reply or a dlink that is not a string makes Gson throw a
                // RuntimeException, which ends on the error path below instead of escaping the
                // listener.
                try {
                    JsonObject json = new Gson().fromJson(response, JsonObject.class);
                    JsonElement dlink = json == null ? null : json.get("dlink");
                    link = dlink == null || dlink.isJsonNull() ? null : dlink.getAsString();
                } catch (RuntimeException e) {
                    link = null;
                }
                // A missing, JSON-null or empty link calls onError, and no option is built.
                if (link == null || link.isEmpty()) {
                    choice.callback.onError();
                    return;
                }
                ArrayList<QualityOption> options = new ArrayList<>();
                QualityOption option = new QualityOption();
                option.quality = "Normal";
                option.url = link;
                options.add(option);
                choice.callback.onSuccess(options, false);
                return;
            }
            // Every other kind ignores the reply.
            default:
                return;
        }
    }
}
