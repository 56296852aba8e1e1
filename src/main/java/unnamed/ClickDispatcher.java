package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.model.uml;
import com.bytedance.sdk.openadsdk.core.rhi.rhi;
import com.velmeren.chat.ChatRoom;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.setting.activity.SettingAccountExitActivity;

/**
 * Routes clicks for several screens through one listener; kind picks the branch and fixes what
 * target and arg1..arg3 must be cast to.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ClickDispatcher(Object target, Object arg1, Object arg2, Object arg3, byte kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        // A kind that does not match the stored objects fails with ClassCastException at the first
        // cast. Any kind other than 0 to 3 takes the default branch.
        switch (kind) {
            case 0: {
                ChatRoomListAdapter adapter = (ChatRoomListAdapter) target;
                ChatRoom room = (ChatRoom) arg1;
                String lastMessage = (String) arg2;
                ChatRowHolder holder = (ChatRowHolder) arg3;
                Activity host = adapter.fragmentHost;
                Intent intent = new Intent(host, ChatDetailActivity.class);
                // The detail screen reads these three extras by these exact keys.
                intent.putExtra("UserID", ChatRoomHelper.partnerId(room));
                intent.putExtra("channelUrl", room.getRoomId());
                intent.putExtra("lastMessage", lastMessage);
                host.startActivity(intent);
                // Records which row was opened, read from the holder at click time so the current
                // position is used.
                adapter.pageState = holder.getAdapterPosition();
                // This must follow startActivity directly so the slide applies to the chat screen
                // just opened.
                host.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            case 1: {
                SettingAccountExitActivity activity = (SettingAccountExitActivity) target;
                RelativeLayout closeLayout = (RelativeLayout) arg1;
                RelativeLayout signOutLayout = (RelativeLayout) arg2;
                RelativeLayout dropLayout = (RelativeLayout) arg3;
                int defaultExit = SettingAccountExitActivity.defaultExit;
                // Views are matched by identity against the three rows; a click from any other
                // view does nothing.
                if (view == closeLayout) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (view == signOutLayout) {
                    final Context context = activity.getBaseContext();
                    // Signs out before the splash screen starts, so the splash screen does not see
                    // the old session.
                    AuthorizeApiManager.signOut(context);
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    activity.startActivity(intent);
                    // Finishes only after the splash screen has started, and the exit slide is set
                    // right after finish.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (view == dropLayout) {
                    Intent intent = new Intent(activity, DropReasonActivity.class);
                    activity.startActivity(intent);
                }
                return;
            }
            case 2: {
                SettingsContainer settingsContainer = (SettingsContainer) target;
                Player player = (Player) arg1;
                MemberId member = (MemberId) arg2;
                SelectionHolder selectionHolder = (SelectionHolder) arg3;
                PlayerImpl playerImpl = (PlayerImpl) player;
                // Acts only when the player reports command 29 as available. Otherwise the click
                // is ignored and the popup stays open.
                if (playerImpl.isCommandAvailable(29)) {
                    TrackSelectionParameters trackParams = playerImpl.getTrackSelectionParameters();
                    // Throws NullPointerException here if the player returned no parameters,
                    // before the builder copies them.
                    trackParams.getClass();
                    TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(trackParams);
                    MemberEntry memberEntry = new MemberEntry(member, ClockProvider.listOf(selectionHolder.index));
                    MemberId memberId = memberEntry.member;
                    // Overrides of this member's type are cleared first, so the new entry is the
                    // only one of its type.
                    builder.clearOverridesOfType(memberId.type);
                    builder.overrides.put(memberId, memberEntry);
                    MemberId memberId2 = selectionHolder.group.member;
                    builder.enableTrackType(memberId2.type);
                    // Parameters are rebuilt from the builder and handed back; the old parameters
                    // object is not changed.
                    playerImpl.setTrackSelectionParameters(new TrackSelectionParameters(builder));
                    String selected = selectionHolder.label;
                    // Only a container of kind 0 writes the chosen label into slot 1 of the
                    // subtitle array.
                    switch (settingsContainer.kind) {
                        case 0:
                            ((String[]) settingsContainer.parentView.settingsAdapter.subTexts)[1] = selected;
                            break;
                        default:
                            break;
                    }
                    settingsContainer.controlView.popupWindow.dismiss();
                }
                return;
            }
            case 3: {
                TTWebsiteActivity.b((TTWebsiteActivity) target, (rhi) arg1, (String) arg2, (uml) arg3, view);
                return;
            }
            default: {
                com.applovin.impl.z1.V((com.applovin.impl.z1) target, (com.applovin.impl.sdk.ad.b) arg1, (com.applovin.impl.sdk.k) arg2, (Activity) arg3, view);
                return;
            }
        }
    }
}
