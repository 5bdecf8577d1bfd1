/*
 * Dialog click handler for a quality list. The tapped row index selects the matching QualityOption
 * from choices, and its url is played for the stored server group and index through the owner's
 * holder.
 */
package app.ads2;

import android.content.DialogInterface;

import app.quality.QualityOption;
import app.servers.ServerGroup;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final QualityOwner owner;
    public final ServerGroup item;
    public final ArrayList choices;
    public final int index;

    @Override
    public final void onClick(final DialogInterface dialog, final int item) {
        // The parameter item is the dialog row and shadows the field, so this.item is needed for
        // the server group.
        this.owner.holder.playServer(this.item, ((QualityOption) this.choices.get(item)).url, this.index);
    }

    public QualityChoiceListener(final QualityOwner parent, final ServerGroup item, final ArrayList choices, final int index) {
        this.owner = parent;
        this.item = item;
        this.choices = choices;
        this.index = index;
    }
}
