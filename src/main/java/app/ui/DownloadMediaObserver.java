package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import app.util.ViewUtils;

/**
 * Receives the catalogue entry of a download row's media (looked up by the download's media id)
 * and plays the downloaded file in the app's player with that entry's title and art.
 */
public final class DownloadMediaObserver implements Observer<Media> {
    public final DownloadAdapter.ViewHolder holder;
    public final Context context;
    public final DownloadItem item;

    public DownloadMediaObserver(DownloadAdapter.ViewHolder holder, Context context, DownloadItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(Media media) {
        // The entry is not known yet (or no longer in the catalogue): nothing to play.
        if (media == null) {
            return;
        }
        String file = item.info.dirPath != null && item.info.fileName != null
                ? Uri.withAppendedPath(item.info.dirPath, item.info.fileName).toString()
                : item.info.url;
        ViewUtils.openPlayer(context, media, file, null, null);
    }
}
