// Stand-in for the Start.io (StartApp) SDK (not served): an ad, the type the listeners are handed.
package com.startapp.sdk.adsbase;

import android.content.Context;

public abstract class Ad {
    protected final Context context;

    protected Ad(Context context) {
        this.context = context;
    }
}
