/*
 * Kotlin Function0 that starts DatabaseInitTask on RxJava's io scheduler and returns Unit at once;
 * the caller does not wait for the database work to finish.
 */
package app.download.tasks;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DatabaseWarmupJob implements Function0<Unit> {
    public final Context context;

    public DatabaseWarmupJob(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Context context = this.context;
        DatabaseInitTask databaseInitTask = new DatabaseInitTask(context);
        // subscribe() has no handlers, so nothing reports completion back; an error from the
        // action is routed to RxJavaPlugins' global error handler.
        Completable.fromAction(databaseInitTask).subscribeOn(Schedulers.io()).subscribe();
        return Unit.INSTANCE;
    }
}
