/*
 * WebChrome client that writes each page console message to the debug log and returns true, which
 * marks the message as handled.
 */
package app.video.sources;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import android.util.Log;

public final class ConsoleLogClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        Log.d("ConsoleLogClient", String.format("qsdqsdqsdqsdqsd%s", new Object[]{consoleMessage.message()}));
        return true;
    }
}
