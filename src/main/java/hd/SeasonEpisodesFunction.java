package hd;

import androidx.arch.core.util.Function;

import com.quabevia.ui.viewmodels.AnimeViewModel;

/**
 * The anime screen's switchMap function. Kind 0: a picked season id loads that season's episodes into the view model, and the
 * episodes live data is what the screen then observes.
 */
public final class SeasonEpisodesFunction implements Function {
    public final Object target;
    public final int kind;

    public SeasonEpisodesFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        AnimeViewModel viewModel = (AnimeViewModel) target;
        viewModel.loadEpisodes(Integer.parseInt((String) key));
        return viewModel.episodes;
    }
}
