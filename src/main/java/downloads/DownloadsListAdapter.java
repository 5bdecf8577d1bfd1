package downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DownloadEngine;
import app.callbacks.DownloadTask;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import status.DownloadStatus;

/**
 * Rows of the downloads tab: file name, state and progress. A click pauses or resumes, a long
 * click asks to delete.
 */
public class DownloadsListAdapter extends app.ui.listeners2.DownloadsAdapter<DownloadsListAdapter.DownloadViewHolder> {

    public interface Listener extends app.ui.listeners2.DownloadListAdapter.ClickListener {
        void onItemClicked(DownloadItem item);

        void onItemLongClicked(DownloadItem item);
    }

    private static final DiffUtil.ItemCallback<DownloadItem> DIFF = new DiffUtil.ItemCallback<DownloadItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull DownloadItem oldItem, @NonNull DownloadItem newItem) {
            return oldItem.info.id.equals(newItem.info.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DownloadItem oldItem, @NonNull DownloadItem newItem) {
            return oldItem.info.statusCode == newItem.info.statusCode
                    && oldItem.info.totalBytes == newItem.info.totalBytes
                    && String.valueOf(oldItem.info.fileName).equals(String.valueOf(newItem.info.fileName));
        }
    };

    private final DownloadEngine engine;
    private final Listener listener;

    public DownloadsListAdapter(DownloadEngine engine, Listener listener) {
        super(DIFF);
        this.engine = engine;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        DownloadItem item = getItem(position);
        DownloadInfo info = item.info;
        holder.name.setText(info.fileName);
        DownloadTask task = engine.tasks.get(info.id);
        long done = task == null ? 0 : task.downloadedBytes;
        String state;
        if (info.statusCode == DownloadStatus.STATUS_SUCCESS) {
            state = "Completed";
            done = info.totalBytes;
        } else if (DownloadStatus.isFinished(info.statusCode)) {
            state = "Failed" + (info.statusMsg == null ? "" : ": " + info.statusMsg);
        } else if (info.statusCode == DownloadStatus.STATUS_PAUSED || task == null) {
            state = "Paused";
        } else {
            state = "Downloading";
        }
        holder.status.setText(state);
        if (info.totalBytes > 0) {
            holder.progress.setIndeterminate(false);
            holder.progress.setProgress((int) Math.min(100, done * 100 / info.totalBytes));
        } else {
            holder.progress.setIndeterminate(task != null && !DownloadStatus.isFinished(info.statusCode));
            holder.progress.setProgress(0);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(item));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClicked(item);
            return true;
        });
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        final TextView name;
        final TextView status;
        final ProgressBar progress;

        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.download_file_name);
            status = itemView.findViewById(R.id.download_status);
            progress = itemView.findViewById(R.id.download_progress);
        }
    }
}
