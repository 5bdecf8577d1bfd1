package app.history.ui;

/**
 * The movie receiver of a "continue watching" card (AdConfigs.AdConfigHolder.ActivityHolder), as
 * the player sheet's entries name it: this$1 is the card.
 */
public abstract class ActivityHolder {
    public final AdConfigs.AdConfigHolder this$1;

    protected ActivityHolder(AdConfigs.AdConfigHolder holder) {
        this.this$1 = holder;
    }
}
