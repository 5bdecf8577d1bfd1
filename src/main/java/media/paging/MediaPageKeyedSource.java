package media.paging;

import com.quabevia.data.local.entity.Media;

import kr.y_2;

import app.media.page.MediaPage;

import app.network.headers.ApiService;

import org.jetbrains.annotations.NotNull;

import settings.AppContext;

import y3.w_2;

/**
 * Pages are keyed by Integer values. Every request reads the key from session at call time, so a
 * config change reaches only pages fetched afterwards.
 */
public final class MediaPageKeyedSource extends w_2<Integer, Media> {
    public final ApiService api;
    public final AppContext session;

    public MediaPageKeyedSource(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final void c(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> callback) {
        // params.a is passed straight through as the page to fetch. Nothing is fetched if the
        // owner never calls this.
        api.getMediaPage(session.getConfig().key, params.a).e(new BeforeLoadCallback(callback, params));
    }

    @Override
    public final void d(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> callback) {
        api.getMediaPage(session.getConfig().key, params.a).e(new AfterLoadCallback(params, callback));
    }

    @Override
    public final void e(w_2.c_2<Integer> params, w_2.b_2<Integer, Media> callback) {
        // params is ignored. The first load always asks for page 1, and only this class uses
        // getInitialMediaPage for it.
        api.getInitialMediaPage(session.getConfig().key, 1).e(new InitialLoadCallback(callback));
    }

    /**
     * The static nested callbacks copy just the callback and params they use, so they hold no
     * reference to the enclosing source.
     */
    private static final class BeforeLoadCallback implements kr.d_2<MediaPage> {
        private final w_2.a_2 callback;
        private final w_2.d_2 params;

        @Override
        public final void b(kr.b_2<MediaPage> call, y_2<MediaPage> response) {
            // The callback is told nothing unless response.a.p is true. With a false flag or a
            // failure the request ends silently.
            if (response.a.p) {
                androidx.appcompat.widget.d_2.i((Integer) params.a, 1, callback, response.b.getData());
            }
        }

        @Override
        public final void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable throwable) {
        }

        BeforeLoadCallback(w_2.a_2 callback, w_2.d_2 params) {
            this.callback = callback;
            this.params = params;
        }
    }

    private static final class AfterLoadCallback implements kr.d_2<MediaPage> {
        private final w_2.d_2 params;
        private final w_2.a_2 callback;

        @Override
        public final void b(kr.b_2<MediaPage> call, y_2<MediaPage> response) {
            if (response.a.p) {
                // If params.a is above 1, the second argument is c_2.c(params.a, 1); e.g. 3 gives
                // c_2.c(3, 1). For 1 or less it is null. A null params.a throws on unboxing.
                callback.a(response.b.getData(),
                        (Integer) params.a > 1 ? androidx.appcompat.widget.c_2.c((Integer) params.a, 1) : null);
            }
        }

        @Override
        public final void a(kr.b_2<MediaPage> call, Throwable throwable) {
        }

        AfterLoadCallback(w_2.d_2 params, w_2.a_2 callback) {
            this.params = params;
            this.callback = callback;
        }
    }

    private static final class InitialLoadCallback implements kr.d_2<MediaPage> {
        private final w_2.b_2 callback;

        @Override
        public final void b(@NotNull kr.b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
            if (response.a.p) {
                // The fixed 2 goes with the page 1 data requested in e. Change both together if
                // the first page ever changes.
                callback.b(response.b.getData(), 2);
            }
        }

        @Override
        public final void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable throwable) {
        }

        InitialLoadCallback(w_2.b_2 callback) {
            this.callback = callback;
        }
    }
}
