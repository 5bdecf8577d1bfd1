package app.ui.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import disposal.StreamHandle;
import status.MediaPage;
import stream.StreamObserver;

public final class NoOpSubscriptionObserver implements StreamObserver {
    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onSubscribe(@NotNull StreamHandle handle) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(@NotNull Object obj) {
        MediaPage mediaPage = (MediaPage) obj;
    }
}
