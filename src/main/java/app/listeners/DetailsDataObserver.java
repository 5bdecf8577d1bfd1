/*
 * Reacts to LiveData changes for two different screens, chosen by mode. In mode 0 it fills the
 * resume panel of the series details screen from a History value: it starts a resume-position
 * lookup and sets up the resume play button, or hides the panel when the History is null. Any
 * other mode passes a PagedList of search results to the owner of a GenreSpinnerListener, or shows
 * a no-results state naming the query. first and second are cast on every change, so a wrong pair
 * throws ClassCastException the first time onChanged runs.
 */
package app.listeners;

import android.view.View;

import androidx.paging.PagedList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.streaming.GenreSpinnerListener;
import app.ui.home.DispatchingObserver;
import app.ui.listeners.SwitchClickListener;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * mode 0 expects a SerieDetailsActivity, a Media and History values; any other mode expects a
 * GenreSpinnerListener, a query String and PagedList values.
 */
public final class DetailsDataObserver implements androidx.lifecycle.Observer {
    
    /**
     * 0 selects the resume panel; any other value, not only 1, selects the search-results branch.
     */
    public final int mode;
    /**
     * first and second are held as Object and cast in onChanged for each mode.
     */
    public final Object first;
    public final Object second;
    
    public DetailsDataObserver(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onChanged(Object o) {
        switch (mode){
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) first;
                Media media = (Media) second;
                History history = (History) o;
                // A null History means there is nothing to resume, so the else branch hides the
                // whole resume layout.
                if (history != null) {
                    activity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    activity.binding.resumeTitle.setText(history.getTitle());
                    // Mode 1 reads the resume position from local storage, otherwise it is fetched remotely
                    if (activity.appSettings.getSettings().getResumeMode() == 1 && history.episodeId != null) {
                        // episodeId is a String and must parse as an int here, or
                        // NumberFormatException is thrown.
                        activity.repository.getResumeById(Integer.parseInt(history.episodeId)).observe(activity,
                                new DispatchingObserver(activity, history, 4));
                    } else if (history.episodeId != null) {
                        // Without an episodeId no resume lookup is made. The
                        // request runs on the IO scheduler and the result comes back on the main
                        // thread, where the observer updates views.
                        activity.repository.getResume(String.valueOf(history.episodeId),
                                activity.appSettings.getSettings().token).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResumeProgressObserver2(activity, history));
                    }
                    // The play listener is set whether or not a lookup ran, so the button is wired
                    // even without an episodeId.
                    activity.binding.resumePlay.setOnClickListener(new SwitchClickListener(activity, media,
                            history, 6));
                } else {
                    activity.binding.resumeLayout.setVisibility(View.GONE);
                }
                break;
            
            default:
                GenreSpinnerListener spinnerListener = (GenreSpinnerListener) first;
                String query = (String) second;
                PagedList list = (PagedList) o;
                // A non-null list counts as results even when it is empty: it is submitted and the
                // empty-state views are hidden.
                if (list != null) {
                    spinnerListener.owner.adapter.submitList(list);
                    spinnerListener.owner.binding.resultsRecyclerView
                            .setAdapter(spinnerListener.owner.adapter);
                    spinnerListener.owner.binding.emptyImage.setVisibility(View.GONE);
                    spinnerListener.owner.binding.noResultsLayout.setVisibility(View.GONE);
                    spinnerListener.owner.binding.noResultsText.setVisibility(View.GONE);
                    spinnerListener.owner.binding.noResultsLayout.setVisibility(View.GONE);
                    spinnerListener.owner.binding.noResultsText.setVisibility(View.GONE);
                } else {
                    spinnerListener.owner.binding.noResultsLayout.setVisibility(View.VISIBLE);
                    spinnerListener.owner.binding.noResultsText.setVisibility(View.VISIBLE);
                    // For example the query "dune" gives "No Results found for dune", and a null
                    // query prints "null".
                    spinnerListener.owner.binding.noResultsText.setText(String.format("No Results " +
                            "found for %s", query));
                    spinnerListener.owner.binding.emptyImage.setVisibility(View.VISIBLE);
                }
        }
    }
}
