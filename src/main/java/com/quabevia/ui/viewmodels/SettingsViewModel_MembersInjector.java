/*
 * Dagger member injector for SettingsViewModel; injectMembers sets no field and leaves the
 * instance unchanged.
 */
package com.quabevia.ui.viewmodels;

import dagger.MembersInjector;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
    @Override
    public void injectMembers(SettingsViewModel instance) {
    }
}
