/*
 * LiveData observer that turns an emitted Media into a list in the main player. Type 0 shows the
 * media's playlist in playlistRecycler with a new EpisodeAdapter2. Any other type shows its videos
 * in videosRecycler with a new EpisodeListAdapter. Each change builds a new layout manager and
 * adapter, stores the adapter on the player and attaches it, replacing the previous one.
 */
package app.player;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.EpisodeListAdapter;
import app.ads2.EpisodeAdapter2;
import playlist.PlaylistItem;
import settings.AppContext;
import app.media.MediaItem2;

import java.util.List;

public final class PlayerListObserver implements Observer {
    /**
     * 0 selects the playlist branch; every other value selects the videos branch, which
     * PlayerClickListener uses with 1.
     */
    public final int type;
    public final EasyPlexMainPlayer player;

    public PlayerListObserver(EasyPlexMainPlayer easyPlexMainPlayer, int type) {
        this.type = type;
        this.player = easyPlexMainPlayer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                Media media = (Media) value;
                List<PlaylistItem> playlist = media.getPlaylist();
                easyPlexMainPlayer.binding.playlistRecycler.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                // Tells RecyclerView that its own size does not depend on the adapter's contents,
                // so item changes need no full relayout.
                easyPlexMainPlayer.binding.playlistRecycler.setHasFixedSize(true);
                EpisodeAdapter2 episodeAdapter2 = new EpisodeAdapter2();
                // The adapter is stored on the player before it is filled, so the field that
                // setAdapter reads below is the filled instance.
                easyPlexMainPlayer.episodeAdapter = episodeAdapter2;
                episodeAdapter2.setItems(playlist, easyPlexMainPlayer.mainPlayer, easyPlexMainPlayer);
                easyPlexMainPlayer.binding.playlistRecycler.setAdapter(easyPlexMainPlayer.episodeAdapter);
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                Media media2 = (Media) value;
                easyPlexMainPlayer2.binding.videosRecycler.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer2));
                easyPlexMainPlayer2.binding.videosRecycler.setHasFixedSize(true);
                EpisodeListAdapter episodeListAdapter = new EpisodeListAdapter();
                easyPlexMainPlayer2.episodeListAdapter = episodeListAdapter;
                List<MediaItem2> videos = media2.getVideos();
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer2.mainPlayer;
                AppContext settingsManager = easyPlexMainPlayer2.settingsManager;
                // The fields are assigned directly. notifyDataSetChanged runs while the adapter is
                // not yet attached and has no effect on screen; player is set before setAdapter,
                // so rows bound on attach can see it.
                episodeListAdapter.items = videos;
                episodeListAdapter.settingsManager = settingsManager;
                episodeListAdapter.context = easyPlexMainPlayer2;
                episodeListAdapter.notifyDataSetChanged();
                episodeListAdapter.player = mainPlayer;
                easyPlexMainPlayer2.binding.videosRecycler.setAdapter(easyPlexMainPlayer2.episodeListAdapter);
                return;
        }
    }
}
