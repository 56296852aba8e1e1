/*
 * Runs one of five actions, chosen by a type byte, on an untyped target, and returns either Unit
 * or a value. The constructor fixes both fields, and invoke casts target to the class that its
 * type expects, so a mismatched pair throws ClassCastException at call time. Every throwable,
 * checked ones included, leaves invoke unchanged through sneakyThrow rather than wrapped.
 */
package unnamed;

import com.velmeren.VelmeRen;
import emotion.onekm.utils.ui.CommonUiControl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.club.activity.ClubSettingStaffActivity;
import emotion.onekm.ui.common.activity.FootageReportActivity;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.login.EmailVerificationActivity;
import emotion.onekm.ui.login.FindIdActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import emotion.onekm.ui.shop.ShopBuyItemActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/**
 * ActivityAction's types that copy library internals (a Compose state toggle and node update, array
 * and identity wrappers, a latch wait) and that nothing in the app constructs. Moved unchanged out
 * of ActivityAction.java, whose kept switch throws IllegalArgumentException for these; the file
 * stays out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class ActivityActionLibraryCopies implements Function0 {
    /**
     * Picks the branch in invoke; any value other than 3, 4, 5, 7 or 28 reaches the default branch
     * and throws.
     */
    public final byte type;
    public final Object target;

    public ActivityActionLibraryCopies(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.type) {
                case 3: {
                    ViewModelHolder holder = (ViewModelHolder) target;
                    StateRef stateRef = holder.toggleState;
                    ((MutableStateValue) stateRef).setValue(!((Boolean) ((MutableStateValue) stateRef).getValue()));
                    return Unit.INSTANCE;
                }
                case 4: {
                    EmailVerifier.run((VerificationHost) target);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Returns a wrapper instead of Unit; target must be an Object array.
                    return new ObjectArrayWrapper((Object[]) target);
                }
                case 7: {
                    // Returns target itself, cast to Identity.
                    return (Identity) target;
                }
                case 28: {
                    ((LatchHolder) target).latch.await();
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalArgumentException("ActivityActionLibraryCopies holds types 3, 4, 5, 7 and 28");
            }
        } catch (Throwable thrown) {
            // The default branch's IllegalArgumentException also passes through here and is
            // rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so a checked throwable escapes without a throws clause; the
     * method never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
