/*
 * Provides stateless callbacks for several interfaces in one class. They are an RxJava predicate
 * that rejects null downloads and an RxJava error logger, an edit-text binder that installs an
 * input filter, a toast-failure logger, and empty task-completion and video-end handlers. Callers
 * share the prebuilt FACTORY_ instances instead of allocating their own.
 */
package app.callbacks;

import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import com.appnext.core.callbacks.OnVideoEnded;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.home.SeriesFragment;
import app.listeners3.EpisodeListAdapter;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

/**
 * These are stateless callbacks shared through the FACTORY_ constants. Every method behaves the
 * same on every instance.
 */
public final class ListenerAdapter implements Predicate,
        Consumer,
        EditTextPreference.OnBindEditTextListener,
        OnCompleteListener,
        me.drakeet.support.toast.BadTokenListener,
        OnVideoEnded {

    /**
     * Sixteen shared instances, for kinds 0 and 2 to 16, are created once when the class loads.
     */
    public static final ListenerAdapter FACTORY_0 = new ListenerAdapter(0);
    public static final ListenerAdapter FACTORY_10 = new ListenerAdapter(10);
    public static final ListenerAdapter FACTORY_11 = new ListenerAdapter(11);
    public static final ListenerAdapter FACTORY_12 = new ListenerAdapter(12);
    public static final ListenerAdapter FACTORY_13 = new ListenerAdapter(13);
    public static final ListenerAdapter FACTORY_14 = new ListenerAdapter(14);
    public static final ListenerAdapter FACTORY_15 = new ListenerAdapter(15);
    public static final ListenerAdapter FACTORY_16 = new ListenerAdapter(16);
    public static final ListenerAdapter FACTORY_2 = new ListenerAdapter(2);
    public static final ListenerAdapter FACTORY_3 = new ListenerAdapter(3);
    public static final ListenerAdapter FACTORY_4 = new ListenerAdapter(4);
    public static final ListenerAdapter FACTORY_5 = new ListenerAdapter(5);
    public static final ListenerAdapter FACTORY_6 = new ListenerAdapter(6);
    public static final ListenerAdapter FACTORY_7 = new ListenerAdapter(7);
    public static final ListenerAdapter FACTORY_8 = new ListenerAdapter(8);
    public static final ListenerAdapter FACTORY_9 = new ListenerAdapter(9);
    public final int kind;

    /**
     * Any int is accepted.
     */
    public ListenerAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Replaces any filters already on the field with a single CharFilter built with argument 0.
     * This happens each time the preference binds the field.
     */
    @Override // androidx.preference.EditTextPreference.OnBindEditTextListener
    public final void onBindEditText(EditText editText) {
        int fragmentCount = vb.DownloadSettingsFragment.instanceCount;
        editText.setFilters(new InputFilter[]{new za.CharFilter(0)});
    }

    @Override // Consumer
    public final void accept(Object error) {
        int fragmentCount = app.ui.listeners2.DownloadDetailsFragment.instanceCount;
        // The throwable is flattened into its full stack trace string for the log. error must be a
        // Throwable, or the cast throws.
        Log.e("ListenerAdapter", String.format("Getting info and pieces error: %s", Log.getStackTraceString((Throwable) error)));
    }

    /**
     * Called when a toast fails because of a bad window token. The failure is only logged, and the
     * toast is not retried.
     */
    @Override // jl.ToastListener
    public final void onBadTokenCaught(android.widget.Toast toast) {
        int fragmentCount = SeriesFragment.instanceCount;
        Log.e("ListenerAdapter", "Failed to toast");
    }

    /**
     * Completion is ignored whether the task succeeded, failed or was cancelled.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int fragmentCount = SeriesFragment.instanceCount;
    }

    @Override // Predicate
    public final boolean test(Object value) {
        // Accepts any non-null DownloadInfo and rejects null. value must be a DownloadInfo or null,
        // or the cast throws.
        DownloadInfo downloadInfo = (DownloadInfo) value;
        DownloadScheduler scheduler = DownloadScheduler.instance;
        return downloadInfo != null;
    }

    /**
     * Nothing happens when the video ends.
     */
    @Override // com.appnext.core.callbacks.OnVideoEnded
    public final void videoEnded() {
        int holderCount = EpisodeListAdapter.EpisodeListViewHolder.instanceCount;
    }
}
