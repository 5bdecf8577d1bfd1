package com.quabevia.ui.viewmodels;

import gh.Injector;

/**
 * Declares no members; everything SettingsViewModel needs is passed through its constructor.
 */
public final class SettingsViewModel_MembersInjector implements Injector<SettingsViewModel> {
}
