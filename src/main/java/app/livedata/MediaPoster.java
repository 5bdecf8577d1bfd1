/*
 * Posts emitted values to a MutableLiveData, casting each by the stored int: 0 as PaymentMethods,
 * 1 as GenresByID, 2 as ServerItem, 3 as CastInfo, and any other value as Media.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;

import app.credits.CastInfo;
import media.PaymentMethods;
import servers.ServerItem;
import io.reactivex.rxjava3.functions.Consumer;

public final class MediaPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        // Negative or unlisted type values fall to the default and are treated as Media, so such
        // an instance throws ClassCastException for any non-null value that isn't a Media.
        switch (this.type) {
            case 0:
                this.liveData.postValue((PaymentMethods) obj);
                return;
            case 1:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 2:
                this.liveData.postValue((ServerItem) obj);
                return;
            case 3:
                this.liveData.postValue((CastInfo) obj);
                return;
            default:
                this.liveData.postValue((Media) obj);
                return;
        }
    }

    public MediaPoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
