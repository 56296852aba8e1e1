package unnamed;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;

/**
 * The loaded profile of ProfileEditActivity (kind 27): it replaces the screen's profile, and every
 * row is filled again.
 */
public final class CommentWriteCallback implements OnekmApiListener {
    public final Object target;
    public final byte kind;

    public CommentWriteCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object object) {
        ProfileEditActivity activity = (ProfileEditActivity) target;
        activity.profileInfo = (ProfileInfo) object;
        activity.updateProfileViews();
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
