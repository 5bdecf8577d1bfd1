/*
 * Single-method contract that maps a string and a Bundle to a string.
 */
package app.prepare;

import android.os.Bundle;

public interface MediaPreparer {
    String prepare(String str, Bundle bundle);
}
