/*
 * Handles taps on club detail views, with one listener class serving several buttons that are told
 * apart by an action code fixed at construction. Codes 0 to 3 open the map, the club chat room,
 * the invite picker, or a settings screen picked by the member's role. Any other code runs the
 * join flow, which checks login first and then a chat-room state. Club data and context are read
 * from the adapter at click time, so each tap sees the club as it is then.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.utils.DialogManager;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import emotion.onekm.ui.club.activity.ClubSettingAdminActivity;
import emotion.onekm.ui.club.activity.ClubSettingStaffActivity;
import emotion.onekm.ui.common.activity.MapActivity;

public final class ClickActionListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick: 0 to 3 name specific screens, and every other value falls to
    * the join flow.
    */
   public final byte action;
   public final ClubDetailAdapter adapter;

   public ClickActionListener(ClubDetailAdapter adapter, byte action) {
      this.action = action;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      ClubDetailAdapter adapter = this.adapter;
      switch (action) {
         case 0: {
            // Show the club location on the map
            Intent intent = new Intent(adapter.context, MapActivity.class);
            intent.putExtra("isView", true);
            // Coordinates are stored as strings and parsed here; a malformed value throws
            // NumberFormatException and a null throws NullPointerException, so the map is never
            // opened.
            intent.putExtra("longitude", Double.parseDouble(adapter.clubInfo.longitude));
            intent.putExtra("latitude", Double.parseDouble(adapter.clubInfo.latitude));
            adapter.context.startActivity(intent);
            ((Activity) adapter.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
         }
         case 1: {
            // Open the club chat room
            Intent intent = new Intent(adapter.context, ChatVelmeRenDetailActivity.class);
            intent.putExtra("channelUrl", adapter.clubInfo.velmerenRoomId);
            adapter.context.startActivity(intent);
            ((Activity) adapter.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
         }
         case 2: {
            Intent intent = new Intent(adapter.context, ClubInviteSelectActivity.class);
            // The club id travels as a string extra, so id 42 becomes "42".
            intent.putExtra("club_id", Long.toString(adapter.clubInfo.id));
            adapter.context.startActivity(intent);
            return;
         }
         case 3: {
            // Open the settings screen matching the member's role
            ClubDetailActivity activity = adapter.sayCallback.activity;
            int unset = ClubDetailActivity.UNSET;
            ClubInfo clubInfo = activity.clubInfo;
            // Owners reach the admin settings with request code 1; every other member goes through
            // request code 0.
            if (clubInfo.isOwner) {
               Intent intent = new Intent(activity, ClubSettingAdminActivity.class);
               intent.putExtra("club_info", activity.clubInfo);
               activity.startActivityForResult(intent, 1);
               activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            } else {
               Intent intent;
               // Member type "A" opens staff settings; any other type opens push settings, which
               // also receive the id, name and owner flag as separate extras.
               if (clubInfo.memberType.equals("A")) {
                  intent = new Intent(activity, ClubSettingStaffActivity.class);
                  intent.putExtra("club_info", activity.clubInfo);
               } else {
                  intent = new Intent(activity, ClubPushSettingActivity.class);
                  intent.putExtra("club_info", activity.clubInfo);
                  StringBuilder builder = new StringBuilder();
                  // Appending an empty string turns clubId into its text form, so 7 becomes "7".
                  intent.putExtra("club_id", builder.append(activity.clubId).append("").toString());
                  intent.putExtra("club_name", activity.clubInfo.name);
                  intent.putExtra("club_owner", activity.clubInfo.isOwner);
               }
               activity.startActivityForResult(intent, 0);
               activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
            return;
         }
         default: {
            boolean isLogin = AppPrefs.loadLoginInfo(adapter.context).isLogin;
            Context context = adapter.context;
            // A logged-out user sees only the login dialog and no join is attempted.
            if (!isLogin) {
               CommonUiControl.showLoginDialog(context);
            } else {
               int state = ChatRoomHelper.getState(context);
               // State 0 joins, state 2 shows the upgrade dialog, and any other nonzero state does
               // nothing.
               if (state != 0) {
                  if (state == 2) {
                     DialogManager.showDialog_upgrade((Activity) adapter.context).show();
                  }
               } else {
                  adapter.onJoinClicked(view);
               }
            }
            return;
         }
      }
   }
}
