package app.util;

import util.SpacingItemDecoration;

/**
 * SpacingItemDecoration under the name the home casters grid constructs it by (span count,
 * spacing in px); kept as a name so that caller's lines stay as they are.
 */
public class SpacingItemDecorator extends SpacingItemDecoration {
    public SpacingItemDecorator(int spanCount, int spacing) {
        super(spanCount, spacing);
    }
}
