package app.history.ui;

import com.quabevia.data.local.entity.History;

/**
 * A receiver of a "continue watching" card's episode servers, as the player sheet's entries name
 * it (holder is the card).
 */
public abstract class ActivityHolderThird extends HistoryAdapter.ViewHolder.Footer {
    protected ActivityHolderThird(AdConfigs.AdConfigHolder holder, History history) {
        super(holder, history);
    }
}
