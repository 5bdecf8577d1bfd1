package ads;

import app.history.ui.AdConfigs;
import cast.CastSessionHolder;

/**
 * The quality listener of a "continue watching" episode's hosted link, as the player sheet names
 * it (app.history.ui.QualityPickerCallback is the class): owner is the card's receiver that
 * asked for the link.
 */
public abstract class StreamQualityListener implements CastSessionHolder.QualityListener {
    public final AdConfigs.AdConfigHolder.ConfigHolder owner;

    protected StreamQualityListener(AdConfigs.AdConfigHolder.ConfigHolder owner) {
        this.owner = owner;
    }
}
