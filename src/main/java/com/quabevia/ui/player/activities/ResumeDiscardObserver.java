/*
 * Observer for an RxJava stream of Resume items that ignores everything it receives: subscription,
 * items, completion and errors all have no effect.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;

import com.quabevia.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeDiscardObserver implements Observer {
    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // An emitted object that is not a Resume makes this cast throw ClassCastException.
        Resume resume = (Resume) obj;
    }

    @Override
    public final void onComplete() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }
}
