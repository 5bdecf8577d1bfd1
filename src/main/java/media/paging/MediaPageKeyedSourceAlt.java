package media.paging;

import com.quabevia.data.local.entity.Media;

import kr.y_2;

import app.media.page.MediaPage;

import app.network.headers.ApiService;

import org.jetbrains.annotations.NotNull;

import settings.AppContext;

import y3.w_2;

/**
 * Same flow as MediaPageKeyedSource, except the first load goes through getMediaPage rather than
 * getInitialMediaPage.
 */
public final class MediaPageKeyedSourceAlt extends w_2<Integer, Media> {
    public final ApiService api;
    public final AppContext session;

    public MediaPageKeyedSourceAlt(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public final void c(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> callback) {
        // The session key is looked up again for every page, so a later config change applies only
        // to pages requested afterwards.
        api.getMediaPage(session.getConfig().key, params.a).e(new BeforeLoadCallbackAlt(callback, params));
    }

    @Override
    public final void d(w_2.d_2<Integer> params, w_2.a_2<Integer, Media> callback) {
        api.getMediaPage(session.getConfig().key, params.a).e(new AfterLoadCallbackAlt(params, callback));
    }

    @Override
    public final void e(w_2.c_2<Integer> params, w_2.b_2<Integer, Media> callback) {
        // params is ignored and page 1 is always requested. Because it uses the same getMediaPage
        // call as c and d, the first page arrives in the same form as the rest.
        api.getMediaPage(session.getConfig().key, 1).e(new InitialLoadCallbackAlt(callback));
    }

    /**
     * Nested callbacks are static and keep only the fields they read, so they hold no reference to
     * the enclosing source.
     */
    private static final class BeforeLoadCallbackAlt implements kr.d_2<MediaPage> {
        private final w_2.a_2 callback;
        private final w_2.d_2 params;

        @Override
        public final void b(kr.b_2<MediaPage> call, y_2<MediaPage> response) {
            // Data is forwarded only while response.a.p is true. Otherwise this page is dropped
            // without telling the callback.
            if (response.a.p) {
                androidx.appcompat.widget.d_2.i((Integer) params.a, 1, callback, response.b.getData());
            }
        }

        @Override
        public final void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable throwable) {
        }

        BeforeLoadCallbackAlt(w_2.a_2 callback, w_2.d_2 params) {
            this.callback = callback;
            this.params = params;
        }
    }

    private static final class AfterLoadCallbackAlt implements kr.d_2<MediaPage> {
        private final w_2.d_2 params;
        private final w_2.a_2 callback;

        @Override
        public final void b(kr.b_2<MediaPage> call, y_2<MediaPage> response) {
            if (response.a.p) {
                // For params.a of 2 or more, the second argument is c_2.c(params.a, 1); e.g. 5
                // gives c_2.c(5, 1). For 1 or below it is null. A null params.a fails on unboxing.
                callback.a(response.b.getData(),
                        ((Integer) params.a > 1) ?
                                androidx.appcompat.widget.c_2.c((Integer) params.a, 1) :
                                null);
            }
        }

        @Override
        public final void a(kr.b_2<MediaPage> call, Throwable throwable) {
        }

        AfterLoadCallbackAlt(w_2.d_2 params, w_2.a_2 callback) {
            this.params = params;
            this.callback = callback;
        }
    }

    private static final class InitialLoadCallbackAlt implements kr.d_2<MediaPage> {
        private final w_2.b_2 callback;

        @Override
        public final void b(@NotNull kr.b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
            // The hard-coded 2 must stay in step with the page 1 requested in e.
            if (response.a.p)
                callback.b(response.b.getData(), 2);
        }

        @Override
        public final void a(@NotNull kr.b_2<MediaPage> call, @NotNull Throwable throwable) {
        }

        InitialLoadCallbackAlt(w_2.b_2 callback) {
            this.callback = callback;
        }
    }
}
