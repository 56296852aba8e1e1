/*
 * Runs one chat screen, for either a one-to-one chat or a club chat, on top of a VelmeRen
 * ChatRoom. onCreate reads the UserID, ClubID and channelUrl extras and builds the views. Each
 * onResume runs onResumeDataWithUI, which loads the peer profile or the club info, then creates or
 * refreshes the room and reaches addChatRoomHandler. That handler stores mVelmeRenChatRoom, loads
 * the newest page and registers a live message listener. Paging, sending and resending all rely on
 * that stored room; the first send in a one-to-one chat detours through checkReject, and a
 * 30-second delay dialog stays posted until the first page is requested.
 */
package emotion.onekm.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import co.ab180.airbridge.Airbridge;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cesards.cropimageview.CropImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MaString;
import com.quavotor.utility.MessageHandlerManager;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;
import com.velmeren.user.User;
import com.tapjoy.Tapjoy;

import emotion.onekm.R;
import emotion.onekm.adapter.chat.ChatVelmeRenDetailAdapter;
import emotion.onekm.adapter.chat.StickerViewAdapter;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.alarm.AlarmApiManager;
import emotion.onekm.model.chat.ChatCdnListener;
import emotion.onekm.model.chat.ChatNoticeInfo;
import emotion.onekm.model.chat.ChatNoticeListener;
import emotion.onekm.model.chat.ChatProfileDataListener;
import emotion.onekm.model.chat.ChatRejectListener;
import emotion.onekm.model.chat.ChatVelmeRenResendListener;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubJsonListener;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.sticker.OnStickerItemClickListener;
import emotion.onekm.model.sticker.StickerCategory;
import emotion.onekm.model.sticker.StickerGroupInfo;
import emotion.onekm.model.sticker.StickerListInfo;
import emotion.onekm.model.sticker.StickerUrlInfo;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.common.activity.PoliceActivity;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.store.activity.ItemStoreDetailActivity;
import emotion.onekm.ui.tenor.TenorGifActivity;
import emotion.onekm.ui.widget.indicator.CirclePageIndicator;
import emotion.onekm.utils.ClubExpiredDialog;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SendVelmeRenNotification;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.StickerUtils;
import emotion.onekm.utils.VelmeRenUtils;
import unnamed.ChatRoomHelper;
import unnamed.RequestParams;
import emotion.onekm.utils.file.FileManager;
import emotion.onekm.utils.http.FileDownLoadHandler;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.json.JsonParseHandler;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * Most fields are written by asynchronous callbacks (profile, club, room, message pages) and read
 * later by click handlers. Those handlers therefore check for null or wrap their work in try/catch
 * instead of assuming the data has arrived.
 */
public class ChatVelmeRenDetailActivity extends BaseActivity {

   
    /**
     * The simple class name is also the key passed to VelmeRen.addChatRoomListener and
     * removeChatRoomListener, so registration in addChatRoomHandler and removal in onDestroy pair
     * up through this value.
     */
    private final String TAG = getClass().getSimpleName();

    ChatVelmeRenDetailAdapter mChatVelmeRenDetailAdapter;

    private RecyclerView mRecycler;
    /**
     * The two permission codes are matched in onRequestPermissionsResult to reopen the camera or
     * the gallery. The GIF and map codes are passed to startActivityForResult and matched in
     * onActivityResult.
     */
    private final int REQUEST_PERMISSIONS_TAKE_PICTURE = 1106;
    private final int REQUEST_PERMISSIONS_TAKE_GALLERY = 1107;
    private final int REQUEST_CODE_TAKE_TENOR_GIF = 2108;
    private final int REQ_MAP = 1003;
    private InputMethodManager    mInputMethodManager;

    private EditText   mInputEditText;
    private ImageView  mStickerImageView;
    private LoadingDialog mProgressDialog;
    private ViewGroup   mEmoticonCover;
    private ViewPager   mViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private Button          mSendButton;
    private TextView        mMyClassTextView, mClubMember;
    private TextView        mTitleTextView;
    private LinearLayout     mCategoryLayout;
    private ArrayList<StickerCategory> mArrayStickerCategory;

    private RelativeLayout    mPreviewStickerLayout;
    private ImageView         mPreviewStickerImageView,mCloseImageView;

    private TextView          mBottomNameTextView, mBottomTextView;
    private ImageView         mBottomProfileImageView;
    private RelativeLayout    mDeleteLayout, mHideLayout, mInputLayout;
    private RelativeLayout    mPlusPhotoLayout, mPlusCameraLayout,mPlusLocationLayout, mPlusLayout, mPlusGiftLayout;
    private TextView          mPlusGiftTextView;
    private ImageView         mPlusGiftImageView;
    private ImageView         mProfilePhotoImageView, mPoliceImageView, mSmallNoticeImageView;
    private FrameLayout mMenuFrameLayout;
    private ProgressBar       mLoadingBar;
    private TextView          mNoticeTextView, mDateTextView;
    private View              mNoticeView, mBottomMessageView, mChatPlusView, mChatView, mRectView, mRect2View;


    /**
     * Set by the input's focus and click handlers and cleared by hideKeyboard. The back ripple
     * reads it to decide between closing the keyboard and finishing the screen.
     */
    private boolean mIsKeyBoardUp         = false;
    /**
     * Stays true until checkReject lets a send through, so every send before then is routed
     * through the reject or limit check.
     */
    private boolean mIsFirst              = true;
    private boolean mIsClub               = false;
    /**
     * Holds the URL of the pending sticker or GIF, or "" when none is pending. sendMessage tests
     * its length to pick the message type, and showStickerPreview(false) resets it.
     */
    private String  mStickerUrl           = "";

    /**
     * mTagetId is the peer id from the UserID extra. mChannelUrl is the room id; when it is empty,
     * loadUserInfo creates a room. loadClubInfo overwrites mClubId and mChannelUrl with the values
     * from the server.
     */
    private String mTagetId, mChannelUrl,mClubId;

    private ProfileInfo mProfileInfo;
    private String mGiftUrl;

    private RequestManager mRequestManager        = null;

    private ChatRoom           mVelmeRenChatRoom            = null;

    /**
     * Saved in onPause and written back into the input box in onResume, so a draft survives
     * leaving the screen.
     */
    private String          mLastInputText;
    /**
     * Becomes false when a forward page returns fewer than 12 messages or when
     * loadRecentMessageList reloads the list. onScrolled only pages forward while it is true.
     */
    private boolean         mIsNextMessage        = true;
    /**
     * Set in onActivityResult so the onResume that follows a picker, map or GIF result skips the
     * full reload in onResumeDataWithUI. Without it, the pending preview and the list would be
     * rebuilt.
     */
    private boolean         mIsActivityResultResume = false;

    // ///////////////////////////////////////////////
    // 사진/카메라 이미지 선택
    private ImagePickerManager mImagePickerManager;
    private CropImageView mCropImageView;

    /**
     * Reads the saved login info at the moment of the call, and onCreate calls it only once for
     * the ImagePickerManager. The session and userId sent with uploads are therefore the values
     * saved when the screen opened. Each upload is tagged with type "talk" and a count of 1.
     */
    private HashMap<String,String> getImageUploadParams(){
        LoginInfo info = SharedPreferenceManager.loadLoginInfo(this);

        HashMap<String,String> files = new HashMap<>();
        files.put("count", "1");
        files.put("_session", info.session);
        files.put("type", "talk");
        files.put("userId", info.userId);


        return files;
    }

    /**
     * The picker reports the uploaded image URL. getCdnImage then resolves it, and the result
     * comes back through mChatCdnListener, whose callLarge sends it as a type 5 photo message.
     */
    private ImagePickerManager.OnImagePickerListener mOnImagePickerListener = imgUrl -> {
        OnekmAPI.getCdnImage(getBaseContext() , imgUrl, this.mChatCdnListener);
    };

    /**
     * mTimeOutRunnable is posted with a 30000 ms delay in onResumeDataWithUI and removed in
     * loadPreMessageList and onPause. The guide dialog therefore appears only if no first page is
     * requested within 30 seconds of resuming.
     */
    private Handler mTimeOut = new Handler();
    private Runnable mTimeOutRunnable = () -> {
        CustomDialog.Builder builder = new CustomDialog.Builder(this, "1km", getResources().getString(R.string.common_ok));
        builder.content(getString(R.string.talk_delay_guide));
        builder.contentTextSize(15);
        CustomDialog dialog = builder.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    };

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a current VelmeRen user, nothing can be sent or loaded. The early return skips
        // setContentView, so none of the views exist and later lifecycle code must not run against
        // them.
        if (VelmeRen.getCurrentUser() == null) {
            Toast.makeText(ChatVelmeRenDetailActivity.this, R.string.talk_delay_guide, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // initViews, initEventListener and initSticker below all look up views from this layout,
        // so they must run after it is set.
        setContentView(R.layout.activity_chat_detail);
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        mArrayStickerCategory = new ArrayList<>();

        // 로딩중 팝업
        mProgressDialog = new LoadingDialog(this);
        // This one Glide RequestManager is shared with the adapter and the GIF preview, which ties
        // image loads to this activity's lifecycle.
        mRequestManager = Glide.with(this);

        initViews();
        initEventListener();
        initSticker();

        // The extras are only read here. They are first used in onResumeDataWithUI, which runs
        // after onCreate.
        mTagetId = getIntent().getStringExtra("UserID");

        mClubId = getIntent().getStringExtra("ClubID");

        mChannelUrl = getIntent().getStringExtra("channelUrl");

        mImagePickerManager = new ImagePickerManager(this, mOnImagePickerListener ,"talk", getImageUploadParams());



        // The loading bar and the hidden send button stay until loadPreMessageList flips them.
        // onScrolled refuses to page while the bar is visible, and sendMessage reloads only when
        // the button is visible, so both act as an "initial page requested" flag.
        mLoadingBar.setVisibility(View.VISIBLE);
        mSendButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs first, and the draft is restored after it. The cursor is moved to the
        // end of the restored text.
        onResumeDataWithUI();

        if (mLastInputText != null && mLastInputText.length() != 0 && mInputEditText != null) {
            mInputEditText.setText(mLastInputText);
            mInputEditText.setSelection(mLastInputText.length());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    protected void onPause() {
        super.onPause();


        
        try {
            // Removing the runnable stops the delay dialog from appearing while the screen is
            // paused. onResumeDataWithUI posts it again on the next resume.
            mTimeOut.removeCallbacks(mTimeOutRunnable);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // If the input view is missing, the draft is stored as "" so that onResume's length
            // check skips the restore.
            mLastInputText = mInputEditText.getText().toString();
        } catch (NullPointerException e) {
            mLastInputText = "";
        }

        // Refreshes the unread count and sends an empty broadcast with id 10035 as this screen
        // goes into the background.
        VelmeRenUtils.getUnreadMessageCount();

        MessageHandlerManager.sendBroadcastEmpty(10035);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the sticker or plus panel when it is open. Only a second press leaves
        // the screen, with the slide-out animation and a possible review popup.
        if( mEmoticonCover.getVisibility() == View.VISIBLE ) {
            mEmoticonCover.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            checkReviewPopup();
        }
    }

    // /////////////////////////////////////////////////////////////////
    // 지도 위치 선택, GIF 선택, 사진 선택 이후 처리
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The flag is set before any result is handled, whatever the request code, so the next
        // onResume skips reloading.
        mIsActivityResultResume = true;

        // Every result goes to the picker first. For camera or gallery results it uploads the
        // image and reports back through mOnImagePickerListener.
        if(mImagePickerManager != null) mImagePickerManager.onActivityResult(requestCode,resultCode,data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_MAP && data != null) {
                String address = data.getStringExtra("address");

                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");


                // sendMessage type 6 reads the input text as the place name. The address is placed
                // in the input box for that reason, while the coordinates are passed explicitly.
                mInputEditText.setText(address);

                sendMessage(6, "", latitude, longitude);
            } else if(requestCode == REQUEST_CODE_TAKE_TENOR_GIF && data != null) {

                String tenorGifUrl = data.getStringExtra("TenorGifUrl");
                // The chosen GIF is shown in the preview with DATA disk caching. mStickerUrl is
                // then set, so the next send goes out as type 7 (with text) or type 8 (without).
                mRequestManager
                        .load(tenorGifUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(mPreviewStickerImageView);

                mStickerUrl = tenorGifUrl;
                showStickerPreview(true);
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
        // The request code decides whether the camera or the gallery opens, now that every
        // requested permission is granted.
        if(requestCode == REQUEST_PERMISSIONS_TAKE_PICTURE){
            mImagePickerManager.executeTakePicture(getActivity(),null);
        }else if(requestCode == REQUEST_PERMISSIONS_TAKE_GALLERY){
            mImagePickerManager.executeImageGallery();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener keyed by TAG is removed so the room's incoming messages no longer reach
        // this destroyed screen.
        mChannelUrl = null;

        VelmeRen.removeChatRoomListener(TAG);

        super.onDestroy();
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////
    // 화면 구성

    private LayoutInflater mInflater;


    private void initViews() {
        // Stored in a field because initSticker inflates category rows with it later, when its
        // network callback runs.
        mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 상단 공지사항
        mNoticeView = findViewById(R.id.ll_notiView);
        // The notice bar and its small icon start hidden. Only mNoticeListener shows them, after a
        // club notice arrives.
        mNoticeView.setVisibility(View.GONE);
        mSmallNoticeImageView = (ImageView) findViewById(R.id.iv_small_notice);
        mSmallNoticeImageView.setVisibility(View.GONE);
        mDeleteLayout = mNoticeView.findViewById(R.id.ll_delete);
        mHideLayout = mNoticeView.findViewById(R.id.ll_hide);
        mProfilePhotoImageView = mNoticeView.findViewById(R.id.iv_profile_photo);

        mNoticeTextView = mNoticeView.findViewById(R.id.tv_notice);

        mDateTextView = mNoticeView.findViewById(R.id.tv_date);
        mDateTextView.setTypeface(FontManager.getMedium(getBaseContext()));
        mRectView = mNoticeView.findViewById(R.id.v_rect);
        mRect2View = mNoticeView.findViewById(R.id.v_rect2);

        // The message list. Its layout manager, scroll listener and adapter are attached further
        // down.
        mRecycler = (RecyclerView) findViewById(R.id.recyclerView);

        mInputLayout    = (RelativeLayout)findViewById(R.id.ll_input);
        mSendButton     = (Button)findViewById(R.id.btn_send);
        mTitleTextView  = (TextView) findViewById(R.id.tv_title);
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mMyClassTextView  = (TextView) findViewById(R.id.tv_my_class);
        // Stays invisible unless setTitleText finds that the user is an "O" or "A" member of the
        // club.
        mMyClassTextView.setVisibility(View.INVISIBLE);
        mMyClassTextView.setTypeface(Typeface.DEFAULT);
        mClubMember = (TextView) findViewById(R.id.tv_club_member);
        mClubMember.setTypeface(Typeface.DEFAULT_BOLD);
        // ////////////////////////////////////////////////////////////////////////////////////////
        // 입력 부분
        mInputEditText              = (EditText) findViewById(R.id.et_input);
        mEmoticonCover              = (ViewGroup) findViewById(R.id.detail_emoticons);

        mStickerImageView           = (ImageView) findViewById(R.id.btn_sticker);

        mViewPager								= (ViewPager)findViewById(R.id.emoticons_pager);
        mCirclePageIndicator			= (CirclePageIndicator) findViewById(R.id.sticker_indicator);

        mCategoryLayout 						= (LinearLayout) findViewById(R.id.ll_category);

        mPreviewStickerLayout		= (RelativeLayout)findViewById(R.id.ll_preSticker);

        mPreviewStickerImageView = (ImageView)findViewById(R.id.iv_preSticker);
        mCloseImageView					= (ImageView)findViewById(R.id.iv_x);

        // The plus menu starts hidden. setStickerView switches between it and the sticker panel
        // inside mEmoticonCover.
        mChatPlusView						= findViewById(R.id.ll_talk_plus);
        mChatPlusView.setVisibility(View.GONE);
        mChatView								= findViewById(R.id.ll_talk);

        mPlusLayout							= (RelativeLayout) findViewById(R.id.ll_plus);
        mPlusPhotoLayout				= (RelativeLayout) mChatPlusView.findViewById(R.id.iv_plus_photo);
        mPlusCameraLayout					= (RelativeLayout) mChatPlusView.findViewById(R.id.iv_plus_camera);
        mPlusLocationLayout					= (RelativeLayout) mChatPlusView.findViewById(R.id.iv_plus_location);
        mPlusGiftLayout					= (RelativeLayout) mChatPlusView.findViewById(R.id.iv_plus_gift);

        mPlusGiftImageView				= (ImageView) mChatPlusView.findViewById(R.id.iv_plus_gift_);
        mPlusGiftTextView				= (TextView) mChatPlusView.findViewById(R.id.tv_plus_gift_);

        mMenuFrameLayout = (FrameLayout) findViewById(R.id.ll_menu);

        mLoadingBar							= (ProgressBar) findViewById(R.id.progressBar2);

        mBottomMessageView			= findViewById(R.id.ll_bottom_msg);
        mBottomTextView					= mBottomMessageView.findViewById(R.id.tv_bottom_text);
        mBottomNameTextView			= mBottomMessageView.findViewById(R.id.tv_bottom_name);
        mBottomNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mBottomProfileImageView	= mBottomMessageView.findViewById(R.id.iv_profile_img);

        // Shown by the room listener when a message from someone else arrives. Hidden by scrolling
        // to the last item or by tapping it.
        mBottomMessageView.setVisibility(View.GONE);
        mNoticeView.setVisibility(View.GONE);
        mSmallNoticeImageView.setVisibility(View.GONE);

        mPoliceImageView			    = (ImageView) findViewById(R.id.iv_talk_police);

        // 이 부분중요함 - 채팅에서 화면 설정
        mLinearLayoutManager = new LinearLayoutManager(this);
        // The vertical layout manager is kept in a field because isShowPreviousMessage,
        // isShowLatestMessage and the room listener all read its last visible position.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


                // The new-message banner is hidden as soon as the last item becomes visible.
                if(!isShowPreviousMessage())mBottomMessageView.setVisibility(View.GONE);

                // Pages forward only when the last item is visible and the previous page was full.
                // The loading bar must also be hidden, which means loadPreMessageList has run, so
                // mVelmeRenChatRoom is set.
                if (!isShowPreviousMessage() && mIsNextMessage && mLoadingBar.getVisibility() != View.VISIBLE) {
                    loadNextMessageList();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });





        mInputEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the send button's background changes with the text. The button stays
                // clickable while the input is empty, because stickers, GIFs and map messages can
                // be sent without text.
                if (s.toString().length() == 0) {
                    mSendButton.setBackgroundResource(R.drawable.btn_solid_gray_normal);
                } else {
                    mSendButton.setBackgroundResource(R.drawable.talk_send_btn_selector);
                }

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }
            public void afterTextChanged(Editable editable) {         }
        });

        // 스티커 기능
        mViewPager.setAdapter(new StickerViewAdapter(mOnStickerItemClickListener));
        mViewPager.setCurrentItem(0);
        mCirclePageIndicator.setViewPager(mViewPager);
        mCirclePageIndicator.setStickerMode(true);
        // The indicator uses a light gray stroke (207,207,207) and a blue fill (93,210,248) at
        // full alpha.
        mCirclePageIndicator.setStrokeColor(Color.argb(255, 207, 207, 207) );
        mCirclePageIndicator.setFillColor(Color.argb(255, 93, 210, 248));

        // 최근 스티커
        View sticker = mInflater.inflate(R.layout.chat_sticker_category_row, null);
        sticker.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dip_45), (int) getResources().getDimension(R.dimen.dip_45)));

        StickerCategory stickerCategory = new StickerCategory(getBaseContext(), sticker, R.drawable.icon_chat_sticker_recent);
        mArrayStickerCategory.add(stickerCategory);

        mCategoryLayout.addView(sticker);
        // tag 로 클릭효과때문에 쓰는것이다. setState 때문
        sticker.setTag(mArrayStickerCategory.indexOf(stickerCategory));
        sticker.setOnClickListener(v -> {

            // Index 0 is marked selected and every other category deselected. The pager is then
            // filled with the saved recent-sticker list and reset to page 0.
            for (int i = 0; i < mArrayStickerCategory.size(); i++) {
                if (i == 0) {
                    mArrayStickerCategory.get(i).setState(true);

                    String[] stickerlist = SharedPreferenceManager.loadStickerPreference(getBaseContext(), false);

                    ((StickerViewAdapter)mViewPager.getAdapter()).setData(stickerlist);

                    mViewPager.setCurrentItem(0);

                } else {
                    mArrayStickerCategory.get(i).setState(false);
                }
            }

        });
        // The programmatic click selects the recent tab and fills the pager before the user
        // touches anything.
        sticker.performClick();



        // ////////////////////////////////////////////////////////////////////////////////////////////////////
        // GIF 탭
        final View gifSticker = mInflater.inflate(R.layout.chat_sticker_category_row, null);
        gifSticker.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dip_45), (int) getResources().getDimension(R.dimen.dip_45)));
        stickerCategory = new StickerCategory(getBaseContext(), gifSticker, R.drawable.icon_gif_select);
        stickerCategory.setState(false);

        mArrayStickerCategory.add(stickerCategory);
        mCategoryLayout.addView(gifSticker);

        // tag 로 클릭효과때문에 쓰는것이다. setState 때문
        gifSticker.setTag(mArrayStickerCategory.indexOf(stickerCategory));

        gifSticker.setOnClickListener(v -> {
            Intent intent = new Intent(ChatVelmeRenDetailActivity.this, TenorGifActivity.class);
            startActivityForResult(intent, REQUEST_CODE_TAKE_TENOR_GIF);
        });

        // ////////////////////////////////////////////////////////////////////////////////////////////

        // 스와이프 이벤트 - 이전 메시지를 로딩한다.
        mSwipeRefreshLayout = findViewById(R.id.swipyrefreshlayout);
        // Pulling down asks the room for messages older than the adapter's smallest timestamp. If
        // the room is still null, the call throws, and the outer catch only stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                MaLog.d( TAG,  "[VelmeRen] onRefresh " + mChatVelmeRenDetailAdapter.getMinMessageTimeStamp());

                mVelmeRenChatRoom.getPreviousMessagesByTimestamp(
                        mChatVelmeRenDetailAdapter.getMinMessageTimeStamp(),
                        new VelmeRen.CallbackListener<List<VelmeRenMessage>>() {
                            @Override
                            public void onSuccess(List<VelmeRenMessage> list) {
                                MaLog.d( TAG,  "[VelmeRen] loadPreMessageList " + list.size());
                                try {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    // The page comes oldest first; prepended newest first, the list stays in order.
                                    Collections.reverse(list);
                                    for(VelmeRenMessage m :list) mChatVelmeRenDetailAdapter.addPreMessageModel(m);
                                    // After older messages are inserted, the room is marked read
                                    // again.
                                    mVelmeRenChatRoom.markAsRead();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, Exception e) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        });
            } catch (Exception ex) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });




        // The adapter gets mReSendListener, so tapping resend on a failed message sends it again
        // through the room.
        mChatVelmeRenDetailAdapter = new ChatVelmeRenDetailAdapter(this, mReSendListener, mRequestManager);
        mRecycler.setAdapter(mChatVelmeRenDetailAdapter);

        // Tapping this image opens the plus menu, because any index other than 0 selects the plus
        // view in setStickerView.
        mCropImageView = (CropImageView) findViewById(R.id.iv_crop_image_view);
    }

    // /////////////////////////////////////////////////////////////////
    // 각종 이벤트 관련 처리 - Action Bar, View

    private void initEventListener() {


        // 뒤로가기
        RippleView rippleView = (RippleView) findViewById(R.id.backRippleView);
        // With the keyboard up, the back ripple only closes it. Otherwise it finishes the screen
        // with the same animation and review check as onBackPressed.
        rippleView.setOnRippleCompleteListener(v -> {
            if (v == rippleView) {
                if (mIsKeyBoardUp) {
                    hideKeyboard();
                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    checkReviewPopup();
                }
            }
        });


        // 맨아래로
        mBottomMessageView.setOnClickListener(v -> {
            // The banner replaces the whole list with the newest page and scrolls to the bottom.
            // It also turns off forward paging through loadRecentMessageList.
            loadRecentMessageList();
            mBottomMessageView.setVisibility(View.GONE);
        });


        mNoticeView.setOnClickListener(v -> {
            // mRectView is visible only in the expanded state, so the tap switches between
            // expanded and collapsed.
            if (mRectView.getVisibility() == View.VISIBLE) {
                setNoticeStatus(true);
            } else {
                setNoticeStatus(false);
            }
        });
        mDeleteLayout.setOnClickListener(v -> {
            // Delete is only requested once a notice has been loaded; mClubNoticeId stays 0 until
            // then.
            if (mClubNoticeId != 0) {
                OnekmAPI.setClubNoticeDelete(this, mClubNoticeId);
            }
        });
        mSmallNoticeImageView.setOnClickListener(v -> {
            mNoticeView.setVisibility(View.VISIBLE);
            mSmallNoticeImageView.setVisibility(View.GONE);
            try {
                // Storing -1 as the collapsed id means that any notice with a non-negative id
                // shows expanded next time, because mNoticeListener collapses only when the stored
                // id is at least the notice id.
                SharedPreferenceManager.setClubNoticeCollapse(this, "" + mClubInfo.id, -1L);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
        mHideLayout.setOnClickListener(v -> {
            mNoticeView.setVisibility(View.GONE);
            mSmallNoticeImageView.setVisibility(View.VISIBLE);
            try {
                // Storing the current notice id keeps this notice collapsed on later loads. A
                // newer notice with a larger id opens expanded again. If mClubInfo is still null,
                // the NullPointerException is caught.
                SharedPreferenceManager.setClubNoticeCollapse(this, "" + mClubInfo.id, mClubNoticeId);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
        mMenuFrameLayout.setOnClickListener(v -> {
            // The menu opens only once the data for the current mode has loaded: the peer profile
            // for a one-to-one chat, the club info for a club chat.
            if (!mIsClub) {
                if (mProfileInfo == null) {
                    return;
                }
            } else {
                if (mClubInfo == null) {
                    return;
                }
            }

            ChatDetailMenuDialog dialog = new ChatDetailMenuDialog(ChatVelmeRenDetailActivity.this, R.style.Theme_CustomDialog, mIsClub, mProfileInfo, mClubInfo);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        });



        // A plain text send passes imageType 0 and empty coordinates, so sendMessage fills in the
        // current GPS position.
        mSendButton.setOnClickListener(v -> sendMessage(0, "", "", ""));

        // 스티커 버튼
        mStickerImageView.setOnClickListener(v -> {
            // Index 0 selects the sticker panel; setChatSubViewVisible also hides the keyboard and
            // shows the cover.
            setChatSubViewVisible(0);
        });

        // 이미지 프리뷰 삭제 버튼 눌럿을 때
        mCloseImageView.setOnClickListener(v -> {
            // showStickerPreview(false) already clears mStickerUrl, and the line after it clears
            // it once more.
            showStickerPreview(false);
            mStickerUrl = "";
        });

        // + 버튼
        mPlusLayout.setOnClickListener(v -> {
            setChatSubViewVisible(1);
        });

        // 사진
        mPlusPhotoLayout.setOnClickListener(v -> {
            mImagePickerManager.executeImageGallery();
        });

        // 카메라
        mPlusCameraLayout.setOnClickListener(v -> {
            mImagePickerManager.executeTakePicture(getActivity(),null);
        });



        // 지도
        mPlusLocationLayout.setOnClickListener((View v) -> {

            Intent intent = new Intent(this, MapActivity.class);

            GPSManager gpsManager = GPSManager.getInstance();

            // getLocation returns latitude at [0] and longitude at [1], the same indexes
            // sendMessage uses for its fallback coordinates.
            intent.putExtra("longitude", gpsManager.getLocation(getBaseContext())[1]);
            intent.putExtra("latitude", gpsManager.getLocation(getBaseContext())[0]);
            intent.putExtra("btn_text", getResources().getString(R.string.say_btn_send));
            intent.putExtra("title", getResources().getString(R.string.talk_location));
            startActivityForResult(intent, REQ_MAP);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });



        // 선물하기
        mPlusGiftLayout.setOnClickListener(v -> {


        });
        
        

        // 신고하기
        mPoliceImageView.setOnClickListener(v -> {

            // Reports go to the user report screen with the peer's id, or to the club report
            // screen with the club id. Nothing happens until the matching info has loaded.
            if (!mIsClub) {
                if (mProfileInfo == null) {
                    return;
                }
                Intent intent = new Intent(ChatVelmeRenDetailActivity.this, PoliceActivity.class);
                intent.putExtra("user_id", "" + mProfileInfo.userId);
                intent.putExtra("parent_activity", "ChatVelmeRenDetailActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            } else {
                if (mClubInfo == null) {
                    return;
                }
                Intent intent = new Intent(ChatVelmeRenDetailActivity.this, ClubPoliceActivity.class);
                intent.putExtra("club_id", "" + mClubInfo.id);
                intent.putExtra("parent_activity", "ChatVelmeRenDetailActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        });



        mCropImageView.setOnClickListener(v -> {
            setChatSubViewVisible(2);
        });





        mInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus, an open panel is closed and the keyboard flag set. The scroll to bottom is
            // posted 300 ms later instead of run at once, so it happens after this focus event has
            // been handled.
            if (hasFocus) {

                if( mEmoticonCover.getVisibility() == View.VISIBLE ) {
                    mEmoticonCover.setVisibility(View.GONE);
                }

                mIsKeyBoardUp = true;

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        scrollToBottom();
                    }
                }, 300);

            }
        });

        mInputEditText.setOnClickListener(v -> {
            // A tap on an input that already has focus fires no focus change. This path closes the
            // panel and scrolls, with a shorter 100 ms delay.
            if (mEmoticonCover.getVisibility() == View.VISIBLE) {
                mEmoticonCover.setVisibility(View.GONE);
                mIsKeyBoardUp = true;
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    scrollToBottom();
                }
            }, 100);
        });

    }

    // /////////////////////////////////////////////////////////////////
    // 채널 관련

    private void addChatRoomHandler(ChatRoom chatRoom, int errorCode) {
        // On failure, the error code is shown and the input bar hidden. mVelmeRenChatRoom stays
        // null, so paging and sending through the room cannot start from the UI.
        if (errorCode != 0 || chatRoom == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this, "1km", getResources().getString(R.string.common_ok));
            builder.content("ErrorCode : " + errorCode);
            builder.contentTextSize(15);
            CustomDialog dialog = builder.build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                }
            });
            dialog.show();
            mInputLayout.setVisibility(View.GONE);
        } else {

            // The room must be stored before loadPreMessageList, whose callbacks and the later
            // paging calls all go through mVelmeRenChatRoom. Long.MAX_VALUE asks for the newest
            // page.
            mVelmeRenChatRoom = chatRoom;
            loadPreMessageList(Long.MAX_VALUE);

            // The listener keyed "MainTabActivity" is removed while this screen's listener is
            // registered. This listener then also turns other rooms' messages into notifications
            // in the else branch below.
            VelmeRen.removeChatRoomListener("MainTabActivity");
            VelmeRen.addChatRoomListener(TAG, new VelmeRen.ChatRoomListener() {
                @Override
                public void onReceived(ChatRoom roomChat, VelmeRenMessage message) {
                    try {
                        MaLog.d(TAG, "[VelmeRen] onMessageReceived getChatRoomId " + roomChat.getRoomId());

                        // Only messages for the open room are added to the list. User and admin
                        // messages are handled separately.
                        if (roomChat.getRoomId().equals(mVelmeRenChatRoom.getRoomId())) {
                            if(message.getType().equals( "user" )) {
                                // The sender id is compared with the logged-in id, ignoring case,
                                // to decide whether the message is the user's own.
                                boolean isMe = SharedPreferenceManager.loadLoginInfo(getBaseContext()).userId.equalsIgnoreCase(message.getSenderId()) ? true : false;

                                // 맨하단을 보고 있지 않고 내 글이 아니면 아래 메시지 보기를 활성화 시킴
                                boolean isBottom = mLinearLayoutManager.findLastVisibleItemPosition() < (mLinearLayoutManager.getItemCount()) ? true : false;
                                // For messages from others, the banner shows the sender's picture,
                                // name and text. In a club, the sender is looked up in the member
                                // list; in a one-to-one chat, the peer profile is used. A missing
                                // profile or club throws an NPE that is caught here.
                                if (isBottom && !isMe) {
                                    try {
                                        if (mIsClub) {
                                            for (ClubMemberInfo memberInfo : mClubInfo.memberList) {
                                                if (("" + memberInfo.userId).equalsIgnoreCase(message.getSenderId())) {
                                                    mBottomMessageView.setVisibility(View.VISIBLE);
                                                    Glide.with(ChatVelmeRenDetailActivity.this)
                                                            .load(memberInfo.smallImagePath)
                                                            .transform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0))
                                                            .into(mBottomProfileImageView);
                                                    mBottomNameTextView.setText(memberInfo.name);
                                                    mBottomTextView.setText(message.getMessage());
                                                }
                                            }
                                        } else {
                                            mBottomMessageView.setVisibility(View.VISIBLE);
                                            Glide.with(ChatVelmeRenDetailActivity.this)
                                                    .load(mProfileInfo.smallImagePath)
                                                    .transform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0))
                                                    .into(mBottomProfileImageView);
                                            mBottomNameTextView.setText(mProfileInfo.userName);
                                            mBottomTextView.setText(message.getMessage());
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The message is appended. The list jumps to the bottom only for
                                // the user's own message or when the last item was already
                                // visible.
                                mChatVelmeRenDetailAdapter.addNextMessageModel(message);

                                if (isMe || isShowLatestMessage()) {
                                    scrollToBottom();
                                }
                                mVelmeRenChatRoom.markAsRead();
                            } else if(message.getType().equals( "admin" )) {

                                JsonParser jsonParser = new JsonParser();
                                // Admin messages carry JSON data whose "type" field is read as a
                                // string. In a club, type "110" triggers a refetch of the club
                                // notice.
                                JsonElement element = jsonParser.parse(message.getData().toString()).getAsJsonObject().get("type");

                                // admin 메시지일 때
                                if (mClubInfo != null) {
                                    if ("110".equalsIgnoreCase(element.getAsString())) {
                                        OnekmAPI.getClubNoticeInfo(ChatVelmeRenDetailActivity.this, mClubInfo.id, mNoticeListener);
                                    } else if ("102".equalsIgnoreCase(element.getAsString())) {
                                    }
                                }

                                mChatVelmeRenDetailAdapter.addNextMessageModel(message);

                                if (isShowLatestMessage()) {
                                    scrollToBottom();
                                }

                                mVelmeRenChatRoom.markAsRead();

                            }
                        } else {
                            // 현재 보고 있는 방이 아닌 채팅방의 메시지는 알림으로 띄운다.

                            if(message.getType().equals( "user" )) {

                                // For another room's user message, the alarm setting is checked. A
                                // message whose data carries a clubId is looked up by club with a
                                // null sender. A notification is posted only when the answer is
                                // "Y".
                                String senderId = message.getSenderId();
                                String clubId = MaString.getJsonString(message.getData().toString(), "clubId");

                                if (!TextUtils.isEmpty(clubId)) {
                                    senderId = null;
                                }

                                OnekmAPI.getTalkAlarmInfo(mContext, senderId, clubId, alarmYn -> {
                                    if ("Y".equalsIgnoreCase(alarmYn)) {
                                        VelmeRenMessage velmeRenMessage = message;
                                        new SendVelmeRenNotification(ChatVelmeRenDetailActivity.this).execute(velmeRenMessage);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onParticipantAdded(ChatRoom roomChat, User user) {

                }

                @Override
                public void onParticipantRemoved(ChatRoom roomChat, User user) {

                }
            });

        }

    }

    private void initSticker(){
        // Runs once from onCreate, after initViews has placed the recent and GIF tabs, so each
        // owned sticker pack gets category index 2 or higher. Packs not found on disk are
        // downloaded into the sticker path; the category row is still added at once.
        OnekmAPI.getMySticker_NotErrorChk(this, list -> {
            for( StickerListInfo stickerListInfo : list ) {
                if( false == StickerUtils.chkSticker(getBaseContext(), stickerListInfo.stickerId) ) {
                    OnekmAPI.doownLoadFile(getBaseContext(), stickerListInfo.stickerId, new FileManager(getBaseContext()).getStickerPath(), new FileDownLoadHandler());
                }

                View sticker = mInflater.inflate(R.layout.chat_sticker_category_row, null);
                sticker.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dip_45), (int) getResources().getDimension(R.dimen.dip_45)));

                StickerCategory stickerCategory = new StickerCategory(sticker,
                        stickerListInfo.stickerId, StickerUtils.getNormalIconPath(getBaseContext(), stickerListInfo.stickerId),
                        StickerUtils.getOverIconPath(getBaseContext(), stickerListInfo.stickerId));

                mArrayStickerCategory.add(stickerCategory);
                // tag 로 클릭효과때문에 쓰는것이다. setState 때문
                sticker.setTag(mArrayStickerCategory.indexOf(stickerCategory));
                mCategoryLayout.addView(sticker);
                sticker.setOnClickListener(v -> {
                    int position = (int)v.getTag();


                    for (int i = 0; i < mArrayStickerCategory.size(); i++) {
                        if (position == i) {
                            mArrayStickerCategory.get(i).setState(true);

                            // The pager is filled from the pack's folder on disk. While a download
                            // is still running, getStickerList may find no files, and the page is
                            // then empty.
                            String[] stickerlist = getStickerList( mArrayStickerCategory.get(i).stickerId );

                            ((StickerViewAdapter)mViewPager.getAdapter()).setData(stickerlist);


                            mViewPager.setCurrentItem(0);

                        } else {
                            mArrayStickerCategory.get(i).setState(false);
                        }
                    }

                });


            }
        });
    }




    private void onResumeDataWithUI() {
        // A logged-out session ends the screen before any network work.
        if( !SharedPreferenceManager.loadLoginInfo(this).isLogin ) {
            finish();
            return;
        }

        // The resume that follows onActivityResult is skipped once, and the flag is cleared so the
        // next ordinary resume reloads.
        if( mIsActivityResultResume ) {
            mIsActivityResultResume = false;
            return;
        }

        try {
            if (mTimeOut != null && mTimeOutRunnable != null) {
                // Posted on every resume that gets this far. loadPreMessageList removes it once a
                // room is ready, so the delay dialog appears only if that takes over 30 seconds.
                mTimeOut.postDelayed(mTimeOutRunnable, 30000);
            }

            MaLog.d( TAG,  "[VelmeRen] initDataWithUI mChannelUrl = " + mChannelUrl);

            // With no room id, club mode follows from whether a ClubID extra was given. With a
            // room id, the room is refreshed first and ChatRoomHelper decides from the room
            // itself.
            if (TextUtils.isEmpty(mChannelUrl)) {

                mIsClub = TextUtils.isEmpty(mClubId)?false:true;

                if (mIsClub) {
                    setClubInfo(mChannelUrl, mClubId);
                } else {
                    // loadUserInfo with an empty room id creates the room once the profile
                    // arrives. The gift entry is shown only in one-to-one chats; setClubInfo hides
                    // it for clubs.
                    loadUserInfo(mChannelUrl, mTagetId);

                    mNoticeView.setVisibility(View.GONE);
                    mSmallNoticeImageView.setVisibility(View.GONE);
                    mPlusGiftImageView.setVisibility(View.VISIBLE);
                    mPlusGiftTextView.setVisibility(View.VISIBLE);
                }
            } else {
                VelmeRen.refreshChatRoom(mChannelUrl, new VelmeRen.CallbackListener<ChatRoom>() {
                    @Override
                    public void onSuccess(ChatRoom chatRoom) {
                        MaLog.d(TAG, "[VelmeRen] initDataWithUI.refreshChatRoom getData > " + chatRoom.getData().toString());

                        mIsClub = ChatRoomHelper.isClubRoom(chatRoom);
                        MaLog.d(TAG, "[VelmeRen] initDataWithUI.refreshChatRoom IsClub > " + mIsClub);

                        if (mIsClub) {
                            setClubInfo(mChannelUrl, mClubId);
                        } else {
                            loadUserInfo(mChannelUrl, mTagetId);
                            mNoticeView.setVisibility(View.GONE);
                            mSmallNoticeImageView.setVisibility(View.GONE);
                            mPlusGiftImageView.setVisibility(View.VISIBLE);
                            mPlusGiftTextView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        mTitleTextView.setText("");
                        mMyClassTextView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } catch (Exception ex) {
            // Any exception in this setup only clears the title and hides the role label. The
            // loading bar stays up and the delay dialog still fires.
            mTitleTextView.setText("");
            mMyClassTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadChatRoom(String chatRoomId) {
        // Both outcomes go through addChatRoomHandler: success with error code 0, failure with a
        // null room and the server's code.
        VelmeRen.refreshChatRoom(chatRoomId, new VelmeRen.CallbackListener<ChatRoom>() {
            @Override
            public void onSuccess(ChatRoom chatRoom) {
                addChatRoomHandler(chatRoom, 0);
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                addChatRoomHandler(null, errorCode);
            }
        });
    }



    private void loadPreMessageList(long timestamp) {

        // The timeout is cancelled and the send button shown as soon as the request is made,
        // before any messages return. That unblocks onScrolled paging and the reload check in
        // sendMessage.
        mTimeOut.removeCallbacks(mTimeOutRunnable);
        mLoadingBar.setVisibility(View.INVISIBLE);
        mSendButton.setVisibility(View.VISIBLE);
        mVelmeRenChatRoom.getPreviousMessagesByTimestamp(timestamp,
                new VelmeRen.CallbackListener<List<VelmeRenMessage>>() {
                    @Override
                    public void onSuccess(List<VelmeRenMessage> list) {

                        // setMessageModel replaces the adapter's contents instead of appending. An
                        // empty page falls through to a forward page; otherwise the list scrolls
                        // to the newest item.
                        mChatVelmeRenDetailAdapter.setMessageModel(mVelmeRenChatRoom, list);
                        if (list.size() == 0) {
                            loadNextMessageList();
                        } else {
                            scrollToBottom();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        MaLog.d( TAG, "[VelmeRen] loadPreMessageList " + errorCode);

                    }
                });
    }

    /**
     * 현재 목록의 가장 최근 메시지 이후의 메시지를 불러온다.
     */
    private void loadNextMessageList() {

        MaLog.d( TAG,  "[VelmeRen] loadNextMessageList " + mChatVelmeRenDetailAdapter.getMaxMessageTimeStamp());

        mVelmeRenChatRoom.getNextMessagesByTimestamp(mChatVelmeRenDetailAdapter.getMaxMessageTimeStamp(),
                new VelmeRen.CallbackListener<List<VelmeRenMessage>>() {
                    @Override
                    public void onSuccess(List<VelmeRenMessage> list) {
                        MaLog.d(TAG, "[VelmeRen] loadNextMessageList list " + list.size());

                        // A page of fewer than 12 messages is taken as the end. For example, 5
                        // results stop forward paging, while 12 results leave it on, so the next
                        // scroll to the last item fetches again.
                        if (12 > list.size()) {
                            mIsNextMessage = false;
                        } else {
                            mIsNextMessage = true;
                        }

                        // The item count is taken before appending, so it is the position of the
                        // first new message. For example, 30 items plus 12 new ones give position
                        // 30.
                        int startItemPosition = mChatVelmeRenDetailAdapter.getItemCount();

                        for (int i = 0; i < list.size(); i++) {
                            mChatVelmeRenDetailAdapter.addNextMessageModel(list.get(i));
                        }

                        // Only while the room reports unread messages does the list jump to the
                        // first new item instead of staying put.
                        if (  mVelmeRenChatRoom.getUnreadMessageCount() > 0 ) {
                            scrollToPosition(startItemPosition);
                        }

                        mVelmeRenChatRoom.markAsRead();
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        MaLog.d( TAG,  "[VelmeRen] loadNextMessageList " + errorCode);
                    }
                });
    }

    private void loadRecentMessageList() {
        MaLog.d( TAG,  "[VelmeRen] loadRecentMessageList");

        // Forward paging is switched off because the list is being replaced with the newest page,
        // and nothing newer can exist.
        mIsNextMessage = false;

        mVelmeRenChatRoom.getPreviousMessagesByTimestamp(Long.MAX_VALUE,
                new VelmeRen.CallbackListener<List<VelmeRenMessage>>() {
                    @Override
                    public void onSuccess(List<VelmeRenMessage> list) {
                        mChatVelmeRenDetailAdapter.setMessageModel(mVelmeRenChatRoom, list);
                        scrollToBottom();
                        mVelmeRenChatRoom.markAsRead();

                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        MaLog.d( TAG,  "[VelmeRen] loadRecentMessageList " + errorCode);
                    }
                });
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // 화면 설정

    private void setTitleText(Object info) {
        // The argument decides the title. null shows the unknown-user text, a ProfileInfo its
        // userName, a ClubInfo its name with the member count, and a String is shown as it is. The
        // member count is cleared first, so it disappears when switching away from a club.
        mClubMember.setText("");
        String titleName = "";
        if (info == null) {
            titleName = getString(R.string.talk_unknown_user);
        } else if (info instanceof ProfileInfo) {
            ProfileInfo profileInfo = (ProfileInfo)info;
            titleName = profileInfo.userName != null ? profileInfo.userName : "";
        } else if(info instanceof ClubInfo) {
            ClubInfo clubInfo = (ClubInfo)info;
            titleName = clubInfo.name != null ? clubInfo.name : "";

            try {
                String userId = SharedPreferenceManager.loadLoginInfo(getBaseContext()).userId;
                mClubMember.setText("(" + clubInfo.memberCount + ")");
                // The logged-in user's entry in the member list sets the role label: "O" uses the
                // leader title and "A" the helper title. Other member types leave the label as it
                // was.
                for (ClubMemberInfo memberInfo : clubInfo.memberList) {
                    if (("" + memberInfo.userId).equalsIgnoreCase(userId)) {
                        // 내가 운영진
                        if (memberInfo.memberType.equalsIgnoreCase("O")) {
                            mMyClassTextView.setVisibility(View.VISIBLE);
                            mMyClassTextView.setText(getString(R.string.talk_club_my_class, getString(R.string.club_setting_leader_title)));
                        } else if (memberInfo.memberType.equalsIgnoreCase("A")) {
                            mMyClassTextView.setVisibility(View.VISIBLE);
                            mMyClassTextView.setText(getString(R.string.talk_club_my_class, getString(R.string.club_setting_helper_title)));
                        }
                    }
                }
            } catch (NullPointerException e) {
                // A missing member list or member type lands here, clearing the count and hiding
                // the role label.
                mClubMember.setText("");
                mMyClassTextView.setVisibility(View.INVISIBLE);
            }
        }else if(info instanceof String){
              titleName  = (String)info;
        }
        mTitleTextView.setText(titleName);
    }

    /**
     * The peer profile is wrapped as a one-item member list, so the adapter gets the same kind of
     * list as in a club. A non-numeric userId makes parseLong throw, and an empty list is
     * returned.
     */
    private ArrayList<ClubMemberInfo> getClubMemberInfoFromUser(ProfileInfo info) {
        ArrayList<ClubMemberInfo> list = new ArrayList<>();

        ClubMemberInfo memberInfo = new ClubMemberInfo();
        try {
            memberInfo.userId = Long.parseLong(info.userId);
            memberInfo.name = info.userName;
            memberInfo.smallImagePath = info.smallImagePath;
            list.add(memberInfo);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return list;
    }


    private void loadUserInfo(String chatRoomId, String userId) {
        // On success, the profile is stored and shown. An analytics event is logged with the
        // user's and peer's languages. The room is then created when no room id is known, or
        // refreshed when one is, and the adapter gets the peer as its only member.
        OnekmAPI.get1kmIDtoProfileData_NotErrorChk(userId, new ChatProfileDataListener() {
            @Override
            public void onProfileData(ProfileInfo profileInfo) {
                mProfileInfo = profileInfo;
                setTitleText(mProfileInfo);

                Tapjoy.trackEvent("StartMessaging", "Language", ChatRoomHelper.getLanguage() + "->" + mProfileInfo.language.code, null);

                if (TextUtils.isEmpty(chatRoomId)) {
                    VelmeRen.createChatRoom(mProfileInfo.userId, new VelmeRen.CallbackListener<ChatRoom>() {
                        @Override
                        public void onSuccess(ChatRoom chatRoom) {
                            addChatRoomHandler(chatRoom, 0);
                        }

                        @Override
                        public void onFailure(int errorCode, Exception e) {
                        }
                    });
                } else {
                    loadChatRoom(chatRoomId);
                }
                mChatVelmeRenDetailAdapter.setMemberList(getClubMemberInfoFromUser(profileInfo));

                mGiftUrl = profileInfo.giftNTokenUrl;
            }

            @Override
            public void onError(String errorMessage) {
                setTitleText(null);

                // If the profile fails and there is no room id, there is nothing to open, so the
                // input bar is hidden. With a room id, the room still loads under the unknown-user
                // title.
                if (TextUtils.isEmpty(chatRoomId)) {
                    mInputLayout.setVisibility(View.GONE);
                } else {
                    loadChatRoom(chatRoomId);
                }
            }
        }, this);
    }

    /**
     * Id of the notice currently shown, or 0 before any notice arrives. The delete handler sends
     * it, and the hide handler stores it as the collapsed id.
     */
    private long mClubNoticeId;

    /**
     * Shared by the non-member dialog in loadClubInfo and the blocked dialog in checkReject.
     * sendBlock checks it to avoid opening a second dialog while one is showing.
     */
    private CustomDialog mDialog;

    private ChatNoticeListener mNoticeListener = new ChatNoticeListener() {
        @Override
        public void call(ChatNoticeInfo info) {
            // A null notice hides both the full bar and the small icon. Otherwise the stored
            // collapsed id picks the state: with 42 stored, notice 42 opens collapsed as the small
            // icon, while notice 43 opens as the full, expanded bar.
            if (info == null) {
                mNoticeView.setVisibility(View.GONE);
                mSmallNoticeImageView.setVisibility(View.GONE);
            } else {
                long preNoticeId = SharedPreferenceManager.getClubNoticeCollapseId(ChatVelmeRenDetailActivity.this, String.valueOf(mClubInfo.id));

                if (preNoticeId >= info.id) {
                    mNoticeView.setVisibility(View.GONE);
                    mSmallNoticeImageView.setVisibility(View.VISIBLE);
                    setNoticeStatus(true);

                } else {
                    mSmallNoticeImageView.setVisibility(View.GONE);
                    mNoticeView.setVisibility(View.VISIBLE);
                    setNoticeStatus(false);
                }
                mClubNoticeId = info.id;

                if (info.message != null) {
                    mNoticeTextView.setText(info.message);
                } else {
                    mNoticeTextView.setText("");
                }

                // registDate is turned into a long and reformatted. The writer's name goes in
                // front of it when known.
                String date = DateTimeUtils.getTime_yyyyMMddKKmm(DateTimeUtils.getComparisonTimeToLong(info.registDate));

                if (info.writer == null || info.writer.name == null) {
                    mDateTextView.setText(date);
                } else {
                    mDateTextView.setText(String.format("%s %s", info.writer.name, date));
                }

                // A notice without a writer throws here, and only the writer's picture is skipped.
                try {
                    Glide.with(ChatVelmeRenDetailActivity.this)
                            .load(info.writer.smallImagePath)
                            .transform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.dip_3), 0))
                            .into(mProfilePhotoImageView);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private ChatVelmeRenResendListener mReSendListener = new ChatVelmeRenResendListener() {
        @Override
        public void resendMessage(final VelmeRenMessage message) {
            // The failed message is sent again as it is. On success, the server's copy is
            // appended. On failure, the adapter marks the original as an error and it is appended
            // again.
            if (message != null) {
                mVelmeRenChatRoom.sendUserMessage(message, new VelmeRen.CallbackListener<VelmeRenMessage>() {
                    @Override
                    public void onSuccess(VelmeRenMessage param) {
                        try {
                            addTempMessage(param);
                            mVelmeRenChatRoom.markAsRead();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        try {
                            mChatVelmeRenDetailAdapter.addErrorMessage(message);
                            addTempMessage(message);
                            mVelmeRenChatRoom.markAsRead();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    };


    /**
     * true collapses the bar: two lines, no buttons. false expands it to 15 lines with the hide
     * button. The delete button appears only for a club member of type "O" or "A", and a missing
     * member list leaves it hidden.
     */
    private void setNoticeStatus(boolean status) {
        if (status) {
            mHideLayout.setVisibility(View.GONE);
            mDeleteLayout.setVisibility(View.GONE);
            mRectView.setVisibility(View.GONE);
            mRect2View.setVisibility(View.GONE);
            mNoticeTextView.setMaxLines(2);
        } else {
            mHideLayout.setVisibility(View.VISIBLE);
            mDeleteLayout.setVisibility(View.GONE);
            String userId = "";
            try {
                userId = SharedPreferenceManager.loadLoginInfo(getBaseContext()).userId;
                for (ClubMemberInfo memberInfo : mClubInfo.memberList) {
                    if (("" + memberInfo.userId).equalsIgnoreCase(userId)) {
                        if (memberInfo.memberType.equalsIgnoreCase("O") || memberInfo.memberType.equalsIgnoreCase("A")) {
                            mDeleteLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (NullPointerException e) {
                mDeleteLayout.setVisibility(View.GONE);
            }
            mRectView.setVisibility(View.VISIBLE);
            mRect2View.setVisibility(View.VISIBLE);
            mNoticeTextView.setMaxLines(15);
        }
    }

    final void scrollToPosition(int insertedMessagesCount) {
        if (mChatVelmeRenDetailAdapter == null) {
            return;
        }

        // Scrolls only when the position is below the last index. With 42 items, position 30
        // scrolls while 41 does not, so the list never jumps when the first new item is already
        // the last one.
        if (mChatVelmeRenDetailAdapter.getItemCount() - 1 > insertedMessagesCount) {
            mRecycler.scrollToPosition(insertedMessagesCount);
        }
    }

    private void scrollToBottom() {
        // An empty adapter is skipped. Otherwise the view scrolls to the last index, count minus
        // one.
        if (mChatVelmeRenDetailAdapter != null && mChatVelmeRenDetailAdapter.getItemCount() > 0) {
            mRecycler.scrollToPosition(mChatVelmeRenDetailAdapter.getItemCount() - 1);
            MaLog.d(TAG, "[VelmeRen] scrollToBottom " + (mChatVelmeRenDetailAdapter.getItemCount() - 1));
        }
    }

    private String[] getStickerList(String filePath) {

        ArrayList<String> arStickers = new ArrayList<>();

        // Lists the files under the sticker path plus the pack id. The pack's button images and
        // meta.json are skipped. A missing folder makes list() return null, which yields an empty
        // array.
        String stickerRootPath = new FileManager(getBaseContext()).getStickerPath();

        String tempFilePath = stickerRootPath + File.separator + filePath;
        String[] temp = new File(tempFilePath).list();

        if (temp != null) {
            for (String list : temp) {
                if ("button.png".equals(list) || "button_active.png".equals(list) || "meta.json".equals(list)) {
                    continue;
                }

                // Full paths are returned. The sticker click handler later splits them on "/" to
                // get the pack id and the file name.
                arStickers.add(tempFilePath + File.separator + list);
            }
        }


        return arStickers.toArray(new String[arStickers.size()]);
    }

    private void setClubInfo(final String channelUrl, final String clubId) {
        // Loading the club info drives the rest of club setup. The gift entry is hidden, since it
        // only applies to one-to-one chats.
        loadClubInfo(channelUrl, clubId);

        mPlusGiftImageView.setVisibility(View.GONE);
        mPlusGiftTextView.setVisibility(View.GONE);
    }

    private ClubInfo mClubInfo;

    private void loadClubInfo(String channelUrl, String clubId) {
        OnekmAPI.getChatRoomIdToClubData_NotErrorCheck(channelUrl, clubId, new ClubJsonListener() {
            @Override
            public void call(ClubInfo clubInfo) {
                // The callback is ignored once the screen is finishing, so no dialogs or adapter
                // updates reach a closing activity.
                if (isFinishing()) {
                    return;
                }
                mClubInfo = clubInfo;
                // The server's club id and room id replace the intent values. Later resumes see a
                // non-empty mChannelUrl and take the refresh path in onResumeDataWithUI.
                mClubId = "" + mClubInfo.id;
                setTitleText(mClubInfo);

                mChatVelmeRenDetailAdapter.setMemberList(mClubInfo.memberList);
                mChannelUrl = clubInfo.velmerenRoomId;


                // Only when member is "true" is the adapter set up, the notice fetched and the
                // room opened. When isValid is not "Y", an expiry dialog is also shown; every
                // button handled there finishes the screen.
                if ( clubInfo.member != null && "true".equalsIgnoreCase(clubInfo.member) ) {
                    mChatVelmeRenDetailAdapter.setIsOwner(clubInfo.isOwner);
                    mChatVelmeRenDetailAdapter.setClubMember(clubInfo.memberList);
                    mChatVelmeRenDetailAdapter.setClubInfo(mClubInfo.id);

                    OnekmAPI.getClubNoticeInfo(ChatVelmeRenDetailActivity.this, clubInfo.id, mNoticeListener);

                    loadChatRoom(mChannelUrl);

                    if ( !"Y".equals(mClubInfo.isValid)) {
                        ClubExpiredDialog dlg = new ClubExpiredDialog(ChatVelmeRenDetailActivity.this, clubInfo);
                        dlg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                case R.id.cancel_textview:
                                case R.id.manage_textview:
                                case R.id.store_textview:
                                    finish();
                                break;
                                }
                            }
                        });
                        dlg.show();
                    }
                } else {
                    // A non-member leaves the room and sees a dialog that cannot be cancelled.
                    // Both of its buttons finish the screen.
                    VelmeRen.leaveChatRoom(mChannelUrl, null);

                    CustomDialog.Builder builder = new CustomDialog.Builder(ChatVelmeRenDetailActivity.this, "1km", "ok");
                    builder.content(getBaseContext().getResources().getString(R.string.talk_club_no_member));
                    mDialog = builder.build();
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mDialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancelClick() {
                            mDialog.dismiss();
                            finish();
                        }
                    });
                    mDialog.show();
                }
            }

            @Override
            public void error(String errorMessage) {
            }
        }, this, true);
    }

    private void showStickerPreview(boolean status) {
        // Showing the preview does not touch mStickerUrl; callers set it first. Hiding it always
        // clears the URL, so a hidden preview never leaves a pending sticker.
        if (status) {
            mPreviewStickerLayout.setVisibility(View.VISIBLE);
        } else {
            mPreviewStickerLayout.setVisibility(View.GONE);
            mStickerUrl = "";
        }
    }

    private OnStickerItemClickListener mOnStickerItemClickListener = new OnStickerItemClickListener() {
        @Override
        public void onItemClick(View view, int position, String filePath) {
            // The preview bitmap is set before the lookup, so it changes even when no matching
            // sticker URL is found.
            mPreviewStickerImageView.setImageBitmap(BitmapFactory.decodeFile(filePath));

            // The last two path segments give the pack id and the file name. A path ending in
            // "abc/05.png" gives pack "abc" and file "05.png".
            String[] path = filePath.split("/");
            String stickerId = path[path.length-2];
            String fileName = path[path.length-1];

            StickerGroupInfo stickerGroupInfo = StickerUtils.getStickerGroupInfo(getBaseContext(),stickerId);

            // The URL is cleared first. A sticker missing from the pack's info leaves nothing to
            // send and no preview shown.
            mStickerUrl = "";

            if( null != stickerGroupInfo ) {
                for( StickerUrlInfo stickerUrl : stickerGroupInfo.stickers  ) {
                    if (stickerUrl.iconName.equals(fileName)) {
                        mStickerUrl = stickerUrl.uri;
                        showStickerPreview(true);
                    }
                }
            }
        }
    };


    /**
     * imageType 0 is text or sticker, 5 is a photo whose URL comes in ImageUrl, and 6 is a map
     * location. An empty latitude or longitude is replaced with the current GPS position.
     */
    private void sendMessage(int imageType, String ImageUrl, String latitude, String longitude) {

        try {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // The first send is handed to checkReject, which calls this method again with the same
            // arguments after clearing mIsFirst, or after a one-message item purchase.
            if (mIsFirst) {
                checkReject(imageType, ImageUrl, latitude, longitude);
                return;
            } else {

                // When newer messages may still be unloaded and the first page has been requested,
                // the list is replaced with the newest page before sending. The sent message then
                // lands after the latest messages.
                if (mIsNextMessage && mSendButton.getVisibility() == View.VISIBLE) {
                    loadRecentMessageList();
                }
            }


            String cur_lat  = GPSManager.getInstance().getLocation(getBaseContext())[0] + "";
            String cur_long = GPSManager.getInstance().getLocation(getBaseContext())[1] + "";

            latitude  = (latitude.length()  > 0) ? latitude : cur_lat;
            longitude = (longitude.length() > 0) ? longitude : cur_long;


            String inputText = mInputEditText.getText().toString();
            // A text with a banned word stops the send. isContainDenyWord has already shown the
            // dialog and kept the text in the input box.
            if( isContainDenyWord( inputText ) ) return;


            String stickerUrl = "";
            int type = 0;
            String placeName = "";

            // With a pending sticker, a URL containing ".gif" gives type 7 with text, or type 8
            // with "(GIF)" when the input is empty. Any other URL gives type 1 with text, or type
            // 3 with "(Sticker)".
            if (mStickerUrl.length() != 0) {
                stickerUrl = mStickerUrl;
                type = 1;

                if (stickerUrl.toLowerCase().contains(".gif")) {
                    type = 7;
                    if (inputText.length() == 0) {
                        inputText = "(GIF)";
                        type = 8;
                    }
                } else {
                    if (inputText.length() == 0) {
                        inputText = "(Sticker)";
                        type = 3;
                    }
                }
            }

            // 사진은 전달받은 url 로, 지도는 입력창의 주소를 장소명으로 보낸다.
            if (imageType == 5) {
                inputText = "(Photo)";
                stickerUrl = ImageUrl;
                type = 5;
            } else if (imageType == 6) {
                placeName = inputText;
                inputText = "(Map)";
                type = 6;
            }


            // Nothing is sent with an empty text, no URL and a type other than 6. Only the scroll
            // at the end still runs.
            if (!TextUtils.isEmpty(inputText) || stickerUrl.length() > 0 || type == 6) {

                JsonObject jsonObject = new JsonObject();

                jsonObject.addProperty("type", type);
                jsonObject.addProperty("url", stickerUrl);
                jsonObject.addProperty("latitude", latitude);
                jsonObject.addProperty("longitude", longitude);
                jsonObject.addProperty("address", placeName);

                // The current time in milliseconds, as a string, is the message's client id. The
                // type, URL, coordinates and address travel as the JSON data.
                VelmeRenMessage mVelmeRenMessage = new VelmeRenMessage(
                        String.valueOf(System.currentTimeMillis()), VelmeRen.getCurrentUser().getUserId(), inputText, RequestParams.fromGson(jsonObject)
                );


                mVelmeRenChatRoom.sendUserMessage(mVelmeRenMessage, new VelmeRen.CallbackListener<VelmeRenMessage>() {
                    @Override
                    public void onSuccess(VelmeRenMessage param) {
                        try {
                            addTempMessage(param);
                            mVelmeRenChatRoom.markAsRead();

                            Airbridge.trackEvent("chat_send");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        MaLog.d( TAG, "[VelmeRen] sendUserMessage " + errorCode);

                        // 채팅 보내기 제한 오류창
                        if( 429 == errorCode ) {

                            CustomDialog.Builder builder = new CustomDialog.Builder(ChatVelmeRenDetailActivity.this, "1km", getResources().getString(R.string.common_ok));
                            builder.content(e.getMessage());
                            builder.contentTextSize(15);

                            CustomDialog dialog = builder.build();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setClickListener(new CustomDialog.ClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });

                            dialog.show();

                            return;
                        }


                        // Any other failure adds the message as an error item, so the user can
                        // resend it through mReSendListener.
                        mChatVelmeRenDetailAdapter.addErrorMessage(mVelmeRenMessage);
                        addTempMessage(mVelmeRenMessage);
                        mVelmeRenChatRoom.markAsRead();
                    }
                });

                // The pending sticker is cleared right after the request is made, without waiting
                // for the result.
                mStickerUrl = "";

                // A photo send returns here, so the input text and the preview stay as they were.
                // Other sends clear the input and hide the preview.
                if (type == 5) {
                    return;
                }

                mInputEditText.setText("");
                showStickerPreview(false);
            }

            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each deny word has its double quotes removed and is matched as a substring. Every match is
     * listed in the dialog. For example, the words "\"foo\"" and "bar" against "foobar" give
     * "[foo, bar]" after the ban message.
     */
    private boolean isContainDenyWord(String text) {
        boolean result     = false;

        String  des        = getString(R.string.common_ban_message)+"\n[";
        int     denyCount  = AuthorizeApiManager.mDenyWordList.size();
        int     contain    = 0;

        for (int i = 0; i < denyCount; i++) {
            String denyWord = AuthorizeApiManager.mDenyWordList.get(i).replaceAll("\"","");
            if (text.contains(denyWord)) {
                if( 0 == contain )  des += denyWord;
                else                des += ", "+denyWord;
                contain++;
            }
        }

        des += "]";

        if (contain > 0) {
            // The text is written back into the input box so the user can edit it. The method
            // returns true, which stops sendMessage.
            mInputEditText.setText(text);

            CustomDialog.Builder builder = new CustomDialog.Builder(mContext, getString(R.string.app_name), getString(R.string.common_ok));
            builder.content( des );
            builder.contentTextSize(15);

            CustomDialog dialog = builder.build();
            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                }
                @Override public void onCancelClick() {  }
            });

            dialog.show();


            result = true;
        }

        return result;
    }

    private boolean isMaxMessageLength(String text) {
        // True only for text longer than 500 characters. Exactly 500, an empty string or null
        // gives false.
        if(!TextUtils.isEmpty(text) && text.length() > 500) {
            return true;
        }
        return  false;
    }

    private boolean isShowPreviousMessage() {
        // True when the last visible position is before the last item, so the user is looking at
        // older messages. An empty list gives -1 < -1, which is false.
        return mLinearLayoutManager.findLastVisibleItemPosition() < (mLinearLayoutManager.getItemCount() - 1);
    }

    private boolean isShowLatestMessage() {
        // True when the last item is visible. For an empty list, the position is
        // RecyclerView.NO_POSITION (-1), which equals count - 1, so an empty list counts as
        // showing the latest message.
        return mLinearLayoutManager.findLastVisibleItemPosition() == (mLinearLayoutManager.getItemCount() - 1);
    }

    private void addTempMessage(VelmeRenMessage message) {
        try {
            // A null message is not appended, but the list still scrolls to the bottom.
            if (message != null) {
                MaLog.d( TAG,  "[VelmeRen] addTempMessage " + message.getCreatedAt());
                mChatVelmeRenDetailAdapter.addNextMessageModel(message);
            }
            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setChatSubViewVisible(int index) {
        // The panel is chosen first. The keyboard is then closed before the cover is shown, so the
        // two never share the screen.
        setStickerView(index);
        hideKeyboard();

        mEmoticonCover.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        mInputMethodManager.hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
        mIsKeyBoardUp = false;
        // Moving focus to the list takes it off the input box. The next tap on the input fires its
        // focus listener again.
        mRecycler.requestFocus();
    }

    /**
     * 0 이면 스티커 화면, 그 외에는 + 메뉴 화면을 보여준다.
     */
    private void setStickerView(int index) {
        if ( index == 0 ) {
            mChatView.setVisibility(View.VISIBLE);
            mChatPlusView.setVisibility(View.GONE);
            // Showing the sticker panel scrolls the list to the bottom. Switching to the plus menu
            // drops any pending sticker preview and its URL.
            scrollToBottom();
        } else {

            mChatView.setVisibility(View.GONE);
            mChatPlusView.setVisibility(View.VISIBLE);
            showStickerPreview(false);
        }
    }

    /**
     * Declared here but assigned in initViews, before any scroll or message callback can read it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    SwipeRefreshLayout mSwipeRefreshLayout;

    // 채팅 거절 여부를 확인한 뒤 전송
    private void checkReject(final int imageType, final String imgUrl, final String latitude, final String longitude) {
        // Club chats skip the reject check: mIsFirst is cleared and the same send is repeated. For
        // one-to-one chats, the saved "ChatPointAutoNew" preference is sent as "Y" or "N" with the
        // peer id.
        if (mIsClub) {
            mIsFirst = false;
            sendMessage(imageType, imgUrl, latitude, longitude);
            return;
        }

        String  isPoint = SharedPreferenceManager.loadPreference(this, "ChatPointAutoNew", false)? "Y":"N";

        OnekmAPI.checkChatReject( getBaseContext(), ""+mTagetId, isPoint , new ChatRejectListener() {
            @Override
            public void sendOk() {
                // Only an allowed result clears mIsFirst. After blocked, limit or error results it
                // stays true, so the next send is checked again.
                mIsFirst = false;

                sendMessage(imageType, imgUrl, latitude, longitude);
            }

            @Override
            public void sendBlock() {
                // The blocked dialog is built only when mDialog is not already showing. Its
                // confirm button closes the keyboard and finishes the screen. A BadTokenException
                // from showing it on a finished window is caught.
                if (mDialog == null || !mDialog.isShowing()) {
                    try {

                        CustomDialog.Builder builder = new CustomDialog.Builder(ChatVelmeRenDetailActivity.this, "1km", "ok");
                        builder.content(getBaseContext().getResources().getString(R.string.talk_reject_notice));
                        mDialog = builder.build();
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setCancelable(false);
                        mDialog.setClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onConfirmClick() {
                                hideKeyboard();
                                finish();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                        mDialog.show();

                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void sendLimit(boolean isPoint, boolean isItem, boolean isAd) {
                // A point limit opens the point purchase popup. An item limit opens the item popup
                // with the pending send's arguments. Both can open for one response, since the two
                // checks are independent.
                if (isPoint) {
                    showPointRefillPopup();


                } if (isItem) {
                    showItemRefillPopup(imageType, imgUrl, latitude, longitude);
                }
            }

            @Override
            public void error() {
                // A failed check shows a connection error toast and closes the screen.
                Toast.makeText(ChatVelmeRenDetailActivity.this, getResources().getString(R.string.common_error_connection), Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }
        });
    }

    /*
        스토어 앱 별점 리뷰 팝업 - 메시지 주고 받은 경우 띄우기
     */
    private void checkReviewPopup() {
        MaLog.d(TAG, " GlobalVariable.gIsReceiveMessage = ", Boolean.toString(GlobalVariable.gIsReceiveMessage)
                , " GlobalVariable.gIsSendMessage = ", Boolean.toString(GlobalVariable.gIsSendMessage)
                , " mIsClub = ", Boolean.toString(mIsClub));

        // A review popup appears only after messages were both received and sent and
        // AlarmApiManager agrees. The value passed is 81 for club chats and 80 otherwise.
        if (GlobalVariable.gIsReceiveMessage && GlobalVariable.gIsSendMessage && AlarmApiManager.checkIsReview(ChatVelmeRenDetailActivity.this)) {
            if (mIsClub) {
                CommonUiControl.showEvaluatePopup(ChatVelmeRenDetailActivity.this, 81);
            } else {
                CommonUiControl.showEvaluatePopup(ChatVelmeRenDetailActivity.this, 80);
            }
        }
    }


    private void showPointRefillPopup() {
        try {
            // Confirming opens the point purchase screen with the prefix "Chat". Declining does
            // nothing, and the pending message is not sent.
            ChatPointChargingDialog chatPointChargingDialog = new ChatPointChargingDialog(mContext, new OkStringListener() {
                @Override
                public void ok( String value, View btn ) {
                    Intent intent = new Intent( ChatVelmeRenDetailActivity.this, BuyPointsActivity.class );
                    intent.putExtra( "prefix_name", "Chat" );
                    startActivity( intent );
                }

                @Override
                public void no() { }
            }, R.style.Theme_CustomDialog);

            chatPointChargingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            chatPointChargingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showItemRefillPopup(final int imageType, final String imgUrl, final String latitude, final String longitude) {
        ChatItemChargingDialog chatTchatItemChargingDialog = new ChatItemChargingDialog(mContext, new OkStringListener() {
            @Override
            public void ok(String value, View btn) {
                // "10" and "100" open the item store detail for a fixed item id each. "3" buys a
                // single chat item immediately.
                if( value.equals( "10") ) {
                    Intent intent = new Intent( ChatVelmeRenDetailActivity.this, ItemStoreDetailActivity.class );
                    intent.putExtra( "item_id", String.format("%d", 536871302) );
                    startActivity( intent );
                } else if( value.equals( "100") ) {
                    Intent intent = new Intent( ChatVelmeRenDetailActivity.this, ItemStoreDetailActivity.class );
                    intent.putExtra( "item_id", String.format("%d", 536871201) );
                    startActivity( intent );
                } else if (value.equals("3")) {
                    OnekmAPI.buyChatItemOne(new MalangCallback<String>() {
                        @Override
                        public void onResponse(String result) {
                            JsonParseHandler jsonParseHandler = new JsonParseHandler();
                            JsonElement jsonElement = jsonParseHandler.parseObject(result);

                            if (jsonElement != null) {
                                JsonObject object = jsonElement.getAsJsonObject();
                                // After a purchase reported as "purchased", the same message is
                                // sent again. mIsFirst is still true, so it passes through
                                // checkReject once more. A purchase reported as not done sends
                                // nothing.
                                boolean isBuy = object.get("purchased").getAsBoolean();
                                if (isBuy) {
                                    Toast.makeText(ChatVelmeRenDetailActivity.this, getString(R.string.chat_item_charging_one_finish, GlobalVariable.gChatPrice), Toast.LENGTH_SHORT).show();
                                    sendMessage(imageType, imgUrl, latitude, longitude);
                                }
                            } else {
                                // A response that is not JSON is handed to the common error
                                // handler. A network exception shows a toast and finishes the
                                // screen.
                                CommonUiControl.processErrorMessage(ChatVelmeRenDetailActivity.this, result);
                            }
                        }

                        @Override
                        public void onException(int code, Exception e) {
                            Toast.makeText(ChatVelmeRenDetailActivity.this, getResources().getString(R.string.common_error_connection), Toast.LENGTH_SHORT).show();
                            finish();
                            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                        }
                    });
                }
            }

            @Override
            public void no() {}
        }, R.style.Theme_CustomDialog);

        chatTchatItemChargingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        chatTchatItemChargingDialog.show();
    }

    private ChatCdnListener mChatCdnListener   = new ChatCdnListener() {
        @Override
        public void callLarge( String url ) {

            // The large image URL is sent as a type 5 photo message with empty coordinates, which
            // sendMessage replaces with the current GPS position. The small-image callback does
            // nothing.
            sendMessage(5,url,"","");
        }

        @Override
        public void callSmall( String url ) {

        }
    };
}
