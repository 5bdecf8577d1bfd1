package app.paging;

import com.quabevia.data.local.entity.Media;

import auth.AppContext;

/**
 * Each call to a() builds a new MediaPagingSourceSecond with the same category and session.
 */
public final class MediaSourceFactorySecond extends y3.d_2.b_2<Integer, Media> {

    public final AppContext session;
    public final String categoryId;

    public MediaSourceFactorySecond(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    @Override
    public y3.d_2<Integer, Media> a() {
        return new MediaPagingSourceSecond(categoryId, session);
    }
}
