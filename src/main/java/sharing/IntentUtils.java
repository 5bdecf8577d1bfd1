package sharing;

import android.content.Intent;

/**
 * Intents the app hands to other apps.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Shares a link as plain text. */
    public static Intent createShareIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "url");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        return intent;
    }
}
