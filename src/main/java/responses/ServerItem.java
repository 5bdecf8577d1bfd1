package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import playlist.PlaylistItem;

/**
 * A subtitle search answer: the subtitle files found.
 */
public final class ServerItem {

    @Expose
    @SerializedName("playlist")
    private List<PlaylistItem> playlist;

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

}
