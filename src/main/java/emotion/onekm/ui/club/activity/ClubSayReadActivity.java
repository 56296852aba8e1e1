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
import emotion.onekm.model.club.ClubSayCommentListJsonHandler;
import emotion.onekm.model.club.ClubSayDetailJsonHandler;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;
import unnamed.ErrorAlertable;

/**
 * A club post and its comments, for the "club_say_id" extra in the club of "club_id": liking it,
 * the members who liked it, reporting the club, writing a comment, deleting one's own comments
 * and the next page of comments. A change answers result 1.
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

        binding.btnBack.setOnClickListener(v -> {
            CommonUiControl.hideKeyboard(this);
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.btnSticker.setVisibility(View.GONE);
        binding.ivX.setOnClickListener(v -> setStickerSelected(false));
        setStickerSelected(false);
        binding.btnSend.setOnClickListener(v -> writeComment());
        binding.swipyrefreshlayout.setOnRefreshListener(this::loadSay);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadSay();
    }

    private void loadSay() {
        OnekmAPI.clubSayDetail(sayId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                binding.swipyrefreshlayout.setRefreshing(false);
                parse(new ClubSayDetailJsonHandler(info -> {
                    sayInfo = info;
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

    private void loadComments() {
        if (isGettingMoreData) {
            return;
        }
        isGettingMoreData = true;
        final boolean more = !isReload;
        String untilId = more && commentListInfo != null ? String.valueOf(commentListInfo.untilId) : null;
        OnekmAPI.clubSayCommentList(sayId, untilId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                isGettingMoreData = false;
                parse(clubSayJsonHandler, response);
            }

            @Override
            public void onException(int code, Exception e) {
                isGettingMoreData = false;
            }
        });
    }

    private void showComments(ClubSayInfo info, boolean more) {
        isReload = false;
        if (adapter == null) {
            commentListInfo = info;
            adapter = new ClubSayReadRecyclerViewAdapter(sayInfo, info, this::onItemClick, this::onItemLongClick, () -> {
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

    private void onItemClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_like && sayInfo != null && sayInfo.cardInfo != null) {
            String mode = sayInfo.cardInfo.isLiked ? "unlike" : "like";
            OnekmAPI.clubSayLike(sayId, mode, SharedPreferenceManager.loadLoginInfo(this).userId, reloadingCallback());
        } else if (id == R.id.rl_btn_like_user) {
            Intent intent = new Intent(this, ClubSayLikeListActivity.class);
            intent.putExtra("say_id", sayId);
            open(intent);
        } else if (id == R.id.iv_clubsay_police) {
            Intent intent = new Intent(this, ClubPoliceActivity.class);
            intent.putExtra("club_id", clubId);
            intent.putExtra("parent_activity", "ClubSayReadActivity");
            open(intent);
        }
    }

    /** A long press on one's own comment offers to delete it. */
    private boolean onItemLongClick(View v) {
        if (!(v.getTag() instanceof ClubSayInfo)) {
            return false;
        }
        ClubSayInfo comment = (ClubSayInfo) v.getTag();
        final String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        if (comment.userInfo == null || comment.commentInfo == null || !TextUtils.equals(String.valueOf(comment.userInfo.id), userId)) {
            return false;
        }
        final String commentId = String.valueOf(comment.commentInfo.id);
        ClubSettingActions.confirm(this, getString(R.string.comment_delete_confirm),
                () -> OnekmAPI.clubSayCommentDelete(commentId, userId, reloadingCallback()));
        return true;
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
        OnekmAPI.clubSayCommentWrite(message, sayId, SharedPreferenceManager.loadLoginInfo(this).userId, sticker, null, reloadingCallback());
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

    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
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
