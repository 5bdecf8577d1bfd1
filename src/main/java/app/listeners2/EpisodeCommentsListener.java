package app.listeners2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The comments sheet's listener for one anime episode: when the comments change (one posted or
 * removed), onLoaded reloads that episode's comments into the sheet's adapter.
 */
public final class EpisodeCommentsListener {
    public final AnimeDetailsHelper.DetailsHolder host;
    public final Integer episodeId;
    public final int kind;

    public EpisodeCommentsListener(AnimeDetailsHelper.DetailsHolder host, Integer episodeId, int kind) {
        this.host = host;
        this.episodeId = episodeId;
        this.kind = kind;
    }

    public void onLoaded() {
        AnimeDetailsHelper helper = host.helper;
        helper.repository.getEpisodeComments(episodeId, helper.tokenManager.getToken().accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> helper.commentsAdapter.setComments(response.getComments(), helper.context, helper.settingsManager, helper.authManager),
                        error -> { });
    }
}
