/*
 * A single View.OnClickListener that serves several screens: each instance stores a target object,
 * up to three extra objects and a byte code, and each click picks a branch from that code and
 * casts the stored objects to the types that branch expects. Two-argument instances go to
 * onTypedClick, which handles the large profile image back button, a video play/pause toggle,
 * account settings navigation, developer settings back, the splash permission prompt and a stored
 * callback. Five-argument instances handle the account exit screen. Any code without a branch ends
 * in IllegalArgumentException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velmeren.chat.ChatRoom;

import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.setting.activity.SettingAccountExitActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.setting.activity.SettingAccountActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;
import java.util.ArrayList;

/**
 * Routes clicks for several screens through one listener; kind picks the branch and fixes what
 * target and arg1..arg3 must be cast to. The two-argument form (target and type) has branches of
 * its own, where type picks how target is cast and the action taken. The kinds and types that copy
 * library internals (ExoPlayer's player controls, offerwall, Pangle and AppLovin ad screens, a password
 * toggle) and that nothing in the app constructs are kept in ClickDispatcherLibraryCopies.java, out of the
 * build; here they throw IllegalArgumentException.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Branch selector for the five-argument form. The two-argument form stores its type here too,
     * but onClick never reads it for those instances, because the typed check sends control away
     * first.
     */
    public final byte kind;
    public final Object target;
    /**
     * arg1 to arg3 are null in the two-argument form. In kind 1 they are the close, sign-out and
     * drop rows, which are compared by reference with the clicked view.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    // True for the two-argument form, whose branches are in onTypedClick.
    private final boolean typed;
    /**
     * Branch selector for onTypedClick. The five-argument constructor also copies kind here, but
     * this field is read only when typed is true.
     */
    public final byte type;

    /**
     * Both selectors get the same value, so kind and type agree whichever constructor ran. Setting
     * typed to true sends every click to onTypedClick.
     */
    public ClickDispatcher(Object target, byte type) {
        this.kind = type;
        this.type = type;
        this.typed = true;
        this.target = target;
        this.arg1 = null;
        this.arg2 = null;
        this.arg3 = null;
    }

    /**
     * With typed false, onClick uses the kind switch. The three extra objects are stored as given,
     * with no null or type check until a click casts them.
     */
    public ClickDispatcher(Object target, Object arg1, Object arg2, Object arg3, byte kind) {
        this.typed = false;
        this.type = kind;
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        // This is checked first, so a two-argument instance never reaches the kind switch, even
        // when its type equals a kind number.
        if (typed) {
            onTypedClick(view);
            return;
        }
        // The fields are copied into locals, and each branch casts them afresh on every click;
        // nothing is cached between clicks.
        byte kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        // A kind that does not match the stored objects fails with ClassCastException at the first
        // cast. Kinds 2, 3 and the default branch copy library internals and are kept in
        // ClickDispatcherLibraryCopies.java, out of the build.
        switch (kind) {
            // Kind 0 (a chat room row of ChatRoomListAdapter, the unnamed ChatMainFragment's list)
            // belongs to the other version of the main tabs; it stands in
            // ClickDispatcherOtherVersion.java, out of the build.
            case 0:
                throw new IllegalArgumentException("ClickDispatcher kind 0 belongs to the other version of the main tabs, kept in ClickDispatcherOtherVersion.java, out of the build");
            case 1: {
                SettingAccountExitActivity activity = (SettingAccountExitActivity) target;
                RelativeLayout closeLayout = (RelativeLayout) arg1;
                RelativeLayout signOutLayout = (RelativeLayout) arg2;
                RelativeLayout dropLayout = (RelativeLayout) arg3;
                int defaultExit = SettingAccountExitActivity.DEFAULT_EXIT;
                // The clicked view is matched by reference against the three rows, not by id. A
                // view that is none of them falls through and nothing happens.
                if (view == closeLayout) {
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (view == signOutLayout) {
                    // Sign-out runs before SplashActivity is started. NEW_TASK together with
                    // CLEAR_TASK discards the existing task, so pressing back cannot return to the
                    // signed-in screens.
                    final Context context = activity.getBaseContext();
                    AuthorizeApiManager.signOut(context);
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (view == dropLayout) {
                    // Unlike the other two rows, the activity is not finished here, so pressing
                    // back from the drop screen returns to this one.
                    Intent intent = new Intent(activity, DropReasonActivity.class);
                    activity.startActivity(intent);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("ClickDispatcher kind " + kind + " is a library copy kept in ClickDispatcherLibraryCopies.java, out of the build");
        }
    }

    /**
     * Casts target according to type. Types 1 and 4 only forward to the activity's
     * OnBackPressedDispatcher, so they act exactly like a back press, including any registered
     * back callbacks.
     */
    private void onTypedClick(View view) {
        switch (type) {
            case 1:
                ProfileLargeImageActivity profileActivity = (ProfileLargeImageActivity) target;
                profileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                // The button is made visible (0 is View.VISIBLE) on every click. A playing video
                // is paused and gets one icon resource. Otherwise playback starts, the other icon
                // is set, and a VideoPlayRunnable with code 0 is posted on the button 100 ms
                // later.
                VideoPlayerHolder adapter = (VideoPlayerHolder) target;
                SayMediaViewHolder holder = adapter.binding;
                ImageView playToggle = holder.playButton;
                playToggle.setVisibility(0);
                VideoView videoView = holder.videoView;
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playToggle.setImageResource(2131231157);
                    return;
                }
                videoView.start();
                playToggle.setImageResource(2131231158);
                playToggle.postDelayed(new VideoPlayRunnable(adapter, (byte) 0), 100L);
                return;
            case 3:
                SettingAccountActivity accountActivity = (SettingAccountActivity) target;
                // This branch dispatches on view id, unlike kind 1, which compares references. An
                // id matching none of the four rows does nothing.
                int clickedId = view.getId();
                if (clickedId == R.id.backRippleView) {
                    accountActivity.getOnBackPressedDispatcher().onBackPressed();
                } else if (clickedId == R.id.accountRippleView) {
                    accountActivity.startActivity(new Intent(accountActivity, SettingAccountExitActivity.class));
                    accountActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else if (clickedId == R.id.changePasswordRippleView) {
                    accountActivity.startActivity(new Intent(accountActivity, SettingChangePasswordActivity.class));
                    accountActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else if (clickedId == R.id.changePhoneNumberRippleView) {
                    // The phone-number row reuses the SMS authorization screen and passes two
                    // string extras: the sign-in type and the name of the calling screen.
                    Intent intent = new Intent(accountActivity, AuthorizeSmsActivity.class);
                    intent.putExtra("ExtraSNSType", "Email");
                    intent.putExtra("ParentActivity", "SettingAccountActivity");
                    accountActivity.startActivity(intent);
                    accountActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                return;
            case 4:
                SettingDeveloperActivity developerActivity = (SettingDeveloperActivity) target;
                developerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                // The panel is hidden (8 is View.GONE) and the check flag is saved before any
                // request is made, so the flag is stored whether or not the user later grants the
                // permissions.
                SplashActivity splashActivity = (SplashActivity) target;
                ((LinearLayout) splashActivity.binding.permissionLayout).setVisibility(8);
                SharedPreferenceManager.savePreference(splashActivity, "alredy_permissions_check", true);
                try {
                    ArrayList<String> missing = new ArrayList<>();
                    // Location counts as missing only when neither fine nor coarse is granted (0
                    // is PERMISSION_GRANTED), and in that case only FINE is requested. For
                    // example, if coarse is granted and fine is denied, nothing is added for
                    // location.
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && ContextCompat.checkSelfPermission(splashActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        missing.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.READ_PHONE_STATE") != 0) {
                        missing.add("android.permission.READ_PHONE_STATE");
                    }
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.CAMERA") != 0) {
                        missing.add("android.permission.CAMERA");
                    }
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.RECORD_AUDIO") != 0) {
                        missing.add("android.permission.RECORD_AUDIO");
                    }
                    // With nothing missing, the launch continues at once. Otherwise the results
                    // arrive through the activity's onRequestPermissionsResult with request code
                    // 1009.
                    if (!missing.isEmpty()) {
                        ActivityCompat.requestPermissions(splashActivity, (String[]) missing.toArray(new String[0]), 1009);
                    } else {
                        splashActivity.continueLaunch();
                    }
                } catch (Exception e) {
                    splashActivity.continueLaunch();
                }
                return;
            case 15:
                ((ItemHolderWithClick) target).callback.invoke();
                return;
            default:
                throw new IllegalArgumentException("ClickDispatcher type " + type + " is a library copy kept in ClickDispatcherLibraryCopies.java, out of the build");
        }
    }
}
