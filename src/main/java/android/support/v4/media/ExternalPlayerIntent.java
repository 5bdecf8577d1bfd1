package android.support.v4.media;

import android.content.Intent;
import android.os.Bundle;

/**
 * The app's external-player intent helper.
 */
public final class ExternalPlayerIntent {
    private ExternalPlayerIntent() {
    }

    /** Puts the string extra on the intent and returns a new bundle for the request headers. */
    public static Bundle putExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
        return new Bundle();
    }
}
