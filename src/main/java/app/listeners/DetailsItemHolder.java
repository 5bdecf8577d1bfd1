package app.listeners;

/**
 * The quality listener of a serie episode's hosted link, under the name the player sheet's
 * web-cast entry gives it (DownloadTask.DetailsItemHolder is the class).
 */
public abstract class DetailsItemHolder extends EpisodeQualityCallback {
    protected DetailsItemHolder(DownloadTask outer) {
        super(outer);
    }
}
