/*
 * One object serves several callback interfaces: a refresh listener, a preference click listener,
 * RxJava Action and Consumer, and a Volley error listener. Each instance pairs a target with a
 * kind. run and accept choose their action from kind, while onRefresh, onPreferenceClick and
 * onErrorResponse ignore it. Every method casts target to the type its action expects, so the
 * creator must pair each kind with the matching target, or the cast throws ClassCastException.
 */
package app.download2;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.rxjava3.functions.Action;
import app.factory.CompositeState;
import app.filemanager.FileManagerViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import app.listeners3.DialogMediaAdapter;
import app.settings.BrowserSettingsFragment;
import app.ads2.EpisodeAdapter;
import app.video.sources.QualityChoice;

import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.quabevia.ui.downloadmanager.ui.settings.SettingsFragment;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.NetworksViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

/**
 * Shared callback implementation; {@code kind} selects which action runs for a callback.
 */
public final class CallbackDispatcher implements Consumer, SwipeRefreshLayout.OnRefreshListener, Preference.OnPreferenceClickListener, Action, Response.ErrorListener {

    /**
     * Selects the action in run and accept. Kinds not matched by a case fall to the default
     * branch: for example kind 3 in run treats target as an EpisodeViewHolder.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onRefresh() {
        // Target must be a FileManagerDialog. The refresh spinner is turned on before the current
        // directory is posted as a refresh request.
        FileManagerDialog dialog = (FileManagerDialog) target;
        dialog.binding.swipeRefreshLayout.setRefreshing(true);
        FileManagerViewModel viewModel = dialog.viewModel;
        viewModel.refreshRequests.post(viewModel.getCurrentDirectory());
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ((SettingsFragment) target).openPreference(preference.getKey());
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public final void run() {
        // Only 4 and 5 have their own branches; every other kind saves the episode adapter's item.
        switch (kind) {
            case 4: {
                DialogMediaAdapter adapter = ((DialogMediaAdapter.DialogMediaViewHolder) target).outer;
                CompositeState repository = adapter.mediaRepository;
                Animes anime = adapter.anime;
                // The title goes into an Object array as the format argument for the log message.
                Object[] args = {anime.getTitle()};
                Log.d("CallbackDispatcher", String.format("Removing %s to database", args));
                repository.animeDao.delete(anime);
                break;
            }
            case 5: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                CompositeState repository = player.mediaRepository;
                Resume resume = player.currentResume;
                // Persists the player's current resume through the repository's resume DAO.
                repository.resumeDao.save(resume);
                break;
            }
            default: {
                EpisodeAdapter adapter = ((EpisodeAdapter.EpisodeViewHolder) target).outer;
                adapter.repository.save(adapter.item);
                break;
            }
        } // switch (kind)
    }

    @Override
    public final void accept(Object value) {
        // Handled kinds are 0, 2, 7, 8, 9 and 10; any other kind passes value to
        // StreamingDetailViewModel.handleError.
        switch (kind) {
            case 0: {
                AppViewModel viewModel = (AppViewModel) target;
                Throwable error = (Throwable) value;
                Log.e("d", "sha256 calculation error: " + Log.getStackTraceString(error));
                // On this error path the stack trace is logged and the state is still moved to
                // CALCULATED.
                viewModel.stateHolder.setState(DownloadDetailsState.State.CALCULATED);
                break;
            }
            case 2: {
                Fragment fragment = (BrowserSettingsFragment) target;
                String key = (String) value;
                // Value is a preference key. Only the hide-menu-icon key rebuilds the options
                // menu; other keys are ignored, and a null key throws here.
                if (key.equals(fragment.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    fragment.requireActivity().invalidateOptionsMenu();
                }
                break;
            }
            case 7: {
                // Kinds 7 to 10 forward the error with the target to that view model's static
                // handleError.
                LoginViewModel.handleError((LoginViewModel) target, (Throwable) value);
                break;
            }
            case 8: {
                NetworksViewModel.handleError((NetworksViewModel) target, (Throwable) value);
                break;
            }
            case 9: {
                PlayerViewModel.handleError((PlayerViewModel) target, (Throwable) value);
                break;
            }
            case 10: {
                SerieDetailViewModel.handleError((SerieDetailViewModel) target, (Throwable) value);
                break;
            }
            default: {
                StreamingDetailViewModel.handleError((StreamingDetailViewModel) target, (Throwable) value);
                break;
            }
        } // switch (kind)
    }


    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ((QualityChoice) target).callback.onError();
    }
}
