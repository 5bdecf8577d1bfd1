/*
 * Holds an episode's stream list, which Gson fills from the "streams" JSON key; getStreams returns
 * null when that key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import servers.ServerItem;

/**
 * The stream links of an episode.
 */
public final class StreamResponse {

    @Expose
    @SerializedName("streams")
    private List<ServerItem> streams;

    public List<ServerItem> getStreams() {
        return streams;
    }

}
