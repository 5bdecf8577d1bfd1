// Stand-in for the Start.io (StartApp) SDK (not served): the banner view of layouts, a plain view
// showing a placeholder.
package com.startapp.sdk.ads.banner;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(AdPlaceholder.view(context));
    }
}
