/*
 * Casts each emitted value by the stored int and stores it in a MutableLiveData: 0 as
 * HomeResponse, 1 as WatchlistResponse, 2 as Resume, 3 as Media, and any other value as Profile.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.media.Resume;

import app.media.WatchlistResponse;
import app.response.HomeResponse;
import ca.Profile;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResumePoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.liveData.postValue((HomeResponse) obj);
                return;
            case 1:
                this.liveData.postValue((WatchlistResponse) obj);
                return;
            case 2:
                this.liveData.postValue((Resume) obj);
                return;
            case 3:
                this.liveData.postValue((Media) obj);
                return;
            default:
                // The default case uses setValue rather than postValue, so a Profile must arrive
                // on the main thread, where observers are notified before the call returns.
                this.liveData.setValue((Profile) obj);
                return;
        }
    }

    public ResumePoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
