package app.history.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.History;

/**
 * The "continue watching" row, under the name the player-choice listeners give it. AdConfigs is
 * the one class behind it: its card is read as ViewHolder, and the card's episode-server
 * receivers as ViewHolder.Row (the server picker's receiver) and ViewHolder.Footer (any
 * receiver of the card).
 */
public abstract class HistoryAdapter extends RecyclerView.Adapter<AdConfigs.AdConfigHolder> {

    /** A card of the row; outer is the adapter that made it. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final AdConfigs outer;

        protected ViewHolder(@NonNull View itemView, AdConfigs outer) {
            super(itemView);
            this.outer = outer;
        }

        /** The card's server-picker receiver; holder is the card. */
        public abstract static class Row extends AdConfigs.AdConfigHolder.SingleServerObserver {
            protected Row(AdConfigs.AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }

        /** A receiver of the card's episode servers; holder is the card. */
        public abstract static class Footer extends adapter.MediaAdapter.ItemHolder.ResponseObserver {
            protected Footer(AdConfigs.AdConfigHolder holder, History history) {
                super(holder, history);
            }
        }
    }
}
