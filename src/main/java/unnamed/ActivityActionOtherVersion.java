package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import emotion.onekm.ui.login.AuthorizeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ActivityAction's type 17, the login prompt of the other version of the main tabs (package
 * unnamed: ClubMainFragment), moved out of ActivityAction.java unchanged. Nothing in the built app
 * constructs it; the app builds and shows the Java ClubMainFragment of emotion.onekm.ui.club.fragment.
 * The file stays out of the build (build/excluded.txt) with that version.
 */
public final class ActivityActionOtherVersion implements Function0 {
    public final byte type;
    public final Object target;

    public ActivityActionOtherVersion(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
                case 17: {
                    ClubMainFragment fragment = (ClubMainFragment) target;
                    FragmentActivity activity = fragment.requireActivity();
                    fragment.startActivity(new Intent(activity, AuthorizeActivity.class));
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalArgumentException("ActivityActionOtherVersion has no type " + this.type);
        }
    }
}
