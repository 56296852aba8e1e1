package emotion.onekm.ui.club.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityClubInviteSendBinding;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.ui.CommonUiControl;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.BaseBillingActivity;

/**
 * Sends the club's invitation, with the user's message, to the users chosen in
 * ClubInviteSelectActivity: the "selectedUser" extra maps their ids, and "club_id" names the club.
 */
public class ClubInviteSendActivity extends BaseBillingActivity {
    public static final int INITIAL_STATE = 0;

    public ActivityClubInviteSendBinding binding;
    public String clubId;
    public HashMap<?, ?> selectedUsers = new HashMap<>();
    /** The user's points, as the point answer gives them; the send check compares the cost with them. */
    public int myPoint;
    /** Invitations already counted against the free allowance, and those still pending. */
    public int initialCount;
    public int pendingCount;
    /** The invitation items counted beside the points: those owned and those chosen here. */
    public int inviteCount;
    public int selectedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubInviteSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clubId = getIntent().getStringExtra("club_id");
        Serializable selected = getIntent().getSerializableExtra("selectedUser");
        if (selected instanceof HashMap) {
            selectedUsers = (HashMap<?, ?>) selected;
        }
        binding.personCountTextView.setText(String.valueOf(selectedUsers.size()));
        binding.totalCountTextView.setText(String.valueOf(selectedUsers.size()));

        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            CommonUiControl.hideKeyboard(this);
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.confirmRippleView.setOnRippleCompleteListener(rippleView -> send());
    }

    private void send() {
        if (selectedUsers.isEmpty()) {
            return;
        }
        StringBuilder userIds = new StringBuilder();
        for (Object id : selectedUsers.keySet()) {
            if (userIds.length() > 0) {
                userIds.append("||");
            }
            userIds.append(id);
        }
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        OnekmAPI.clubInviteSend(clubId, userIds.toString(), binding.inviteMessageEditText.getText().toString(),
                new MalangCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        if (!ClubSettingActions.isSuccess(response)) {
                            CommonUiControl.processErrorMessage(ClubInviteSendActivity.this, response);
                            return;
                        }
                        Toast.makeText(ClubInviteSendActivity.this, R.string.club_invite_sent, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    }

                    @Override
                    public void onException(int code, Exception e) {
                        dialog.dismiss();
                    }
                });
    }
}
