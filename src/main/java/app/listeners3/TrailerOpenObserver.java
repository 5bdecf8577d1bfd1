/*
 * Opens the trailer preview for each Media an observable emits, unless the wifi_check preference
 * is on and the device is off Wi-Fi.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import transition.ScreenTransitions;
import util.DialogUtils;
import util.NetworkUtils;
import io.reactivex.rxjava3.core.Observer;

public final class TrailerOpenObserver implements Observer {

	public final DialogMediaAdapter.DialogMediaViewHolder owner;

	public TrailerOpenObserver(DialogMediaAdapter.DialogMediaViewHolder owner) {
		this.owner = owner;
	}


	@Override
	public void onComplete() {
	}

	@Override
	public void onSubscribe(@NotNull Disposable d) {
	}

	@Override
	public void onNext(@NotNull Object t) {
		Media m = (Media) t;
		// The wifi_check preference defaults to false, so without it the trailer always opens.
		// When it is set and the device is not on Wi-Fi, a dialog is shown instead.
		if (owner.host.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isNotOnWifi(owner.host.context)) {
			DialogUtils.showWifiDialog(owner.host.context);
		} else {
			Intent trailer = new Intent(owner.host.context, TrailerPreviewActivity.class);
			trailer.putExtra("movie", m);
			owner.host.context.startActivity(trailer);
			// The screen transition runs only after the activity has been started.
			ScreenTransitions.animate(owner.host.context);
		}
	}


	/**
	 * Errors are ignored, so a failed load opens nothing.
	 */
	@Override
	public void onError(@NotNull Throwable e) {
	}
}
