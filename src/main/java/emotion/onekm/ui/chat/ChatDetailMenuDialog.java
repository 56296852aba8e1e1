/*
 * Shows a full-screen menu over a chat with three parts: a talk-alarm state, a link to the club's
 * detail screen for club chats, and an invite-block toggle that only club owners see. onCreate
 * lays out the view, wires clicks and hides the invite row. It then asks OnekmAPI for the alarm
 * state, by user id for a one-to-one chat or by club id for a club chat. mSendBirdInfo receives
 * that answer and redraws the bell icons. checkClubBlock then sets mIsClubOwner and mBlocked from
 * the server, and the invite row's click handler reads these and flips mBlocked after a successful
 * reply.
 */
package emotion.onekm.ui.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;

import emotion.onekm.R;
import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.utils.json.JsonParseHandler;
import unnamed.ClickHandler2;

public class ChatDetailMenuDialog extends Dialog {
	public ProfileInfo mUserInfo;
	public ClubInfo mClubInfo;
	private Context mContext;

	private RelativeLayout ll_alarm;
	private RelativeLayout inviteLayout;
	public RelativeLayout ll_goto_club;
	private RelativeLayout ll_test_main;

	public ImageView iv_alarm;
	public ImageView iv_alarm_state;
	private ImageView inviteStateImageView;
	public boolean mIsAlarm;
	public boolean mIsClub;
	/**
	 * Both flags start false and change only from server replies, so until checkClubBlock answers,
	 * the invite row stays hidden and clicks on it return at once.
	 */
	private boolean mIsClubOwner = false;
	private boolean mBlocked = false;
	
	public ChatDetailMenuDialog(Context context, int theme, boolean isClub, ProfileInfo userInfo, ClubInfo clubInfo) {
		super(context, theme);

		mContext = context;
		mIsClub = isClub;
		mUserInfo = userInfo;
		mClubInfo = clubInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// MATCH_PARENT in both directions together with a transparent background lets the layout
		// cover the whole screen, so a tap on the test_main area outside the menu items acts as
		// back.
		WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
		lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
		lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lpWindow);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.chat_detail_menu);
		initView();
		initClick();
		// The invite row stays hidden until updateInviteView finds that the current user owns a
		// club.
		inviteLayout.setVisibility(View.GONE);

		if (!mIsClub) {
			ll_goto_club.setVisibility(View.GONE);
			
			// For a one-to-one chat the alarm is looked up by user id with a null club id, so
			// mUserInfo must be non-null here; the result arrives later through
			// mSendBirdInfo.Result.
			OnekmAPI.getTalkAlarmInfo(mContext, mUserInfo.userId, null, mSendBirdInfo);
		} else {
			try {
				ll_goto_club.setVisibility(View.VISIBLE);

				// The numeric club id is turned into a string by concatenation, and the user id is
				// passed as null.
				OnekmAPI.getTalkAlarmInfo(mContext, null, "" + mClubInfo.id, mSendBirdInfo);
				
			} catch (NullPointerException e) {

			}
		}
		
		// Runs for both chat types; for a club chat without user info it returns without a
		// request.
		checkClubBlock();
	}

	private void initView() {
		iv_alarm = findViewById(R.id.iv_alarm);
		iv_alarm_state = findViewById(R.id.iv_alarm_state);
		inviteStateImageView = findViewById(R.id.inviteStateImageVew);
		ll_alarm = findViewById(R.id.ll_alarm);
		inviteLayout = findViewById(R.id.inviteLayout);
		ll_goto_club = findViewById(R.id.ll_goto_club);
		ll_test_main = findViewById(R.id.test_main);
	}

	private void initClick() {
		// The alarm row's click is handed to ClickHandler2, which receives this dialog.
		ll_alarm.setOnClickListener(new ClickHandler2(this, (byte) 6));

		inviteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!mIsClubOwner) {
					return;
				}
				String value;
				// The value sent is the state wanted next: if invites are now blocked it sends "N"
				// to unblock, otherwise "Y" to block.
				if (mBlocked) value = "N";
				else value = "Y";
				OnekmAPI.clubInviteBlock(mUserInfo.userId, value, new MalangCallback<String>() {
					@Override
					public void onResponse(String s) {
						MaLog.d("clubInviteBlock", "response = ", s);
						// Only a reply containing "OK" flips the local flag, so a failure leaves
						// mBlocked and the icon as they were. For example, mBlocked false sends
						// "Y", then "OK" sets mBlocked true and the icon becomes btn_talk_off.
						if (s.contains("OK")) {
							mBlocked = !mBlocked;
							updateInviteView(mIsClubOwner, mBlocked);
						}
					}
					
					@Override
					public void onException(int i, Exception e) {
						
					}
				});
			}
		});

		ll_goto_club.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(mContext, ClubDetailActivity.class);
				intent.putExtra("club_id", "" + mClubInfo.id);
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

			}
		});

		ll_test_main.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Any casing of "Y" turns the alarm on, and every other value, including null, turns it off;
	 * refresh then redraws both icons.
	 */
	public ChatRefreshListener mSendBirdInfo = new ChatRefreshListener() {

		@Override
		public void Result(String val) {
			mIsAlarm = "Y".equalsIgnoreCase(val) ? true : false;
			refresh();
		}
	};

	private void refresh() {
		if (mIsAlarm) {
			iv_alarm.setImageResource(R.drawable.icon_talk_bell);
			iv_alarm_state.setImageResource(R.drawable.btn_talk_on);
		} else {
			iv_alarm.setImageResource(R.drawable.icon_talk_bell_off);
			iv_alarm_state.setImageResource(R.drawable.btn_talk_off);
		}
	}
	
	private void checkClubBlock() {
		// Without a user id no request is sent and the invite row stays hidden.
		if (mUserInfo == null || mUserInfo.userId == null) return;
		
		OnekmAPI.clubCheckInviteBlock(mUserInfo.userId, new MalangCallback<String>() {
			@Override
			public void onResponse(String s) {
				MaLog.d("checkClubBlock", "response = ", s);
				JsonParseHandler handler = new JsonParseHandler();
				JsonElement jsonElement = handler.parseObject(s);
				// If the reply does not parse, the flags keep their earlier values, but the view
				// is still redrawn from them.
				if (jsonElement != null) {
					JsonElement element = jsonElement.getAsJsonObject().get("isClubOwner");
					mIsClubOwner = element.getAsBoolean();
					// "blocked" is read only for owners, so for a non-owner mBlocked keeps its
					// earlier value.
					if (mIsClubOwner) {
						element = jsonElement.getAsJsonObject().get("blocked");
						mBlocked = element.getAsBoolean();
					}
				}
				
				updateInviteView(mIsClubOwner, mBlocked);
			}
			
			@Override
			public void onException(int i, Exception e) {
			
			}
		});
	}
	
	/**
	 * A blocked state shows the off image and an unblocked state shows the on image, so the toggle
	 * reads as "invites allowed".
	 */
	private void updateInviteView(boolean isClubOwner, boolean blocked) {
		if (isClubOwner) {
			inviteLayout.setVisibility(View.VISIBLE);
			if (blocked) {
				inviteStateImageView.setImageResource(R.drawable.btn_talk_off);
			} else {
				inviteStateImageView.setImageResource(R.drawable.btn_talk_on);
			}
		} else {
			inviteLayout.setVisibility(View.GONE);
		}
	}
}
