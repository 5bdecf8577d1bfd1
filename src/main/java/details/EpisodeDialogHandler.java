package details;

import app.listeners.DownloadTask;

/**
 * The same resolver receiver of a serie episode's link, as the episode dialog's stream entry names
 * it (holder.owner is the season's episode list).
 */
public abstract class EpisodeDialogHandler extends DetailsItemHolder {
    protected EpisodeDialogHandler(DownloadTask owner) {
        super(owner);
    }
}
