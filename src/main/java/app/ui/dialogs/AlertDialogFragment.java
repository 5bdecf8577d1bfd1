/*
 * Builds a simple alert from values stored in its arguments and turns its button clicks into
 * fragment results. newInstance packs the texts and the layout id into the bundle, onCreateDialog
 * reads them back, and report sends the event type to the parent fragment manager.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialogs.AlertDialogEvents;

/**
 * A plain alert: title, message, an optional content layout and up to two buttons, which close it
 * and report the click as a fragment result under the dialog's tag (its AlertDialogEvents.EventType
 * under "type"), for the screen that listens for it.
 */
public class AlertDialogFragment extends DialogFragment {

    public static AlertDialogFragment newInstance(String title, String message, int layoutId,
                                                  String positiveText, String negativeText, boolean cancelable) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout_id", layoutId);
        args.putString("positive_text", positiveText);
        args.putString("negative_text", negativeText);
        fragment.setArguments(args);
        // Cancelable is set on the fragment itself rather than in the bundle; it decides whether
        // the back key or a tap outside closes the dialog.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        // A layout id of 0 means no content view.
        if (args.getInt("layout_id") != 0) {
            builder.setView(args.getInt("layout_id"));
        }
        // A null button text leaves that button out, so a dialog can have no buttons, one or two.
        if (args.getString("positive_text") != null) {
            builder.setPositiveButton(args.getString("positive_text"), (dialog, which) ->
                    report(AlertDialogEvents.EventType.POSITIVE_BUTTON_CLICKED));
        }
        if (args.getString("negative_text") != null) {
            builder.setNegativeButton(args.getString("negative_text"), (dialog, which) ->
                    report(AlertDialogEvents.EventType.NEGATIVE_BUTTON_CLICKED));
        }
        return builder.create();
    }

    private void report(AlertDialogEvents.EventType type) {
        Bundle result = new Bundle();
        result.putSerializable("type", type);
        // The result key is the tag as text, so a dialog shown without a tag reports under "null".
        getParentFragmentManager().setFragmentResult(String.valueOf(getTag()), result);
    }
}
