package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.genres.GenresByID;

import la.AppSettings;
import ca.Profile;
import com.quabevia.data.local.entity.Media;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Posts by type: 0 as MediaPage, 1 as MediaStream, 2 as AppSettings, and any other value as
 * GenresByID. The object must match its type or the cast throws.
 */
public final class GenresByIdPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.liveData.postValue((Profile) obj);
                return;
            case 1:
                this.liveData.postValue((Media) obj);
                return;
            case 2:
                this.liveData.postValue((AppSettings) obj);
                return;
            default:
                this.liveData.postValue((GenresByID) obj);
                return;
        }
    }

    public GenresByIdPoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
