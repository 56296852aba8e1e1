/*
 * Shows and edits the signed-in user's own profile screen: it fetches profile, photo, point and
 * unread-alarm data through the API managers and renders each reply into the view binding.
 * mProfileInfo and mProfilePhotoInfo keep the last replies; tap handlers read them, and photo
 * edits change the photo reply's large-URL list in place before savePhoto uploads the whole list
 * and re-renders from the server's answer. Screens opened with request codes come back through
 * onActivityResult, which reloads only the affected part. A weakly held Handler, registered with
 * MessageHandlerManager while the view exists, lets other screens trigger reloads by message code.
 * The daily attendance flow calls the API directly for VIP users and otherwise goes through a
 * rewarded-video dialog and ad.
 */
package emotion.onekm.ui.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talralin.ads.RewardedAd;
import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MessageHandlerManager;
import com.tapjoy.Tapjoy;

import emotion.onekm.R;
import emotion.onekm.databinding.FragmentMyProfileBinding;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.model.alarm.AlarmApiManager;
import emotion.onekm.model.alarm.AlarmCountInfo;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.profile.MyProfileAttendanceDialog;
import emotion.onekm.ui.profile.MyProfileRewardedVideoDialog;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.SayWriteActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.utils.AlarmCenterActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class MyProfileFragment extends BaseFragment {
    /**
     * Registered with MessageHandlerManager in onCreateView and removed in onDestroyView; between
     * those calls, broadcasts with the codes listed in handleMessage reload parts of this screen.
     */
    final Handler mMessageHandler = new MyProfileFragment.MessageHandler(this);
    private final String TAG = getClass().getSimpleName();

    private FragmentMyProfileBinding mViewBinding;
    /**
     * Codes passed to startActivityForResult; onActivityResult switches on them to decide what to
     * reload when a screen returns with RESULT_OK.
     */
    private final int REQUEST_CODE_ALARM_CENTER = 10001;
    private final int REQUEST_CODE_ITEM_STORE = 10002;
    private final int REQUEST_CODE_PROFILE_EDIT = 10003;
    private final int REQUEST_CODE_BUY_POINT = 10004;
    private final int REQUEST_CODE_SAY_LIST = 10005;
    private final int REQUEST_CODE_BUY_VISITOR = 10006;

    /**
     * Codes matched in onRequestPermissionsResult to choose between opening the camera and opening
     * the gallery once permissions are granted.
     */
    private final int REQUEST_PERMISSIONS_TAKE_PICTURE = 1106;
    private final int REQUEST_PERMISSIONS_TAKE_GALLERY = 1107;

    /**
     * Built lazily by createAndShowRewardedAd and reused on later taps, so its listener is
     * attached only once; onDestroyView destroys it and sets it back to null.
     */
    private RewardedAd rewardedAd;

    /**
     * Null until the first successful profile load; the edit and say-list taps return early while
     * it is null, and setSayInfo falls back to the empty state.
     */
    private ProfileInfo mProfileInfo = null;
    /**
     * Last photo reply from the server; its mArrayLargePhotoUrl list is the working copy that
     * addPhoto and removePhoto edit before savePhoto sends it.
     */
    private ProfilePhotoInfo mProfilePhotoInfo = null;
    /**
     * Slot of the last tapped photo tile; addPhoto writes the picked image at this position, so it
     * must be set before the picker returns.
     */
    private int mSelectPhotoIndex = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; any
     * setup belongs in the lifecycle callbacks below.
     */
    public MyProfileFragment() {
    }

    /**
     * Static so it holds no hidden reference to the fragment; the fragment is reached only through
     * the WeakReference, so a queued message cannot keep it reachable.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<MyProfileFragment> mActivity;
        public MessageHandler(MyProfileFragment activity) {
            mActivity = new WeakReference<MyProfileFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the fragment has been collected, and the message is then
            // dropped.
            MyProfileFragment activity = mActivity.get();
            if(activity != null)
                activity.handleMessage(msg);
        }
    }

    /**
     * Message code 10009 refetches the profile and 10008 refetches the point balance; any other
     * code is ignored here.
     */
    private void handleMessage(Message msg) {
        switch (msg.what)
        {
            case 10009:
                loadMyProfileInfo();
                break;

            case 10008:
                loadPointInfo();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before initViews and initEventListener, since both reach their
        // views through mViewBinding.
        mViewBinding = FragmentMyProfileBinding.inflate(inflater, container, false);
        initViews();
        initEventListener();

        // Registering here lets broadcasts reach handleMessage; the matching removeHandler runs in
        // onDestroyView.
        MessageHandlerManager.addHandler(mMessageHandler);
        // Logged each time the view is created, so returning to this tab after its view was
        // destroyed logs the screen again.
        AnalyticsManager.logEvent(getContext(), "Screen", "Main", "My", null);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The ad is torn down with the view; clearing the field makes the next
        // createAndShowRewardedAd build a new instance and attach its listener again.
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }

        // Unregistered before super.onDestroyView so no broadcast can start a reload whose
        // callbacks would write into a binding whose view is gone.
        MessageHandlerManager.removeHandler(mMessageHandler);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker is created only after the view exists and reports picked images to
        // mOnImagePickerListener; initData then starts the loads whose callbacks render into
        // mViewBinding.
        mImagePickerManager = new ImagePickerManager(this, mOnImagePickerListener, "profile");
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result, including cancelled ones, before the RESULT_OK check
        // below, so camera and gallery results reach it regardless of that check.
        super.onActivityResult(requestCode, resultCode, data);
        if(mImagePickerManager != null)
            mImagePickerManager.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a refresh; a cancelled return leaves the screen as it was.
        if(resultCode ==  Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // After the alarm center closes, the badge is refetched and code 10016 is
                // broadcast to every handler registered with MessageHandlerManager.
                case REQUEST_CODE_ALARM_CENTER:         // 알림센터
                    setNoticeCount();
                    MessageHandlerManager.sendBroadcastEmpty(10016);
                    break;

                case REQUEST_CODE_ITEM_STORE:
                    loadPointInfo();
                    break;

                // The edit screen can change both text fields and photos, so both are reloaded;
                // the two requests run independently and each renders its own part.
                case REQUEST_CODE_PROFILE_EDIT:
                    loadMyProfileInfo();
                    loadMyPhotoInfo();
                    break;

                case REQUEST_CODE_BUY_POINT:
                    loadPointInfo();
                    break;

                // SayWriteActivity and SayReadActivity are also started with this code, so
                // returning from any of the three refetches the profile, which carries the say
                // list and count.
                case REQUEST_CODE_SAY_LIST:
                    loadMyProfileInfo();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera or gallery opens only once every asked permission is granted.
        if(grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        // Only the two picker codes act here; any other request code is ignored even when every
        // permission was granted.
        if (requestCode == REQUEST_PERMISSIONS_TAKE_PICTURE)
            mImagePickerManager.executeTakePicture(getActivity(), null);
        else if (requestCode == REQUEST_PERMISSIONS_TAKE_GALLERY)
            mImagePickerManager.executeImageGallery();
    }

    private void initViews()
    {
        // Only typefaces are set here; text and visibility come later from the load callbacks.
        // Today counts use the medium face and totals the regular one.
        mViewBinding.newCountTextView.setTypeface(FontManager.getBold(getActivity()));
        mViewBinding.ageTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.introTitleTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.nowTitleTextView.setTypeface(FontManager.getRegular(getActivity()));

        mViewBinding.todayVisitorTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.totalVisitorTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.todayLikeTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.totalLikeTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.todayFavoriteTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.totalFavoriteTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.pointTitleTextView.setTypeface(FontManager.getMedium(getActivity()));

        mViewBinding.visitorTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.likeTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.favoriteTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.pointTextView.setTypeface(FontManager.getRegular(getActivity()));
        // pointTitleTextView already got the medium face above; this later call replaces it with
        // the regular face.
        mViewBinding.pointTitleTextView.setTypeface(FontManager.getRegular(getActivity()));

        mViewBinding.photoTitleTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.sayTitleTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.sayCountTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.moreTextView.setTypeface(FontManager.getRegular(getActivity()));
        mViewBinding.clubTitleTextView.setTypeface(FontManager.getMedium(getActivity()));
        mViewBinding.clubCountTextView.setTypeface(FontManager.getMedium(getActivity()));

        mViewBinding.giftTextView.setTypeface(FontManager.getRegular(getActivity()));

    }

    private void initEventListener()
    {
        // Only the edit ripple gets this extra ripple padding; the other ripples keep their
        // defaults.
        mViewBinding.editRippleView.setRipplePadding(400);
        // One listener serves every menu ripple and dispatches by comparing the view against each
        // binding field, so a new ripple needs both a branch here and a
        // setOnRippleCompleteListener call below.
        RippleView.OnRippleCompleteListener onRippleCompleteListener = new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if(rippleView == mViewBinding.notifyRippleView)
                {
                    // Started for result so the unread badge is refetched when the alarm center
                    // returns with RESULT_OK.
                    Intent intent = new Intent(getActivity(), AlarmCenterActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_ALARM_CENTER);
                    // Every launch in this listener is followed by the same slide-in transition,
                    // applied right after the start call so it affects that activity.
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Alarm", null);
                }
                else if(rippleView == mViewBinding.shopRippleView)
                {
                    Intent intent = new Intent(getActivity(), ItemStoreActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_ITEM_STORE);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "ItemStore", null);
                }
                else if(rippleView == mViewBinding.editRippleView)
                {
                    // Both the profile and photo replies are sent as extras, so the tap is ignored
                    // until both loads have succeeded at least once.
                    if(mProfileInfo == null || mProfilePhotoInfo == null)
                        return;

                    Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
                    intent.putExtra("profile_info", mProfileInfo);
                    // The large and small URL lists go separately; on return,
                    // REQUEST_CODE_PROFILE_EDIT reloads both profile and photos.
                    intent.putExtra("photo_large_info", mProfilePhotoInfo.mArrayLargePhotoUrl);
                    intent.putExtra("photo_small_info", mProfilePhotoInfo.mArraySmallPhotoUrl);
                    startActivityForResult(intent, REQUEST_CODE_PROFILE_EDIT);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                else if(rippleView == mViewBinding.visitorRippleView)
                {
                    // No activity is opened: a MoveTabObject with mainTab 0 and subTab
                    // CATEGORY_VISITOR is broadcast under code 10010 to every registered handler,
                    // and the tap is tracked through Tapjoy rather than AnalyticsManager.
                    MoveTabObject moveTabPacket = new MoveTabObject();
                    moveTabPacket.mainTab = 0;
                    moveTabPacket.subTab = ConstantDefine.CATEGORY_VISITOR;
                    MessageHandlerManager.sendBroadcastObject(10010, moveTabPacket);

                    Tapjoy.trackEvent("Myprofile", "Inevent", "Visitor", null);
                }
                else if(rippleView == mViewBinding.likeRippleView)
                {
                    // Started without a request code, so nothing on this screen reloads when the
                    // like list closes; the favorite branch below works the same way.
                    Intent intent = new Intent(getActivity(), ProfileLikeListActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Like", null);
                }
                else if(rippleView == mViewBinding.favoriteRippleView)
                {
                    Intent intent = new Intent(getActivity(), ProfileFavoriteListActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Favorite", null);
                }
                else if(rippleView == mViewBinding.pointRippleView)
                {
                    Intent intent = new Intent(getActivity(), BuyPointsActivity.class);
                    // The "My" prefix_name extra goes with the point purchase; a RESULT_OK return
                    // refetches the balance.
                    intent.putExtra("prefix_name", "My");
                    startActivityForResult(intent, REQUEST_CODE_BUY_POINT);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Point", null);
                }
                else if(rippleView == mViewBinding.sayListRippleView)
                {
                    // The say list needs a user id, so the tap does nothing until a profile with a
                    // non-null userId has loaded.
                    if(mProfileInfo == null)
                        return;

                    if(mProfileInfo.userId == null)
                        return;

                    Intent intent = new Intent(getActivity(), UserSayListActivity.class);
                    intent.putExtra("user_id", mProfileInfo.userId);
                    // The title is the my_say_title string resource with the user's name as its
                    // format argument.
                    intent.putExtra("user_name", getString(R.string.my_say_title, mProfileInfo.userName));
                    startActivityForResult(intent, REQUEST_CODE_SAY_LIST);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Say", "Saymore");
                }
                else if(rippleView == mViewBinding.giftRippleView)
                {
                    // gift has no action
                }
                else if(rippleView == mViewBinding.eventRippleView)
                {
                    // The event row starts the attendance flow; storeAttendanceSet returns at once
                    // if attendance is already recorded.
                    storeAttendanceSet();
                }
                else if(rippleView == mViewBinding.noticeRippleView)
                {
                    // The notice and FAQ rows open the same web view activity, and the class_name
                    // extra ("notice" or "feq") is the only thing that differs between the two
                    // launches.
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("class_name", "notice");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Notice", null);
                }
                else if(rippleView == mViewBinding.faqRippleView)
                {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("class_name", "feq");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "FAQ", null);

                }
                else if(rippleView == mViewBinding.settingRippleView)
                {
                    Intent intent = new Intent(getActivity(), SettingMainListActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Setting", null);
                }
            }
        };
        // Each ripple handled above must be registered here; giftRippleView is registered even
        // though its branch does nothing.
        mViewBinding.notifyRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.shopRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.editRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.visitorRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.likeRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.favoriteRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.pointRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.sayListRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.giftRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.eventRippleView.setOnRippleCompleteListener(onRippleCompleteListener);

        mViewBinding.noticeRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.faqRippleView.setOnRippleCompleteListener(onRippleCompleteListener);
        mViewBinding.settingRippleView.setOnRippleCompleteListener(onRippleCompleteListener);

    }

    /**
     * Four server requests start here, each reporting through its own listener and rendering only
     * its own part, so none of them waits for another; loadAttendanceInfo only reads stored login
     * info.
     */
    private void initData()
    {
        setNoticeCount();

        loadMyProfileInfo();
        loadMyPhotoInfo();
        loadPointInfo();

        loadAttendanceInfo();
    }

    /**
     * The badge is hidden on a null reply, on a zero count and on failure; it is shown only for a
     * non-zero unread count.
     */
    private void setNoticeCount()
    {
        AlarmApiManager.alarmCountAndReview(getActivity(), new OnekmApiListener<AlarmCountInfo>() {
            @Override
            public void onSuccess(AlarmCountInfo alarmCountInfo) {
                if(alarmCountInfo == null)
                {
                    mViewBinding.newCountTextView.setVisibility(View.GONE);
                }
                else
                {
                    // For zero the text is reset to "0" while hidden; for example,
                    // unreadAlarmCount 3 makes the badge visible with "3".
                    if (alarmCountInfo.unreadAlarmCount == 0) {
                        mViewBinding.newCountTextView.setVisibility(View.GONE);
                        mViewBinding.newCountTextView.setText(String.format("%d", 0));
                    } else {
                        mViewBinding.newCountTextView.setVisibility(View.VISIBLE);
                        mViewBinding.newCountTextView.setText(String.format("%d", alarmCountInfo.unreadAlarmCount));
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                mViewBinding.newCountTextView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every empty text field falls back to a placeholder string in the dim color_60ffffff, while
     * real values use brighter colors, so placeholder and data can be told apart.
     */
    private void setMyProfileInfo()
    {
        if(mProfileInfo == null)
            return;

        if(mProfileInfo.userName != null)
            mViewBinding.nicknameTextView.setText(mProfileInfo.userName);

        // Debug log of the age the server sent, which is shown only when the birthday can't be
        // used.
        MaLog.d(TAG, " mProfileInfo.age = " , Integer.toString(mProfileInfo.age));
        // An 8-character birthday is turned into an age by DateTimeUtils; any other length or a
        // null birthday shows the server's age field as is.
        if(mProfileInfo.birthday != null && mProfileInfo.birthday.length() == 8)
        {
            int age = DateTimeUtils.getAgeFromBirthday(mProfileInfo.birthday);
            mViewBinding.ageTextView.setText((String.format("%d", age)));
        }
        else
        {
            mViewBinding.ageTextView.setText((String.format("%d", mProfileInfo.age)));
        }

        // A null or empty hometown shows the default location string in the dim color instead.
        if(mProfileInfo.hometown != null && mProfileInfo.hometown.length() > 0)
        {
            mViewBinding.locationTextView.setText(mProfileInfo.hometown);
            mViewBinding.locationTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_C6ffffff));
        }
        else
        {
            mViewBinding.locationTextView.setText(getString(R.string.profile_location_default));
            mViewBinding.locationTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_60ffffff));
        }

        if(mProfileInfo.userStatusMsg != null && mProfileInfo.userStatusMsg.length() > 0)
        {
            mViewBinding.statusTextView.setText(mProfileInfo.userStatusMsg);
            mViewBinding.statusTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_f2ffffff));
        }
        else
        {
            mViewBinding.statusTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_60ffffff));
            mViewBinding.statusTextView.setText(getString(R.string.profile_status_message));
        }

        if(mProfileInfo.userIntro != null && mProfileInfo.userIntro.length() > 0)
        {
            mViewBinding.introTextView.setText(mProfileInfo.userIntro);
            mViewBinding.introTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ccffffff));
        }
        else
        {
            mViewBinding.introTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_60ffffff));
            mViewBinding.introTextView.setText(getString(R.string.common_input_hint));
        }

        // A relationshipType of 0 is looked up directly and shown dim; any other value is lowered
        // by 12 before lookup, so 14 looks up entry 2 and is shown in color_ccffffff.
        if(mProfileInfo.relationshipType == 0) {
            String relationship = ProfileInfo.getRelationStr(getActivity().getResources(), mProfileInfo.relationshipType);
            mViewBinding.nowTextView.setText(relationship);
            mViewBinding.nowTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_60ffffff));
        } else {
            String relationship = ProfileInfo.getRelationStr(getActivity().getResources(), mProfileInfo.relationshipType - 12);
            mViewBinding.nowTextView.setText(relationship);
            mViewBinding.nowTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ccffffff));
        }

        // Today counts use the default-locale NumberFormat, so 12345 becomes "12,345" in an
        // English locale; totals are text from the server appended after " / ", giving for example
        // "5" and " / 120".
        NumberFormat numberFormat = NumberFormat.getInstance();
        mViewBinding.todayVisitorTextView.setText(numberFormat.format(mProfileInfo.todayCount));
        mViewBinding.totalVisitorTextView.setText(String.format(" / %s", mProfileInfo.totalVisitText));

        mViewBinding.todayLikeTextView.setText(numberFormat.format(mProfileInfo.likeCountToday));
        mViewBinding.totalLikeTextView.setText(String.format(" / %s", mProfileInfo.likeCountText));

        mViewBinding.todayFavoriteTextView.setText(numberFormat.format(mProfileInfo.favoriteCountToday));
        mViewBinding.totalFavoriteTextView.setText(String.format(" / %s", mProfileInfo.favoriteCountText));

        // Gender "1" picks the woman icon and color_ff8686 for the age; any other value picks the
        // man icon and color_6accff.
        if(mProfileInfo.gender.equals("1"))
        {
            mViewBinding.ageTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff8686));
            mViewBinding.genderView.setBackgroundResource(R.drawable.icon_profile_woman);
        }
        else
        {
            mViewBinding.ageTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6accff));
            mViewBinding.genderView.setBackgroundResource(R.drawable.icon_profile_man);
        }
    }

    /**
     * Fills eight fixed photo slots: slot i shows a photo when i is below the list size, the add
     * tile when i equals the size, and a placeholder otherwise. With 3 photos, slots 0 to 2 show
     * photos, slot 3 is the add tile and slots 4 to 7 are placeholders; with 8 photos there is no
     * add tile.
     */
    private void setPhotoInfo()
    {
        if(mProfilePhotoInfo.mArraySmallPhotoUrl == null)
            return;

        for(int i = 0; i < 8; i++)
        {
            // Starts on the first slot so both variables are assigned; the switch replaces them
            // for every i from 0 to 7.
            RippleView rippleView = mViewBinding.photo1RippleView;
            ImageView imageView = mViewBinding.photo1ImageView;

            switch(i)
            {
                case 0:
                    rippleView = mViewBinding.photo1RippleView;
                    imageView = mViewBinding.photo1ImageView;
                    break;

                case 1:
                    rippleView = mViewBinding.photo2RippleView;
                    imageView = mViewBinding.photo2ImageView;
                    break;

                case 2:
                    rippleView = mViewBinding.photo3RippleView;
                    imageView = mViewBinding.photo3ImageView;
                    break;

                case 3:
                    rippleView = mViewBinding.photo4RippleView;
                    imageView = mViewBinding.photo4ImageView;
                    break;

                case 4:
                    rippleView = mViewBinding.photo5RippleView;
                    imageView = mViewBinding.photo5ImageView;
                    break;

                case 5:
                    rippleView = mViewBinding.photo6RippleView;
                    imageView = mViewBinding.photo6ImageView;
                    break;

                case 6:
                    rippleView = mViewBinding.photo7RippleView;
                    imageView = mViewBinding.photo7ImageView;
                    break;

                case 7:
                    rippleView = mViewBinding.photo8RippleView;
                    imageView = mViewBinding.photo8ImageView;
                    break;
            }

            // The old listener is cleared first so a slot that turned into a placeholder after a
            // reload no longer reacts to taps.
            rippleView.setOnRippleCompleteListener(null);

            if(mProfilePhotoInfo.mArraySmallPhotoUrl.size() > i)
            {
                // The tag carries the slot index because the listener gets only the RippleView;
                // the int is boxed here and unboxed by the cast in onComplete.
                rippleView.setTag(i);
                rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // mSelectPhotoIndex is set after selectPhoto returns, but the dialog's
                        // choices run only on a later tap, so addPhoto sees this index.
                        int selectIndex = (int) rippleView.getTag();
                        selectPhoto(selectIndex);
                        mSelectPhotoIndex = selectIndex;
                    }
                });
                Glide.with(getActivity())
                        .load(mProfilePhotoInfo.mArraySmallPhotoUrl.get(i))
                        .into(imageView);

                // The first photo also fills the main circle image at the top of the profile.
                if(i == 0)
                {
                    Glide.with(getActivity())
                            .load(mProfilePhotoInfo.mArraySmallPhotoUrl.get(i))
                            .into(mViewBinding.mainCircleImageView);
                }
            }
            else if(mProfilePhotoInfo.mArraySmallPhotoUrl.size() == i)
            {
                // The add tile's index equals the list size, which lets addPhoto insert at that
                // position without replacing anything.
                rippleView.setTag(i);
                rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        int selectIndex = (int) rippleView.getTag();
                        mSelectPhotoIndex = selectIndex;
                        selectAddPhoto();
                    }
                });
                imageView.setImageResource(R.drawable.img_default_photo_add);
            }
            else
            {
                // Placeholders follow the gender stored in login info, read here once per
                // placeholder slot: 1 gives the woman image, anything else the man image.
                if(SharedPreferenceManager.loadLoginInfo(getActivity()).gender == 1)
                    imageView.setImageResource(R.drawable.img_default_my_woman);
                else
                    imageView.setImageResource(R.drawable.img_default_my_man);
            }
        }

        // The photo strip is shown only with more than three photos: 3 photos keep it hidden, 4
        // make it visible.
        if(mProfilePhotoInfo.mArraySmallPhotoUrl.size() > 3)
            mViewBinding.photoLayout.setVisibility(View.VISIBLE);
        else
            mViewBinding.photoLayout.setVisibility(View.GONE);
    }

    /**
     * Everything is first reset to the empty state and the card listeners are cleared, so a
     * shorter list after a reload can't leave old cards or their say ids tappable.
     */
    private void setSayInfo()
    {
        mViewBinding.sayCountTextView.setVisibility(View.GONE);
        mViewBinding.sayDotImageView.setVisibility(View.GONE);
        mViewBinding.sayListRippleView.setVisibility(View.GONE);
        mViewBinding.moreTextView.setVisibility(View.GONE);
        mViewBinding.moreView.setVisibility(View.GONE);
        mViewBinding.emptySayLayout.setVisibility(View.VISIBLE);
        mViewBinding.sayBody1RippleView.setVisibility(View.GONE);
        mViewBinding.sayBody2RippleView.setVisibility(View.GONE);

        mViewBinding.sayBody1RippleView.setOnRippleCompleteListener(null);
        mViewBinding.sayBody2RippleView.setOnRippleCompleteListener(null);

        if(mProfileInfo == null)
            return;

        if(mProfileInfo.sayList == null)
            return;

        // With no says, the empty layout opens SayWriteActivity under REQUEST_CODE_SAY_LIST, so a
        // RESULT_OK return refetches the profile and its say list.
        if(mProfileInfo.sayList.size() == 0)
        {
            // 빈화면
            mViewBinding.emptySayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SayWriteActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SAY_LIST);

                    Tapjoy.trackEvent("SayWrite", "StartView", "MyProfile", null);
                }
            });
        }
        else
        {
            mViewBinding.sayListRippleView.setVisibility(View.VISIBLE);
            mViewBinding.moreTextView.setVisibility(View.VISIBLE);
            mViewBinding.moreView.setVisibility(View.VISIBLE);
            // The count shown is the server's sayCount, not sayList.size(); at most two cards are
            // drawn from the list.
            mViewBinding.sayCountTextView.setText(String.format("%d", mProfileInfo.sayCount));

            mViewBinding.sayCountTextView.setVisibility(View.VISIBLE);
            mViewBinding.sayDotImageView.setVisibility(View.VISIBLE);

            mViewBinding.emptySayLayout.setVisibility(View.GONE);

            // Shared by both cards; each card's tag holds its sayId string, which becomes the
            // say_id extra.
            RippleView.OnRippleCompleteListener moveRippleListener = new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    String sayId = (String) rippleView.getTag();
                    Intent intent = new Intent(getActivity(), SayReadActivity.class);
                    intent.putExtra("say_id", sayId);
                    startActivityForResult(intent, REQUEST_CODE_SAY_LIST);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Say", "SayFeed");
                }
            };

            if (mProfileInfo.sayList != null && mProfileInfo.sayList.size() > 0)
            {
                SayInfo item1 = mProfileInfo.sayList.get(0);
                mViewBinding.sayBody1RippleView.setVisibility(View.VISIBLE);
                mViewBinding.sayMessage1TextView.setText(item1.message);

                // With no media URL the card shows photoSmallPath if there is one; with a media
                // URL it shows a fixed thumbnail chosen by mediaCategory, "SI" for the video image
                // and "SO" for the voice image, and any other category leaves the image view as it
                // was.
                if (TextUtils.isEmpty(item1.mediaUrl))
                {
                    if(!TextUtils.isEmpty(item1.photoSmallPath))
                    {
                        Glide.with(this)
                                .load(item1.photoSmallPath)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                .into(mViewBinding.sayPhoto1ImageView);
                    }
                }
                else
                {
                    if("SI".equals(item1.mediaCategory))
                    {
                        Glide.with(this)
                                .load(R.drawable.thumbnail_android_video_default)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                .into(mViewBinding.sayPhoto1ImageView);
                    }
                    else if("SO".equals(item1.mediaCategory))
                    {
                        Glide.with(this)
                                .load(R.drawable.thumbnail_android_voice_default)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                .into(mViewBinding.sayPhoto1ImageView);
                    }
                }

                mViewBinding.like1TextView.setText(String.format("%d", item1.like));
                mViewBinding.comment1TextView.setText(String.format("%d", item1.commentCount));
                // Like and comment counts use plain %d; the date is the text
                // DateTimeUtils.getComparisonTime builds from registDate.
                mViewBinding.sayDate1TextView.setText(DateTimeUtils.getComparisonTime(item1.registDate, 1));

                mViewBinding.sayBody1RippleView.setTag(item1.sayId);
                mViewBinding.sayBody1RippleView.setOnRippleCompleteListener(moveRippleListener);
            }

            // The second card appears only when the list holds at least two says and follows the
            // same thumbnail rules as the first.
            if (mProfileInfo.sayList != null && mProfileInfo.sayList.size() > 1)
            {
                SayInfo item2 = mProfileInfo.sayList.get(1);
                mViewBinding.sayBody2RippleView.setVisibility(View.VISIBLE);
                mViewBinding.sayMessage2TextView.setText(item2.message);

                if (TextUtils.isEmpty(item2.mediaUrl))
                {
                    if(!TextUtils.isEmpty(item2.photoSmallPath))
                    {
                        Glide.with(this)
                                .load(item2.photoSmallPath)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                .into(mViewBinding.sayPhoto2ImageView);
                    }
                }
                else
                {
                    if("SI".equals(item2.mediaCategory))
                    {
                        Glide.with(this)
                                .load(R.drawable.thumbnail_android_video_default)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                .into(mViewBinding.sayPhoto2ImageView);
                    }
                    else if("SO".equals(item2.mediaCategory))
                    {
                        Glide.with(this)
                                .load(R.drawable.thumbnail_android_voice_default)
                                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                                .into(mViewBinding.sayPhoto2ImageView);
                    }
                }

                mViewBinding.like2TextView.setText(String.format("%d", item2.like));
                mViewBinding.comment2TextView.setText(String.format("%d", item2.commentCount));
                mViewBinding.sayDate2TextView.setText(DateTimeUtils.getComparisonTime(item2.registDate, 1));

                mViewBinding.sayBody2RippleView.setTag(item2.sayId);
                mViewBinding.sayBody2RippleView.setOnRippleCompleteListener(moveRippleListener);
            }
        }
    }

    /**
     * Runs only from the profile success callback, after mProfileInfo has been set; a null or
     * empty club list hides the whole club block.
     */
    private void setClubInfo()
    {
        if(mProfileInfo.clublist == null || mProfileInfo.clublist.size() == 0)
        {
            mViewBinding.clubBodyLayout.setVisibility(View.GONE);
            return;
        }

        mViewBinding.clubBodyLayout.setVisibility(View.VISIBLE);
        mViewBinding.clubCountTextView.setText(String.format("%d", mProfileInfo.clubCount));

        // Rows are rebuilt from scratch on each profile reload; without removeAllViews every
        // reload would append another copy of the list.
        mViewBinding.clubListLayout.removeAllViews();
        for(int i = 0; i < mProfileInfo.clublist.size(); i++)
        {
            // Inflated without a parent, so the row gets no layout params from XML; they are set
            // by hand before addView.
            RelativeLayout layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.item_user_club_list, null);
            RippleView clubRippleView = (RippleView) layout.findViewById(R.id.clubRippleView);
            ImageView clubImageView = (ImageView) layout.findViewById(R.id.clubImageView);
            TextView clubNameTextView = (TextView) layout.findViewById(R.id.clubNameTextView);
            ImageView leaderImageView = (ImageView) layout.findViewById(R.id.leaderImageView);
            ImageView helperImageView = (ImageView) layout.findViewById(R.id.helperImageView);

            ClubInfo info = mProfileInfo.clublist.get(i);
            // A null entry is skipped and its inflated row is never added, so the number of rows
            // can be lower than clubCount.
            if(info == null)
                continue;

            // The row is activated only when isValid is "Y"; any other value, null included,
            // leaves it deactivated.
            if("Y".equals(info.isValid))
                layout.setActivated(true);
            else
                layout.setActivated(false);

            if(info.imageThumbnailUrl != null)
                Glide.with(this).load(info.imageThumbnailUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL))).into(clubImageView);

            if(info.name != null && info.name.length() > 0)
                clubNameTextView.setText(info.name);

            // memberType "O" shows the leader icon, "A" the helper icon, and any other value shows
            // neither.
            if(info.memberType.equals("O")) {
                leaderImageView.setVisibility(View.VISIBLE);
                helperImageView.setVisibility(View.GONE);
            } else if(info.memberType.equals("A")) {
                leaderImageView.setVisibility(View.GONE);
                helperImageView.setVisibility(View.VISIBLE);
            } else {
                leaderImageView.setVisibility(View.GONE);
                helperImageView.setVisibility(View.GONE);
            }
            // The club id travels in the tag; the listener reads it back with a long cast and
            // ignores a tap when it is 0.
            clubRippleView.setTag(info.id);
            clubRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    long clubId = (long)rippleView.getTag();
                    if(clubId == 0)
                        return;

                    Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                    // The id is sent as a string made by concatenation, for example 42 becomes
                    // "42".
                    intent.putExtra("club_id", "" + clubId);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Club", null);
                }
            });

            // Full width and wrapped height are needed because the row was inflated without a
            // parent.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);

            mViewBinding.clubListLayout.addView(layout);
        }
    }

    /**
     * Requests nothing when login info says the user isn't logged in; otherwise it asks for the
     * profile of the stored userId.
     */
    private void loadMyProfileInfo()
    {
        if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false)
            return;

        String userId = SharedPreferenceManager.loadLoginInfo(getActivity()).userId;
        ProfileApiManager.loadProfileInfo(getActivity(), userId, new OnekmApiListener<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo profileInfo) {
                // A reply that arrives after the fragment is detached is dropped, since rendering
                // needs getActivity for colors and resources.
                if(getActivity() == null)
                    return;

                // The field is set before the three renderers run, because each reads mProfileInfo
                // instead of taking the reply as an argument; a failure leaves the previous data
                // on screen.
                mProfileInfo = profileInfo;
                setMyProfileInfo();
                setSayInfo();
                setClubInfo();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                // TODO 에러 처리가 필요함
            }
        });
    }


    /**
     * Same login check and detach guard as the profile load; a successful reply replaces
     * mProfilePhotoInfo and redraws the photo slots.
     */
    private void loadMyPhotoInfo()
    {
        if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false)
            return;

        String userId = SharedPreferenceManager.loadLoginInfo(getActivity()).userId;
        MaLog.d(TAG, "loadMyPhotoInfo userId = ", userId);

        ProfileApiManager.loadPhotoInfo(getActivity(), userId, new OnekmApiListener<ProfilePhotoInfo>() {
            @Override
            public void onSuccess(ProfilePhotoInfo profileInfo) {
                if(getActivity() == null)
                    return;

                mProfilePhotoInfo = profileInfo;
                setPhotoInfo();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                // TODO 에러 처리가 필요함
            }
        });
    }

    /**
     * The balance is written with plain %d, so 1500 shows as "1500" without the grouping used for
     * the visitor counts.
     */
    private void loadPointInfo()
    {
        if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false)
            return;

        String userId = SharedPreferenceManager.loadLoginInfo(getActivity()).userId;
        ProfileApiManager.loadPointInfo(getActivity(), userId, new OnekmApiListener<Integer>() {
            @Override
            public void onSuccess(Integer point) {
                String strHasPoint = String.format("%d", point);
                mViewBinding.pointTitleTextView.setText(strHasPoint);
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
            }
        });
    }

    /**
     * Reads only stored login info. When attendance is recorded, the new icon is hidden and the
     * row shows the first string, a grey-named background and no left icon; otherwise it shows the
     * new icon, the second string, a purple-named background and the chat icon.
     */
    private void loadAttendanceInfo()
    {
        LoginInfo info = SharedPreferenceManager.loadLoginInfo(getActivity());
        if (info.isLogin == false)
            return;

        mViewBinding.eventNewIconView.setVisibility(info.isAttendance ? View.GONE : View.VISIBLE);
        mViewBinding.eventSubTextView.setText(info.isAttendance ? R.string.id_20210825024 : R.string.id_20210825023);
        mViewBinding.eventSubTextView.setBackgroundResource(info.isAttendance ? R.drawable.rectangle_8r_e9e9eb_bg : R.drawable.rectangle_8r_a36afa_bg);
        // Passing 0 for a drawable side sets no drawable there, so only the left icon changes.
        mViewBinding.eventSubTextView.setCompoundDrawablesWithIntrinsicBounds(info.isAttendance ? 0 : R.drawable.icon_chat_yellow, 0, 0, 0);
    }

    /**
     * Slot 0 gets a three-item menu (view, camera, gallery) with no remove entry; other slots get
     * a four-item menu with remove at position 3. The switch matches by position, so the order of
     * the profile_photo_add and profile_photo_edit string arrays must follow these cases.
     */
    private void selectPhoto(int index)
    {
        if(index == 0)      // 1번째 이미지 전용 다이얼로그
        {
            String[] menuArray = getActivity().getResources().getStringArray(R.array.profile_photo_add);
            CustomListDialog dialog = new CustomListDialog.Builder(getActivity(), getActivity().getString(R.string.app_name), menuArray).build();
            dialog.show();
            // The listener is attached after show(); it captures the slot index, which
            // showBigPhotoView and removePhoto use directly.
            dialog.setListClickListener((clickedIndex, items, itemText) -> {
                switch (clickedIndex)
                {
                    case 0:
                        showBigPhotoView(index);
                        break;

                    case 1:
                        // Camera and gallery results end in mOnImagePickerListener, which puts the
                        // new image at mSelectPhotoIndex, replacing the photo in this slot.
                        mImagePickerManager.executeTakePicture(getActivity(), null);
                        break;

                    case 2:
                        mImagePickerManager.executeImageGallery();
                        break;
                }
            });
        }
        else
        {
            String[] menuArray = getActivity().getResources().getStringArray(R.array.profile_photo_edit);
            CustomListDialog dialog = new CustomListDialog.Builder(getActivity(), getActivity().getString(R.string.app_name), menuArray).build();
            dialog.show();
            dialog.setListClickListener((clickedIndex, items, itemText) -> {
                switch (clickedIndex)
                {
                    case 0:
                        showBigPhotoView(index);
                        break;

                    case 1:
                        mImagePickerManager.executeTakePicture(getActivity(), null);
                        break;

                    case 2:
                        mImagePickerManager.executeImageGallery();
                        break;

                    case 3:
                        removePhoto(index);
                        break;
                }
            });
        }
    }

    /**
     * Used for the add tile only: position 0 opens the camera, 1 the gallery, matching the order
     * of profile_photo_set.
     */
    private void selectAddPhoto()
    {
        String[] menuArray = getActivity().getResources().getStringArray(R.array.profile_photo_set);
        CustomListDialog dialog = new CustomListDialog.Builder(getActivity(), getActivity().getString(R.string.app_name), menuArray).build();
        dialog.show();
        dialog.setListClickListener((clickedIndex, items, itemText) -> {
            switch (clickedIndex)
            {
                case 0:
                    mImagePickerManager.executeTakePicture(getActivity(), null);
                    break;

                case 1:
                    mImagePickerManager.executeImageGallery();
                    break;
            }
        });
    }

    /**
     * Opens the large viewer on the full large-URL list at the tapped slot; the user name is added
     * only when the profile has loaded with a name.
     */
    private void showBigPhotoView(int selectIndex)
    {
        Intent intent = new Intent(getActivity(), ProfileLargeImageActivity.class);
        if(mProfileInfo != null && mProfileInfo.userName != null)
            intent.putExtra("user_name", mProfileInfo.userName);

        intent.putExtra("selected_index", selectIndex);
        intent.putStringArrayListExtra("large_image_path", mProfilePhotoInfo.mArrayLargePhotoUrl);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }

    /**
     * Deleting is refused with a toast when only one photo is left, and the method returns without
     * saving; otherwise the slot is removed from the working list and the shortened list is
     * uploaded.
     */
    private void removePhoto(int selectIndex)
    {
        try
        {
            if(mProfilePhotoInfo.mArrayLargePhotoUrl.size() == 1)
            {
                Toast.makeText(getActivity(), getActivity().getString(R.string.profile_last_donot_delete), Toast.LENGTH_LONG).show();
                return;
            }
            mProfilePhotoInfo.mArrayLargePhotoUrl.remove(selectIndex);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        savePhoto();
    }

    /**
     * Created in onViewCreated and null before that, which is why onActivityResult checks it.
     */
    private ImagePickerManager mImagePickerManager = null;

    /**
     * Replaces the photo at mSelectPhotoIndex when that slot holds one, otherwise inserts at that
     * index. With 3 photos and index 1 the size stays 3; from the add tile, index 3, nothing is
     * removed and the list grows to 4.
     */
    private void addPhoto(String sourceUrl)
    {
        AnalyticsManager.logEvent(getContext(), "Myprofile", "Inevent", "Profilesetting", "Photo");

        if(mProfilePhotoInfo.mArrayLargePhotoUrl.size() > mSelectPhotoIndex)
        {
            mProfilePhotoInfo.mArrayLargePhotoUrl.remove(mSelectPhotoIndex);
        }

        // add(index, value) needs index no greater than the size, which holds because only
        // existing slots and the add tile, whose index equals the size, can set mSelectPhotoIndex.
        mProfilePhotoInfo.mArrayLargePhotoUrl.add(mSelectPhotoIndex, sourceUrl);
    }

    /**
     * Joins the large URLs with "||" between them, so [a, b, c] becomes "a||b||c" and an empty
     * list becomes ""; the server's reply then replaces mProfilePhotoInfo and the slots are
     * redrawn.
     */
    private void savePhoto()
    {
        int mArrayPhotoCount = mProfilePhotoInfo.mArrayLargePhotoUrl.size();
        String params = "";
        if (mArrayPhotoCount > 0)
        {
            for (int i = 0; i < mProfilePhotoInfo.mArrayLargePhotoUrl.size(); i++)
            {
                params += mProfilePhotoInfo.mArrayLargePhotoUrl.get(i);
                if (i != mProfilePhotoInfo.mArrayLargePhotoUrl.size() - 1)
                {
                    params += "||";
                }
            }
        }

        // Uses the stored userId without the isLogin check the load methods make.
        String userId = SharedPreferenceManager.loadLoginInfo(getActivity()).userId;
        ProfileApiManager.updatePhotoInfo(getActivity(), userId, params, new OnekmApiListener<ProfilePhotoInfo>() {
            @Override
            public void onSuccess(ProfilePhotoInfo profileInfo) {
                if(getActivity() == null)
                    return;

                mProfilePhotoInfo = profileInfo;
                // On failure nothing is redrawn, but the edited list stays in mProfilePhotoInfo
                // and is what the next save or edit starts from.
                setPhotoInfo();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
            }
        });
    }

    /**
     * Does nothing once attendance is recorded; VIP users go straight to the API, everyone else
     * first gets the rewarded-video dialog. Any exception is printed and reported to Crashlytics
     * instead of reaching the ripple listener.
     */
    private void storeAttendanceSet() {
        try {
            LoginInfo info = SharedPreferenceManager.loadLoginInfo(getActivity());
            if (info.isAttendance)
                return;

            if (info.isVipUser)
                attendanceSetApi();
            else
                adPopup();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void attendanceSetApi() {
        // The loading dialog is closed in both callbacks, so success and error each end with it
        // dismissed.
        showLoadingDialog();
        OnekmAPI.storeAttendanceSet(new MalangCallback<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                closeLoadingDialog();
                // Only a true reply records attendance; false just closes the loading dialog
                // without any message.
                if (response) {
                    LoginInfo info = SharedPreferenceManager.loadLoginInfo(getActivity());
                    // Attendance is saved into stored login info first, so loadAttendanceInfo,
                    // which reads that store, redraws the event row in its done state.
                    info.isAttendance = true;
                    info.saveInfo(getActivity());

                    loadAttendanceInfo();
                    // The dialog's ok shows a toast and its no does nothing; attendance is already
                    // saved by this point either way.
                    MyProfileAttendanceDialog dialog = new MyProfileAttendanceDialog(getActivity(), new OkStringListener() {
                        @Override
                        public void ok(String requestCode, View v) {
                            Toast.makeText(getActivity(), R.string.id_20210903002, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void no() {

                        }
                    }, R.style.Theme_CustomDialog);
                    dialog.show();
                }
            }

            @Override
            public void onException(int errorCode, Exception e) {
                closeLoadingDialog();
                Toast.makeText(getActivity(), R.string.id_20210906002, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void adPopup() {
        // Confirming starts loading the rewarded ad; declining closes the dialog with no other
        // effect.
        MyProfileRewardedVideoDialog dialog = new MyProfileRewardedVideoDialog(getActivity(), new OkStringListener() {
            @Override
            public void ok(String requestCode, View v) {
                createAndShowRewardedAd();
            }

            @Override
            public void no() {

            }
        }, R.style.Theme_CustomDialog);
        dialog.show();
    }

    /**
     * Shows the loading dialog, builds the ad once with the stored userId passed through
     * setUserIdForSSV, then loads it; onAdLoaded shows the ad as soon as it is ready.
     */
    public void createAndShowRewardedAd() {
        showLoadingDialog();

        if (rewardedAd == null) {
            rewardedAd = new RewardedAd(getActivity(), "YOUR_REWARDED_AD_UNIT_ID");
            rewardedAd.setUserIdForSSV(SharedPreferenceManager.loadLoginInfo(getActivity()).userId);

            rewardedAd.setRewardedAdListener(new RewardedAd.RewardedAdListener() {
                @Override
                public void onAdLoaded() {
                    closeLoadingDialog();
                    // The ad is shown from the load callback, so each loadAd call that succeeds
                    // shows an ad once.
                    rewardedAd.show();
                }

                @Override
                public void onAdError(int i) {
                    closeLoadingDialog();
                    // Both load errors and API errors show the id_20210906002 toast.
                    Toast.makeText(getActivity(), R.string.id_20210906002, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onAdRewarded() {
                    // The reward alone records attendance in stored login info and shows a toast;
                    // the event row is read from that store on the next loadAttendanceInfo call.
                    LoginInfo info =SharedPreferenceManager.loadLoginInfo(getActivity());
                    info.isAttendance = true;
                    info.saveInfo(getActivity());

                    Toast.makeText(getActivity(), R.string.id_20210903001, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onAdClicked() {}

                @Override
                public void onAdImpression() {}

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdFailedToShow() {}
            });
        }

        // Runs on every call, also when the instance is reused; the listener set when the ad was
        // built handles the new load.
        rewardedAd.loadAd();
    }

    /**
     * addPhoto must run before savePhoto, because savePhoto sends whatever the large-URL list
     * holds at that moment.
     */
    private ImagePickerManager.OnImagePickerListener mOnImagePickerListener = photoUrl -> {
        addPhoto(photoUrl);
        savePhoto();

        Tapjoy.trackEvent("Myprofile", "Inevent", "Photo", null);
    };
}
