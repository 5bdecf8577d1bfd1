/*
 * Shows the platform's up arrow at the right while expanded and its down arrow while collapsed.
 * Both constructors draw the collapsed arrow, and setExpanded stores the new state before
 * redrawing.
 */
package com.quabevia.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title row of a section that opens and closes: its arrow turns with the section's state.
 */
public class ExpansionHeader extends AppCompatTextView {
    /**
     * Writing this field directly does not redraw the arrow; only setExpanded does.
     */
    public boolean expanded;

    public ExpansionHeader(Context context) {
        super(context);
        updateArrow(false);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateArrow(false);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        updateArrow(animate);
    }

    private void updateArrow(boolean animate) {
        int arrow = expanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
        // The arrow goes in the end slot, and the other slots get 0, which clears any drawable
        // there.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
        if (animate) {
            jumpDrawablesToCurrentState();
        }
    }
}
