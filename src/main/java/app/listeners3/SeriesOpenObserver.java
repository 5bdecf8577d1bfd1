/*
 * Opens the series details screen for each Media an observable emits. It starts
 * SerieDetailsActivity from the holder's host context, with the media under the "movie" extra.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class SeriesOpenObserver implements Observer {

	public final DialogMediaAdapter.DialogMediaViewHolder owner;

	public SeriesOpenObserver(DialogMediaAdapter.DialogMediaViewHolder owner) {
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
		Intent seriesIntent = new Intent(owner.host.context, SerieDetailsActivity.class);
		seriesIntent.putExtra("movie", m);
		owner.host.context.startActivity(seriesIntent);
	}


	/**
	 * Errors are dropped, so a failed load opens nothing and shows nothing.
	 */
	@Override
	public void onError(@NotNull Throwable e) {
	}
}
