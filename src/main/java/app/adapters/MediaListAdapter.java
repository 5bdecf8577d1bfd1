package app.adapters;

/**
 * A media list whose rows are rebound when the list changes (CallbackDispatcher2.notifyAdapter).
 * RecyclerView adapters implement it through their notifyDataSetChanged.
 */
public interface MediaListAdapter {
    void notifyDataSetChanged();
}
