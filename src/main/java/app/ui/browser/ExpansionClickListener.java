/*
 * Handles two buttons on the browser settings screen, chosen by the action value. Action 0 toggles
 * the advanced section and its header together, and any other value submits the form through the
 * fragment.
 */
package app.ui.browser;

import android.view.View;

import com.quabevia.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpansionClickListener implements View.OnClickListener {
    public final int action;
    public final BrowserSettingsFragment fragment;

    public ExpansionClickListener(BrowserSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BrowserSettingsFragment browserSettingsFragment = fragment;
                ExpandableLayout expandableLayout = browserSettingsFragment.binding.advancedLayout;
                // Toggles the layout from its own current state, with an animated change.
                if (expandableLayout.isExpanded()) {
                    expandableLayout.setExpanded(false);
                } else {
                    expandableLayout.setExpanded(true);
                }
                ExpansionHeader expansionHeader = browserSettingsFragment.binding.advancedHeader;
                // The header flips its own expanded field, not the layout's state, so the two stay
                // in step only while they start in step.
                expansionHeader.setExpanded(!expansionHeader.expanded, true);
                return;
            default:
                BrowserSettingsFragment fragment = this.fragment;
                fragment.submit();
                return;
        }
    }
}
