/*
 * View model for download details, holding a state object and a set of observable download
 * parameters. On construction it calls the getInstance factories of the download engine, settings
 * and data repositories with the application, and registers a property callback that does nothing
 * on the parameters. onCleared disposes every subscription added to disposables and unregisters
 * that same callback.
 */
package app.download2;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.Observable;

import app.callbacks.DataRepository;
import app.callbacks.DownloadEngine;
import io.reactivex.disposables.CompositeDisposable;
import app.settings.SettingsRepository;
import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {

    public static final int DEFAULT_STATE = 0;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadDetailsState stateHolder = new DownloadDetailsState();

    public DownloadDetailsMutableParams downloadParams = new DownloadDetailsMutableParams();

    /**
     * Kept in a field so onCleared can remove the exact instance that was registered.
     */
    public final Observable.OnPropertyChangedCallback changeCallback;

    public AppViewModel(Application application) {
        super(application);
        new ObservableBoolean(false);
        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                // Property changes of the download parameters need no handling here.
            }
        };
        DownloadEngine.getInstance(application);
        SettingsRepository.getInstance(application);
        DataRepository.getInstance(application);
        downloadParams.addOnPropertyChangedCallback(changeCallback);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // After dispose the CompositeDisposable stays disposed, so anything added later is
        // disposed at once.
        disposables.dispose();
        downloadParams.removeOnPropertyChangedCallback(changeCallback);
    }
}
