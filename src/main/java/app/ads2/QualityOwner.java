package app.ads2;

/**
 * The owner of a quality picker opened for one episode row (the link resolver's callback for that
 * row); holder is the row that plays the picked quality (QualityChoiceListener).
 */
public abstract class QualityOwner {
    public final EpisodeAdapter.EpisodeViewHolder holder;

    protected QualityOwner(EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }
}
