package lists;

/**
 * A list adapter whose Appnext ad-opened callback (AdOpenedTracker.ROWS) only reads the static
 * marker of its row holder.
 */
public final class RowsAdapter {

    private RowsAdapter() {
    }

    /** One row of the list. */
    public static final class RowViewHolder {
        public static final int VIEW_TYPE = 0;

        private RowViewHolder() {
        }
    }
}
