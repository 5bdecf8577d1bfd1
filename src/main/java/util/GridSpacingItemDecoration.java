package util;

/**
 * SpacingItemDecoration under the name the home grid observers construct it by (span count,
 * spacing in px); kept as a name so those callers' lines stay as they are.
 */
public class GridSpacingItemDecoration extends SpacingItemDecoration {
    public GridSpacingItemDecoration(int spanCount, int spacing) {
        super(spanCount, spacing);
    }
}
