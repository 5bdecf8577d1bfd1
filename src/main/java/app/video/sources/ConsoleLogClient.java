package app.video.sources;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import nr.Logger;

public final class ConsoleLogClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        Logger.tree.debug("qsdqsdqsdqsdqsd%s", new Object[]{consoleMessage.message()});
        return true;
    }
}
