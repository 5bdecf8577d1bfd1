package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.credits.Cast;

import app.response.HomeResponse;
import com.quabevia.data.local.entity.Media;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Posts the value to liveData, cast by type: 2 as Cast, 3 as MediaStream, any other value as
 * HomeResponse. An object that does not match its type throws ClassCastException.
 */
public final class CastPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 2:
                this.liveData.postValue((Cast) obj);
                return;
            case 3:
                this.liveData.postValue((Media) obj);
                return;
            default:
                this.liveData.postValue((HomeResponse) obj);
                return;
        }
    }

    public CastPoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
