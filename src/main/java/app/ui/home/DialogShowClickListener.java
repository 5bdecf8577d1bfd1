/*
 * Handles the click that shows an account dialog on the series screen. It starts the repository
 * API's confirmation-mail call, routes the asynchronous result into a new MutableLiveData, and
 * observes it so that ConfirmationMailObserver can update the two buttons and the image button. It
 * then wires the dialog's close button and shows the dialog with the layout params it was given.
 * The views, dialog and params are all built by the caller; this class only holds and uses them.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quabevia.R;

import java.util.Objects;

import factory.AuthRepository;
import app.data.account.LiveDataPostingObserver;
import app.listeners2.AdDialogClickListener;
import androidx.lifecycle.MutableLiveData;

public final class DialogShowClickListener implements View.OnClickListener
{
    public final SeriesFragment owner;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageButton imageButton;
    public final Dialog dialog;
    public final TextView titleView;
    public final WindowManager.LayoutParams params;

    public DialogShowClickListener(final SeriesFragment owner, final Button primaryButton, final Button secondaryButton,
                                   final ImageButton imageButton, final Dialog dialog, final TextView titleView,
                                   final WindowManager.LayoutParams params)
    {
        this.owner = owner;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageButton = imageButton;
        this.dialog = dialog;
        this.titleView = titleView;
        this.params = params;
    }

    @Override
    public final void onClick(View v)
    {
        final SeriesFragment fragment = this.owner;
        final Button primaryButton1 = this.primaryButton;
        final Button secondaryButton1 = this.secondaryButton;
        final ImageButton imageButton1 = this.imageButton;
        final Dialog dialog = this.dialog;
        final TextView title = this.titleView;
        final WindowManager.LayoutParams lp = this.params;

        AuthRepository repository = fragment.accountViewModel.accountRepository;
        Objects.requireNonNull(repository);
        // A new LiveData is created on each click, so every click starts its own request and adds
        // its own observer bound to the fragment's view lifecycle.
        MutableLiveData liveData = new MutableLiveData<>();
        // enqueue runs the call asynchronously; its result reaches the UI only through the
        // LiveData the posting observer writes to.
        repository.api.checkConfirmationMail().enqueue(new LiveDataPostingObserver(liveData));
        liveData.observe(fragment.getViewLifecycleOwner(),
                new ConfirmationMailObserver(fragment, primaryButton1, secondaryButton1, imageButton1));
        // The close listener gets the title, the primary button and the image button with kind 1;
        // the secondary button is not passed to it.
        dialog.findViewById(R.id.bt_close).
                setOnClickListener(new AdDialogClickListener(title, primaryButton1, imageButton1, 1));
        dialog.show();
        // The caller's params are applied only after show.
        dialog.getWindow().setAttributes(lp);
    }
}
