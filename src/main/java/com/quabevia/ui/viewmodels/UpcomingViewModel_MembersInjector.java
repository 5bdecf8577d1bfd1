/*
 * Dagger member injector for UpcomingViewModel; injectMembers sets no field, as analytics is
 * assigned by the factory.
 */
package com.quabevia.ui.viewmodels;

import dagger.MembersInjector;

public final class UpcomingViewModel_MembersInjector implements MembersInjector<UpcomingViewModel> {
    @Override
    public void injectMembers(UpcomingViewModel instance) {
    }
}
