/*
 * Forwards callbacks from RxJava, a preference, a content loader, a file downloader and an action
 * to screens, view models and a download engine, using one untyped target and one untyped argument
 * fixed at construction. Each interface method casts the two to the types it expects, so an
 * instance works only through the method that matches what it was built with. onLoaded and run
 * also branch on kind, while the other methods ignore it.
 */
package app.callbacks;

import android.net.Uri;

import androidx.preference.Preference;

import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.SubtitleMediaObserver;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

import java.io.File;
import java.util.List;
import java.util.UUID;


import app.listeners2.ScreenObserver;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callback holding a target and an argument; the work it forwards to is chosen by {@code kind}.
 */
public final class DualArgCallback implements Consumer, Preference.OnPreferenceClickListener, loading.ContentLoader.Listener,
        tools.FileDownloader.Callback, io.reactivex.rxjava3.functions.Action {
    /**
     * Only onLoaded and run read this. In onLoaded, 2 loads movie details and any other value
     * loads series details; in run, 5 deletes an anime and any other value removes a stream.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void accept(Object value) {
        DownloadEngine engine = (DownloadEngine) target;
        UUID id = (UUID) arg;
        DownloadInfo info = (DownloadInfo) value;
        // A finished status hands the info to the completion handler. Otherwise the task is
        // restarted only if it is still registered under this id and no info request for the id is
        // pending, so a missing task or an in-flight request leaves things untouched.
        if (status.DownloadStatus.isFinished(info.statusCode)) {
            DownloadHelper.onFinished(engine.appContext, info);
        } else {
            DownloadTask task = engine.tasks.get(id);
            if (task != null && !engine.pendingInfoRequests.containsKey(id)) {
                task.start();
            }
        }
    }

    @Override
    public final void onLoaded() {
        switch (kind) {
            case 2:
                {
                    MovieDetailsActivity activity = (MovieDetailsActivity) target;
                    String id = (String) arg;
                    // Integer.parseInt throws NumberFormatException if the id string is not a
                    // whole number, before any fetch starts or any observer is attached.
                    activity.movieDetailViewModel.getMovieDetails(Integer.parseInt(id));
                    activity.movieDetailViewModel.movieDetailLiveData.observe(activity,
                            new observing.DetailsObserver(activity, 1));
                    return;
                }
            default:
                {
                    SerieDetailsActivity activity = (SerieDetailsActivity) target;
                    String id = (String) arg;
                    activity.serieDetailViewModel.getSerieDetails(Integer.parseInt(id));
                    activity.serieDetailViewModel.serieDetailLiveData.observe(activity, new ScreenObserver(activity, 6));
                    return;
                }
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settings.DownloadSettingsFragment fragment = (settings.DownloadSettingsFragment) target;
        Uri uri = (Uri) arg;
        // The save-location preference key is stored on the fragment before the directory picker
        // launches with the URI as its input; returning true tells the preference framework the
        // click was handled.
        fragment.selectedPrefKey = fragment.getString(R.string.pref_key_save_downloads_in);
        fragment.openDirLauncher.launch(uri);
        return true;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                {
                    AnimeViewModel viewModel = (AnimeViewModel) target;
                    Animes anime = (Animes) arg;
                    app.factory.CompositeState repo = viewModel.mediaRepository;
                    Object[] logArgs = {anime.getName()};
                    // Logs the anime name, then deletes the row directly through the DAO on the
                    // calling thread.
                    android.util.Log.d("DualArgCallback", String.format("Removing %s to database", logArgs));
                    repo.animeDao.delete(anime);
                    return;
                }
            default:
                {
                    StreamingDetailViewModel viewModel = (StreamingDetailViewModel) target;
                    Stream stream = (Stream) arg;
                    viewModel.mediaRepository.removeStream(stream);
                    return;
                }
        }
    }

    /**
     * Parameters come in the order target, argument, kind, which differs from the field order.
     */
    public DualArgCallback(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onFileReady(File file) throws errors.FileProcessingException {
        SubtitleMediaObserver.onSubtitleFileReady((SubtitleMediaObserver) target, (List) arg, file);
    }
}
