/*
 * Adds no behaviour to AppCompatImageView: its three constructors pass their arguments to the
 * matching super constructors, so it can be built in code or inflated from XML.
 */
package com.quabevia.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of grid items and the profile avatar. */
public class GridItemImageView extends AppCompatImageView {

    public GridItemImageView(Context context) {
        super(context);
    }

    public GridItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
