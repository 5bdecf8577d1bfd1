package app.callbacks2;

import java.util.ArrayList;

/**
 * Runnable that carries up to three arguments and picks its action by kind. Kind 0 has its own
 * branch; every other value does nothing.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments go first, second, third, then kind. Each branch casts the slots to fixed types, so
     * a mismatched slot throws ClassCastException only when run, not here.
     */
    public TaskDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    QueryHolder holder = (QueryHolder) this.first;
                    i4.QueryListener listener = (i4.QueryListener) this.second;
                    ItemListHolder itemHolder = (ItemListHolder) this.third;
                    Queries.Query query = holder.query;
                    // The listener is notified while the query is still open; the query is closed
                    // only afterwards.
                    listener.notifyDone();
                    ArrayList items = itemHolder.items;
                    query.close();
                    return;
                }
        }
    }
}
