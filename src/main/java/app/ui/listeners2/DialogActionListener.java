/*
 * Click handler for dialog buttons whose fields mean different things per kind, and only kind 6
 * acts. It reads the report text and sends it with the user's id on an IO thread. On the main
 * thread it hands the reply to the view model's LiveData and then to SubmitObserver kind 7, which
 * also gets the dialog.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

import androidx.lifecycle.Observer;

import app.listeners2.SubmitObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Click listener of a screen's dialog buttons, chosen by kind. Kind 6 is the "report" button of
 * the streaming details screen's report dialog: the typed text is sent as a report about the
 * stream, and the dialog closes once the server has answered (SubmitObserver).
 */
public final class DialogActionListener implements View.OnClickListener {
    /**
     * target, input, title and dialog are cast per kind; for kind 6 they are the activity, the
     * EditText, the report title and the Dialog.
     */
    public final Object target;
    public final Object input;
    public final Object title;
    public final Object dialog;
    public final int kind;

    public DialogActionListener(Object target, Object input, Object title, Object dialog, int kind) {
        this.target = target;
        this.input = input;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                EditText editText = (EditText) input;
                // A field with no Editable sends an empty message instead of failing.
                String message = editText.getText() != null ? editText.getText().toString() : "";
                StreamingDetailViewModel viewModel = activity.streamingDetailViewModel;
                // With no signed-in user the report is sent with a null user id.
                Integer userId = activity.authManager.getUser() != null ? activity.authManager.getUser().getId() : null;
                final SubmitObserver submitObserver = new SubmitObserver(activity, (Dialog) dialog, 7);
                viewModel.disposables.add(viewModel.repository.sendReport(userId, (String) title, message)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            viewModel.reportLiveData.setValue(r);
                            // Observing after setValue delivers the value just set once the
                            // activity is at least started; the observer then removes itself, so
                            // each reply reaches SubmitObserver once.
                            viewModel.reportLiveData.observe(activity, new Observer<Object>() {
                                @Override
                                @SuppressWarnings({"unchecked", "rawtypes"})
                                public void onChanged(Object value) {
                                    viewModel.reportLiveData.removeObserver(this);
                                    ((Observer) submitObserver).onChanged(value);
                                }
                            });
                        }, t -> StreamingDetailViewModel.onError(viewModel, t)));
                return;
            }
            default:
                return;
        }
    }
}
