package y9;

import app.data.ItemDataSourceFactory;
import app.media.page.MediaPage;
import app.network.headers.ApiService;
import retrofit2.Call;

/**
 * The paged streaming (live TV) titles of one genre (ApiService.getStreamingByGenre, pages from 1),
 * requested through the given service. It is given no session, so the requests carry no code
 * (Retrofit leaves a null query out). Each create() builds a new source for the same genre; a
 * failed page ends the list there (ItemDataSourceFactory).
 */
public final class StreamingDataSourceFactory extends ItemDataSourceFactory {
    public final String genreId;
    public final ApiService apiService;

    public StreamingDataSourceFactory(String genreId, ApiService apiService) {
        this.genreId = genreId;
        this.apiService = apiService;
    }

    /** The list name the home tab's live-streams "see all" asks for: the streams of every genre. */
    public static final String ALL_STREAMS = "streaming";

    @Override
    protected Call<MediaPage> request(int page) {
        return apiService.getStreamingByGenre(ALL_STREAMS.equals(genreId) ? "all" : genreId, null, page);
    }
}
