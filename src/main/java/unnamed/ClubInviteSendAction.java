/*
 * A no-argument callback for the club invite screen whose behaviour is chosen by a mode byte: mode
 * 0 opens the in-app shop for points, and any other mode sends the invitation. The send path shows
 * a loading dialog, joins the selected user ids, reads the invite message from the screen, and
 * posts both with the club id, handing the dialog to the response callback.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.utils.LoadingDialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import emotion.onekm.ui.shop.ShopBuyInAppActivity;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClubInviteSendAction implements Function0 {
    public final byte mode;
    public final ClubInviteSendActivity activity;

    public ClubInviteSendAction(ClubInviteSendActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Opens the in-app purchase screen with the "type_item_point" extra.
                Intent intent = new Intent(activity, ShopBuyInAppActivity.class);
                intent.putExtra("shop_buy_inapp", "type_item_point");
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                Dialog dialog = new LoadingDialog(activity);
                dialog.show();
                // Join the selected user ids with "||"
                String userIds = "";
                int index = 0;
                for (Map.Entry entry : activity.selectedUsers.entrySet()) {
                    userIds = userIds + (String) entry.getKey();
                    // The separator follows every entry except the last, so keys a, b and c give
                    // "a||b||c"; an empty selection leaves an empty string.
                    if (index != activity.selectedUsers.size() - 1) {
                        userIds = userIds.concat("||");
                    }
                    index++;
                }
                String message = ((EditText) activity.binding.inviteMessageEditText).getText().toString();
                String clubId = activity.clubId;
                // The loading dialog is handed to the response callback, which is created with
                // mode 8.
                DialogRunnable callback = new DialogRunnable((byte) 8, activity, dialog, false);
                RequestParams params = RequestParams.of("clubId", clubId, "userIdList", userIds);
                params.put("message", message);
                // Posts to the base API URL followed by "/club/invite/send.do".
                HttpUtils.sendPost(new StringBuilder().append(DefineUrlPath.BASE_API_URL)
                        .append("/club/invite/send.do").toString(), params, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
