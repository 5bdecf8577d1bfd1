package actions;

import com.quabevia.data.local.entity.History;

import app.history.ui.AdConfigs;
import io.reactivex.rxjava3.functions.Action;

/**
 * Removes an entry from the watch history (the history table); run on a background scheduler
 * when the history row's remove dialog is confirmed. kind is the code the caller passes (4 =
 * remove), kept for the caller's record.
 */
public final class ItemAction implements Action {
    public final AdConfigs.AdConfigHolder holder;
    public final History history;
    public final int kind;

    public ItemAction(AdConfigs.AdConfigHolder holder, History history, int kind) {
        this.holder = holder;
        this.history = history;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.outer.mediaRepository.historyDao.delete(history);
    }
}
