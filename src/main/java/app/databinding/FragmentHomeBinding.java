/*
 * Maps 24 view ids from the home layout into a 25-slot array in one pass and casts each slot into
 * a final field. It then binds the toolbar separately, by finding it under the root and handing it
 * to ToolbarLayoutBinding. The inflate helper builds the binding before it optionally attaches the
 * root to a parent. No variables are bound, so after construction only the dirty flags change:
 * every bit set at first, 1 in invalidateAll, 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quabevia.R;
import com.google.android.material.navigation.NavigationView;
import com.quabevia.util.GridItemImageView;
import me.relex.circleindicator.CircleIndicator2;

/**
 * The binding of R.layout.fragment_home (the home tab, SeriesFragment): featured list, profile
 * header with subscription views, history section, streaming section, native ad container,
 * loading and empty views, and the included toolbar.
 */
public final class FragmentHomeBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Indices 1 to 24 run without gaps, and each is read by exactly one cast in the
        // constructor. Adding an id means a new cast there and raising the 25 passed to
        // mapBindings.
        viewIdToIndex.put(R.id.swipe_refresh, 1);
        viewIdToIndex.put(R.id.scroll_view, 2);
        viewIdToIndex.put(R.id.recycler_view, 3);
        viewIdToIndex.put(R.id.user_info, 4);
        viewIdToIndex.put(R.id.user_avatar, 5);
        viewIdToIndex.put(R.id.user_name, 6);
        viewIdToIndex.put(R.id.user_email, 7);
        viewIdToIndex.put(R.id.email_status, 8);
        viewIdToIndex.put(R.id.profile_action, 9);
        viewIdToIndex.put(R.id.login_prompt, 10);
        viewIdToIndex.put(R.id.premium_offer, 11);
        viewIdToIndex.put(R.id.subscribe_button, 12);
        viewIdToIndex.put(R.id.plan_details, 13);
        viewIdToIndex.put(R.id.native_ad_container, 14);
        viewIdToIndex.put(R.id.history_title, 15);
        viewIdToIndex.put(R.id.history_layout, 16);
        viewIdToIndex.put(R.id.history_recycler_view, 17);
        viewIdToIndex.put(R.id.streaming_section, 18);
        viewIdToIndex.put(R.id.loading_view, 19);
        viewIdToIndex.put(R.id.progress_bar, 20);
        viewIdToIndex.put(R.id.empty_view, 21);
        viewIdToIndex.put(R.id.indicator, 22);
        viewIdToIndex.put(R.id.drawer_layout, 23);
        viewIdToIndex.put(R.id.nav_view, 24);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final LinearLayout userInfo;
    public final GridItemImageView userAvatar;
    public final TextView userName;
    public final TextView userEmail;
    public final TextView emailStatus;
    public final ImageView profileAction;
    /**
     * loginPrompt and subscribeButton are typed as plain View, so the layout may use any view
     * class under those ids without breaking the casts.
     */
    public final View loginPrompt;
    public final LinearLayout premiumOffer;
    public final View subscribeButton;
    public final LinearLayout planDetails;
    public final FrameLayout nativeAdContainer;
    public final TextView historyTitle;
    public final LinearLayout historyLayout;
    public final RecyclerView historyRecyclerView;
    public final LinearLayout streamingSection;
    public final ProgressBar loadingView;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    /** The dots under the featured list (recycler_view). */
    public final CircleIndicator2 indicator;
    /** The root: the home tab's drawer. */
    public final DrawerLayout drawerLayout;
    /** The drawer's menu (about, suggestions, privacy). */
    public final NavigationView navView;
    /**
     * Not filled from the slot array: toolbar_layout is absent from viewIdToIndex and gets its own
     * binding object.
     */
    public final ToolbarLayoutBinding toolbarLayout;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdToIndex));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        scrollView = (NestedScrollView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        userInfo = (LinearLayout) bindings[4];
        // GridItemImageView is cast like any platform view, so the layout must declare that class
        // or a subclass under user_avatar.
        userAvatar = (GridItemImageView) bindings[5];
        userName = (TextView) bindings[6];
        userEmail = (TextView) bindings[7];
        emailStatus = (TextView) bindings[8];
        profileAction = (ImageView) bindings[9];
        loginPrompt = (View) bindings[10];
        premiumOffer = (LinearLayout) bindings[11];
        subscribeButton = (View) bindings[12];
        planDetails = (LinearLayout) bindings[13];
        nativeAdContainer = (FrameLayout) bindings[14];
        historyTitle = (TextView) bindings[15];
        historyLayout = (LinearLayout) bindings[16];
        historyRecyclerView = (RecyclerView) bindings[17];
        streamingSection = (LinearLayout) bindings[18];
        loadingView = (ProgressBar) bindings[19];
        progressBar = (ProgressBar) bindings[20];
        emptyView = (TextView) bindings[21];
        indicator = (CircleIndicator2) bindings[22];
        drawerLayout = (DrawerLayout) bindings[23];
        navView = (NavigationView) bindings[24];
        // findViewById searches the whole tree under the root, so the toolbar is found wherever
        // the layout nests it. This runs after the slot casts and before the root is tagged.
        toolbarLayout = ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout));
        // Tagging the root lets the data binding library return this binding from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that suit the parent's
        // type; attaching waits until the binding exists.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        FragmentHomeBinding binding = new FragmentHomeBinding(null, root);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return binding;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Executing clears the flags without touching any view, because this binding writes no
            // values.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is held only for the flag write.
        requestRebind();
    }
}
