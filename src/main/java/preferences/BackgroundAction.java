package preferences;

import app.ui.DownloadAdapter;
import io.reactivex.rxjava3.functions.Action;

/**
 * Background work run on Schedulers.io(), selected by kind. Kind 6: stores the download the
 * holder's adapter has just built in the downloads table.
 */
public final class BackgroundAction implements Action {
    public final Object target;
    public final int kind;

    public BackgroundAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) target;
            holder.adapter.linkLoader.downloadDao.insert(holder.adapter.download);
        }
    }
}
