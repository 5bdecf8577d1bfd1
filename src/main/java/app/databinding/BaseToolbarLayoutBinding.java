package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of the toolbar that screens include: the toolbar and its logo. */
public abstract class BaseToolbarLayoutBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final ImageView toolbarLogo;

    protected BaseToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar, ImageView toolbarLogo) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.toolbarLogo = toolbarLogo;
    }
}
