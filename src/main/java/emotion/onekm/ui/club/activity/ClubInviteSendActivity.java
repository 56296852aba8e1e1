package emotion.onekm.ui.club.activity;

import android.os.Bundle;

import emotion.onekm.databinding.ActivityClubInviteSendBinding;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher2;
import unnamed.ClickRouter;

/**
 * Sends the club's invitation, with the user's message, to the users chosen in
 * ClubInviteSelectActivity: the "selectedUser" extra maps their ids, and "club_id" names the club.
 * The back and send buttons go to ClickRouter's kind 17, which asks before sending; the user's
 * points come to CallbackDispatcher2's kind 10.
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

        ClickRouter clickRouter = new ClickRouter(this, (byte) 17);
        binding.backRippleView.setOnClickListener(clickRouter);
        binding.confirmRippleView.setOnClickListener(clickRouter);
        AppUtil.getPointStatus(AppPrefs.loadLoginInfo(this).userId, new CallbackDispatcher2(this, (byte) 10));
    }
}
