package mb;

import app.dialogs.AlertDialogEvents;

/**
 * The download manager's alert-dialog events ({@link AlertDialogEvents.Event},
 * {@link AlertDialogEvents.EventType}) under the name the download list reads them.
 */
public interface BaseAlertDialog extends AlertDialogEvents {
}
