/*
 * Handles taps on an episode row's action view. The kind number chooses between two actions: a
 * direct download gated by the download setting, and a popup menu of episode actions. The comments
 * entry in that popup is shown or hidden by the comments setting.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;

import app.listeners.DownloadTask;
import app.listeners.EpisodeMenuItemClickListener;
import app.servers.ServerGroup;
import app.util.PopupMenus;
import util.DialogUtils;

public final class ItemMenuClickListener implements View.OnClickListener {
    /**
     * 0 runs the download-or-toast action; any other value opens the episode popup menu.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final ServerGroup item;
    public final int position;

    public ItemMenuClickListener(RecyclerView.ViewHolder holder, ServerGroup item, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                AnimeDetailsHelper.DetailsHolder detailsHolder = (AnimeDetailsHelper.DetailsHolder) holder;
                ServerGroup serverGroup = this.item;
                int position = this.position;
                // Download runs only when the setting equals exactly 1; 0 or any other value shows
                // the download_disabled toast instead.
                if (detailsHolder.outer.settingsManager.getSettings().getDownloadEnabled() == 1) {
                    detailsHolder.download(serverGroup, position);
                    return;
                }
                Context context = detailsHolder.outer.context;
                DialogUtils.showToast(context, context.getString(R.string.download_disabled));
                return;
            default:
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) holder;
                ServerGroup episode = this.item;
                int episodePosition = this.position;
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.episode_item_popup);
                // The comments entry stays visible for any non-zero commentsEnabled value and is
                // hidden only for 0.
                popupMenu.getMenu().findItem(R.id.episode_comments).setVisible(castMenuOwner.outer.settings.getSettings().getCommentsEnabled() != 0);
                // PopupMenus.forceShowIcon is applied before show, so the menu items' icons are
                // displayed with the popup.
                PopupMenus.forceShowIcon(popupMenu);
                // The chosen episode and its position travel with the listener, so a menu choice
                // acts on this row, not the row tapped last.
                popupMenu.setOnMenuItemClickListener(new EpisodeMenuItemClickListener(castMenuOwner, episode, episodePosition));
                popupMenu.show();
        }
    }
}
