// Stand-in for Fast Android Networking's StringRequestListener (com.amitshekhar.android:
// android-networking is not served by the registry). Only the members the app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
