/*
 * Binds an anime episode row to six public typed fields: row layout, image, title, overview,
 * resume progress bar and remaining-time text. The public constructor has mapBindings fill a
 * seven-slot array from the root. The private constructor casts slots 1–6 into the final fields,
 * tags the root and calls invalidateAll. The dirtyFlags word, taken under the instance lock, is
 * the only state that changes afterwards; executeBindings clears it and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** Binding of R.layout.row_anime_episode: an episode row of the anime season list (AnimeDetailsHelper). */
public final class RowAnimeEpisodeBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.root_layout, 1);
        viewIdToIndex.put(R.id.episode_image, 2);
        viewIdToIndex.put(R.id.episode_title, 3);
        viewIdToIndex.put(R.id.episode_overview, 4);
        viewIdToIndex.put(R.id.resume_progress_bar, 5);
        viewIdToIndex.put(R.id.time_remaining, 6);
    }

    public final LinearLayout rootLayout;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final TextView episodeOverview;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;

    public long dirtyFlags = -1;

    public RowAnimeEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven entries cover the root at index 0 and the six mapped slots 1–6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }

    private RowAnimeEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes nothing, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[1];
        this.episodeImage = (ImageView) bindings[2];
        this.episodeTitle = (TextView) bindings[3];
        this.episodeOverview = (TextView) bindings[4];
        this.resumeProgressBar = (ProgressBar) bindings[5];
        this.timeRemaining = (TextView) bindings[6];
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned; dirtyFlags goes from the initializer's -1 to 1 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
