package app.dao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Live Room queries as RxJava 2 Flowables (room-rxjava2 is not on the class path): emits the query
 * result on subscription and again each time one of the tables changes, until cancelled.
 */
public final class RoomFlowables {
    private RoomFlowables() {
    }

    public static <T> Flowable<T> observe(RoomDatabase database, String table, Callable<T> query) {
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(table) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        try {
                            emitter.onNext(query.call());
                        } catch (Exception e) {
                            emitter.tryOnError(e);
                        }
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            if (!emitter.isCancelled()) {
                emitter.onNext(query.call());
            }
        }, BackpressureStrategy.LATEST);
    }
}
