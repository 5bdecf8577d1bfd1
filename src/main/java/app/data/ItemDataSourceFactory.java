package app.data;

import androidx.paging.DataSource;

import com.quabevia.data.local.entity.Media;

/**
 * A factory of paged title listings for one key (a network id): the repository's
 * getDataSourceFactory(key) returns one, and the listing dialogs build their LivePagedList on it.
 */
public abstract class ItemDataSourceFactory extends DataSource.Factory<Integer, Media> {
}
