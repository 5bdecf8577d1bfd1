package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.quabevia.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import disposal.StreamHandle;
import status.MediaPage;
import stream.StreamObserver;
import utils.ViewUtils;

public final class SubscriptionEndedSubscriber implements StreamObserver {
    public final SeriesFragment fragment;

    public SubscriptionEndedSubscriber(SeriesFragment fragment) {
        this.fragment = fragment;
    }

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
    public final void onNext(@NotNull Object obj) {
        MediaPage mediaPage = (MediaPage) obj;
        ViewUtils.showToast(this.fragment.requireActivity(), "You Subscription has ended !");
        this.fragment.startActivity(new Intent(this.fragment.requireActivity(), SplashActivity.class));
        this.fragment.requireActivity().finish();
    }
}
