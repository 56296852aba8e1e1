package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import emotion.onekm.model.sticker.StickerCategory;
import emotion.onekm.adapter.chat.StickerViewAdapter;
import emotion.onekm.ui.chat.ChatDetailActivity;

import java.util.ArrayList;

/**
 * Clicks on the chat screen's input, bottom message bar, notice bar and first sticker category,
 * by kind:
 * <ul>
 * <li>0: the input field closes an open sticker or plus panel (the keyboard takes its place) and
 * scrolls to the newest message 100 ms later.</li>
 * <li>1: the bottom message bar reloads the newest messages and hides itself.</li>
 * <li>2: the notice bar folds to two lines, or unfolds when folded.</li>
 * <li>3: the small notice icon opens the notice bar; every notice of the club opens in full
 * again (-1 is stored as the last folded notice).</li>
 * <li>4: hide folds the notice bar into the small icon and stores this notice as folded.</li>
 * <li>5: the recent-stickers category is selected and the pager shows the recently used
 * stickers.</li>
 * </ul>
 */
public final class ChatPanelClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;
    public final ChatDetailBinding binding;
    public final byte kind;

    public ChatPanelClickListener(ChatDetailActivity activity, ChatDetailBinding binding, byte kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    public ChatPanelClickListener(ChatDetailBinding binding, ChatDetailActivity activity, byte kind) {
        this(activity, binding, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (binding.detailEmoticons.getVisibility() == View.VISIBLE) {
                    binding.detailEmoticons.setVisibility(View.GONE);
                    activity.setKeyboardShown(true);
                }
                new Handler(Looper.getMainLooper()).postDelayed(activity::scrollToBottom, 100L);
                return;
            case 1:
                activity.loadPreviousMessages();
                binding.llBottomMsg.getRoot().setVisibility(View.GONE);
                return;
            case 2:
                activity.setNoticeExpanded(((View) binding.llNotiView.vRect).getVisibility() == View.VISIBLE);
                return;
            case 3:
                binding.llNotiView.getRoot().setVisibility(View.VISIBLE);
                binding.ivSmallNotice.setVisibility(View.GONE);
                if (activity.getClubInfo() != null) {
                    AppPrefs.putClubTalkNotice(activity, -1L, String.valueOf(activity.getClubInfo().id));
                }
                return;
            case 4:
                binding.llNotiView.getRoot().setVisibility(View.GONE);
                binding.ivSmallNotice.setVisibility(View.VISIBLE);
                if (activity.getClubInfo() != null) {
                    AppPrefs.putClubTalkNotice(activity, activity.getNoticeId(), String.valueOf(activity.getClubInfo().id));
                }
                return;
            default:
                ArrayList<StickerCategory> categories = activity.getStickerCategories();
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setState(i == 0);
                }
                ViewPager pager = binding.llTalk.emoticonsPager;
                ((StickerViewAdapter) pager.getAdapter()).setData(AppPrefs.getStickerIds(activity.getBaseContext()));
                pager.setCurrentItem(0);
        }
    }
}
