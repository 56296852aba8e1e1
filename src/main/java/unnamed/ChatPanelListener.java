package unnamed;

import android.graphics.BitmapFactory;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.model.sticker.OnStickerItemClickListener;
import emotion.onekm.model.sticker.StickerGroupInfo;
import emotion.onekm.model.sticker.StickerUrlInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.utils.StickerUtils;

import java.util.List;

/**
 * The chat screen's sticker pager and pull-down list.
 * <ul>
 * <li>A sticker tapped in the pager is previewed above the input, and its url waits in
 * stickerUrl for the next send. The file path ends in the sticker group folder and the file name
 * (".../abc/07.png" is icon "07.png" of group "abc"); a file the group does not list is not
 * offered.</li>
 * <li>Pulling the list down loads the page of messages before the oldest one shown and puts it
 * at the top.</li>
 * </ul>
 */
public final class ChatPanelListener implements OnStickerItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        ChatListener2<List<VelmeRenMessage>> {
    public final ChatDetailActivity activity;
    public final ChatDetailBinding binding;

    public ChatPanelListener(ChatDetailBinding binding, ChatDetailActivity activity) {
        this.activity = activity;
        this.binding = binding;
    }

    public ChatPanelListener(ChatDetailActivity activity, ChatDetailBinding binding) {
        this(binding, activity);
    }

    @Override
    public void onItemClick(android.view.View v, int position, String filePath) {
        binding.ivPreSticker.setImageBitmap(BitmapFactory.decodeFile(filePath));
        String[] path = filePath.split("/");
        String stickerId = path[path.length - 2];
        String fileName = path[path.length - 1];
        StickerGroupInfo group = StickerUtils.getStickerGroupInfo(activity.getBaseContext(), stickerId);
        // Cleared first, so a file without an entry cannot be sent with the previous url.
        activity.setStickerUrl("");
        if (group != null) {
            for (StickerUrlInfo sticker : group.stickers) {
                if (sticker.iconName.equals(fileName)) {
                    activity.setStickerUrl(sticker.uri);
                    activity.setStickerPreviewVisible(true);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        ChatRoom room = activity.getChatRoom();
        if (room == null) {
            binding.swipyrefreshlayout.setRefreshing(false);
            return;
        }
        room.getPreviousMessagesByTimestamp(activity.chatDetailAdapter.earliestCreatedAt, this);
    }

    /**
     * The older page arrives oldest first; the messages not shown yet go above the list in that
     * order.
     */
    @Override
    public void onSuccess(List<VelmeRenMessage> messages) {
        binding.swipyrefreshlayout.setRefreshing(false);
        ChatMessageAdapter adapter = activity.chatDetailAdapter;
        int insertAt = 0;
        for (VelmeRenMessage message : messages) {
            String timestamp = String.valueOf(message.getCreatedAt());
            if (message.getMessageId() != null && adapter.timestamps.contains(timestamp)) {
                continue;
            }
            adapter.messages.add(insertAt++, message);
            adapter.timestamps.add(timestamp);
            adapter.updateTimeRange(message);
        }
        adapter.notifyDataSetChanged();
        ChatRoom room = activity.getChatRoom();
        if (room != null) {
            room.markAsRead();
        }
    }

    @Override
    public void onFailure(int code, Exception exception) {
        binding.swipyrefreshlayout.setRefreshing(false);
    }
}
