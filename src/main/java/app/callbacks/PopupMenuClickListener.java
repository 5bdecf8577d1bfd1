package app.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import downloads.DownloadsListAdapter;

/**
 * Popup menu clicks, selected by kind. Kind 2 (a downloads list row's menu, download_item_popup):
 * "Delete" removes the download and keeps the file, "Delete with file" removes both.
 */
public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public PopupMenuClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (kind != 2) {
            return false;
        }
        DownloadsListAdapter.DownloadViewHolder holder = (DownloadsListAdapter.DownloadViewHolder) owner;
        DownloadItem downloadItem = (DownloadItem) item;
        int id = menuItem.getItemId();
        if (id == R.id.delete_menu || id == R.id.delete_with_file) {
            DownloadEngine.getInstance(holder.itemView.getContext()).deleteDownloads(id == R.id.delete_with_file, downloadItem.info);
            return true;
        }
        return false;
    }
}
