package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listeners that hold nothing, shared through the FACTORY_ constants.
 */
public final class ErrorListeners implements Response.ErrorListener {
    public static final ErrorListeners FACTORY_7 = new ErrorListeners(7);
    public final int kind;

    public ErrorListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Nothing holds the request's listener here, so the failure is only logged.
        Log.e("ErrorListeners", "Request failed (" + kind + "): " + error.getMessage());
    }
}
