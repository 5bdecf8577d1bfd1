package app.listeners2;

import android.widget.Toast;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.servers.ServerGroup;
import cast.CastSessionHolder;

/**
 * Hears the qualities resolved for one server of an anime episode row (StreamDialogClickListener
 * starts the resolve): several qualities open a pick dialog, a single one plays at once. Both go
 * through QualityClickListener, which plays on the cast device or this device. The row is read as
 * holder, viewHolder or parent.
 */
public final class AdCompletionListener implements CastSessionHolder.QualityListener {
    public final DetailsFragment.AdsItemOwner holder;
    public final DetailsFragment.AdsItemOwner viewHolder;
    public final DetailsFragment.AdsItemOwner parent;
    public final ServerGroup serverGroup;
    public final int position;

    public AdCompletionListener(DetailsFragment.AdsItemOwner holder, ServerGroup serverGroup, int position) {
        this.holder = holder;
        this.viewHolder = holder;
        this.parent = holder;
        this.serverGroup = serverGroup;
        this.position = position;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean multipleQualities) {
        if (list == null || list.isEmpty()) {
            Toast.makeText(holder.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        QualityClickListener pick = new QualityClickListener(this, serverGroup, list, position);
        if (multipleQualities) {
            QualityPicker.show(holder.owner.context, list, pick);
        } else {
            pick.onClick(null, 0);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(holder.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
