package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubSayReadRecyclerViewAdapter;
import emotion.onekm.databinding.ClubSayReadRecyclerViewFragmentBinding;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.club.ClubSayCommentListJsonHandler;
import emotion.onekm.model.club.ClubSayDetailJsonHandler;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.ActivityAction;
import unnamed.ActivityRef;
import unnamed.ActivityTextWatcher;
import unnamed.AlertDialogBuilder2;
import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDelegate;
import unnamed.ClickHandler2;
import unnamed.ClubSayReadDialogListener;
import unnamed.ClubSayReadResponseHandler;
import unnamed.DialogUtil;
import unnamed.ErrorAlertable;
import unnamed.FocusChangeDispatcher;
import unnamed.HttpUtils;
import unnamed.LongClickHandler;
import unnamed.RequestParams;

/**
 * A club post and its comments, for the "club_say_id" extra in the club of "club_id": liking it,
 * the members who liked it, reporting the club and answering a comment (ClickHandler2's kind 13),
 * a comment's menu (LongClickHandler's kind 0), the say's menu for its writer and the club's staff
 * (ClubSayReadDialogListener), writing a comment and the next page of comments. A change answers
 * result 1.
 */
public class ClubSayReadActivity extends BaseBillingActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;

    /** Asks for the next page of comments; ClubSayReadRecyclerViewAdapter runs it on its last row. */
    public interface More {
        void run();
    }

    public ClubSayReadRecyclerViewFragmentBinding binding;
    public ClubSayReadRecyclerViewAdapter adapter;
    public String sayId;
    public String clubId;
    public ClubSayInfo sayInfo;
    /** The same say, as the say's menu (ClubSayReadDialogListener) reads it. */
    public ClubSayInfo sayItem;
    public ClubSayInfo commentListInfo;
    public boolean isReload;
    /** True while a page of comments is asked for. */
    public boolean isGettingMoreData;
    /** Parses each page of comments; a page asked for while not reloading is added below. */
    public ClubSayCommentListJsonHandler clubSayJsonHandler;
    /** The sticker picked for the next comment ("" for none), and the screen's density for its asset. */
    public String stickerUrl = "";
    public int densityDpi;
    /** The story card whose like or like-list button was tapped last. */
    public ClubSayInfo selectedSay;
    /** Set once a like was sent from this screen. */
    public boolean likeChanged;
    /** The comment being answered; its writer's name leads the comment box. */
    public ClubSayInfo replyTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClubSayReadRecyclerViewFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sayId = getIntent().getStringExtra("club_say_id");
        clubId = getIntent().getStringExtra("club_id");
        densityDpi = getResources().getDisplayMetrics().densityDpi;
        clubSayJsonHandler = new ClubSayCommentListJsonHandler(info -> showComments(info, !isReload));

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 17));
        binding.btnBack.setOnClickListener(v -> {
            CommonUiControl.hideKeyboard(this);
            getOnBackPressedDispatcher().onBackPressed();
        });
        binding.etInput.addTextChangedListener(new ActivityTextWatcher(this, (byte) 8));
        binding.etInput.setOnFocusChangeListener(new FocusChangeDispatcher(this, (byte) 1));
        binding.right.setOnClickListener(v -> {
            boolean mine = sayInfo.userInfo != null && String.valueOf(sayInfo.userInfo.id).equals(SharedPreferenceManager.loadLoginInfo(this).userId);
            DialogUtil.showListDialog(this, null, getResources().getStringArray(mine ? R.array.club_say_my_menu : R.array.club_say_manager_menu),
                    new ClubSayReadDialogListener(this, mine ? (byte) 0 : (byte) 1));
        });
        binding.btnSticker.setVisibility(View.GONE);
        binding.ivX.setOnClickListener(v -> setStickerSelected(false));
        setStickerSelected(false);
        binding.btnSend.setOnClickListener(v -> writeComment());
        binding.swipyrefreshlayout.setOnRefreshListener(this::loadSay);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadSay();
    }

    public void loadSay() {
        OnekmAPI.clubSayDetail(sayId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                binding.swipyrefreshlayout.setRefreshing(false);
                parse(new ClubSayDetailJsonHandler(info -> {
                    sayInfo = info;
                    sayItem = info;
                    showMenuButton();
                    isReload = true;
                    loadComments();
                }), response);
            }

            @Override
            public void onException(int code, Exception e) {
                binding.swipyrefreshlayout.setRefreshing(false);
            }
        });
    }

    /** A reload always asks for the first page; a next page is asked for once at a time. */
    private void loadComments() {
        if (isReload) {
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/say/comment/list.do", RequestParams.of("sayId", sayId), new ClubSayReadResponseHandler(this));
            return;
        }
        if (isGettingMoreData) {
            return;
        }
        isGettingMoreData = true;
        String untilId = commentListInfo != null ? String.valueOf(commentListInfo.untilId) : null;
        AppUtil.getClubCommentList(sayId, untilId, new CallbackDelegate(new ActivityRef(this), (byte) 10));
    }

    /** The say's menu is for its writer and for the club's leader and staff. */
    private void showMenuButton() {
        String type = sayInfo.clubInfo == null ? null : sayInfo.clubInfo.memberType;
        boolean mine = sayInfo.userInfo != null && String.valueOf(sayInfo.userInfo.id).equals(SharedPreferenceManager.loadLoginInfo(this).userId);
        binding.right.setVisibility(mine || "O".equals(type) || "A".equals(type) ? View.VISIBLE : View.GONE);
    }

    /** The menu's last item: deleting the say, after asking. */
    public void onLastMenuItemSelected() {
        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(this);
        dialog.message = getString(R.string.alert_say_delete_confirm);
        dialog.negativeText = getString(R.string.common_cancel);
        dialog.positiveText = getString(R.string.say_comment_delete_positiveText);
        dialog.positiveListener = new ActivityAction(this, (byte) 20);
        dialog.show();
    }

    private void showComments(ClubSayInfo info, boolean more) {
        isReload = false;
        if (adapter == null) {
            commentListInfo = info;
            adapter = new ClubSayReadRecyclerViewAdapter(sayInfo, info, new ClickHandler2(this, (byte) 13), new LongClickHandler(this, (byte) 0), () -> {
                if (commentListInfo != null && commentListInfo.hasMore) {
                    loadComments();
                }
            });
            binding.recyclerView.setAdapter(adapter);
            return;
        }
        adapter.setData(sayInfo, info, more);
        if (!more) {
            commentListInfo = info;
        } else {
            commentListInfo.untilId = info.untilId;
            commentListInfo.hasMore = info.hasMore;
        }
        adapter.refresh();
    }

    private void writeComment() {
        String message = binding.etInput.getText().toString().trim();
        String sticker = stickerUrl;
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(sticker)) {
            return;
        }
        binding.etInput.setText("");
        setStickerSelected(false);
        CommonUiControl.hideKeyboard(this);
        MalangCallback<String> reload = reloadingCallback();
        OnekmAPI.clubSayCommentWrite(message, sayId, SharedPreferenceManager.loadLoginInfo(this).userId, sticker, null, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                reload.onResponse(response);
            }

            @Override
            public void onException(int code, Exception e) {
                binding.etInput.setText(message);
                if (!TextUtils.isEmpty(sticker)) {
                    stickerUrl = sticker;
                    setStickerSelected(true);
                }
                reload.onException(code, e);
            }
        });
    }

    /** The text typed in the comment box, as it stands. */
    public String extractCommentText() {
        return binding.etInput.getText().toString();
    }

    /** Shows the picked sticker's preview; hiding it drops the sticker. */
    public void setStickerSelected(boolean selected) {
        binding.llPreSticker.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (!selected) {
            stickerUrl = "";
        }
    }

    /** The comment-page flag and parser under the names the request callbacks use. */
    public boolean isRequesting() {
        return isGettingMoreData;
    }

    public void setRequesting(boolean requesting) {
        isGettingMoreData = requesting;
    }

    public ClubSayCommentListJsonHandler getJsonHandler() {
        return clubSayJsonHandler;
    }

    public MalangCallback<String> reloadingCallback() {
        return new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (response == null || !response.contains("result")) {
                    CommonUiControl.processErrorMessage(ClubSayReadActivity.this, response);
                    return;
                }
                setResult(1);
                loadSay();
            }

            @Override
            public void onException(int code, Exception e) {
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3: the say was edited from its menu.
        if (requestCode == 3) {
            setResult(1);
            loadSay();
        }
    }

    private void parse(ErrorAlertable handler, String response) {
        try {
            if (handler.parse(response)) {
                handler.showErrorAlert(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
