package emotion.onekm.ui.club.activity;

import android.os.Bundle;

import emotion.onekm.databinding.ActivityClubInviteSendBinding;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher2;
import unnamed.ClickRouter;

/**
 * Sends the club's invitation, with the user's message, to the users chosen in
 * ClubInviteSelectActivity: the "selectedUser" extra maps their ids, and "club_id" names the club.
 * The back and send buttons go to ClickRouter's kind 17, which asks before sending; the user's
 * points come to CallbackDispatcher2's kind 10, asked once the club's free invitations are known.
 */
public class ClubInviteSendActivity extends BaseBillingActivity {
    public static final int INITIAL_STATE = 0;

    public ActivityClubInviteSendBinding binding;
    public String clubId;
    public HashMap<?, ?> selectedUsers = new HashMap<>();
    /** The user's points, as the point answer gives them; the send check compares the cost with them. */
    public int myPoint;
    /**
     * The club's free invitations, as the send check counts them: those this selection takes
     * (pending) and those left beside them (initial). Only the rest cost points.
     */
    public int initialCount;
    public int pendingCount;
    /** The same two, shown beside the points: those left after this selection and those it takes. */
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
        OnekmAPI.clubInviteFreeRemain(clubId, new MalangCallback<String>() {
            @Override
            public void onResponse(String body) {
                JsonObject result = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result");
                if (result != null) {
                    showFreeInvites(result.get("freeCount").getAsInt(), result.get("remainCount").getAsInt(), result.get("price").getAsInt());
                }
                askPoints();
            }

            @Override
            public void onException(int statusCode, Exception e) {
                askPoints();
            }
        });
    }

    private void askPoints() {
        AppUtil.getPointStatus(AppPrefs.loadLoginInfo(this).userId, new CallbackDispatcher2(this, (byte) 10));
    }

    /** Keeps the club's free allowance, those left and the price of each further person, and shows them. */
    private void showFreeInvites(int freeCount, int remainCount, int price) {
        AppState.freeInviteLimit = freeCount;
        AppState.perPersonCost = price;
        pendingCount = Math.min(selectedUsers.size(), remainCount);
        initialCount = remainCount - pendingCount;
        selectedCount = pendingCount;
        inviteCount = initialCount;
        binding.freeTitleTextView.setText(R.string.club_invite_free_title);
        binding.freeCountTextView.setText(String.valueOf(remainCount));
        binding.freePointTextView.setText(getString(R.string.club_invite_free_price, price));
    }
}
