package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.util.EmptyRecyclerView;

/** The views of a "My List" tab: the list and the view shown while it is empty. */
public abstract class BaseFavouriteMoviesBinding extends ViewDataBinding {

    // R.id.recycler_view, read under each of these names.
    public final EmptyRecyclerView recyclerView;
    public final EmptyRecyclerView recycler;
    public final TextView emptyView;

    protected BaseFavouriteMoviesBinding(DataBindingComponent bindingComponent, View root, EmptyRecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.recycler = recyclerView;
        this.emptyView = emptyView;
    }
}
