/*
 * One class serves two callback roles, with the int kind set at construction choosing the branch.
 * As an activity-result callback, kind 0 handles a bookmark-edit result for a browser activity and
 * kind 1 stores a picked directory URI for a storage settings fragment; any other kind does
 * nothing. As a Function, kind 1 builds a LiveData paged list for a movie-detail view model and
 * every other kind builds one for a streaming-genres view model. Each branch casts owner to one
 * fixed type, so the owner passed in must match the kind.
 */
package app.callbacks2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.paging.PagedList;
import androidx.paging.DataSource;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;

/**
 * Both interfaces are implemented raw, so results and inputs arrive as Object and are cast per
 * branch; a wrong owner or input type throws ClassCastException only when the callback fires.
 */
public final class ScreenCallback implements Function, androidx.activity.result.ActivityResultCallback {
    /**
     * Read by both switch statements; it is final, so one instance always takes the same branches.
     */
    public final int kind;
    public final Object owner;

    public ScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i;
        switch (this.kind) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) this.owner;
                ActivityResult activityResult = (ActivityResult) result;
                int browserFlag = BrowserActivity.initFlag;
                // A null owner passes the cast above and fails here with a NullPointerException,
                // before any result is read.
                Objects.requireNonNull(browserActivity);
                Intent intent = activityResult.getData();
                // -1 is Activity.RESULT_OK, so cancelled results, or results without a data intent
                // or action, are ignored.
                if (activityResult.getResultCode() == -1 && intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        BrowserBookmark browserBookmark = (BrowserBookmark) intent.getParcelableExtra("bookmark");
                        String message = null;
                        boolean sameBookmark = false;
                        // The action string becomes a code: delete failed is 0, apply failed is 1,
                        // applied is 2, deleted is 3, and any other action is -1, which sets no
                        // message and changes no state.
                        if (action.equals("result_action_delete_bookmark_failed")) {
                            i = 0;
                        } else if (action.equals("result_action_apply_changes_failed")) {
                            i = 1;
                        } else if (!action.equals("result_action_apply_changes")) {
                            i = action.equals("result_action_delete_bookmark") ? 3 : -1;
                        } else {
                            i = 2;
                        }
                        if (i == 0) {
                            message = browserActivity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, 1);
                        } else if (i != 1) {
                            if (i == 2) {
                                // The flag becomes true only when the changed bookmark's URL
                                // equals the current bookmark's URL; a missing extra or another
                                // bookmark sets it false.
                                if (browserBookmark != null && browserBookmark.url.equals(browserActivity.viewModel.currentBookmark.url)) {
                                    sameBookmark = true;
                                }
                                browserActivity.bookmarkChanged = sameBookmark;
                            } else if (i == 3) {
                                // Deleting the bookmark now shown clears bookmarkChanged, while
                                // deleting a different one leaves the flag as it was.
                                message = browserActivity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, 1);
                                if (browserBookmark != null && browserBookmark.url.equals(browserActivity.viewModel.currentBookmark.url)) {
                                    browserActivity.bookmarkChanged = false;
                                }
                            }
                        } else {
                            message = browserActivity.getString(R.string.browser_bookmark_change_failed);
                        }
                        if (message != null) {
                            // -1 is Snackbar.LENGTH_SHORT; code 2 and unknown actions reach here
                            // with a null message and show nothing.
                            Snackbar.make(browserActivity.rootView, message, -1).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                vb.StorageSettingsFragment fragment = (vb.StorageSettingsFragment) this.owner;
                Uri uri = (Uri) result;
                int fragmentFlag = vb.StorageSettingsFragment.initFlag;
                Objects.requireNonNull(fragment);
                // A null URI, a null currentKey, or a key with no matching preference each end
                // handling with no permission taken and nothing stored.
                if (uri != null) {
                    String key = fragment.currentKey;
                    if (key == null) {
                        return;
                    }
                    Preference preference = fragment.findPreference(key);
                    if (preference != null) {
                        ((jb.FileSystemFacade) fragment.helper).fileSystems.forUri(uri).takePermissions(uri);
                        // Only the two directory keys are saved, each under its own preference key
                        // as the URI's string form; apply() writes asynchronously, so the value is
                        // not yet on disk when this returns.
                        if (fragment.currentKey.equals(fragment.getString(R.string.pref_key_save_downloads_in))) {
                            fb.SettingsStore store = fragment.preferenceStore;
                            String path = uri.toString();
                            SharedPreferences.Editor edit = store.prefs.edit();
                            edit.putString(store.context.getString(R.string.pref_key_save_downloads_in), path).apply();
                        } else if (fragment.currentKey.equals(fragment.getString(R.string.pref_key_move_after_download_in))) {
                            fb.SettingsStore store = fragment.preferenceStore;
                            String path = uri.toString();
                            SharedPreferences.Editor editor = store.prefs.edit();
                            editor.putString(store.context.getString(R.string.pref_key_move_after_download_in), path).apply();
                        }
                        // The summary shows the helper's path for the URI and is updated even when
                        // currentKey matched neither directory key.
                        preference.setSummary(fragment.helper.getDirPath(uri));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 1:
                {
                    MovieDetailViewModel viewModel = (MovieDetailViewModel) this.owner;
                    String id = (String) input;
                    app.factory.CompositeState repository = viewModel.repository;
                    MutableLiveData<String> selectedValue = viewModel.selectedValue;
                    zb.RepositoryContext context = repository.context;
                    // Besides the id and repository context, this factory gets the view model's
                    // selectedValue LiveData.
                    t9.DetailDataSourceFactory factory = new t9.DetailDataSourceFactory(id, context, selectedValue);
                    PagedList.Config config = viewModel.pagingConfig;
                    // A null paging config fails here.
                    return new LivePagedListBuilder<>((DataSource.Factory) factory, config).build();
                }
            // Kind 0 and every kind other than 1 land here, so owner must then be a
            // StreamingGenresViewModel.
            default:
                {
                    StreamingGenresViewModel viewModel = (StreamingGenresViewModel) this.owner;
                    String id = (String) input;
                    zb.RepositoryContext context = viewModel.repository.context;
                    app.paging.StreamingDataSourceFactory factory = new app.paging.StreamingDataSourceFactory(id, context);
                    PagedList.Config config = viewModel.pagingConfig;
                    return new LivePagedListBuilder<>((DataSource.Factory) factory, config).build();
                }
        }
    }
}
