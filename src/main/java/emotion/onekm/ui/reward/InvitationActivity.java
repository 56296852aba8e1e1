/*
 * Shows the invitation screen with a back button and a share button that sends a plain-text link
 * to this app's store page.
 */
package emotion.onekm.ui.reward;

import android.content.Intent;
import android.os.Bundle;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityInvitationBinding;

import unnamed.BaseBillingActivity;

/**
 * Invite friends: the link to the app's store page is shared through the apps the user picks.
 */
public class InvitationActivity extends BaseBillingActivity {
    public ActivityInvitationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back closes the screen and slides it off to the right.
        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.requestLinkTextview.setOnClickListener(v -> {
            // The link is built from the running package name, so it points at this build's store
            // page. A chooser titled with the app name is always shown.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));
        });
    }
}
