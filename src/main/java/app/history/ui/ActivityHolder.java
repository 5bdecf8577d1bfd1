package app.history.ui;

/**
 * The movie receiver of a "continue watching" card (AdConfigs.AdConfigHolder.ActivityHolder), as
 * the player sheet's entries name it: holder is the card.
 */
public abstract class ActivityHolder {
    public final AdConfigs.AdConfigHolder holder;

    protected ActivityHolder(AdConfigs.AdConfigHolder holder) {
        this.holder = holder;
    }
}
