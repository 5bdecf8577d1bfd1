/*
 * Reacts to the result of a request delivered as a Resource through LiveData. On a SUCCESS status
 * it shows the primary and close buttons, hides the secondary one, and toasts a string resource
 * followed by the email of the user held by the fragment's userManager. Any other status only
 * toasts the text of Resource.Status.ERROR.
 */
package app.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import app.network.headers.Resource;
import app.util.ViewUtils;

import com.quabevia.R;

import java.util.Objects;

public final class ConfirmationMailObserver implements Observer {
    public final SeriesFragment fragment;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageButton closeButton;

    @Override
    public final void onChanged(Object o) {
        SeriesFragment fragment = this.fragment;
        View primaryButton = this.primaryButton;
        View secondaryButton = this.secondaryButton;
        View closeButton = this.closeButton;
        // The cast expects a Resource. Any other type throws ClassCastException, and a null
        // emission fails at the status read below.
        Resource resource = (Resource) o;
        int flags = SeriesFragment.DEFAULT_FLAGS;
        Objects.requireNonNull(fragment);
        if (resource.status == Resource.Status.SUCCESS) {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);

            // The email is appended with no separator, so the string resource must end with its
            // own space or punctuation.
            ViewUtils.showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.rest_confirmation_mail) + fragment.userManager.getUser().getEmail());
        } else {
            ViewUtils.showToast(fragment.requireActivity(), Resource.Status.ERROR.toString());
        }
    }

    public ConfirmationMailObserver(SeriesFragment fragment, Button primaryButton, Button secondaryButton, ImageButton closeButton) {
        this.fragment = fragment;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
    }
}
