// Stand-in for the Vungle SDK (not served): a banner that is a plain view showing a placeholder.
package com.vungle.warren;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.widget.RelativeLayout;

public class VungleBanner extends RelativeLayout {
    VungleBanner(Context context) {
        super(context);
        addView(AdPlaceholder.view(context));
    }

    public void destroyAd() {
        removeAllViews();
    }
}
