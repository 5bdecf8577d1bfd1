/*
 * Posts each emitted value to a MutableLiveData after casting it by the stored int: 0 as
 * WatchlistResponse, 1 as GenresByID, 2 as Media, and any other value as HomeResponse.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;

import app.media.WatchlistResponse;
import app.response.HomeResponse;
import io.reactivex.rxjava3.functions.Consumer;

public final class GenresPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last one.
        switch (this.type) {
            case 0:
                this.liveData.postValue((WatchlistResponse) value);
                return;
            case 1:
                this.liveData.postValue((GenresByID) value);
                return;
            case 2:
                this.liveData.postValue((Media) value);
                return;
            default:
                this.liveData.postValue((HomeResponse) value);
                return;
        }
    }

    public GenresPoster(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
