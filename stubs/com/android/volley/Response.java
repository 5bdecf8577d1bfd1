// Stand-in for Volley's Response listener types (com.android.volley:volley is not served by the
// registry). Only the members the app uses.
package com.android.volley;

public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    private Response() {
    }
}
