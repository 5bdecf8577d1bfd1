package lists;

/**
 * A list adapter whose Appnext ad-opened callback (AdOpenedListener.ITEMS) only reads the static
 * marker of its row holder.
 */
public final class ItemsAdapter {

    private ItemsAdapter() {
    }

    /** One row of the list. */
    public static final class ItemViewHolder {
        public static final int VIEW_TYPE = 0;

        private ItemViewHolder() {
        }
    }
}
