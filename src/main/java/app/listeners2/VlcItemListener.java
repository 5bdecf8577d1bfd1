package app.listeners2;

import android.app.Dialog;

import java.util.ArrayList;

/**
 * The VLC row of a player sheet. Kind 0: the anime screen's quality list; as MediaLongPressListener
 * kind 0, the chosen quality of the history entry opens in VLC, and the sheet hides once VLC has started.
 */
public final class VlcItemListener extends MediaLongPressListener {

    public VlcItemListener(Object owner, ArrayList list, int index, Object item, Dialog dialog, int kind) {
        super(owner, list, index, item, dialog, kind);
    }

    @Override
    protected String playerPackage() {
        return "org.videolan.vlc";
    }
}
