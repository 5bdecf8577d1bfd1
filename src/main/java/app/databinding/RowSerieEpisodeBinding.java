/*
 * Binds a series episode row to public typed fields: image, title, overview, resume progress,
 * resume and remaining-time texts, and download and menu buttons. The public constructor has
 * mapBindings fill a ten-slot array from the root. The private constructor casts slots 1–9 into
 * the fields, tags the root and calls invalidateAll. Slot 7 feeds two fields, so there are ten
 * view fields for nine mapped ids. dirtyFlags, under the instance lock, is the only state changed
 * after construction.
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

/** Binding of R.layout.row_serie_episode: an episode row of the series details screen (DownloadTask). */
public final class RowSerieEpisodeBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.root_layout, 1);
        viewIdToIndex.put(R.id.episode_image, 2);
        viewIdToIndex.put(R.id.episode_title, 3);
        viewIdToIndex.put(R.id.episode_overview, 4);
        viewIdToIndex.put(R.id.resume_progress_bar, 5);
        viewIdToIndex.put(R.id.resume_time_text, 6);
        viewIdToIndex.put(R.id.time_remaining_text, 7);
        viewIdToIndex.put(R.id.download_button, 8);
        viewIdToIndex.put(R.id.menu_button, 9);
    }

    public final LinearLayout rootLayout;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final TextView episodeOverview;
    public final ProgressBar resumeProgressBar;
    public final TextView resumeTimeText;
    public final TextView timeRemainingText;
    /** The remaining-time text under the name the resume observers read. */
    public final TextView timeRemaining;
    public final ImageView downloadButton;
    public final ImageView menuButton;

    public long dirtyFlags = -1;

    public RowSerieEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        // Ten entries: index 0 for the root and slots 1–9 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    private RowSerieEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; together with onFieldChange returning false, nothing observed can set
        // dirtyFlags.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[1];
        this.episodeImage = (ImageView) bindings[2];
        this.episodeTitle = (TextView) bindings[3];
        this.episodeOverview = (TextView) bindings[4];
        this.resumeProgressBar = (ProgressBar) bindings[5];
        this.resumeTimeText = (TextView) bindings[6];
        // The chained assignment stores the same TextView in both fields, so text set through
        // timeRemaining shows when read through timeRemainingText, and the other way round.
        this.timeRemainingText = this.timeRemaining = (TextView) bindings[7];
        this.downloadButton = (ImageView) bindings[8];
        this.menuButton = (ImageView) bindings[9];
        root.setTag(R.id.dataBinding, this);
        // Last step, after all fields and the root tag are set: dirtyFlags becomes 1 and
        // hasPendingBindings returns true until executeBindings runs.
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
