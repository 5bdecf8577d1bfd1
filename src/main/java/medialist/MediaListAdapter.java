package medialist;

import ads.StreamHandler;
import app.listeners3.DialogMediaAdapter;

/**
 * The resolver callbacks of a media row as the player chooser's options name them
 * (PlayerOptionClickListener#6 and #7). The rows themselves are ads.StreamHandler's
 * MediaPlaybackController and app.listeners3.DialogMediaAdapter's DialogMediaViewHolder; their
 * callbacks extend the types here, and each holds its row.
 */
public final class MediaListAdapter {

    private MediaListAdapter() {
    }

    public static final class MediaViewHolder {

        private MediaViewHolder() {
        }

        /** A title's qualities (StreamHandler.MediaPlaybackController.QualityCallback). */
        public abstract static class MediaLinksCallback extends cast.CastSessionHolder.ItemHolder.QualityListener {
            public final StreamHandler.MediaPlaybackController row;

            protected MediaLinksCallback(StreamHandler.MediaPlaybackController row) {
                super(row);
                this.row = row;
            }
        }

        /** A serie's first-episode qualities (DialogMediaAdapter.DialogMediaViewHolder.MediaHolder). */
        public abstract static class SeasonLinksCallback extends cast.CastSessionHolder.ItemHolder.VlcQualityListener {
            public final DialogMediaAdapter.DialogMediaViewHolder row;

            protected SeasonLinksCallback(DialogMediaAdapter.DialogMediaViewHolder row) {
                super(row);
                this.row = row;
            }
        }
    }
}
