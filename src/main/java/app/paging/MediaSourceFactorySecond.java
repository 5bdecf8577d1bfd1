/*
 * Builds a MediaPagingSourceSecond for the stored category and session whenever the paging library
 * needs a new data source.
 */
package app.paging;

import com.quabevia.data.local.entity.Media;

import settings.AppContext;
import androidx.paging.DataSource;

public final class MediaSourceFactorySecond extends DataSource.Factory<Integer, Media> {

    public final AppContext session;
    public final String categoryId;

    public MediaSourceFactorySecond(String categoryId, AppContext session) {
        this.categoryId = categoryId;
        this.session = session;
    }

    @Override
    public DataSource<Integer, Media> create() {
        // A fresh source on every call, each sharing the same session object.
        return new MediaPagingSourceSecond(categoryId, session);
    }
}
