package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.quabevia.data.local.entity.History;

import app.history.ui.AdConfigs;
import app.history.ui.HistoryMediaAdapter;

/**
 * The "continue watching" row, under the name its download entry gives it (AdConfigs is the
 * class): ItemHolder is a card, ItemHolder.ResponseObserver a receiver of the card's episode
 * servers (outer is the card).
 */
public abstract class MediaAdapter extends HistoryMediaAdapter {

    public abstract static class ItemHolder extends HistoryMediaAdapter.ItemViewHolder {
        protected ItemHolder(@NonNull View itemView, AdConfigs outer) {
            super(itemView, outer);
        }

        public abstract static class ResponseObserver extends AdConfigs.AdConfigHolder.ServerHolder {
            protected ResponseObserver(AdConfigs.AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }
    }
}
