/*
 * RxJava observer that receives a Media item for a dialog holder and opens its trailer, unless the
 * Wi-Fi check warns about mobile data. Errors show a message, and subscribe and complete do
 * nothing.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import util.DialogUtils;
import util.NetworkUtils;
import ap.AdsUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class TrailerClickObserver implements Observer {

    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    public TrailerClickObserver(DialogMediaAdapter.DialogMediaViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(Object item) {
        Media movie = (Media) item;
        DialogMediaAdapter outer = owner.outer;
        // The warning appears only when the "wifi_check" preference is on (it defaults to off) and
        // the device is on mobile data. Otherwise the trailer opens.
        if (outer.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(outer.context)) {
            DialogUtils.showWifiWarning(outer.context);
        } else {
            // The movie travels in the intent under "movie", so Media must be a type that Intent
            // extras accept. An interstitial is requested right after the activity starts.
            Intent intent = new Intent(outer.context, TrailerPreviewActivity.class);
            intent.putExtra("movie", movie);
            outer.context.startActivity(intent);
            AdsUtils.showInterstitial(outer.context);
        }
    }

    @Override
    public void onError(Throwable e) {
        DialogMediaAdapter outer = owner.outer;
        DialogUtils.showMessage(outer.context);
    }

    @Override
    public void onComplete() {
    }

}
