package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the "My List" screen: the included toolbar, the tabs and the pager of favourites
 * lists.
 */
public abstract class BaseBrowseFragmentBinding extends ViewDataBinding {

    public final ToolbarLayoutBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected BaseBrowseFragmentBinding(DataBindingComponent bindingComponent, View root, ToolbarLayoutBinding toolbarLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
