/*
 * Shows a transparent popup that walks one user at a time through the NewUserRetentionData list
 * from the "NewUserRetentionDataArray" extra. A notice step comes first: cancel closes the screen
 * and OK reveals the main card. Each like or next tap moves mUserIndex forward and redraws the
 * card through updateUserInformation. Once the index passes the end, requestEventComplete calls
 * the server and swaps in the completion view whether or not the call succeeds. Back and close ask
 * for confirmation only while the main card is visible.
 */
package emotion.onekm.ui.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class NewUserRetentionEventActivity extends Activity implements View.OnClickListener {

    private Context mContext = null;

    private CustomDialog mAlertDialog;

    private LinearLayout mSayLayout;
    private LinearLayout mEventMainLayout;
    private LinearLayout mEventCompleteLayout;

    private RippleView mNoticeCancelRippleView;
    private RippleView mNoticeOkRippleView;

    private TextView mUserCountTextView;
    private TextView mUserNickNameTextView;
    private TextView mUserExInfoTextView;
    private ImageView mUserPhotoImageView;
    private ImageView mUserGenderView;
    private TextView mSayContentTextView;
    private ImageView mSayPhotoImageView;
    private TextView mSayLikeCountTextView;
    private TextView mSayCommentCountTextView;
    private TextView mSayCreateDateTextView;

    private LinearLayout mLikeEventView;
    private TextView mNextEventView;

    private RippleView mCompleteView;
    private View mCloseView;

    /**
     * User shown on the card; it stays null until the first updateUserInformation call.
     */
    private NewUserRetentionData mCurrentData;

    /**
     * Index of the next user to show. Each caller passes mUserIndex++, so the current value is
     * drawn and the counter moves past it. For example, with 3 users the fourth advance passes 3
     * and triggers completion.
     */
    private int mUserIndex = 0;

    private ArrayList<NewUserRetentionData> mNewUserArrays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_newuser_retention_event);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // The transparent background and full-screen layout let the popup draw over the previous
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mNewUserArrays = getIntent().getParcelableArrayListExtra("NewUserRetentionDataArray");
        // A missing or empty list closes the screen at once, before any view lookup or drawing.
        if(mNewUserArrays == null || mNewUserArrays.size() <= 0){
            finish();
            return;
        }

        mNoticeCancelRippleView = (RippleView) findViewById(R.id.notice_popup_cancel);
        mNoticeCancelRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                NewUserRetentionEventActivity.this.finish();
            }
        });

        mNoticeOkRippleView = (RippleView) findViewById(R.id.notice_popup_ok);
        // mEventMainLayout is assigned only below. This works because the callback runs only after
        // a tap, by which time onCreate has finished.
        mNoticeOkRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                mEventMainLayout.setVisibility(View.VISIBLE);
            }
        });

        mEventMainLayout = (LinearLayout) findViewById(R.id.ll_event_popup_contents);
        mEventMainLayout.setVisibility(View.GONE);

        mEventCompleteLayout = (LinearLayout) findViewById(R.id.ll_event_popup_complete);
        mEventCompleteLayout.setVisibility(View.GONE);

        mUserCountTextView = (TextView) findViewById(R.id.user_photo_count_textview);
        mCloseView = (View) findViewById(R.id.close_view);
        mUserPhotoImageView = (ImageView) findViewById(R.id.user_photo_imageview);
        mUserGenderView = (ImageView) findViewById(R.id.user_gender_view);
        mUserNickNameTextView = (TextView) findViewById(R.id.user_nickname_textview);
        mUserExInfoTextView = (TextView) findViewById(R.id.user_info_textview);

        mSayLayout = (LinearLayout) findViewById(R.id.ll_say_layout);
        mSayContentTextView = (TextView) findViewById(R.id.user_say_textview);
        mSayPhotoImageView = (ImageView) findViewById(R.id.user_small_photo_imageview);
        mSayLikeCountTextView = (TextView) findViewById(R.id.user_like_count_textview);
        mSayCommentCountTextView = (TextView) findViewById(R.id.user_comment_count_textview);
        mSayCreateDateTextView = (TextView) findViewById(R.id.user_say_date_textview);

        mLikeEventView = (LinearLayout) findViewById(R.id.like_event_view);
        mNextEventView = (TextView) findViewById(R.id.next_event_view);

        mCompleteView = (RippleView) findViewById(R.id.complete_rippleview);

        mSayLayout.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        mLikeEventView.setOnClickListener(this);
        mNextEventView.setOnClickListener(this);
        // The completion button closes the screen with no exit animation.
        mCompleteView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Draws the first user at index 0 and leaves mUserIndex at 1.
        updateUserInformation(mUserIndex++);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_view:
                onBackPressed();
                break;
            case R.id.like_event_view:
                onLikeEvent(view);
                break;
            case R.id.ll_say_layout:
                // Opens the user's latest post by id; with no post the tap does nothing.
                if(mCurrentData.recentSay != null) {
                    Intent intent = new Intent(this, SayReadActivity.class);
                    intent.putExtra("say_id", String.valueOf(mCurrentData.recentSay.sayId));
                    startActivity(intent);
                }
                break;
            case R.id.next_event_view:
                // Next moves on to the following user without sending a like.
                updateUserInformation(mUserIndex++);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the main card is visible, leaving needs confirmation. From the notice or
        // completion view the screen closes at once without animation.
        if(mEventMainLayout.getVisibility() == View.VISIBLE)
            showAlertDialog();
        else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Builds the confirm dialog once and reuses it. Confirming closes the screen and cancelling
     * takes no action. If building or showing throws, the screen closes instead, so back is never
     * stuck.
     */
    private void showAlertDialog() {
        try {
            if (mAlertDialog == null) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this, "", getResources().getString(R.string.common_ok));
                builder.content(getResources().getString(R.string.newbie_celebration_escape));
                builder.negativeText(R.string.common_cancel);
                mAlertDialog = builder.build();
                mAlertDialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick() {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
            }

            // The isShowing check keeps repeated back presses from showing the dialog twice.
            if (!mAlertDialog.isShowing())
                mAlertDialog.show();
        } catch (Exception e) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void updateUserInformation(int index) {
        // Past the last user, the event completion request is sent instead of drawing. For
        // example, with 2 users index 2 triggers it.
        if(index >= mNewUserArrays.size()) {
            requestEventComplete();
            return;
        }

        mCurrentData = mNewUserArrays.get(index);

        Glide.with(mContext).load(mCurrentData.userImage).into(mUserPhotoImageView);
        // The counter is 1-based, so index 0 of 5 shows "1/5".
        mUserCountTextView.setText((index+1) + "/" + mNewUserArrays.size());
        mUserNickNameTextView.setText(mCurrentData.name);
        // Gender 1 picks the woman icon; any other value picks the man icon.
        if (mCurrentData.gender == 1)
            mUserGenderView.setBackgroundResource(R.drawable.icon_profile_woman);
        else
            mUserGenderView.setBackgroundResource(R.drawable.icon_profile_man);

        String dateString = DateTimeUtils.getComparisonTime(mCurrentData.lastLoginDate, 1);
        mUserExInfoTextView.setText(mCurrentData.distance + " | " + dateString);

        if(mCurrentData.recentSay != null) {
            mSayContentTextView.setText(mCurrentData.recentSay.contents);
            // Loading null into the reused ImageView keeps the previous user's post photo from
            // staying on screen.
            if (!TextUtils.isEmpty(mCurrentData.recentSay.photo))
                Glide.with(mContext).load(mCurrentData.recentSay.photo).into(mSayPhotoImageView);
            else
                Glide.with(mContext).load((String) null).into(mSayPhotoImageView);
            mSayLikeCountTextView.setText(String.valueOf(mCurrentData.recentSay.likeCount));
            mSayCommentCountTextView.setText(String.valueOf(mCurrentData.recentSay.commentCount));
            mSayCreateDateTextView.setText(DateTimeUtils.getComparisonTime(mCurrentData.recentSay.regDate, 1));
        } else {
            // With no post, every post field is blanked for the same reason.
            mSayContentTextView.setText("");
            Glide.with(mContext).load((String) null).into(mSayPhotoImageView);
            mSayLikeCountTextView.setText("");
            mSayCommentCountTextView.setText("");
            mSayCreateDateTextView.setText("");
        }
    }

    private void onLikeEvent(View view) {
        // Sends a like from the logged-in user to the user on the card. It then advances on
        // success and on failure alike, so a network error never stalls the walk.
        OnekmAPI.profileLikeScore(SharedPreferenceManager.loadLoginInfo(mContext).userId, String.valueOf(mCurrentData.userId), null, new MalangCallback<String>() {
            @Override
            public void onResponse(String result) {
                updateUserInformation(mUserIndex++);
            }

            @Override
            public void onException(int status, Exception exception) {
                updateUserInformation(mUserIndex++);
            }
        });
    }

    private void requestEventComplete() {
        // Requests the event gift for the logged-in user and shows the completion view on either
        // outcome. The main card is hidden, so back then closes without the dialog.
        OnekmAPI.requestNewUserEventGift(SharedPreferenceManager.loadLoginInfo(mContext).userId, new MalangCallback<String>() {
            @Override
            public void onResponse(String result) {
                mEventMainLayout.setVisibility(View.GONE);
                mEventCompleteLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onException(int status, Exception exception) {
                mEventMainLayout.setVisibility(View.GONE);
                mEventCompleteLayout.setVisibility(View.VISIBLE);
            }
        });
    }

}
