package actions;

/**
 * Marks the shared callbacks that the screens may hold as a plain callback; it declares no methods
 * of its own (each callback does its work through its other interfaces).
 */
public interface SimpleCallback {
}
