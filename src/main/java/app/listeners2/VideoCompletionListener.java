/*
 * A StartApp video callback with the same routing as RewardEarnedListener. When the video
 * completes, a selected server plays through holder.playServer with the group and position.
 * Otherwise the whole group goes to AnimeDetailsHelper.playMedia with the holder's helper.
 */
package app.listeners2;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.servers.ServerGroup;

public final class VideoCompletionListener implements VideoListener {
    public final AnimeDetailsHelper.DetailsHolder holder;
    public final boolean selectServer;
    public final ServerGroup serverGroup;
    public final int position;

    public VideoCompletionListener(AnimeDetailsHelper.DetailsHolder detailsHolder, boolean select, ServerGroup serverGroup, int i) {
        holder = detailsHolder;
        selectServer = select;
        this.serverGroup = serverGroup;
        position = i;
    }

    @Override
    public final void onVideoCompleted() {
        AnimeDetailsHelper.DetailsHolder detailsHolder = holder;
        boolean select = selectServer;
        ServerGroup group = serverGroup;
        int index = position;
        // selectServer chooses the branch; position matters only when it is true.
        if (select) {
            detailsHolder.playServer(group, index);
        } else {
            AnimeDetailsHelper.playMedia(detailsHolder.helper, group);
        }
    }
}
