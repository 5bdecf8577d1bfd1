/*
 * Turns Room's invalidation tracker into a stream of change signals and maps each signal to a new
 * run of the query on the io scheduler.
 */
package com.quabevia.ui.downloadmanager.core.storage;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

/**
 * Flowables over Room tables for RxJava 2: the query runs once at subscription and again each
 * time one of the tables changes. A query that finds nothing emits nothing.
 */
final class RoomFlowables {
    /**
     * One shared marker object; only a signal's arrival matters, not its value.
     */
    private static final Object SIGNAL = new Object();

    private RoomFlowables() {
    }

    static <T> Flowable<T> observe(RoomDatabase db, String[] tables, Callable<T> query) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(@NonNull Set<String> changed) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(SIGNAL);
                    }
                }
            };
            // Registering before the first signal means a change made during the first read still
            // causes another read. setCancellable removes the observer once the subscriber
            // cancels.
            db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            if (!emitter.isCancelled()) {
                emitter.onNext(SIGNAL);
            }
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapMaybe(signal -> Maybe.fromCallable(query));
    }
}
