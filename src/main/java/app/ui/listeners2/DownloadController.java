package app.ui.listeners2;

import com.quabevia.data.local.entity.Download;

import settings.AppContext;

/**
 * A row of the saved-downloads list, as its player sheet reads it: the external-player entries
 * (VLC, MX) take the user agent from the list's settings (holder.owner.userAgent,
 * viewHolder.outer.userAgent, itemHolder.owner.settingsManager), and the format entry starts the
 * download of the chosen format. The list itself is not in the tree; its row supplies
 * startDownload.
 */
public abstract class DownloadController {
    /** The row's list, read as holder, viewHolder or itemHolder. */
    public final Row holder;
    public final Row viewHolder;
    public final Row itemHolder;

    protected DownloadController(Row row) {
        this.holder = row;
        this.viewHolder = row;
        this.itemHolder = row;
    }

    /** Starts downloading the saved entry in the chosen format. */
    public abstract void startDownload(Download download, String format);

    /** The list a row belongs to; owner / outer carries its settings. */
    public static class Row {
        public final Settings owner;
        public final Settings outer;

        public Row(Settings owner) {
            this.owner = owner;
            this.outer = owner;
        }
    }

    /** The list's settings, read as userAgent or settingsManager. */
    public static class Settings {
        public final AppContext userAgent;
        public final AppContext settingsManager;

        public Settings(AppContext settings) {
            this.userAgent = settings;
            this.settingsManager = settings;
        }
    }
}
