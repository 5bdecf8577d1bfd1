package comments;

import android.util.Log;

import com.quabevia.data.local.entity.Animes;
import com.quabevia.ui.viewmodels.AnimeViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * The anime screen's local-favourite save, run off the main thread (kind 3: the anime goes into
 * the favourite animes table). Its counterpart, the removal, is DualArgCallback kind 5.
 */
public final class ModelCallback implements Action {
    public final AnimeViewModel viewModel;
    public final Animes anime;
    public final int kind;

    public ModelCallback(AnimeViewModel viewModel, Animes anime, int kind) {
        this.viewModel = viewModel;
        this.anime = anime;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("ModelCallback", String.format("Adding %s to database", anime.getName()));
        viewModel.mediaRepository.animeDao.insert(anime);
    }
}
