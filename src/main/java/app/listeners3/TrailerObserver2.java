/*
 * RxJava observer that opens the trailer preview for each emitted Media, unless the user has
 * turned on the Wi-Fi check and the device is on a mobile connection. The preference, the network
 * check, the context and the launch all go through the owner's host. Errors and completion are
 * ignored.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.transition.Transitions;
import app.util.DialogHelper;
import app.util.NetworkUtil;

public final class TrailerObserver2 implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    public TrailerObserver2(DialogMediaAdapter.DialogMediaViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        Media media = (Media) o;
        // The wifi_check preference defaults to false, so without it the trailer opens on any
        // connection.
        if (owner.host.preferences.getBoolean("wifi_check", false)) {
            // On a mobile connection only the warning appears, and the trailer is not opened.
            if (NetworkUtil.isMobileConnection(owner.host.context)) {
                DialogHelper.showWifiWarning(owner.host.context);
            } else {


                Intent detailIntent = new Intent(owner.host.context, TrailerPreviewActivity.class);
                detailIntent.putExtra("movie", media);
                owner.host.context.startActivity(detailIntent);
                // The opening transition runs after startActivity, on the host's context.
                Transitions.animateOpen(owner.host.context);
            }
        } else {


            Intent detailIntent = new Intent(owner.host.context, TrailerPreviewActivity.class);
            detailIntent.putExtra("movie", media);
            owner.host.context.startActivity(detailIntent);
            Transitions.animateOpen(owner.host.context);
        }
    }

    @Override
    public void onComplete() {

    }
}
