/*
 * Walks the directory tree through FileManagerViewModel. The view model's files LiveData feeds
 * onFilesLoaded, which refills entries and updates the list, the path label and the pull
 * indicator. Row clicks go to onEntryClicked, which moves the view model up or into a child. It
 * reports an unreadable or failing directory with a toast. The view model outlives recreation, so
 * onCreate picks a start directory only when it has none; otherwise it posts the current one to
 * refreshRequests.
 */
package com.quabevia.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.databinding.FileManagerBinding;
import app.download2.CallbackDispatcher;
import app.filemanager.FileEntry;
import app.filemanager.FileManagerViewModel;

/**
 * The download manager's folder chooser: it shows the directory given as the "start_dir" extra
 * (else the app's external files directory); a directory row opens it, ".." goes up, a pull
 * lists the directory again, and the button returns the directory shown as the result's data.
 */
public class FileManagerDialog extends FileManagerFragment {
    public static final String EXTRA_START_DIR = "start_dir";

    public FileManagerBinding binding;
    public FileManagerViewModel viewModel;
    /** The same view model, as the row click handling names it. */
    public FileManagerViewModel navigator;
    /**
     * The adapter's backing list; only onFilesLoaded changes its content.
     */
    private final List<FileEntry> entries = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        navigator = viewModel;

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FileEntry entry = entries.get(position);
                TextView row = (TextView) holder.itemView;
                // Directories other than the parent link get a trailing slash, so "Music" shows as
                // "Music/" while ".." and plain files show their bare names.
                row.setText(entry.type == FileEntry.TYPE_DIRECTORY && !"..".equals(entry.name) ? entry.name + "/" : entry.name);
                // The listener is set again on every bind because a recycled row still holds the
                // previous entry's listener.
                row.setOnClickListener(v -> onEntryClicked(entry));
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        };
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        binding.fileList.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 0));
        binding.selectDirectory.setOnClickListener(v -> {
            String dir = viewModel.getCurrentDirectory();
            // With no current directory the result is still RESULT_OK, but its data is null;
            // otherwise the data is a file Uri of that path.
            setResult(RESULT_OK, new Intent().setData(dir != null ? Uri.fromFile(new File(dir)) : null));
            finish();
        });
        // The field must hold the adapter before onFilesLoaded runs, since that method notifies
        // this.adapter.
        this.adapter = adapter;
        viewModel.files.observe(this, this::onFilesLoaded);

        // A non-null directory means the view model survived a recreation, so the user's place is
        // kept instead of returning to the start directory.
        if (viewModel.getCurrentDirectory() == null) {
            String start = getIntent().getStringExtra(EXTRA_START_DIR);
            if (start == null) {
                File external = getExternalFilesDir(null);
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // internal files directory is the fallback.
                start = (external != null ? external : getFilesDir()).getAbsolutePath();
            }
            viewModel.jumpToDir(start);
        } else {
            viewModel.refreshRequests.post(viewModel.getCurrentDirectory());
        }
    }

    /** Shows the entries of the directory just listed. */
    @Override
    @SuppressWarnings("unchecked")
    public void onFilesLoaded(List list) {
        entries.clear();
        // Clearing first makes each load replace the rows rather than append to them; the cast
        // assumes the LiveData holds FileEntry items.
        entries.addAll((List<FileEntry>) list);
        adapter.notifyDataSetChanged();
        binding.currentPath.setText(viewModel.getCurrentDirectory());
        // Stops the pull spinner on every load, whether or not a pull started it.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void onEntryClicked(FileEntry entry) {
        // Only directories navigate; a tap on a file row does nothing here.
        if (entry.type != FileEntry.TYPE_DIRECTORY) {
            return;
        }
        try {
            if ("..".equals(entry.name)) {
                File parent = new File(viewModel.getCurrentDirectory()).getParentFile();
                // At the filesystem root getParentFile returns null, so "/" has no parent; that
                // case and an unreadable parent both go to onPermissionDenied.
                if (parent == null || !parent.canRead()) {
                    throw new SecurityException("Permission denied");
                }
                viewModel.jumpToDir(parent.getAbsolutePath());
            } else {
                // The child is passed by its name alone, relative to the current directory.
                viewModel.openDirectory(entry.name);
            }
        } catch (SecurityException e) {
            onPermissionDenied();
        } catch (IOException e) {
            Log.e(FileManagerDialog.class.getSimpleName(), Log.getStackTraceString(e));
            showError(e);
        }
    }

    /**
     * A file row was chosen (file-chooser mode): the directory button no longer answers, so only
     * the chosen file is returned.
     */
    public void onFileChosen() {
        binding.selectDirectory.setEnabled(false);
    }

    /** A directory that can't be read was asked for. */
    public void onPermissionDenied() {
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
    }

    /** A directory could not be opened. */
    public void showError(Exception e) {
        // String.valueOf turns a null message into the text "null", so the toast always has text.
        Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
