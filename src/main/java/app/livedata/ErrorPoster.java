/*
 * Casts each emitted value by the stored int and stores it in a MutableLiveData: 0 as Profile, 1
 * as GenresByID, 2 as HomeResponse, and any other value as PurchaseInfo.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.genres.GenresByID;

import app.video.sources.PurchaseInfo;
import ca.Profile;
import app.response.HomeResponse;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.liveData.postValue((Profile) obj);
                return;
            case 1:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 2:
                this.liveData.postValue((HomeResponse) obj);
                return;
            default:
                // Unlike the other cases this uses setValue, which notifies observers at once and
                // must run on the main thread; postValue in the other cases hands the value to the
                // main thread later.
                this.liveData.setValue((PurchaseInfo) obj);
                return;
        }
    }

    public ErrorPoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
