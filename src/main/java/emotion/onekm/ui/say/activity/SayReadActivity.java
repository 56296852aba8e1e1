package emotion.onekm.ui.say.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.adapter.chat.StickerViewAdapter;
import emotion.onekm.model.sticker.StickerCategory;
import emotion.onekm.adapter.say.SayReadRecyclerViewAdapter;
import emotion.onekm.databinding.SayReadRecyclerViewFragmentBinding;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.model.say.CommentListInfo;
import emotion.onekm.model.say.SayCommentListJsonHandler;
import emotion.onekm.model.say.SayDetailJsonHandler;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.ErrorAlertable;
import unnamed.FocusChangeDispatcher;
import unnamed.LongClickHandler;
import unnamed.SayReadClickListener;

import uk.me.lewisdeane.ldialogs.CustomDialog;

import java.util.ArrayList;

/**
 * A say and its comments, for the "say_id" extra: liking it, the users who liked it, writing a
 * comment (with the keyboard up at once when the "keyboard" extra is true), deleting one's own
 * comments, and the next page of comments. A change answers RESULT_OK.
 */
public class SayReadActivity extends BaseBillingActivity {
    public static final int REQUEST_CODE = 0;

    /** Asks for the next page of comments; SayReadRecyclerViewAdapter runs it on its last row. */
    public interface More {
        void run();
    }

    public SayReadRecyclerViewFragmentBinding binding;
    public SayReadRecyclerViewAdapter adapter;
    public String sayId;
    public SayInfo sayInfo;
    public CommentListInfo commentData;
    /** The comment that a reply is being written to; cleared when writing fails. */
    public CommentInfo pendingComment;
    /** True while the comments are reloaded from their first page. */
    public boolean isReload;
    /** The sticker chosen for the next comment (SayReadClickListener sends it), or "" for none. */
    public String stickerUrl = "";
    /** The sticker panel's category rows (StickerCategory), in the panel's order. */
    public ArrayList stickerCategories = new ArrayList();
    /** Set when the say's like button sends a like. */
    public boolean likeRequested;
    private boolean mLoadingComments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SayReadRecyclerViewFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sayId = getIntent().getStringExtra("say_id");

        binding.btnBack.setOnClickListener(new SayReadClickListener(this, (byte) 6));
        binding.btnSticker.setOnClickListener(new SayReadClickListener(this, (byte) 1));
        binding.ivX.setOnClickListener(new SayReadClickListener(this, (byte) 7));
        binding.llTalk.emoticonsPager.setAdapter(new StickerViewAdapter((v, position, sticker) -> {
            stickerUrl = sticker;
            Glide.with(this).load(sticker).into(binding.ivPreSticker);
            showStickerPreview(true);
        }));
        View recent = getLayoutInflater().inflate(R.layout.chat_sticker_category_row, binding.llTalk.llCategory, false);
        stickerCategories.add(new StickerCategory(getBaseContext(), recent, R.drawable.icon_chat_sticker_recent));
        recent.setTag(0);
        recent.setOnClickListener(new SayReadClickListener(this, (byte) 5)); // the recently used stickers
        binding.llTalk.llCategory.addView(recent);
        recent.performClick();
        binding.right.setOnClickListener(new SayReadClickListener(this, (byte) 0)); // the own-say menu, or the writer's says
        binding.btnSend.setOnClickListener(new SayReadClickListener(this, (byte) 2));
        binding.etInput.addTextChangedListener(new ActivityTextWatcher(this, (byte) 23));
        binding.etInput.setOnFocusChangeListener(new FocusChangeDispatcher(this, (byte) 6));
        binding.swipyrefreshlayout.setOnRefreshListener(this::loadSay);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (getIntent().getBooleanExtra("keyboard", false)) {
            binding.etInput.requestFocus();
        }
        loadSay();
    }

    private void loadSay() {
        OnekmAPI.sayDetail(sayId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                binding.swipyrefreshlayout.setRefreshing(false);
                SayDetailJsonHandler handler = new SayDetailJsonHandler(info -> {
                    sayInfo = info;
                    isReload = true;
                    loadComments();
                });
                parse(handler, response);
            }

            @Override
            public void onException(int code, Exception e) {
                binding.swipyrefreshlayout.setRefreshing(false);
            }
        });
    }

    private void loadComments() {
        if (mLoadingComments) {
            return;
        }
        mLoadingComments = true;
        final boolean more = !isReload;
        String untilId = more && commentData != null ? commentData.untilCommentId : null;
        OnekmAPI.sayCommentList(sayId, untilId, null, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                mLoadingComments = false;
                SayCommentListJsonHandler handler = new SayCommentListJsonHandler(info -> showComments(info, more));
                parse(handler, response);
            }

            @Override
            public void onException(int code, Exception e) {
                mLoadingComments = false;
            }
        });
    }

    /** Loads the say and its comments again from the first page, as after a like. */
    public void refreshComments() {
        loadSay();
    }

    private void showComments(CommentListInfo info, boolean more) {
        isReload = false;
        if (adapter == null) {
            commentData = info;
            adapter = new SayReadRecyclerViewAdapter(this, sayInfo, info, new SayReadClickListener(this, (byte) 4), new LongClickHandler(this, (byte) 1), () -> {
                if (commentData != null && commentData.hasReadMore) {
                    loadComments();
                }
            });
            binding.recyclerView.setAdapter(adapter);
            return;
        }
        adapter.setData(sayInfo, info, more);
        if (!more) {
            commentData = info;
        } else {
            commentData.untilCommentId = info.untilCommentId;
            commentData.hasReadMore = info.hasReadMore;
        }
        adapter.notifyDataSetChanged();
    }

    /** After a change the say is loaded again and the caller is told that it changed. */
    public MalangCallback<String> reloadingCallback() {
        return new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (response == null || !response.contains("result")) {
                    CommonUiControl.processErrorMessage(SayReadActivity.this, response);
                    return;
                }
                setResult(RESULT_OK);
                loadSay();
            }

            @Override
            public void onException(int code, Exception e) {
            }
        };
    }

    /** The comment being written, as the input holds it. */
    public String getMessageText() {
        return binding.etInput.getText().toString();
    }

    public void showLoading() {
        showProgressDialog();
    }

    /** Shows or hides the chosen sticker's preview above the comment input. */
    public void showStickerPreview(boolean show) {
        binding.llPreSticker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }

    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    /** The menu of one's own say (R.array.my_say_menu): 0 edits it, 1 deletes it after asking. */
    public void onMySayMenu(int which) {
        if (sayInfo == null) {
            return;
        }
        if (which == 0) {
            Intent intent = new Intent(this, SayWriteActivity.class);
            intent.putExtra("say_info", sayInfo);
            startActivityForResult(intent, REQUEST_CODE);
            return;
        }
        CommonUiControl.showCustomDialog(this, getString(R.string.app_name), getString(R.string.alert_say_delete_confirm),
                getString(R.string.common_ok), getString(R.string.common_cancel), new CustomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick() {
                        OnekmAPI.sayDelete(sayId, new MalangCallback<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (response == null || !response.contains("result")) {
                                    CommonUiControl.processErrorMessage(SayReadActivity.this, response);
                                    return;
                                }
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onException(int code, Exception e) {
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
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
