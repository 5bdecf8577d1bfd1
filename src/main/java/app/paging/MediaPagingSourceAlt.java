package app.paging;

import com.quabevia.data.local.entity.Media;

import auth.AppContext;
import kr.y_2;
import app.media.page.MediaPage;
import network.ApiClient;
import app.network.headers.ApiService;
import org.jetbrains.annotations.NotNull;
import y3.w_2;

/**
 * Same paging steps as MediaPagingSource, but every request goes through ApiService.getMediaAlt.
 * The token is read from the session on each call, so session.getUser() must be non-null then.
 */
public final class MediaPagingSourceAlt extends w_2<Integer, Media> {
    public final String categoryId;
    public final AppContext session;

    public MediaPagingSourceAlt(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    /**
     * params is not read. The first request always uses page key 1, whatever params holds.
     */
    @Override
    public void e(w_2.c_2<Integer> params, w_2.b_2<Integer, Media> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getUser().token;
        final int key = 1;
        final w_2.b_2<Integer, Media> dd = callback;
        kr.b_2<MediaPage> call = service.getMediaAlt(categoryId, user, key);
        call.e(new kr.d_2<MediaPage>() {
            @Override
            public void b(@NotNull kr.b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
                // Only when response.a.p is set is response.b read and handed on; otherwise dd is
                // never called.
                if (response.a.p) {
                    // 2 is the page after the fixed first request of key 1.
                    dd.b(response.b.getData(), 2);
                }
            }

            @Override
            public void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests the page whose key is params.a. vv is the same object as params, so vv.a in the
     * handler is that key.
     */
    @Override
    public void c(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getUser().token;
        Integer key = params.a;
        final w_2.a_2<Integer, Media> dd = callback;
        final w_2.d_2<Integer> vv = params;
        kr.b_2<MediaPage> call = service.getMediaAlt(categoryId, user, key);
        call.e(new kr.d_2<MediaPage>() {
            @Override
            public void b(@NotNull kr.b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
                if (response.a.p) {
                    androidx.appcompat.widget.d_2.i(vv.a, 1, dd, response.b.getData());
                }
            }

            @Override
            public void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Requests page params.a, then passes a key derived from it to dd.a.
     */
    @Override
    public void d(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> callback) {
        ApiService service = (ApiService) ApiClient.getService();
        String user = session.getUser().token;
        Integer key = params.a;
        final w_2.a_2<Integer, Media> dd = callback;
        final w_2.d_2<Integer> vv = params;
        kr.b_2<MediaPage> call = service.getMediaAlt(categoryId, user, key);
        call.e(new kr.d_2<MediaPage>() {
            @Override
            public void b(@NotNull kr.b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
                // Example: after page 1 the key passed on is null, and c_2.c is not called. After
                // page 2 the key is c_2.c(2, 1).
                if (response.a.p) {
                    // null once the first page is reached
                    Integer nextKey = vv.a > 1 ? androidx.appcompat.widget.c_2.c(vv.a, 1) : null;
                    dd.a(response.b.getData(), nextKey);
                }
            }

            @Override
            public void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable t) {

            }
        });
    }
}
