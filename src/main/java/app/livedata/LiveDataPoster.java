package app.livedata;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Posts each value a request delivers to liveData. type names the value carried (2: the cast
 * info of a movie); the value is posted as it arrives, so liveData must hold that type.
 */
public final class LiveDataPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        // postValue is safe from any thread; observers get the value on the main thread.
        this.liveData.postValue(value);
    }

    public LiveDataPoster(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
