// Stand-in for the Vungle SDK (not served): a banner that is a plain view showing a placeholder.
package com.vungle.warren;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VungleBanner extends RelativeLayout {
    VungleBanner(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder);
    }

    public void destroyAd() {
        removeAllViews();
    }
}
