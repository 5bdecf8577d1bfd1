/*
 * Holds the backdrop, title, year and overview views of the upcoming-title screen as final fields.
 * A subclass supplies them, and they are set once on a ViewDataBinding base with no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of the upcoming-title screen: the backdrop, the title, the year and the overview. */
public abstract class BaseUpcomingTitlesBinding extends ViewDataBinding {

    public final ImageView imageBackdrop;
    public final TextView upcomingTitle;
    public final TextView upcomingYear;
    public final TextView upcomingOverview;

    /**
     * The three TextViews bind by position: title, then year, then overview. A swap compiles but
     * shows text in the wrong place.
     */
    protected BaseUpcomingTitlesBinding(DataBindingComponent bindingComponent, View root, ImageView imageBackdrop, TextView upcomingTitle, TextView upcomingYear, TextView upcomingOverview) {
        super(bindingComponent, root, 0);
        this.imageBackdrop = imageBackdrop;
        this.upcomingTitle = upcomingTitle;
        this.upcomingYear = upcomingYear;
        this.upcomingOverview = upcomingOverview;
    }
}
