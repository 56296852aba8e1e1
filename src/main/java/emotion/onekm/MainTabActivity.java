package emotion.onekm;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.databinding.ActivityMainTabBinding;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.chat.fragment.ChatMainFragment;
import emotion.onekm.ui.club.fragment.ClubMainFragment;
import emotion.onekm.ui.photo.PhotoMainFragment;
import emotion.onekm.ui.base.CloseNativeAdDialog;
import emotion.onekm.ui.profile.fragment.MyProfileFragment;
import emotion.onekm.ui.say.fragment.SayMainFragment;
import emotion.onekm.ui.terms.AppTermsUtils;
import emotion.onekm.ui.store.activity.ItemTodayActivity;
import emotion.onekm.utils.ADxUtil;
import emotion.onekm.utils.SharedPreferenceManager;

import android.text.TextUtils;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaString;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;
import com.velmeren.user.User;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.utils.SendVelmeRenNotification;
import emotion.onekm.define.DefineUrlPath;

import com.quavotor.base.callback.MalangCallback;
import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.ClubDataHolder;
import unnamed.HttpUtils;
import unnamed.MultiTaskRunnable;
import unnamed.MultiTypeCallback2;
import unnamed.ResultDispatcher;
import unnamed.MessageRouter;
import unnamed.MultiTypeCallback;
import unnamed.ChatRoomHelper;

/**
 * The main screen: five tabs (photo, say, club, chat, my) over one fragment container, in the
 * order of ConstantDefine.FRAGMENT_*. It checks the terms consent on start, and moves between
 * tabs on the 10010 broadcasts its MessageRouter receives.
 */
public class MainTabActivity extends BaseBillingActivity {

    /**
     * Tab names in tab order, as named in "strTab" extras and onekm://tab links.
     */
    public static final String[] TAB_NAMES = {"photo", "say", "club", "chat", "my"};

    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public ActivityMainTabBinding binding;

    /**
     * Shown on back when set; without it back closes the task.
     */
    public Dialog exitDialog;

    public boolean smsAuthStarted = false;

    public boolean phoneAuthCheckInProgress = false;

    public final MessageRouter messageRouter = new MessageRouter(this);

    private final Fragment[] mFragments = new Fragment[TAB_NAMES.length];

    private int mCurrentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MessageHandlerManager.addHandler(messageRouter);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 27));

        binding.photoRippleView.setOnRippleCompleteListener(rippleView -> scrollTabToTop(ConstantDefine.FRAGMENT_PHOTO));
        binding.sayRippleView.setOnRippleCompleteListener(rippleView -> scrollTabToTop(ConstantDefine.FRAGMENT_SAY));
        binding.clubRippleView.setOnRippleCompleteListener(rippleView -> scrollTabToTop(ConstantDefine.FRAGMENT_CLUB));
        binding.chatRippleView.setOnRippleCompleteListener(rippleView -> scrollTabToTop(ConstantDefine.FRAGMENT_CHAT));
        binding.myRippleView.setOnRippleCompleteListener(rippleView -> scrollTabToTop(ConstantDefine.FRAGMENT_MY));

        Intent intent = getIntent();
        int tab = tabIndex(intent.getStringExtra("strTab"));
        // A notification lands on the chat tab and opens its room with the sender.
        if ("T".equals(intent.getStringExtra("landing_tab"))) {
            tab = ConstantDefine.FRAGMENT_CHAT;
            if (!TextUtils.isEmpty(intent.getStringExtra("channelUrl"))) {
                startActivity(new Intent(this, ChatVelmeRenDetailActivity.class)
                        .putExtra("UserID", intent.getStringExtra("landing_id"))
                        .putExtra("channelUrl", intent.getStringExtra("channelUrl")));
            }
        }
        scrollTabToTop(tab < 0 ? ConstantDefine.FRAGMENT_PHOTO : tab);
        String subTab = intent.getStringExtra("strSubtab");
        if (tab >= 0 && !TextUtils.isEmpty(subTab)) {
            handleNavigation(tab, subTab);
        }

        // The close-ad placement, as CloseAdActivity builds it: once the ad SDK is up, back shows
        // CloseNativeAdDialog, whose OK leaves the app; ad-free users leave at once.
        ADxUtil.requestADxInit(this, () -> {
            if (exitDialog == null && !SharedPreferenceManager.loadLoginInfo(this).isAdFreeUser) {
                CloseNativeAdDialog dialog = new CloseNativeAdDialog(this);
                dialog.setPositiveButtonClickListener((d, which) -> finishAffinity());
                dialog.setNegativeButtonClickListener(null);
                exitDialog = dialog;
            }
        });

        // A guest is asked under the temporary id, a member under the user id.
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        AppTermsUtils.checkTermsAndConditions(this, loginInfo.isLogin ? loginInfo.userId : null);
        // A member logs in to the chat server (the one the server setting chose) too;
        // MultiTypeCallback kind 17 takes the answer.
        if (loginInfo.isLogin) {
            VelmeRen.init(this, getPackageName(), ChatRoomHelper.getUniqueId(this), DefineUrlPath.BASE_CHAT_URL, 60, null);
            VelmeRen.loginWithAuthToken(loginInfo.userId, loginInfo.velmerenToken, new MultiTypeCallback(loginInfo, this, (byte) 17));
            // MultiTypeCallback2 kind 22 asks for a password update, else for the e-mail
            // verification; ClubDataHolder kind 19 opens the boarding subscription once.
            MultiTypeCallback2 accountCheck = new MultiTypeCallback2(this, (byte) 22);
            OnekmAPI.userCheckPasswordUpdate(new MalangCallback<Boolean>() {
                @Override
                public void onResponse(Boolean required) {
                    accountCheck.onResponse(required);
                }

                @Override
                public void onException(int statusCode, Exception e) {
                }
            });
            if (!getSharedPreferences("AppData", 0).getBoolean("isBoardingShown", false)) {
                AppUtil.checkItem(536871208, new ClubDataHolder(this, (byte) 19));
            }
        }
        // An ad-free member's tabs show no banner (MultiTaskRunnable kind 14).
        if (loginInfo.isAdFreeUser) {
            binding.adBannerView.post(new MultiTaskRunnable(this, (byte) 14));
        }
        // ResultDispatcher kind 21 keeps the GIF service's anonymous id for the GIF picker.
        HttpUtils.sendGet(DefineUrlPath.TENOR_API_URL + "/v1/anonid?key=YOUR_TENOR_API_KEY", new ResultDispatcher(this, (byte) 21));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppTermsUtils.REQUSET_CODE_TERMS_AGREE) {
            LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
            AppTermsUtils.updateTermsAndConditions(this, loginInfo.isLogin ? loginInfo.userId : null, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A chat message that arrives while no room is open is notified here, when its room's
        // alarm is on (as ChatVelmeRenDetailActivity does for other rooms); an open room takes this
        // listener away, and it comes back when the tabs show again.
        VelmeRen.addChatRoomListener("MainTabActivity", new VelmeRen.ChatRoomListener() {
            @Override
            public void onReceived(ChatRoom room, VelmeRenMessage message) {
                if ("user".equals(message.getType())) {
                    String clubId = MaString.getJsonString(message.getData().toString(), "clubId");
                    OnekmAPI.getTalkAlarmInfo(MainTabActivity.this, TextUtils.isEmpty(clubId) ? message.getSenderId() : null, clubId, alarmYn -> {
                        if ("Y".equalsIgnoreCase(alarmYn)) {
                            new SendVelmeRenNotification(MainTabActivity.this).execute(message);
                        }
                    });
                }
            }

            @Override
            public void onParticipantAdded(ChatRoom room, User user) {
            }

            @Override
            public void onParticipantRemoved(ChatRoom room, User user) {
            }
        });
    }

    @Override
    public void onDestroy() {
        VelmeRen.removeChatRoomListener("MainTabActivity");
        MessageHandlerManager.removeHandler(messageRouter);
        super.onDestroy();
    }

    private static int tabIndex(String name) {
        if (name != null) {
            for (int i = 0; i < TAB_NAMES.length; i++) {
                if (TAB_NAMES[i].equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private Fragment fragmentAt(int index) {
        if (mFragments[index] == null) {
            switch (index) {
                case ConstantDefine.FRAGMENT_PHOTO:
                    mFragments[index] = PhotoMainFragment.newInstance();
                    break;
                case ConstantDefine.FRAGMENT_SAY:
                    mFragments[index] = SayMainFragment.newInstance();
                    break;
                case ConstantDefine.FRAGMENT_CLUB:
                    mFragments[index] = ClubMainFragment.newInstance();
                    break;
                case ConstantDefine.FRAGMENT_CHAT:
                    mFragments[index] = ChatMainFragment.newInstance();
                    break;
                default:
                    mFragments[index] = new MyProfileFragment();
                    break;
            }
        }
        return mFragments[index];
    }

    /**
     * Shows the tab at index (ConstantDefine.FRAGMENT_*); -1 or an index out of range changes
     * nothing.
     */
    public void scrollTabToTop(int index) {
        if (index < 0 || index >= TAB_NAMES.length || index == mCurrentTab) {
            return;
        }
        mCurrentTab = index;
        GlobalVariable.sMainFragmentIndex = index;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainFragment, fragmentAt(index))
                .commitAllowingStateLoss();

        ImageView[] icons = {binding.photoImageView, binding.sayImageView, binding.clubImageView,
                binding.chatImageView, binding.myImageView};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            icons[i].setAlpha(i == index ? 1f : 0.4f);
        }
    }

    /**
     * Moves the tab at type to its sub tab named extra. Only the photo, say and club tabs have sub
     * tabs.
     */
    public void handleNavigation(int type, String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        scrollTabToTop(type);
        Fragment fragment = type >= 0 && type < mFragments.length ? mFragments[type] : null;
        if (fragment instanceof PhotoMainFragment) {
            ((PhotoMainFragment) fragment).movePhotoSubTab(extra);
        } else if (fragment instanceof SayMainFragment) {
            ((SayMainFragment) fragment).moveSaySubTab(extra);
        } else if (fragment instanceof ClubMainFragment) {
            ((ClubMainFragment) fragment).moveClubSubTab(extra);
        }
    }

    public void setSubTabTitle(String title) {
        setTitle(title);
    }

    public void openToday() {
        Intent intent = new Intent(this, ItemTodayActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }

    /**
     * The stored login no longer holds: it is cleared, as on an expired login.
     */
    public void onLoginFailed() {
        SharedPreferenceManager.saveLoginInfo(this, new LoginInfo());
    }
}
