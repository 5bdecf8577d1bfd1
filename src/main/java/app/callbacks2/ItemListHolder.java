/*
 * Mutable holder for a raw, untyped ArrayList; TaskDispatcher's kind 0 reads its items field.
 */
package app.callbacks2;

import java.util.ArrayList;

public final class ItemListHolder implements i4.ItemSource {
    public ArrayList items;
}
