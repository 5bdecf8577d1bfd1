package app.genres;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

/** Kind 2: hands the browse tab's "by year" paged list to the fragment's paged adapter. */
public final class ByYearObserver implements Observer {
    public final SortSpinnerListener listener;
    public final int kind;

    public ByYearObserver(SortSpinnerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            listener.fragment.pagedAdapter.submitList((PagedList) value);
        }
    }
}
