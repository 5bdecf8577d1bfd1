/*
 * Holds the views of the live screen as final fields. A concrete subclass finds the views and
 * passes them to the protected constructor. The constructor sets up the ViewDataBinding base with
 * no observed fields and then stores each view once. Three views are stored under two field names
 * each, so code that reads either name gets the same instance.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * The views of the live (streaming) screen: the genre filter, the channel grid with its no-results
 * views, the progress bar, the pull-to-refresh container and the ad container.
 */
public abstract class BaseFragmentStreamingBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeContainer;
    // R.id.content_layout, read under each of these names.
    public final LinearLayout contentLayout;
    /**
     * content comes from the same constructor argument as contentLayout, so the two names always
     * refer to one LinearLayout.
     */
    public final LinearLayout content;
    // R.id.filter_layout, read under each of these names.
    public final LinearLayout filterLayout;
    /**
     * filtersLayout and filterLayout come from one argument, so setting visibility through either
     * name affects the same view.
     */
    public final LinearLayout filtersLayout;
    public final TextView selectedGenre;
    public final LinearLayout genresLayout;
    public final SmartMaterialSpinner genreSpinner;
    public final ImageView reloadButton;
    public final TextView noGenresView;
    public final LinearLayout placeholderLayout;
    public final LinearLayout noResultsLayout;
    public final ImageView emptyImage;
    public final TextView noResultsText;
    // R.id.recycler_view, read under each of these names.
    public final RecyclerView recyclerView;
    /**
     * resultsRecyclerView comes from the recyclerView argument, so an adapter set through one name
     * shows up through the other.
     */
    public final RecyclerView resultsRecyclerView;
    public final FrameLayout adViewContainer;
    public final ProgressBar progressBar;

    /**
     * Arguments bind by position. Several share a type, such as the LinearLayouts, the TextViews
     * and the ImageViews. Swapping two of them still compiles but stores the wrong view under each
     * name.
     */
    protected BaseFragmentStreamingBinding(DataBindingComponent bindingComponent, View root, SwipeRefreshLayout swipeContainer, LinearLayout contentLayout, LinearLayout filterLayout, TextView selectedGenre, LinearLayout genresLayout, SmartMaterialSpinner genreSpinner, ImageView reloadButton, TextView noGenresView, LinearLayout placeholderLayout, LinearLayout noResultsLayout, ImageView emptyImage, TextView noResultsText, RecyclerView recyclerView, FrameLayout adViewContainer, ProgressBar progressBar) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.swipeContainer = swipeContainer;
        this.contentLayout = contentLayout;
        this.content = contentLayout;
        this.filterLayout = filterLayout;
        this.filtersLayout = filterLayout;
        this.selectedGenre = selectedGenre;
        this.genresLayout = genresLayout;
        this.genreSpinner = genreSpinner;
        this.reloadButton = reloadButton;
        this.noGenresView = noGenresView;
        this.placeholderLayout = placeholderLayout;
        this.noResultsLayout = noResultsLayout;
        this.emptyImage = emptyImage;
        this.noResultsText = noResultsText;
        this.recyclerView = recyclerView;
        this.resultsRecyclerView = recyclerView;
        this.adViewContainer = adViewContainer;
        this.progressBar = progressBar;
    }
}
