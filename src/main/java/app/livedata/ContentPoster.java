/*
 * Casts each emitted value by the stored int and posts it to a MutableLiveData: 0 as CastInfo, 1
 * as GenresByID, 2 as WatchlistResponse, 3 and 5 as Media, 4 as ServerItem, and anything else as
 * HomeResponse.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;

import app.credits.CastInfo;
import app.media.WatchlistResponse;
import app.response.HomeResponse;
import servers.ServerItem;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        // The type chosen at construction fixes the cast for every call; for example, an instance
        // built with 4 that receives a Media throws ClassCastException instead of posting.
        switch (this.type) {
            case 0:
                this.liveData.postValue((CastInfo) value);
                return;
            case 1:
                this.liveData.postValue((GenresByID) value);
                return;
            case 2:
                this.liveData.postValue((WatchlistResponse) value);
                return;
            case 3:
            case 5:
                this.liveData.postValue((Media) value);
                return;
            case 4:
                this.liveData.postValue((ServerItem) value);
                return;
            default:
                this.liveData.postValue((HomeResponse) value);
                return;
        }
    }

    public ContentPoster(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
