package app.paging;

import com.quabevia.data.model.episode.LatestEpisodes;

import auth.AppContext;
import episodes.LatestEpisodesPage;
import kr.y_2;
import network.ApiClient;
import app.network.headers.ApiService;
import org.jetbrains.annotations.NotNull;
import y3.w_2;

/**
 * Loads LatestEpisodes pages for one category through ApiService.getLatestEpisodes. Each of e, c
 * and d reads the token from the session when it is called, so session.getUser() must be non-null
 * then.
 */
public final class LatestEpisodesPagingSource extends w_2<Integer, LatestEpisodes> {
    public final String categoryId;
    public final AppContext session;

    public LatestEpisodesPagingSource(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    /**
     * params is not read. The first request always uses page key 1, whatever params holds.
     */
    @Override
    public void e(w_2.c_2<Integer> params, w_2.b_2<Integer, LatestEpisodes> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getUser().token;
        final int key = 1;
        final w_2.b_2<Integer, LatestEpisodes> dd = callback;
        kr.b_2<LatestEpisodesPage> call = service.getLatestEpisodes(categoryId, user, key);
        call.e(new kr.d_2<LatestEpisodesPage>() {
            @Override
            public void b(@NotNull kr.b_2<LatestEpisodesPage> call, @NotNull y_2<LatestEpisodesPage> response) {
                // Only when response.a.p is set is response.b read and handed to dd; otherwise dd
                // receives nothing.
                if (response.a.p) {
                    // 2 is the page following the fixed first request of key 1.
                    dd.b(response.b.getData(),2);
                }
            }

            @Override
            public void a(@NotNull kr.b_2<LatestEpisodesPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests the page whose key is params.a. vv is the same object as params, so vv.a inside the
     * handler still holds that key.
     */
    @Override
    public void c(w_2.d_2<Integer> params, w_2.a_2<Integer, LatestEpisodes> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getUser().token;
        Integer key = params.a;
        final w_2.a_2<Integer, LatestEpisodes> dd = callback;
        final w_2.d_2<Integer> vv = params;
        kr.b_2<LatestEpisodesPage> call = service.getLatestEpisodes(categoryId, user, key);
        call.e(new kr.d_2<LatestEpisodesPage>() {
            @Override
            public void b(@NotNull kr.b_2<LatestEpisodesPage> call, @NotNull y_2<LatestEpisodesPage> response) {
                if (response.a.p) {
                    androidx.appcompat.widget.d_2.i(vv.a, 1, dd, response.b.getData());
                }
            }

            @Override
            public void a(@NotNull kr.b_2<LatestEpisodesPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests page params.a, then passes a key derived from it to dd.a along with the data.
     */
    @Override
    public void d(w_2.d_2<Integer> params, w_2.a_2<Integer, LatestEpisodes> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getUser().token;
        Integer key = params.a;
        final w_2.a_2<Integer, LatestEpisodes> dd = callback;
        final w_2.d_2<Integer> vv = params;
        kr.b_2<LatestEpisodesPage> call = service.getLatestEpisodes(categoryId, user, key);
        call.e(new kr.d_2<LatestEpisodesPage>() {
            @Override
            public void b(@NotNull kr.b_2<LatestEpisodesPage> call, @NotNull y_2<LatestEpisodesPage> response) {
                // Example: after page 1 the key passed on is null, and c_2.c is not called. After
                // page 4 the key is c_2.c(4, 1).
                if (response.a.p) {
                    // null once the first page is reached
                    Integer nextKey = vv.a > 1 ? androidx.appcompat.widget.c_2.c(vv.a, 1) : null;
                    dd.a(response.b.getData(), nextKey);
                }
            }

            @Override
            public void a(@NotNull kr.b_2<LatestEpisodesPage> call, @NotNull Throwable t) {

            }
        });
    }
}
