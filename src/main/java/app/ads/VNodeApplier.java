/*
 * Applies composition edits to the children list of the current VNodeGroup, or of the root for
 * onClear. Every operation that reaches asGroup requires that node to be a VNodeGroup. Insert and
 * move call the group's dispose() afterwards, which runs the group's own callback if one is set.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class VNodeApplier extends composition.AbstractApplier {
    @Override
    public final void move(int from, int to, int count) {
        VNodeGroup $this$move = this.asGroup((VNode) this.current);

        // Moving backward: each next item sits at from + it while the target advances.
        if (from > to) {
            for (int it = 0; it < count; ++it) {
                VNode child = (VNode) $this$move.children.get(from + it);

                $this$move.children.remove(from + it);
                $this$move.children.add(to++, child);
            }
        } else {
            // Moving forward: removing the item at from shifts the rest left, so the next item is
            // again at from, and to - 1 allows for that removal. From 0 to 3 with count 1 turns
            // [a, b, c] into [b, c, a].
            for (int it = 0; it < count; ++it) {
                VNode child = (VNode) $this$move.children.get(from);

                $this$move.children.remove(from);
                $this$move.children.add(to - 1, child);
            }
        }
        // Runs the group's callback once after the whole block has moved.
        $this$move.dispose();
    }

    @Override
    public final void remove(int index, int count) {
        this.asGroup((VNode) this.current).removeChildren(index, count);
    }

    @Override
    public final void insertBottomUp(int index, Object instance) {
        VNode instance_ = (VNode) instance;
        VNodeGroup $this$insertBottomUp = this.asGroup((VNode) this.current);
        // An index inside the list inserts before the existing child. An index at or past the end
        // appends.
        if (index < $this$insertBottomUp.children.size()) {
            $this$insertBottomUp.children.add(index, instance_);
        } else {
            $this$insertBottomUp.children.add(instance_);
        }

        // The child takes the group's childDisposeCallback, so a later dispose() on the child runs
        // the group's handler.
        instance_.setDisposeCallback($this$insertBottomUp.childDisposeCallback);
        $this$insertBottomUp.dispose();
    }

    /**
     * Does nothing; all insertion work is done in insertBottomUp.
     */
    @Override
    public final void insertTopDown(int index, Object instance) {
    }

    @Override
    public final void onClear() {
        // Clears the root group rather than the current node, removing all of its children.
        VNodeGroup $this$onClear = this.asGroup((VNode) this.root);
        $this$onClear.removeChildren(0, $this$onClear.children.size());
    }

    /**
     * Throws IllegalStateException for any node that is not a VNodeGroup.
     */
    public final VNodeGroup asGroup(VNode instance) {
        if (!(instance instanceof VNodeGroup)) {
            throw new IllegalStateException(("Cannot only insert VNode into Group").toString());
        } else {
            return (VNodeGroup) instance;
        }
    }

    public VNodeApplier(@NotNull VNode root) {

        super(root);
    }
}
