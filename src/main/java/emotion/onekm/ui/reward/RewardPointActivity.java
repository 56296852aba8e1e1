package emotion.onekm.ui.reward;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.quavotor.onekm.OnekmApiListener;

import co.vellezo.offerwall.Vellezo;
import co.vellezo.offerwall.base.presenter.show.AOShowRoute;
import co.vellezo.offerwall.base.ui.show.ShowActivity;

import emotion.onekm.R;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.databinding.ActivityRewardPointBinding;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.ui.terms.AppTerms3rdPartActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BaseBillingActivity;
import unnamed.MultiCallback;
import unnamed.RewardPointClickListener;

/**
 * Free points: inviting friends and the offerwall (after the third-party terms).
 */
public class RewardPointActivity extends BaseBillingActivity {
    /** Read by RewardPointClickListener before it acts, so that this class is initialized. */
    public static final int CLASS_INIT_MARKER = 0;
    public ActivityRewardPointBinding binding;
    /** Asks for the third-party terms; MultiCallback takes the answer. */
    public final ActivityResultLauncher<Intent> termsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, (byte) 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backRippleView.setOnClickListener(new RewardPointClickListener(this, (byte) 0));
        binding.offerwallLinearlayout1.setOnClickListener(new RewardPointClickListener(this, (byte) 1));
        binding.invitationLinearlayout.setOnClickListener(new RewardPointClickListener(this, (byte) 2));
    }

    /** Loads the user's point balance again and shows it. */
    public void refreshPoints() {
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        ProfileApiManager.loadPointInfo(this, userId, new OnekmApiListener<Integer>() {
            @Override
            public void onSuccess(Integer point) {
                Toast.makeText(RewardPointActivity.this, getString(R.string.common_my_point, point), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * The reward button asks for the third-party terms; termsLauncher's answer opens the waiting
     * screen, the offerwall (Vellezo's list, for this user).
     */
    public void onRewardButtonClick() {
        Vellezo.INSTANCE.initialize(this, getPackageName());
        Vellezo.INSTANCE.setUid(SharedPreferenceManager.loadLoginInfo(this).userId);
        GlobalVariable.gTermsIntent = new Intent(this, ShowActivity.class).putExtra(ShowActivity.EXTRA_SHOW_ROUTE, AOShowRoute.List.INSTANCE);
        termsLauncher.launch(new Intent(this, AppTerms3rdPartActivity.class));
    }
}
