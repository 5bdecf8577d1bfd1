package app.history.ui;

import com.quabevia.data.local.entity.History;

/**
 * The server-picker receiver of a "continue watching" card, as the player sheet's entries name it
 * (holder is the card).
 */
public abstract class ActivityHolderSecond extends HistoryAdapter.ViewHolder.Row {
    protected ActivityHolderSecond(AdConfigs.AdConfigHolder holder, History history) {
        super(holder, history);
    }
}
