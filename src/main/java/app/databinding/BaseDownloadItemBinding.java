package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a downloadable item row: its label and the clickable row. */
public abstract class BaseDownloadItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView title;

    protected BaseDownloadItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView title) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.title = title;
    }
}
