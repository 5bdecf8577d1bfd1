/*
 * Reacts to LiveData emissions for a SeriesFragment and reads the value as a different type per
 * kind. Kind 0 takes a Profile and either fills the signed-in header (avatar, name, email,
 * verification state, plan or premium offer) or, on null, switches to the signed-out layout. It
 * also starts the subscription check that fits the profile's payment method and may show an email
 * verification dialog. Kind 1 takes a HomeResponse and feeds its live TV list to the streaming
 * adapter. Any other kind takes a WatchlistResponse and expires the subscription when its status
 * is expired.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quabevia.R;
import com.quabevia.util.GridItemImageView;

import ca.Profile;
import account.WatchlistResponse;
import app.streaming.ShowStreamingAdapter;
import app.response.HomeResponse;
import app.listeners2.SwitchActionListener;
import util.CoverBitmapTarget;
import com.bumptech.glide.RequestManager;

import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class SubscriptionObserver implements Observer {
    public final int kind;
    public final SeriesFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                SeriesFragment fragment = this.fragment;
                Profile error = (Profile) obj;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                if (error != null) {
                    // The status is unboxed, so the Profile must carry a non-null subscription
                    // status. A value of 1 triggers a subscription check here, and 0 shows the
                    // premium offer further down.
                    Integer resultat = error.getSubscriptionStatus();
                    int status = resultat.intValue();
                    if (status == 1) {
                        // The payment method picks the check. Null, empty and unrecognised methods
                        // use checkSubscription, and "paypal" uses it too with a different
                        // observer. "stripe" prepares Stripe and then runs the Stripe-specific
                        // check. Each branch starts its check before observing the result
                        // LiveData.
                        if (error.getPaymentMethod() == null || error.getPaymentMethod().isEmpty()) {
                            fragment.subscriptionViewModel.checkSubscription();
                            fragment.subscriptionViewModel.subscriptionStatus.observe(fragment.getViewLifecycleOwner(), new PaymentObserver(fragment,2));

                        } else if ("paypal".equals(error.getPaymentMethod())) {
                            fragment.subscriptionViewModel.checkSubscription();
                            fragment.subscriptionViewModel.subscriptionStatus.observe(fragment.getViewLifecycleOwner(), new VlcClickListener(fragment,2));

                        } else if ("stripe".equals(error.getPaymentMethod())) {
                            fragment.subscriptionViewModel.prepareStripe();
                            fragment.subscriptionViewModel.checkStripeSubscription();
                            fragment.subscriptionViewModel.stripeStatus.observe(fragment.getViewLifecycleOwner(), new StreamLauncher(fragment,2));

                        } else {

                            fragment.subscriptionViewModel.checkSubscription();
                            // The unrecognised-method branch observes with this class at kind 2,
                            // so the default branch below handles the result as a
                            // WatchlistResponse.
                            fragment.subscriptionViewModel.subscriptionStatus.observe(fragment.getViewLifecycleOwner(), new SubscriptionObserver(fragment,2));
                        }

                        fragment.binding.planDetails.setVisibility(View.VISIBLE);
                    }
                    FragmentActivity mActivity = fragment.requireActivity();

                    // Loads the user's avatar into the header image
                    GridItemImageView avatarView = fragment.binding.userAvatar;
                    String avatarUrl = error.getAvatar();
                    // Glide loads the avatar URL as a bitmap scaled with centerInside and hands it
                    // to CoverBitmapTarget for the avatar view.
                    RequestBuilder request = Glide.with(mActivity).asBitmap().load(avatarUrl).centerInside();
                    request.into(new CoverBitmapTarget(avatarView, mActivity, avatarView));
                    fragment.headerPresenter.bind(error);
                    fragment.binding.loginPrompt.setVisibility(View.GONE);

                    fragment.binding.userName.setVisibility(View.VISIBLE);
                    fragment.binding.userEmail.setVisibility(View.VISIBLE);
                    fragment.binding.userEmail.setVisibility(View.VISIBLE);
                    fragment.binding.userInfo.setVisibility(View.VISIBLE);
                    fragment.binding.profileAction.setVisibility(View.VISIBLE);
                    fragment.binding.userName.setText(error.getName());
                    fragment.binding.userEmail.setText(error.getEmail());

                    // A null verification timestamp means unverified and is shown in red. Any
                    // non-null value shows verified in light green.
                    Integer result_ = error.getEmailVerifiedAt();
                    if (result_ == null) {
                        fragment.binding.emailStatus.setText(R.string.non_verified);
                        fragment.binding.emailStatus.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.red_A700));
                    } else {
                        fragment.binding.emailStatus.setText(R.string.verified);

                        fragment.binding.emailStatus.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.light_green_400));
                    }

                    // The dialog appears only when all three conditions hold: verification bypass
                    // is not 1, email verification is 1, and the profile has no verification time.
                    // For example, bypass 0, verification 1 and a null time show the dialog.
                    // Bypass 1 skips it whatever the other values are.
                    Integer sv = fragment.session.getSettings().getVerificationBypass();
                    if (sv != 1) {
                        int value = fragment.session.getSettings().getEmailVerification();
                        if (value == 1) {
                            Integer mail = error.getEmailVerifiedAt();
                            if (mail == null) {
                                final Dialog dialog = new Dialog(fragment.requireActivity());
                                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_email_verify_notice, false));

                                // Existing window attributes are copied first. Then gravity 80
                                // (Gravity.BOTTOM) and the -1 (MATCH_PARENT) width and height are
                                // set, so the dialog fills the screen anchored at the bottom.
                                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                                layoutParams.gravity = 80;
                                layoutParams.width = -1;
                                layoutParams.height = -1;

                                TextView mailTitle = (TextView) dialog.findViewById(R.id.mailTitle);
                                Button sendBtn = (Button) dialog.findViewById(R.id.resendTokenButton);
                                ImageButton btClose = (ImageButton) dialog.findViewById(R.id.bt_close);
                                Button btnRestart = (Button) dialog.findViewById(R.id.btnRestart);
                                // The resend listener receives the dialog, its title, its buttons
                                // and the layout params. The restart button runs
                                // ActionClickListener with kind 2.
                                sendBtn.setOnClickListener(new DialogShowClickListener(fragment, btnRestart, sendBtn, btClose, dialog, mailTitle, layoutParams));
                                btnRestart.setOnClickListener(new ActionClickListener(fragment, 2));
                                dialog.show();
                                dialog.getWindow().setAttributes(layoutParams);
                                ((ImageButton) dialog.findViewById(R.id.bt_close)).setOnClickListener(new DialogDismissClickListener(dialog, 1));
                                dialog.show();
                                dialog.getWindow().setAttributes(layoutParams);
                            }
                        }
                    }

                    // Only status 0 shows the premium offer. Every other value, 1 included, hides
                    // it and shows the plan details, which agrees with the status 1 branch above.
                    if (status == 0) {
                        fragment.binding.premiumOffer.setVisibility(View.VISIBLE);
                        fragment.binding.planDetails.setVisibility(View.GONE);

                    } else {
                        fragment.binding.premiumOffer.setVisibility(View.GONE);
                        fragment.binding.planDetails.setVisibility(View.VISIBLE);

                    }

                    // The plan details listener receives this emission's Profile, so it acts on
                    // the profile as it was at this update.
                    fragment.binding.planDetails.setOnClickListener(new SwitchActionListener(fragment,error,2));
                    fragment.binding.profileAction.setOnClickListener(new HomeMenuClickListener(fragment,4));

                } else {
                    // A null profile means no signed-in user. The user fields, avatar and email
                    // status are hidden, the name text is cleared and the login prompt is shown.
                    fragment.binding.premiumOffer.setVisibility(View.GONE);
                    fragment.binding.loginPrompt.setVisibility(View.VISIBLE);
                    fragment.binding.userName.setVisibility(View.GONE);
                    fragment.binding.userEmail.setVisibility(View.GONE);
                    fragment.binding.userEmail.setVisibility(View.GONE);
                    fragment.binding.userInfo.setVisibility(View.GONE);
                    fragment.binding.userAvatar.setVisibility(View.GONE);
                    fragment.binding.userName.setText("");
                    fragment.binding.userName.setText("");
                    fragment.binding.emailStatus.setVisibility(View.GONE);
                    fragment.binding.profileAction.setVisibility(View.GONE);
                    fragment.binding.profileAction.setOnClickListener(new SeriesMenuClickListener(fragment,3));

                }
                return;
            }
            case 1: {
                SeriesFragment fragment = this.fragment;
                HomeResponse response = (HomeResponse) obj;
                ShowStreamingAdapter adapter = fragment.streamingAdapter;
                FragmentActivity activity = fragment.requireActivity();
                // The adapter's items and context are replaced directly, and notifyDataSetChanged
                // redraws every row because no diff is computed.
                adapter.items = response.getLiveTv();
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                // The streaming section is hidden when the adapter reports zero items, for example
                // for an empty live TV list, and shown otherwise.
                if (fragment.streamingAdapter.getItemCount() == 0) {
                    fragment.contentBinding.streamingSection.setVisibility(View.GONE);
                } else {
                    fragment.contentBinding.streamingSection.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                SeriesFragment fragment = this.fragment;
                WatchlistResponse response = (WatchlistResponse) obj;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                // The status is dereferenced before the comparison, so it must be non-null. Only
                // the exact string "expired" triggers expiry. After that, the expiration result is
                // observed with SubscriptionStateObserver kind 2.
                if (response.getStatus().equals("expired")) {
                    fragment.subscriptionViewModel.expireSubscription();
                    fragment.subscriptionViewModel.expirationResult.observe(fragment.getViewLifecycleOwner(), new SubscriptionStateObserver(fragment, 2));
                }
                return;
            }
        }

    }

    public SubscriptionObserver(SeriesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
