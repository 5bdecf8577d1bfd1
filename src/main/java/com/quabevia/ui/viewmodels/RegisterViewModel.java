package com.quabevia.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import ti.a_2;

/**
 * Holds only disposables. onCleared hands them to d() when the screen is gone.
 */
public class RegisterViewModel extends ViewModel {
    public final a_2 disposables = new a_2();

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
