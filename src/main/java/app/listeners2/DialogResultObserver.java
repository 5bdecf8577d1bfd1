package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quabevia.data.model.suggestions.Suggest;

import app.ui.home.SeriesFragment;

/**
 * The answer to a suggestion sent from the home screen's suggestion dialog (kind 1): once the
 * server has taken it, the dialog closes with a confirmation. No answer leaves the dialog open.
 */
public final class DialogResultObserver implements Observer<Suggest> {
    public final SeriesFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogResultObserver(SeriesFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onChanged(Suggest suggest) {
        if (suggest == null) {
            return;
        }
        dialog.dismiss();
        Toast.makeText(fragment.requireActivity(), "Your suggestion has been sent successfully", Toast.LENGTH_SHORT).show();
    }
}
