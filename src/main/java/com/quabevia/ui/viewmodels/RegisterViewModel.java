/*
 * Holds only a public CompositeDisposable, which onCleared empties so that subscriptions added to
 * it end with the ViewModel.
 */
package com.quabevia.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RegisterViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
