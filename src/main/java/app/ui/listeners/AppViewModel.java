/*
 * View model that fetches a ValueHolder from RepositoryProvider once, when it is constructed with
 * the application, and keeps it in database for its whole lifetime.
 */
package app.ui.listeners;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.download.tasks.ValueHolder;

import injection.RepositoryProvider;

public final class AppViewModel extends AndroidViewModel {

    public final ValueHolder database;

    public AppViewModel(Application application) {
        super(application);
        database = RepositoryProvider.getDatabase(application);
    }

}
