package emotion.onekm.ui.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityRewardPointBinding;

import unnamed.BaseBillingActivity;

/**
 * Free points: inviting friends. The offerwalls are outside ad services that this build does not
 * include (they never have offers), so their rows are not shown.
 */
public class RewardPointActivity extends BaseBillingActivity {
    public ActivityRewardPointBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.invitationLinearlayout.setOnClickListener(v -> {
            startActivity(new Intent(this, InvitationActivity.class));
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });
        binding.offerwallLinearlayout1.setVisibility(View.GONE);
        binding.offerwallLinearlayout2.setVisibility(View.GONE);
        binding.offerwallLinearlayout3.setVisibility(View.GONE);
    }
}
