/*
 * Loads the full record for a clicked featured item and passes it to a FeaturedDetailsObserver
 * bound to the same holder. The mode picks the repository: 0 uses the media repository, and any
 * other value uses the detail repository.
 */
package app.listeners3;

import android.view.View;

import com.quabevia.data.model.featureds.Featured;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class FeaturedClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    public final Featured featured;

    /**
     * @param detailHost the screen host the result is delivered to
     * @param featured   the featured item that was clicked
     * @param mode       selects which repository loads the item
     */
    public FeaturedClickListener(DialogMediaAdapter.DialogMediaViewHolder detailHost, Featured featured, int mode) {
        this.mode = mode;
        this.owner = detailHost;
        this.featured = featured;
    }


    @Override
    public void onClick(View v) {
        int currentMode = this.mode;
        DialogMediaAdapter.DialogMediaViewHolder detailHost = this.owner;
        Featured item = this.featured;

        switch (currentMode) {
            case 0:
                // The item's media id is sent as a string. The query runs on the IO scheduler and
                // its result is delivered on the Android main thread, so the observer can update
                // views. The default branch uses the same threading and the same observer type.
                detailHost.host.mediaRepository.getMediaById(String.valueOf(item.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeaturedDetailsObserver(detailHost));
                return;

            default:
                detailHost.host.detailRepository.getDetailById(String.valueOf(item.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeaturedDetailsObserver(detailHost));
                return;
        }
    }
}
