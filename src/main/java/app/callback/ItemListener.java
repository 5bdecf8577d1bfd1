/*
 * Callback contract that receives a chosen player request, then a completion signal.
 */
package app.callback;

import app.request.PlayerRequest;

public interface ItemListener {
    void onItemSelected(PlayerRequest request);
    void onComplete();
}
