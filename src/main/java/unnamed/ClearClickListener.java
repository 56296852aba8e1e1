package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileFavoriteHandler;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.setting.BanListInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

import java.util.ArrayList;

/**
 * A click on a list row's small control; kind picks the list. Kind 0: an avatar of a say's like
 * list (host an ItemWrapper whose info is the activity, data the list of SayInfo) opens that
 * user's profile, except one's own. Kind 1: the clear button of the blocked users list (host a
 * BanListAdapter, data the row's BanInfo) unblocks the member and drops the row once the server
 * agrees.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final Object host;
    public final Object data;
    public final int position;
    public final byte kind;

    public ClearClickListener(Object host, Object data, int position, byte kind) {
        this.host = host;
        this.data = data;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Activity activity = (Activity) ((ItemWrapper) host).info;
            SayInfo user = (SayInfo) ((ArrayList) data).get(position);
            if (user.userId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
                return;
            }
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("userID", user.userId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
        }
        BanListAdapter adapter = (BanListAdapter) host;
        BanListInfo.BanInfo banInfo = (BanListInfo.BanInfo) data;
        OnekmAPI.userBlock(banInfo.userId, "unblock", new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                ProfileFavoriteHandler handler = new ProfileFavoriteHandler(profileInfo -> {
                    // The row's bind-time position; the size check only keeps the remove in range.
                    if (adapter.items.size() > position) {
                        adapter.items.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                });
                if (handler.parse(response)) {
                    handler.showErrorAlert((Activity) adapter.context);
                }
            }

            @Override
            public void onException(int statusCode, Exception e) {
            }
        });
    }
}
