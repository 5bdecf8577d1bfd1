// Stand-in for Volley's AuthFailureError (com.android.volley:volley is not served by the
// registry); declared by Request.getParams/getHeaders as in the library.
package com.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(String message) {
        super(message);
    }
}
