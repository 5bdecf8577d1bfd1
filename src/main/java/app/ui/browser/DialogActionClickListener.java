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
                BrowserSettingsFragment _this = (BrowserSettingsFragment) target;
                // This is skipped while the fragment is detached, because getChildFragmentManager
                // and getString throw IllegalStateException before attachment.
                if (_this.isAdded()) {
                    FragmentManager fragmentManager = _this.getChildFragmentManager();
                    // The tag lookup keeps repeated clicks from stacking a second add-user-agent
                    // dialog.
                    if (fragmentManager.findFragmentByTag("add_user_agent_dialog") == null) {
                        // The dialog is kept on the fragment so it can be reached after it is
                        // shown.
                        _this.addUserAgentDialog = AlertDialogFragment.newInstance(
                                _this.getString(R.string.dialog_add_user_agent_title),
                                null,
                                R.layout.dialog_text_input,
                                _this.getString(R.string.ok),
                                _this.getString(R.string.cancel),
                                false);
                        _this.addUserAgentDialog.show(fragmentManager, "add_user_agent_dialog");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BrowserActivity _this17 = (BrowserActivity) target;
                // The URL is reset to an empty string, not null.
                _this17.viewModel.url.set("");
                return;
            case 2:
                PasswordForget _this21 = (PasswordForget) target;
                Objects.requireNonNull(_this21);
                // These three branches open the next screen and then finish the current one, so
                // Back does not return to it.
                Intent returnlogin = new Intent(_this21, LoginActivity.class);
                _this21.startActivity(returnlogin);
                _this21.finish();
                return;
            case 3:
                PaymentDetails _this22 = (PaymentDetails) target;
                Objects.requireNonNull(_this22);
                Intent returninfo = new Intent(_this22, SplashActivity.class);
                _this22.startActivity(returninfo);
                _this22.finish();
                return;
            case 4:
                PaymentStripe _this23 = (PaymentStripe) target;
                Objects.requireNonNull(_this23);
                Intent returninfos = new Intent(_this23, SplashActivity.class);
                _this23.startActivity(returninfos);
                _this23.finish();
                return;
        }
    }
}
