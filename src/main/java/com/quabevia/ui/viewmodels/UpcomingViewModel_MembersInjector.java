package com.quabevia.ui.viewmodels;

import gh.Injector;

/**
 * Declares no members; the factory assigns analytics itself after construction.
 */
public final class UpcomingViewModel_MembersInjector implements Injector<UpcomingViewModel> {
}
