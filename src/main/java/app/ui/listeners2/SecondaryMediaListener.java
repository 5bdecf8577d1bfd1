package app.ui.listeners2;

/**
 * Its fields are declared on MediaListener and set by AppComponent.SecondaryMediaListenerInjector.
 */
public class SecondaryMediaListener extends MediaListener {
}
