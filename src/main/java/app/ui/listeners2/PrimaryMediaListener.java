package app.ui.listeners2;

/**
 * Its fields are declared on MediaListener and set by AppComponent.PrimaryMediaListenerInjector.
 */
public class PrimaryMediaListener extends MediaListener {
}
