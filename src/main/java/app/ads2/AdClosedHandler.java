/*
 * Resumes playback once an Appnext ad is closed, with the type set at construction deciding how
 * the holder and media are read. Type 0 treats the holder as a live TV row and hands the media to
 * LiveTvAdapter.playMedia; any other value treats it as a history row and plays the media as a
 * History.
 */
package app.ads2;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ui.AdConfigs;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

public final class AdClosedHandler implements OnAdClosed {
    public final int type;  // 0 - LiveTv item, otherwise History item
    public final RecyclerView.ViewHolder holder;
    public final Media media;

    public AdClosedHandler(RecyclerView.ViewHolder holder, Media media, int type) {
        this.type = type;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        switch (type) {
            case 0: {
                LiveTvAdapter.LiveTvViewHolder viewHolder = (LiveTvAdapter.LiveTvViewHolder) holder;
                LiveTvAdapter.playMedia(viewHolder.adapter, media);
                return;
            }
            default: {
                AdConfigs.AdConfigHolder viewHolder = (AdConfigs.AdConfigHolder) holder;
                // Any non-zero type requires media to be a History instance, or this cast throws
                // ClassCastException.
                History history = (History) media;
                int viewType = AdConfigs.AdConfigHolder.ITEM_TYPE;
                viewHolder.playHistory(history);
                return;
            }
        }
    }
}
