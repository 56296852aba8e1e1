/*
 * Bundles many small screen actions into one Kotlin Function0. The constructor stores a target
 * object and a type byte, and invoke switches on the byte. Each case casts the target to the class
 * it expects and runs one step, such as finishing an activity, signing out and returning to the
 * main tab, opening the login screen or starting a club request with a callback. Most cases return
 * Unit.INSTANCE, while type 23 returns an iterator and type 25 returns a binding or null. Any
 * Throwable raised by a case leaves invoke unwrapped through sneakyThrow.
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

public final class ActivityAction implements Function0 {
    /**
     * Selects the case in invoke and must match the class of target, because each case casts
     * target without a check and a mismatch throws ClassCastException. Any byte not listed below
     * falls to the default case, including negative values.
     */
    public final byte type;
    /**
     * The object the chosen case acts on: an activity, adapter or dialog, or a holder whose field
     * leads to the activity.
     */
    public final Object target;

    public ActivityAction(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs the single case chosen by type; since every case returns or throws, nothing falls
     * through from one case to the next.
     */
    @Override
    public final Object invoke() {
        // Checked exceptions (such as InterruptedException from await) are rethrown unchanged.
        try {
            // Types 23 and 25 (and 5 and 7, kept in ActivityActionLibraryCopies.java) return a value
            // other than Unit; every other type returns Unit.INSTANCE.
            switch (this.type) {
                case 0: {
                    // The target is a TaggedCallbackAdapter holding the activity, so the case
                    // reaches it through that adapter's target field.
                    AccountCenterActivity this_ = (AccountCenterActivity) ((TaggedCallbackAdapter) target).target;
                    this_.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    this_.finish();
                    return Unit.INSTANCE;
                }
                case 1: {
                    AdditionalPasswordActivity additionalPasswordActivity = (AdditionalPasswordActivity) target;
                    int i = AdditionalPasswordActivity.defaultFlag;
                    // Signs out first, then reopens MainTabActivity with CLEAR_TOP so activities
                    // above an existing instance are removed, shows the warning toast and closes
                    // this screen.
                    AuthorizeApiManager.signOut(additionalPasswordActivity.getBaseContext());
                    Intent intent = new Intent(additionalPasswordActivity, MainTabActivity.class);
                    // setFlags replaces any flags already set rather than adding to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    additionalPasswordActivity.startActivity(intent);
                    Toast.makeText(additionalPasswordActivity, additionalPasswordActivity.getString(R.string.additional_info_warning), Toast.LENGTH_SHORT).show();
                    additionalPasswordActivity.finish();
                    // Called after finish so that the slide-right exit animation applies to this
                    // activity as it closes.
                    additionalPasswordActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    return Unit.INSTANCE;
                }
                case 2: {
                    AdditionalSmsActivity additionalSmsActivity = (AdditionalSmsActivity) target;
                    int i = AdditionalSmsActivity.defaultFlag;
                    // Same sign-out-and-return sequence as type 1, here for the SMS screen.
                    AuthorizeApiManager.signOut(additionalSmsActivity.getBaseContext());
                    Intent intent = new Intent(additionalSmsActivity, MainTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    additionalSmsActivity.startActivity(intent);
                    Toast.makeText(additionalSmsActivity, additionalSmsActivity.getString(R.string.additional_info_warning), Toast.LENGTH_SHORT).show();
                    additionalSmsActivity.finish();
                    additionalSmsActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    return Unit.INSTANCE;
                }
                // Types 3, 4, 5, 7 and 28 copy library internals (a Compose state toggle and node
                // update, array and identity wrappers, a latch wait) and nothing in the app
                // constructs them; they are kept in ActivityActionLibraryCopies.java, out of the build.
                case 3:
                case 4:
                case 5:
                case 7:
                case 28:
                    throw new IllegalArgumentException("ActivityAction type " + this.type + " is a library copy kept in ActivityActionLibraryCopies.java, out of the build");
                case 6: {
                    BaseBillingActivity activity = (BaseBillingActivity) target;
                    // Opens the login screen on top of the billing activity without closing it.
                    activity.startActivity(new Intent(activity, AuthorizeActivity.class));
                    return Unit.INSTANCE;
                }
                case 8: {
                    BlockUserActivity activity = ((BlockUserHolder) target).activity;
                    Intent intent = new Intent(activity, SplashActivity.class);
                    // Restarts the app flow from SplashActivity, then closes the blocked-user
                    // screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    activity.startActivity(intent);
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 9: {
                    BlockingActivity blockingActivity = (BlockingActivity) target;
                    int VISIBLE = BlockingActivity.DEFAULT_VALUE;
                    // The user to block comes from the launching intent's user_id extra; if that
                    // extra is absent, getStringExtra gives null and null is what gets passed on.
                    String userId = blockingActivity.getIntent().getStringExtra("user_id");
                    // The response is handed to a MultiRoleHandler built with type 6 around this
                    // activity.
                    MultiRoleHandler multiRoleHandler = new MultiRoleHandler(blockingActivity, (byte) 6);
                    AppUtil.blockUser(userId, "block", multiRoleHandler);
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Unwraps two holders: the wrapper's owner is a MultiRoleHandler, and that
                    // handler's target is the BlockingActivity.
                    BlockingActivity activity = (BlockingActivity) ((MultiRoleHandler) ((ActivityHolderWrapper) target).owner).target;
                    // Reports RESULT_CANCELED to the calling screen before closing.
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 11: {
                    ChangeIdActivity changeIdActivity = (ChangeIdActivity) target;
                    int i = ChangeIdActivity.initialValue;
                    changeIdActivity.finish();
                    return Unit.INSTANCE;
                }
                case 12: {
                    ChatFilterDialog chatFilterDialog = (ChatFilterDialog) target;
                    // Shows the loading dialog before the request starts; the request receives a
                    // type-7 DialogRunnable that carries the dialog and a type-8
                    // MultiTypeCallback2.
                    chatFilterDialog.loadingDialog.show();
                    MultiTypeCallback2 multiTypeCallback2 = new MultiTypeCallback2(chatFilterDialog, (byte) 8);
                    VelmeRen.hideChatRoomAll(new DialogRunnable((byte) 7, chatFilterDialog, multiTypeCallback2, false));
                    return Unit.INSTANCE;
                }
                case 13: {
                    ClubDetailAdapter adapter = (ClubDetailAdapter) target;
                    // Starts the login screen from the context stored in the adapter, so no
                    // activity reference is needed.
                    adapter.context.startActivity(new Intent(adapter.context, AuthorizeActivity.class));
                    return Unit.INSTANCE;
                }
                case 14: {
                    // The ClickListener's owner field holds the ClubGridAdapter, whose context
                    // launches the login screen.
                    ClubGridAdapter holder = (ClubGridAdapter) ((ClickListener) target).owner;
                    holder.context.startActivity(new Intent(holder.context, AuthorizeActivity.class));
                    return Unit.INSTANCE;
                }
                case 15: {
                    ClubInviteFilterActivity activity = (ClubInviteFilterActivity) target;
                    int UNSET = ClubInviteFilterActivity.UNSET;
                    Intent intent = new Intent(activity, ShopBuyItemActivity.class);
                    intent.putExtra("shop_buy_item", "type_item_locaiton_teleportation");
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                }
                case 16: {
                    ClickListener2 holder = (ClickListener2) target;
                    Fragment fragment = holder.fragment;
                    // The fragment must be attached, because getActivity supplies both the
                    // intent's context and the host for the slide-up animation.
                    fragment.startActivity(new Intent(fragment.getActivity(), ClubInviteFilterActivity.class));
                    fragment.getActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
                    return Unit.INSTANCE;
                }
                // Type 17 (the unnamed ClubMainFragment's login prompt) belongs to the other version
                // of the main tabs (package unnamed); it stands in ActivityActionOtherVersion.java,
                // out of the build.
                case 17:
                    throw new IllegalArgumentException("ActivityAction type 17 belongs to the other version of the main tabs, kept in ActivityActionOtherVersion.java, out of the build");
                case 18: {
                    ClubPoliceActivity activity = (ClubPoliceActivity) ((ClubDataHolder) target).target;
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    int defaultState = ClubPoliceActivity.DEFAULT_STATE;
                    // Hides the keyboard using the activity's clipboardState field, after the
                    // finish and exit animation have been requested.
                    CommonUiControl.hideKeyboard(activity.clipboardState);
                    return Unit.INSTANCE;
                }
                case 19: {
                    ClubPushSettingActivity activity = (ClubPushSettingActivity) target;
                    int defaultState = ClubPushSettingActivity.DEFAULT_STATE;
                    // Leaves the club by clubId, and the outcome goes to a type-9
                    // ActivityHolderWrapper around this activity.
                    AppUtil.leaveClub(activity.clubId, new ActivityHolderWrapper(activity, (byte) 9));
                    return Unit.INSTANCE;
                }
                case 20: {
                    ClubSayReadActivity activity = (ClubSayReadActivity) target;
                    int i = ClubSayReadActivity.DEFAULT_STATE;
                    // Deletes the post by sayId as the logged-in user, whose id is read from the
                    // saved login info; the result goes to a type-11 MultiTypeCallback2.
                    AppUtil.deleteClubSay(activity.sayId, AppPrefs.loadLoginInfo(activity).userId, new MultiTypeCallback2(activity, (byte) 11));
                    return Unit.INSTANCE;
                }
                case 21: {
                    ((ClubSayReadResponseHandler) target).activity.finish();
                    return Unit.INSTANCE;
                }
                case 22: {
                    ClubSettingStaffActivity activity = (ClubSettingStaffActivity) target;
                    // Same leave-club call as type 19, but the result goes to a type-13
                    // MultiTypeCallback2.
                    AppUtil.leaveClub(activity.clubId, new MultiTypeCallback2(activity, (byte) 13));
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Returns an iterator over the target Iterable instead of Unit.
                    return ((Iterable) target).iterator();
                }
                case 24: {
                    Activity activity = (Activity) target;
                    // Overwrites the stored login with an empty LoginInfo, then reopens
                    // MainTabActivity with CLEAR_TOP, sends the online status "N" and reports code
                    // 10013. The activity itself is not finished here.
                    AppPrefs.saveLoginInfo(activity, new LoginInfo());
                    Intent intent = new Intent(activity, MainTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    AppUtil.updateOnlineStatus("N");
                    ErrorReporter2.report(10013);
                    return Unit.INSTANCE;
                }
                case 25: {
                    EmailVerificationActivity activity = (EmailVerificationActivity) target;
                    int INITIAL_VALUE = EmailVerificationActivity.INITIAL_VALUE;
                    // Inflates the layout with no parent and checks that the nav host container
                    // exists. If the container is missing, the resource name is reported and the
                    // case returns null; otherwise the root RelativeLayout is wrapped in a
                    // binding.
                    View view = activity.getLayoutInflater().inflate(R.layout.activity_email_verification, null, false);
                    int id = R.id.nav_host_activity_email_verification;
                    if (((FragmentContainerView) ViewUtils.findChildViewById(id, view)) == null) {
                        String resourceName = view.getResources().getResourceName(id);
                        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
                        return null;
                    }
                    return new EmailVerificationBinding((RelativeLayout) view);
                }
                case 26: {
                    ((FindIdActivity) ((CallbackDelegate) target).target).finish();
                    return Unit.INSTANCE;
                }
                case 27: {
                    ((FindPasswordActivity) ((FindPasswordHolder) target).target).finish();
                    return Unit.INSTANCE;
                }
                default: {
                    // Catches every unlisted byte and expects a MultiRoleHandler whose target is a
                    // FootageReportActivity.
                    Activity activity = (FootageReportActivity) ((MultiRoleHandler) target).target;
                    // Passes result code 1 back to the calling screen before closing.
                    activity.setResult(1);
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable without wrapping it. sneakyThrow never returns
            // normally, so the throw keyword here only completes the statement for Java's flow
            // rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The type variable is inferred as RuntimeException at the call site, and the cast is
     * unchecked and erased. This lets checked exceptions pass through without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
