/*
 * Posts each emitted value to a MutableLiveData after casting it by the stored int: 0 as Media, 1
 * as Report, 2 as Suggest, 3 and 5 as HomeResponse, 4 as CastInfo, 6 as WatchlistResponse, and any
 * other value as Upcoming.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;
import com.quabevia.data.model.suggestions.Suggest;
import com.quabevia.data.model.upcoming.Upcoming;

import app.credits.CastInfo;
import app.media.WatchlistResponse;
import app.response.HomeResponse;
import io.reactivex.rxjava3.functions.Consumer;

public final class UpcomingPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        // Each instance serves one stream type; for example, an instance built with 7 treats every
        // value as Upcoming, and a HomeResponse emitted to it throws ClassCastException.
        switch (this.type) {
            case 0:
                this.liveData.postValue((Media) value);
                return;
            case 1:
                this.liveData.postValue((Report) value);
                return;
            case 2:
                this.liveData.postValue((Suggest) value);
                return;
            case 3:
            // Types 3 and 5 share one branch, so they behave identically.
            case 5:
                this.liveData.postValue((HomeResponse) value);
                return;
            case 4:
                this.liveData.postValue((CastInfo) value);
                return;
            case 6:
                this.liveData.postValue((WatchlistResponse) value);
                return;
            default:
                this.liveData.postValue((Upcoming) value);
                return;
        }
    }

    public UpcomingPoster(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
