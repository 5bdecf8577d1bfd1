/*
 * One click handler serves five screens, chosen by the action value. Action 0 opens the
 * add-user-agent dialog on a settings fragment, and action 1 clears the browser's URL. Actions 2
 * to 4 leave the current activity for the login or splash screen.
 */
package app.ui.browser;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.dialogs.AlertDialogFragment;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.login.PasswordForget;
import com.quabevia.ui.payment.PaymentDetails;
import com.quabevia.ui.payment.PaymentStripe;
import com.quabevia.ui.splash.SplashActivity;

import java.util.Objects;

/**
 * The action value decides which type target must be. Values above 4 do nothing.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects a case in onClick and so decides the cast applied to target; a mismatched pair
     * throws ClassCastException there.
     */
    public final int action;
    public final Object target;

    public DialogActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BrowserSettingsFragment fragment = (BrowserSettingsFragment) target;
                // getChildFragmentManager throws while the fragment is not attached, so a click
                // that arrives after detach does nothing.
                if (fragment.isAdded()) {
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    // The tag lookup stops a second copy of the dialog when the button is tapped
                    // again while one is already showing.
                    if (fragmentManager.findFragmentByTag("add_user_agent_dialog") == null) {
                        // The new dialog is kept in the fragment's addUserAgentDialog field, and
                        // the same tag is used for show, so the lookup above finds it.
                        fragment.addUserAgentDialog = AlertDialogFragment.newInstance(
                                fragment.getString(R.string.dialog_add_user_agent_title),
                                null,
                                R.layout.dialog_text_input,
                                fragment.getString(R.string.ok),
                                fragment.getString(R.string.cancel),
                                false);
                        fragment.addUserAgentDialog.show(fragmentManager, "add_user_agent_dialog");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BrowserActivity browserActivity = (BrowserActivity) target;
                // Setting an empty string on the view model's url field is the whole action; the
                // view reads the URL from that field.
                browserActivity.viewModel.url.set("");
                return;
            case 2:
                PasswordForget passwordForget = (PasswordForget) target;
                Objects.requireNonNull(passwordForget);
                // Starting the next screen and then calling finish takes this one off the back
                // stack, so Back from the login screen does not return here; cases 3 and 4 do the
                // same toward SplashActivity.
                Intent returnlogin = new Intent(passwordForget, LoginActivity.class);
                passwordForget.startActivity(returnlogin);
                passwordForget.finish();
                return;
            case 3:
                PaymentDetails paymentDetails = (PaymentDetails) target;
                Objects.requireNonNull(paymentDetails);
                Intent returninfo = new Intent(paymentDetails, SplashActivity.class);
                paymentDetails.startActivity(returninfo);
                paymentDetails.finish();
                return;
            case 4:
                PaymentStripe paymentStripe = (PaymentStripe) target;
                Objects.requireNonNull(paymentStripe);
                Intent returninfos = new Intent(paymentStripe, SplashActivity.class);
                paymentStripe.startActivity(returninfos);
                paymentStripe.finish();
                return;
        }
    }
}
