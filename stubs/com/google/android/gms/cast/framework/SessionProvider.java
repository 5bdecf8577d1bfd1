// Stand-in for the Google Cast framework (not served here; there is no cast device): a provider of
// sessions of another kind than Cast's own; OptionsProvider may name some (none is used here).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
    protected SessionProvider() {
    }
}
