/*
 * Holds a movie item's card and root layout as final fields. A subclass supplies them, and they
 * are set once on a base with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a movie item that its binding hands on. */
public abstract class BaseMovieItemBinding extends ViewDataBinding {

    public final FrameLayout cardView;
    public final ConstraintLayout rootLayout;

    /**
     * cardView and rootLayout have different types, so passing them in the wrong order fails to
     * compile.
     */
    protected BaseMovieItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout cardView,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
    }
}
