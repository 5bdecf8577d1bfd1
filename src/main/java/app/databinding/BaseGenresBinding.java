/*
 * Stores the views of the genre screen as final fields, each assigned once from the matching
 * constructor argument. The ViewDataBinding base is set up first with no observed fields. A
 * concrete subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * The views of the browse-by-genre screen: the sort and genre pickers with their labels, the
 * result grid and the no-results message.
 */
public abstract class BaseGenresBinding extends ViewDataBinding {

    public final LinearLayout filterButton;
    public final TextView sortLabel;
    public final SmartMaterialSpinner sortSpinner;
    public final LinearLayout selectGenre;
    public final TextView genreLabel;
    public final SmartMaterialSpinner genresSpinner;
    public final LinearLayout noResultsLayout;
    public final TextView noResultsText;
    public final RecyclerView recyclerView;
    public final FrameLayout viewContainer;

    /**
     * sortSpinner and genresSpinner have the same type, and so do the TextView and LinearLayout
     * arguments. A subclass must pass them in layout order, because a swap compiles and then binds
     * the sort picker where the genre picker belongs.
     */
    protected BaseGenresBinding(DataBindingComponent bindingComponent, View root, LinearLayout filterButton, TextView sortLabel, SmartMaterialSpinner sortSpinner, LinearLayout selectGenre, TextView genreLabel, SmartMaterialSpinner genresSpinner, LinearLayout noResultsLayout, TextView noResultsText, RecyclerView recyclerView, FrameLayout viewContainer) {
        // No observable local fields, so the base class watches nothing for this binding.
        super(bindingComponent, root, 0);
        this.filterButton = filterButton;
        this.sortLabel = sortLabel;
        this.sortSpinner = sortSpinner;
        this.selectGenre = selectGenre;
        this.genreLabel = genreLabel;
        this.genresSpinner = genresSpinner;
        this.noResultsLayout = noResultsLayout;
        this.noResultsText = noResultsText;
        this.recyclerView = recyclerView;
        this.viewContainer = viewContainer;
    }
}
