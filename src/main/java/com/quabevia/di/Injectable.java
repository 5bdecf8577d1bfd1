package com.quabevia.di;

/**
 * Marks a fragment that is injected through the application's androidInjector() when it is
 * attached. It declares no members.
 */
public interface Injectable {
}
