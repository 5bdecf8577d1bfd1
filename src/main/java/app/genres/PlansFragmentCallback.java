package app.genres;

/**
 * The plans tab's list callback: the paged list it observes is shown in the fragment's
 * castRecycler (LiveDataObserver kind 1).
 */
public final class PlansFragmentCallback {
    public final PlansFragment fragment;

    public PlansFragmentCallback(PlansFragment fragment) {
        this.fragment = fragment;
    }
}
