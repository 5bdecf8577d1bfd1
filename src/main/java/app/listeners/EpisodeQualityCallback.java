package app.listeners;

import cast.CastSessionHolder;

/**
 * What the resolver of a serie episode's hosted link reports to, as the player sheet's entries
 * name it (DownloadTask.DetailsItemHolder is the class): outer is the season's episode list, and
 * parentHolder the listener standing for the row that started the resolve.
 */
public abstract class EpisodeQualityCallback implements CastSessionHolder.QualityListener {
    public final DownloadTask outer;
    public final EpisodeQualityCallback parentHolder = this;

    protected EpisodeQualityCallback(DownloadTask outer) {
        this.outer = outer;
    }
}
