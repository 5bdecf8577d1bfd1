package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

/**
 * The downloads list's adapter as its presenter holds it: a list of DownloadItem rows, replaced
 * with submitList. downloads.DownloadsListAdapter is the adapter itself.
 */
public abstract class DownloadsAdapter<VH extends RecyclerView.ViewHolder> extends ListAdapter<DownloadItem, VH> {
    protected DownloadsAdapter(@NonNull DiffUtil.ItemCallback<DownloadItem> diffCallback) {
        super(diffCallback);
    }
}
