package app.ui.home;

import android.view.View;

import app.databinding.FragmentHomeBinding;
import ca.Profile;

/** Fills the home tab's profile header (name, email, info block) from the signed-in profile. */
public final class ProfileHeaderPresenter {
    public final FragmentHomeBinding binding;

    public ProfileHeaderPresenter(FragmentHomeBinding binding) {
        this.binding = binding;
    }

    public void bind(Profile profile) {
        binding.userName.setText(profile.getName());
        binding.userEmail.setText(profile.getEmail());
        binding.userAvatar.setVisibility(View.VISIBLE);
        binding.emailStatus.setVisibility(View.VISIBLE);
        binding.userInfo.setVisibility(View.VISIBLE);
    }
}
