/*
 * Shows an Appnext ad error as a short toast, using the context reached through the view holder
 * the listener was built with.
 */
package app.listeners3;

import android.widget.Toast;

import ads.CastHandler;

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorToastListener implements OnAdError {
    /**
     * Decides how holder is cast in adError: 0 means a DialogMediaAdapter.DialogMediaViewHolder
     * and any other value a CastHandler.CastTarget. A holder of the other type throws
     * ClassCastException.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public AdErrorToastListener(
            final RecyclerView.ViewHolder holder,
            final int type) {
        this.kind = type;
        this.holder = holder;
    }

    @Override
    public void adError(final String error) {
        switch (this.kind) {
            case 0:
                // Concatenating with an empty string turns a null error into the text null instead
                // of failing.
                Toast.makeText(
                        ((DialogMediaAdapter.DialogMediaViewHolder)this.holder).outer.context, "" + error, 0
                ).show();
                break;
            default:
                Toast.makeText(
                        ((CastHandler.CastTarget)this.holder).outer.context, "" + error, 0
                ).show();
                break;
        }
    }
}
