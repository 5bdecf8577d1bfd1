/*
 * Forwards each value an RxJava stream emits into a MutableLiveData, casting it first to the type
 * picked by the stored int: 2 as Cast, 3 as Media, and any other value as HomeResponse.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.credits.Cast;

import app.response.HomeResponse;
import com.quabevia.data.local.entity.Media;
import io.reactivex.rxjava3.functions.Consumer;

public final class CastPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        // A value whose class doesn't match the cast for the stored type throws
        // ClassCastException, while null passes every cast and is posted as null.
        switch (this.type) {
            case 2:
                this.liveData.postValue((Cast) value);
                return;
            case 3:
                this.liveData.postValue((Media) value);
                return;
            default:
                this.liveData.postValue((HomeResponse) value);
                return;
        }
    }

    public CastPoster(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
