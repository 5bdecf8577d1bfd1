/*
 * Observer that reacts to LiveData updates for two screens, casting its two stored objects and the
 * emitted value according to kind. Kind 0 shows a paged list in a three-column grid inside a
 * RecyclerView of the series list dialogs. Kind 1 fills the upcoming adapter from a HomeResponse
 * and switches the empty view and progress bar.
 */
package app.ui.home;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.model.upcoming.Upcoming;

import java.util.List;
import java.util.Objects;

import settings.AppContext;
import app.response.HomeResponse;
import androidx.paging.PagedList;
import upcoming.UpcomingAdapter;
import app.ui.upcoming.UpcomingFragment;
import app.util.SpacingItemDecorator;
import app.util.ViewUtils;

public final class ObserverCallback implements Observer
{
    public final Object first;
    public final Object second;
    /**
     * Only 0 and 1 have branches; the switch has no default, so any other value makes onChanged do
     * nothing.
     */
    public final int kind;

    public ObserverCallback(final Object first, final Object second, final int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object o)
    {
        switch(kind)
        {
            case 0:
                final SeriesFragment seriesFragment = (SeriesFragment)this.first;
                final RecyclerView recyclerView = (RecyclerView)this.second;
                final PagedList castList = (PagedList)o;
                Objects.requireNonNull(seriesFragment);

                // A null list is ignored and leaves the RecyclerView unchanged. Otherwise the grid
                // gets 3 columns, and the spacing decorator is given the same span count of 3.
                if(castList != null)
                {
                    recyclerView.setLayoutManager(new GridLayoutManager(seriesFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new SpacingItemDecorator(3, ViewUtils.dpToPx(seriesFragment.requireActivity(), 0)));
                    // The list is submitted to the fragment's single listAdapter, which is then
                    // attached. Every dialog observed with kind 0 reuses that adapter.
                    seriesFragment.listAdapter.submitList(castList);
                    recyclerView.setAdapter(seriesFragment.listAdapter);
                }
                break;

            case 1:
                final UpcomingFragment fragment = (UpcomingFragment)this.first;
                final UpcomingAdapter adapter = (UpcomingAdapter)this.second;
                final HomeResponse homeResponse = (HomeResponse)o;
                Objects.requireNonNull(fragment);
                // A null HomeResponse throws NullPointerException here. The upcoming list replaces
                // the adapter's items directly, and the fragment's context object is handed over
                // with it.
                final List<Upcoming> upcomingList  = homeResponse.getUpcoming();
                final AppContext appContext  = fragment.appContext;
                adapter.items = upcomingList;
                adapter.appContext = appContext;
                adapter.notifyDataSetChanged();

                // The empty-view decision uses the adapter's count after the new items are set;
                // for example, an empty upcoming list shows the empty view. The progress bar is
                // hidden in both cases.
                if(adapter.getItemCount() == 0)
                {
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                }

                else
                {
                    fragment.binding.emptyView.setVisibility(View.GONE);
                }

                fragment.binding.progressBar.setVisibility(View.GONE);
                break;

        }
    }
}
