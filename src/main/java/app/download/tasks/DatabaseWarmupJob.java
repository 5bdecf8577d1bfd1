package app.download.tasks;

import android.content.Context;

import app.callbacks2.Callbacks;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DatabaseWarmupJob extends Callbacks.Callback {
    public final Context context;

    public DatabaseWarmupJob(Context context) {
        super();
        this.context = context;
    }

    @Override // app.callbacks2.Callbacks.Callback
    public final void invoke() {
        Context context = this.context;
        DatabaseInitTask databaseInitTask = new DatabaseInitTask(context);
        // The init runs on the io scheduler, off the calling thread. Nothing waits for it or reads
        // its result.
        Completable.fromAction(databaseInitTask).subscribeOn(Schedulers.io()).subscribe();
    }
}
