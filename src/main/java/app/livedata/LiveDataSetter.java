package app.livedata;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Sets each value a request delivers on liveData. type names the value carried (1: the watchlist
 * status of a title). Requests using it observe on the main thread, where setValue must be
 * called, so observers see the value at once.
 */
public final class LiveDataSetter implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        this.liveData.setValue(value);
    }

    public LiveDataSetter(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
