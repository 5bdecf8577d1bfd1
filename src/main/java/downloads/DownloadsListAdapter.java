/*
 * Binds each download to a row showing its name, a state text and a progress bar. The state text
 * is derived from the stored status code together with whether the engine currently holds a
 * running task for it. Progress comes from the running task's counter, or from the file's size on
 * disk when no task runs. Finished downloads with a numeric media id open through
 * SwitchClickListener. Other taps and all long presses go to the Listener, and the row menu goes
 * to DispatchClickListener.
 */
package downloads;

import android.net.Uri;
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
import app.factory.CompositeState;
import app.ui.DownloadAdapter;
import app.ui.listeners.SwitchClickListener;
import app.ui.listeners2.DispatchClickListener;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import java.io.File;
import java.io.FileNotFoundException;

import status.DownloadStatus;

/**
 * Rows of the downloads tab: file name, state and progress. A click pauses or resumes, or opens a
 * finished download of a catalogue title in the player; a long click asks to delete; the row's
 * menu deletes with or without the file.
 */
public class DownloadsListAdapter extends app.ui.listeners2.DownloadsAdapter<DownloadsListAdapter.DownloadViewHolder> {

    public interface Listener extends app.ui.listeners2.DownloadListAdapter.ClickListener {
        void onItemClicked(DownloadItem item);

        void onItemLongClicked(DownloadItem item);
    }

    /**
     * Rows match by download id. Contents count as equal when status, total size and name agree;
     * progress is not compared, which is why the fragment forces periodic redraws. String.valueOf
     * lets two null names compare as equal without throwing.
     */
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
    /** The rows as the open-download listener (SwitchClickListener kind 1) reads them: its catalogue store. */
    public final DownloadAdapter opener = new DownloadAdapter();

    public DownloadsListAdapter(DownloadEngine engine, Listener listener, CompositeState catalogue) {
        super(DIFF);
        this.engine = engine;
        this.listener = listener;
        // The catalogue state may be null when the host is not a BaseActivity.
        this.opener.downloadState = catalogue;
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(opener, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        DownloadItem item = getItem(position);
        DownloadInfo info = item.info;
        holder.name.setText(info.fileName);
        DownloadTask task = engine.tasks.get(info.id);
        // Example: a paused download with no task and 300 bytes written reports 300 here, read
        // from the file.
        long done = task == null ? onDisk(info) : task.downloadedBytes;
        String state;
        // Order matters. Success comes first and forces the bar full; any other finished code
        // means failure; waiting for the network counts only when no task runs; a paused code or a
        // missing task reads Paused. So a stored running status with no task also shows Paused.
        if (info.statusCode == DownloadStatus.STATUS_SUCCESS) {
            state = "Completed";
            done = info.totalBytes;
        } else if (DownloadStatus.isFinished(info.statusCode)) {
            state = "Failed" + (info.statusMsg == null ? "" : ": " + info.statusMsg);
        } else if (info.statusCode == DownloadStatus.STATUS_WAITING_FOR_NETWORK && task == null) {
            state = "Waiting for the network or battery settings";
        } else if (info.statusCode == DownloadStatus.STATUS_PAUSED || task == null) {
            state = "Paused";
        } else {
            state = "Downloading";
        }
        holder.status.setText(state);
        if (info.totalBytes > 0) {
            holder.progress.setIndeterminate(false);
            // Example: 250 of 1000 bytes gives 250 * 100 / 1000 = 25. The multiplication is done
            // in long, and min caps the value at 100 if more bytes than expected are found on
            // disk.
            holder.progress.setProgress((int) Math.min(100, done * 100 / info.totalBytes));
        } else {
            // With an unknown total, the bar spins only while a task runs and the download is not
            // finished.
            holder.progress.setIndeterminate(task != null && !DownloadStatus.isFinished(info.statusCode));
            holder.progress.setProgress(0);
        }
        // Only ids made entirely of digits qualify: "123" does, while "abc" and "" do not and fall
        // back to the listener.
        if (info.statusCode == DownloadStatus.STATUS_SUCCESS && info.mediaId != null && info.mediaId.matches("\\d+")) {
            holder.itemView.setOnClickListener(new SwitchClickListener(holder, item, holder.itemView.getContext(), 1));
        } else {
            holder.itemView.setOnClickListener(v -> listener.onItemClicked(item));
        }
        holder.menu.setOnClickListener(new DispatchClickListener(holder, item, 0));
        // Returning true consumes the long press so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClicked(item);
            return true;
        });
    }

    /** The part of a download that is not running (a paused one's) already on disk. */
    private long onDisk(DownloadInfo info) {
        // Any failure to resolve or read the file counts as 0 bytes, so a row never fails to bind
        // over a missing or unreadable file.
        try {
            Uri uri = engine.fileSystem.getFileUri(info.dirPath, info.fileName);
            return uri == null ? 0 : new File(uri.getPath()).length();
        } catch (FileNotFoundException | SecurityException e) {
            return 0;
        }
    }

    public static class DownloadViewHolder extends DownloadAdapter.ViewHolder {
        public static final int viewType = 0;
        final TextView name;
        final TextView status;
        final ProgressBar progress;
        final View menu;

        public DownloadViewHolder(DownloadAdapter opener, @NonNull View itemView) {
            // The holder is an inner class of DownloadAdapter, so its superclass constructor is
            // called on the given opener instance.
            opener.super(itemView);
            menu = itemView.findViewById(R.id.download_item_menu);
            name = itemView.findViewById(R.id.download_file_name);
            status = itemView.findViewById(R.id.download_status);
            progress = itemView.findViewById(R.id.download_progress);
        }
    }
}
