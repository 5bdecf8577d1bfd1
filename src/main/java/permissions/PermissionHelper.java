package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions; the answer comes back to the activity's
 * onRequestPermissionsResult with the given request code.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
