/*
 * Base class for nodes in a tree that the composition applier edits, holding an optional callback
 * that dispose() runs.
 */
package app.ads;

import results.BrowserResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VNode {
    /**
     * Set by the applier to the parent group's child callback when the node is inserted; null
     * until then.
     */
    @Nullable
    public functions.Action<BrowserResult> disposeCallback;

    public VNode() {}

    /**
     * Delegates to the no-argument constructor; the marker only tells the two signatures apart.
     */
    public VNode(markers.ConstructorMarker $constructor_marker) {
        this();
    }

    public abstract void bindTo(@NotNull drawing.DrawContext container);

    @Nullable
    public functions.Action<BrowserResult> getDisposeCallback() {
        return this.disposeCallback;
    }

    /**
     * Does nothing when no callback is set; otherwise it invokes the callback once for each call.
     */
    public final void dispose() {
        functions.Action<BrowserResult> disposer = this.getDisposeCallback();

        if (disposer != null)
            disposer.invoke();
    }

    public void setDisposeCallback(@Nullable functions.Action<BrowserResult> disposeCallback) {
        this.disposeCallback = disposeCallback;
    }
}
