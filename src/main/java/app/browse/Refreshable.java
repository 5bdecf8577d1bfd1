/*
 * A one-method callback that each favourites tab fragment implements to reload its list.
 */
package app.browse;

public interface Refreshable {
    void refresh();
}
