/*
 * Observer that opens the trailer preview screen for the Media it receives, passing it under the
 * "movie" extra. If the "wifi_check" preference is on and the connection is mobile, it shows a
 * warning instead. Errors and completion are ignored.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import util.DialogUtils;
import util.NetworkUtils;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TrailerObserver implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(final Throwable t) {
    }

    @Override
    public final void onNext(final Object o) {
        // Each emitted item must be a Media; another type throws ClassCastException inside onNext.
        final Media media = (Media)o;
        // The preference defaults to false, so without it the trailer opens on any connection.
        if (this.owner.outer.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(this.owner.outer.context)) {
            DialogUtils.showWifiWarning(this.owner.outer.context);
            return;
        }
        final Intent intent = new Intent(this.owner.outer.context, TrailerPreviewActivity.class);
        intent.putExtra("movie", media);
        this.owner.outer.context.startActivity(intent);
        ap.ScreenTransition.afterOpen(this.owner.outer.context);
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }

    public TrailerObserver(final DialogMediaAdapter.DialogMediaViewHolder owner) {
        this.owner = owner;
    }
}
