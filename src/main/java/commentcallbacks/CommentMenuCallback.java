package commentcallbacks;

import app.listeners.SeasonAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Run by a comments list once a comment's menu action (delete) is done: kind 8 (an episode's
 * comments opened from a row of SeasonAdapter) loads the episode's comments into the list again.
 */
public final class CommentMenuCallback implements Runnable {
    public final int kind;
    public final Object owner;
    public final Integer id;

    public CommentMenuCallback(Object owner, Integer id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        if (kind == 8) {
            SeasonAdapter adapter = (SeasonAdapter) owner;
            adapter.mediaRepository.getEpisodeComments(id, adapter.settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> adapter.commentsController.setComments(response.getComments(),
                            adapter.context, adapter.authManager, adapter.mediaRepository), error -> { });
        }
    }
}
