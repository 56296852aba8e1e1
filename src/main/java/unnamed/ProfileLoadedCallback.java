package unnamed;

import com.velmeren.VelmeRen;
import android.text.TextUtils;

import emotion.onekm.model.profile.ProfileDataListener;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * The chat partner's profile on the one-to-one chat screen: it is kept and titles the screen; then
 * the room is opened, or created with the partner when the screen has no room id yet.
 */
public final class ProfileLoadedCallback implements ProfileDataListener {
    public final byte kind;
    public final ChatDetailActivity activity;
    public final String channelUrl;
    public final boolean reload;

    public ProfileLoadedCallback(byte kind, ChatDetailActivity activity, String channelUrl, boolean reload) {
        this.kind = kind;
        this.activity = activity;
        this.channelUrl = channelUrl;
        this.reload = reload;
    }

    @Override
    public final void onProfileData(ProfileInfo info) {
        activity.setProfileInfo(info);
        activity.updateTitle(info);
        RoomEnterCallback callback = new RoomEnterCallback(activity, kind);
        if (TextUtils.isEmpty(channelUrl)) {
            VelmeRen.createChatRoom(info.userId, callback);
        } else {
            VelmeRen.refreshChatRoom(channelUrl, callback);
        }
    }
}
