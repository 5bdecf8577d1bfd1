package player;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The player-options list as ClickActionListener#11 names it: a row whose click opens the settings
 * screen from the list's context and closes the options dialog.
 */
public final class PlayerOptionsAdapter {
    public Context context;

    public PlayerOptionsAdapter(Context context) {
        this.context = context;
    }

    /** An option row and the list it belongs to. */
    public abstract static class OptionViewHolder extends RecyclerView.ViewHolder {
        public PlayerOptionsAdapter outer;

        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
