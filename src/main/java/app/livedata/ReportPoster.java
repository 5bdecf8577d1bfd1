/*
 * Posts emitted values to a MutableLiveData, casting by the stored int: 0 as WatchlistResponse, 1
 * as Media, and any other value as Report.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;

import app.media.WatchlistResponse;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReportPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object value) {
        // The int is fixed at construction, so one instance applies the same cast to every value;
        // a null value passes any cast and is posted as null.
        switch (this.type) {
            case 0:
                this.liveData.postValue((WatchlistResponse) value);
                return;
            case 1:
                this.liveData.postValue((Media) value);
                return;
            default:
                this.liveData.postValue((Report) value);
                return;
        }
    }

    public ReportPoster(MutableLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }
}
