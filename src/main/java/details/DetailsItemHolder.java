package details;

import app.listeners.DownloadTask;
import app.listeners.EpisodeQualityCallback;

/**
 * What the resolver of a serie episode's hosted link reports to, as the player sheet's stream entry
 * reads it: holder is the listener itself and owner the season's episode list, which carries the
 * screen (context) and its settings (settingsManager).
 */
public abstract class DetailsItemHolder extends EpisodeQualityCallback {
    public final DetailsItemHolder holder = this;
    public final DownloadTask owner;

    protected DetailsItemHolder(DownloadTask owner) {
        super(owner);
        this.owner = owner;
    }
}
