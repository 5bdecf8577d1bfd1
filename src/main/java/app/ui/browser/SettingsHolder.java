package app.ui.browser;

/**
 * A user-agent row of the browser settings as its delete button's click handler reads it:
 * callbacks is what the row reports to (the settings fragment's CallbackDispatcher); with none
 * attached the click does nothing.
 */
public class SettingsHolder {
    public Notifier.Listener callbacks;
}
