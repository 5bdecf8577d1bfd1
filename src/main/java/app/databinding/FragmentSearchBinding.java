/*
 * Keeps direct references to the sixteen id-carrying views of R.layout.fragment_search, so callers
 * never look views up by id. inflate() creates the root and then calls the public constructor; a
 * root that is already inflated can also be passed to that constructor directly. Either way,
 * mapBindings fills a slot array from viewIdToIndex, the private constructor casts each slot into
 * a final field, tags the root and marks the binding dirty. No binding variables or observed
 * fields exist, so dirtyFlags only records whether the single scheduled binding pass has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quabevia.R;

/**
 * The binding of R.layout.fragment_search (the search tab, ads.PlaybackBinder): the query box with
 * its progress and clear button, the hint, and the results panel (suggested titles, latest titles,
 * results list with title and clear button, no-results view).
 */
public final class FragmentSearchBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Each slot number here is read back in the private constructor with a cast to one view
        // type. Renumbering an entry means changing the cast at that index, or the constructor
        // throws ClassCastException.
        viewIdToIndex.put(R.id.search_query, 1);
        viewIdToIndex.put(R.id.search_progress, 2);
        viewIdToIndex.put(R.id.clear_search, 3);
        viewIdToIndex.put(R.id.search_hint, 4);
        viewIdToIndex.put(R.id.search_results, 5);
        viewIdToIndex.put(R.id.search_container, 6);
        viewIdToIndex.put(R.id.progress_bar, 7);
        viewIdToIndex.put(R.id.suggestions_layout, 8);
        viewIdToIndex.put(R.id.search_history_layout, 9);
        viewIdToIndex.put(R.id.results_layout, 10);
        viewIdToIndex.put(R.id.search_results_title, 11);
        viewIdToIndex.put(R.id.clear_results, 12);
        viewIdToIndex.put(R.id.results_recycler_view, 13);
        viewIdToIndex.put(R.id.no_results, 14);
        viewIdToIndex.put(R.id.suggestions_recycler_view, 15);
        viewIdToIndex.put(R.id.latest_recycler_view, 16);
    }

    public final EditText searchQuery;
    public final ProgressBar searchProgress;
    public final ImageView clearSearch;
    public final TextView searchHint;
    public final View searchResults;
    public final LinearLayout searchContainer;
    public final ProgressBar progressBar;
    public final LinearLayout suggestionsLayout;
    public final LinearLayout searchHistoryLayout;
    public final LinearLayout resultsLayout;
    public final TextView searchResultsTitle;
    public final TextView clearResults;
    public final RecyclerView resultsRecyclerView;
    public final TextView noResults;
    public final RecyclerView suggestionsRecyclerView;
    public final RecyclerView latestRecyclerView;

    /**
     * Works on a root that is already inflated. mapBindings walks the root's view tree and stores
     * each view whose id appears in viewIdToIndex at that id's slot. An id not found in the tree
     * leaves its slot null, so the matching field ends up null.
     */
    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdToIndex));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0);
        searchQuery = (EditText) bindings[1];
        searchProgress = (ProgressBar) bindings[2];
        clearSearch = (ImageView) bindings[3];
        searchHint = (TextView) bindings[4];
        searchResults = (View) bindings[5];
        searchContainer = (LinearLayout) bindings[6];
        progressBar = (ProgressBar) bindings[7];
        suggestionsLayout = (LinearLayout) bindings[8];
        searchHistoryLayout = (LinearLayout) bindings[9];
        resultsLayout = (LinearLayout) bindings[10];
        searchResultsTitle = (TextView) bindings[11];
        clearResults = (TextView) bindings[12];
        resultsRecyclerView = (RecyclerView) bindings[13];
        noResults = (TextView) bindings[14];
        suggestionsRecyclerView = (RecyclerView) bindings[15];
        latestRecyclerView = (RecyclerView) bindings[16];
        // The keyed tag lets DataBindingUtil.getBinding(root) return this same object later
        // without building a second binding.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules a pass, so hasPendingBindings is true from
        // construction until that pass runs executeBindings.
        invalidateAll();
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params and the binding
        // exists before the root joins the hierarchy. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // Passes a null binding component, so no component-supplied adapters take part in binding.
        FragmentSearchBinding binding = new FragmentSearchBinding(null, root);
        if (attachToParent) {
            parent.addView(root);
        }
        return binding;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to push into views, so a binding pass only marks the
            // binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flags hold 1, so this returns true; once
            // executeBindings stores 0 it returns false.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only non-zero matters to hasPendingBindings, so 1 marks the binding pending just as
            // -1 does.
            dirtyFlags = 0x1L;
        }
        // Schedules a later pass instead of calling executeBindings here, so several invalidations
        // in a row lead to one pass.
        requestRebind();
    }
}
