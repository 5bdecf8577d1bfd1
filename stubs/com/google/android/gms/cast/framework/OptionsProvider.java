// Stand-in for the Google Cast framework (not served here; there is no cast device): the app's
// class that the manifest names under CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY; CastContext
// asks it for the options once, when it starts.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
