/*
 * Shows one club's detail screen: a RecyclerView of the header and posts with swipe-to-refresh, a
 * bottom join/enter button, and a title bar that starts fully transparent. onCreate builds the
 * adapter from the "club_info" and "category" intent extras, then loadClubInfo asks
 * AppUtil.getClubView for the club named by the "club_id" extra. Posts are fetched by
 * loadComments, which POSTs to /club/say/list.do and can ask for a later page. onActivityResult
 * decides which of the two loads runs again after a child screen returns. onResume also reloads
 * the club info when the shared "set_helper" string reads "true", resetting it to "false" first.
 */
package emotion.onekm.ui.club.activity;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubCommentListJsonHandler;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.login.LoginInfo;

import me.grantland.widget.AutofitTextView;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.ClubDetailCallback;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackAdapter3;
import unnamed.CallbackHelper;
import unnamed.ClickHandler2;
import unnamed.ClickListener;
import unnamed.ClickRouter;
import unnamed.ClubDetailAdapter;
import unnamed.DeleteConfirmListener;
import unnamed.ErrorReporter2;
import unnamed.HttpUtils;
import unnamed.MultiTypeCallback2;
import unnamed.AlertDialogBuilder2;
import unnamed.RequestParams;
import unnamed.ResourceUtils;
import unnamed.ResultDispatcher;
import unnamed.ScrollDispatcher;
import unnamed.TaggedCallbackAdapter;

// 클럽 상세의 액티비티
public class ClubDetailActivity extends BaseBillingActivity {

    /**
     * Title bar; onCreate sets its alpha to 0, so it starts invisible.
     */
    public RelativeLayout titleLayout = null;
    public AutofitTextView titleNickname = null;

    /**
     * Built in onCreate around commentCallback.
     */
    public ClubCommentListJsonHandler commentHandler;

    // 클럽 정보
    public ClubInfo clubInfo;
    /** The id of the club shown, once its info has loaded. */
    public long clubId;

    public RecyclerView commentList;
    public LinearLayoutManager layoutManager = null;
    public ClubDetailAdapter adapter;
    public RelativeLayout policeRipple = null;

    // 스와이프 새로고침 레이아웃
    public SwipeRefreshLayout refreshLayout;

    /**
     * loadComments sends an "untilId" only while both this flag and canLoadMore are true; refresh
     * clears this flag so the next request starts from the first page.
     */
    public boolean loadMoreEnabled = false;
    public boolean canLoadMore;
    /**
     * The value loadComments turns into the "untilId" string when asking for a later page.
     */
    public int commentCount;

    // 스크롤 기준 위치
    public int scrollThreshold = 0;
    /**
     * Replaced in onCreate by the pixel size of 56dp divided by 100; at density 3.0 that is 168px,
     * giving 1.68.
     */
    public float scaleFactor = 2.0f;

    // 가입/입장 버튼
    public TextView joinTextView;
    public LinearLayout joinLayout;
    public static final int UNSET = 0;
    public long updateTime;
    public ImageView talkIcon;

    /**
     * commentCallback is handed to commentHandler and actionListener becomes the adapter's
     * clickListener in onCreate.
     */
    public final TaggedCallbackAdapter commentCallback = new TaggedCallbackAdapter(this, (byte) 9);
    public final ClubDetailCallback itemListener = new ClubDetailCallback(this);
    public final ClickHandler2 actionListener = new ClickHandler2(this, (byte) 8);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so this reload runs when the child screen for
        // request 0 returns without RESULT_OK.
        if (resultCode == 0 && requestCode == 0){
            loadClubInfo();
        }else if (resultCode == 1 && requestCode == 2){
            loadComments();
        }else if (resultCode == -1 && requestCode == 1){
            // resultCode -1 is RESULT_OK; the transition is overridden after finish() so that it
            // applies to this exit, sliding out to the right, and then event 10026 is sent.
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);

            ErrorReporter2.sendEvent(10026);
        }else if (resultCode == 1 && requestCode == 3){
            loadComments();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_read_recycler_view_fragment);
        // Back presses go to BackPressCallback; because it is registered with this activity as the
        // lifecycle owner, the callback is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 14));

        this.titleLayout = findViewById(R.id.titleLayout);
        CommonUiControl.setAlphaForView(titleLayout, 0.0F);
        this.titleNickname = findViewById(R.id.titleNicknameTextView);

        commentHandler = new ClubCommentListJsonHandler(commentCallback);
        this.commentList = findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this);
        this.layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.commentList.setLayoutManager(this.layoutManager);

        this.policeRipple = findViewById(R.id.policeRippleView);

        talkIcon = (ImageView) findViewById(R.id.iv_club_talk_icon);
        joinTextView = (TextView) findViewById(R.id.tv_club_join);

        joinLayout = (LinearLayout) findViewById(R.id.ll_bottom_join);
        joinLayout.setOnClickListener(new ClickRouter(this, (byte) 14));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new MultiTypeCallback2(this, (byte) 9));
        this.commentList.addOnScrollListener(new ScrollDispatcher(this, (byte) 0));

        // getParcelableExtra returns null when the extra is absent, so the adapter may start
        // without club info.
        ClubInfo tempClubInfo = getIntent().getParcelableExtra("club_info");
        String selectTab = getIntent().getStringExtra("category");

        ClubDetailCallback headerCallback = new ClubDetailCallback(this);
        ClubDetailCallback sayCallback = new ClubDetailCallback(this);

        adapter = new ClubDetailAdapter();
        adapter.userPhotoUrl = null;
        adapter.clubInfo = tempClubInfo;
        adapter.selectedUrl = selectTab;
        adapter.clickListener = actionListener;
        adapter.headerCallback = headerCallback;
        adapter.sayCallback = sayCallback;

        commentList.setAdapter(adapter);

        // Cleared before the first load so that a "true" left from earlier does not make onResume,
        // which follows onCreate, load the club a second time.
        AppPrefs.putOtherString(this, "set_helper", "false");
        loadClubInfo();

        View backRippleView = (RelativeLayout) findViewById(R.id.backRippleView);
        // One listener, built around backRippleView, serves both the back view and the police
        // view.
        View.OnClickListener backClickListener = new ClickListener(this, backRippleView, (byte) 5);
        backRippleView.setOnClickListener(backClickListener);
        this.policeRipple.setOnClickListener(backClickListener);

        // 133dp in pixels; at density 2.0 this is 266px.
        scrollThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133, currentActivity.getResources().getDisplayMetrics());
        // The (int) cast drops the fraction before the value is stored as a float.
        float maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, currentActivity.getResources().getDisplayMetrics());
        scaleFactor = maxHeight / 100.0f;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check must come first, because equals is called on the returned string.
        if (AppPrefs.getOtherString(this, "set_helper") != null && AppPrefs.getOtherString(this, "set_helper").equals("true")){
            AppPrefs.putOtherString(this, "set_helper", "false");
            loadClubInfo();
        }
    }

    // 가입 버튼 상태 업데이트
    public final void updateJoinButton(){

        // The talk icon is hidden first, so only member types M, O and A show it again.
        talkIcon.setVisibility(View.GONE);

        // "" gives the join text; "M", "O" or "A" give the enter text and the icon; "C" gives the
        // cancel text; any other value leaves the text unchanged. memberType must be non-null
        // here.
        if(clubInfo.memberType.equals("")){
            joinTextView.setText(getResources().getString(R.string.club_add_btn));
        } else if(clubInfo.memberType.equals("M") || clubInfo.memberType.equals("O") || clubInfo.memberType.equals("A")){
            joinTextView.setText(getResources().getString(R.string.club_enter_btn));
            talkIcon.setVisibility(View.VISIBLE);
        } else if(clubInfo.memberType.equals("C")){
            joinTextView.setText(getResources().getString(R.string.club_cancel_btn));
        }

        LoginInfo loginInfo = AppPrefs.loadLoginInfo(getBaseContext());
        // Nothing here makes the police view visible again once a logged-out user has hidden it.
        if (!loginInfo.isLogin) {
            policeRipple.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the user to confirm deleting post saySeq; only OK runs DeleteConfirmListener, and
     * Cancel has no listener.
     */
    public final void showDeleteDialog(int saySeq) {
        String title = getResources().getString(R.string.app_name);
        String message = getResources().getString(R.string.alert_say_delete_confirm);
        String ok = getResources().getString(R.string.common_ok);
        String cancel = getResources().getString(R.string.common_cancel);
        DeleteConfirmListener listener = new DeleteConfirmListener(this, saySeq);
        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(this);
        dialog.title = title;
        dialog.message = message;
        dialog.negativeText = cancel;
        dialog.positiveText = ok;
        dialog.negativeListener = null;
        dialog.positiveListener = listener;
        dialog.show();
    }

    public final void loadClubInfo() {
        // Read again from the intent on every call; a missing or empty id sends no request.
        String clubId = getIntent().getStringExtra("club_id");
        if(clubId == null || clubId.length() == 0)
            return;
        CallbackAdapter3 callback = new CallbackAdapter3(this, (byte) 9);
        AppUtil.getClubView(clubId, callback);
    }

    public final void loadComments() {
        // With paging off, until stays null and TextUtils.isEmpty leaves out "untilId", so the
        // server returns the first page.
        String clubId = getIntent().getStringExtra("club_id");
        String myUserId = AppPrefs.loadLoginInfo(this).userId;

        String until = null;
        if(loadMoreEnabled && canLoadMore){
            StringBuilder untilBuilder = new StringBuilder();
            // The page marker is derived from commentCount and is used only when both paging flags
            // are set.
            until = ResourceUtils.appendToString(commentCount, "", untilBuilder);
        }

        ResultDispatcher callback = new ResultDispatcher(this, (byte) 7);
        RequestParams params = CallbackHelper.paramsOf("clubId", clubId, "userId", myUserId);
        if (!TextUtils.isEmpty(until)) {
            params.put("untilId", until);
        }
        // The response goes to ResultDispatcher with tag 7.
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/say/list.do", params, callback);
    }

    /** After a post is deleted: the posts load again from the first page. */
    public final void refresh() {
        // Must be cleared before loadComments, which reads it to decide whether to send "untilId".
        loadMoreEnabled = false;
        loadComments();
    }

    /** Asks for the next page of the club's posts; ClubDetailRecyclerViewAdapter runs it when its load row is bound. */
    public interface More {
        void run();
    }

    /** Told the club's new info after the adapter changes it (joining, leaving). */
    public interface ClubInfoRefreshListener {
        void onRefresh(ClubInfo clubInfo);
    }

    /** Opens the club's settings from the adapter's header. */
    public interface ClubSettingListener {
        void showClubSetView();
    }
}
