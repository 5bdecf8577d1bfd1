/*
 * Casts each emitted value by the stored int and hands it to a MutableLiveData: 0 as
 * WatchlistResponse, 1 and any unlisted value as Report, 2 as Media, and 3 as List.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;

import java.util.List;

import app.media.WatchlistResponse;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReportMediaPoster implements Consumer {
    public final int type;
    public final MutableLiveData liveData;

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.liveData.postValue((WatchlistResponse) obj);
                return;
            case 1:
                this.liveData.postValue((Report) obj);
                return;
            case 2:
                this.liveData.postValue((Media) obj);
                return;
            case 3:
                // Only case 3 uses setValue, so it notifies observers before returning and must be
                // called on the main thread; the other cases post asynchronously from any thread.
                this.liveData.setValue((List) obj);
                return;
            default:
                this.liveData.postValue((Report) obj);
                return;
        }
    }

    public ReportMediaPoster(MutableLiveData liveData, int i) {
        this.type = i;
        this.liveData = liveData;
    }
}
