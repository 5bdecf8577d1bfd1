/*
 * Posts emitted values to a MutableLiveData after a cast chosen by the stored int: 0 as Profile, 2
 * as CastInfo, 4 as AppSettings, and 1, 3 or any other value as HomeResponse.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import la.AppSettings;
import app.credits.CastInfo;
import ca.Profile;
import app.response.HomeResponse;
import io.reactivex.rxjava3.functions.Consumer;

public final class SuggestPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.liveData.postValue((Profile) obj);
                return;
            case 1:
            // Cases 1 and 3 share the default's branch, so they behave exactly like unlisted
            // values; placing default before case 2 doesn't affect matching, since Java picks
            // labels by value, not order.
            case 3:
            default:
                this.liveData.postValue((HomeResponse) obj);
                return;
            case 2:
                this.liveData.postValue((CastInfo) obj);
                return;
            case 4:
                this.liveData.postValue((AppSettings) obj);
                return;
        }
    }

    public SuggestPoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
