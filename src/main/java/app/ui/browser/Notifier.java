package app.ui.browser;

/**
 * The browser's notifier of finished jobs. Listener marks the callbacks it may hand them to; it
 * declares no methods of its own (the callbacks implement their work through their other
 * interfaces).
 */
public final class Notifier {
    private Notifier() {
    }

    public interface Listener {
    }
}
