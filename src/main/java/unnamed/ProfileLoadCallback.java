package unnamed;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.ui.say.activity.UserSayListActivity;

/**
 * The loaded profile of the user whose own says UserSayListActivity shows (kind 9): its count of
 * says goes into the title's count.
 */
public final class ProfileLoadCallback implements OnekmApiListener {
    public final UserSayListActivity activity;
    public final byte kind;

    public ProfileLoadCallback(UserSayListActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object object) {
        ProfileInfo info = (ProfileInfo) object;
        if (info != null && activity.sayCountTextView != null) {
            activity.sayCountTextView.setText(String.format("%d", info.sayCount));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
