package com.quabevia.ui.downloadmanager.ui.browser.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.SwitchClickListener;
import app.ui.listeners.SwitchMenuListener;

import com.quabevia.R;

/**
 * The bookmarks list: a click opens the bookmark, the row menu edits, shares or deletes it.
 */
public class BrowserBookmarksAdapter extends ListAdapter<BrowserBookmarkItem, BrowserBookmarksAdapter.ViewHolder> {

    /** Receives the rows' actions; BrowserBookmarksActivity is the one listener. */
    public interface ClickListener {
    }

    private static final DiffUtil.ItemCallback<BrowserBookmarkItem> DIFF = new DiffUtil.ItemCallback<BrowserBookmarkItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull BrowserBookmarkItem oldItem, @NonNull BrowserBookmarkItem newItem) {
            return oldItem.url.equals(newItem.url);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BrowserBookmarkItem oldItem, @NonNull BrowserBookmarkItem newItem) {
            return oldItem.equalsContent(newItem);
        }
    };

    private final ClickListener listener;

    public BrowserBookmarksAdapter(ClickListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** While rows are being selected a click does not open the bookmark. */
        public boolean selectionMode;
        final TextView name;
        final TextView url;
        final View menu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bookmark_name);
            url = itemView.findViewById(R.id.bookmark_url);
            menu = itemView.findViewById(R.id.bookmark_menu);
        }

        void bind(BrowserBookmarkItem item, ClickListener listener) {
            name.setText(item.name);
            url.setText(item.url);
            itemView.setOnClickListener(new SwitchClickListener(this, listener, item, 0));
            menu.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.inflate(R.menu.browser_bookmark_item_popup);
                popup.setOnMenuItemClickListener(new SwitchMenuListener(listener, item, 0));
                popup.show();
            });
        }
    }
}
