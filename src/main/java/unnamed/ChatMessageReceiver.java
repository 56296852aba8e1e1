/*
 * Handles chat room events for the chat screen by reading state from ChatDetailActivity: its open
 * room, list layout, adapter, club and profile info. onReceived drops events for any other room,
 * measures whether the reader is at the bottom, and then branches on the message type. User
 * messages may fill the bottom banner through showBottomMessage, and both user and admin messages
 * are added, scrolled to when fitting and marked read. Participant changes are ignored, and any
 * exception in onReceived is printed and swallowed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;
import com.velmeren.user.User;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The chat screen's room listener, registered once the room is entered. Messages of the open room
 * are added to the list; one from someone else, while the reader is scrolled up, also shows the
 * sender in the bottom banner. An admin message of type "110" reloads the club notice.
 */
public final class ChatMessageReceiver implements VelmeRen.ChatRoomListener {
    public final ChatDetailActivity activity;
    public final Context context;

    public ChatMessageReceiver(ChatDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onReceived(ChatRoom room, VelmeRenMessage message) {
        try {
            ChatRoom openRoom = activity.getChatRoom();
            if (openRoom == null || !room.getRoomId().equals(openRoom.getRoomId())) {
                return;
            }
            LinearLayoutManager manager = activity.linearLayoutManager;
            // Measured before the message is added, because addMessage grows the count by one and
            // the check would then fail. With 10 items and last visible position 9, 9 >= 9 is
            // true; with last visible 7 it is false.
            boolean atBottom = manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1;
            if ("user".equals(message.getType())) {
                // Compared ignoring case, so the reader's own message never shows the banner and
                // always scrolls the list down.
                boolean isMe = AppPrefs.loadLoginInfo(context).userId.equalsIgnoreCase(message.getSenderId());
                if (!atBottom && !isMe) {
                    showBottomMessage(message);
                }
                activity.chatDetailAdapter.addMessage(message);
                if (isMe || atBottom) {
                    activity.scrollToBottom();
                }
                // Every user or admin message of the open room marks the room read, whether or not
                // the list scrolled.
                openRoom.markAsRead();
            } else if ("admin".equals(message.getType())) {
                // A missing "type" key throws here; the catch below then swallows it, and the
                // message is not added.
                String type = message.getData().get("type").getAsString();
                if (activity.getClubInfo() != null && "110".equalsIgnoreCase(type)) {
                    AppUtil.getChatNotice(context, activity.getClubInfo().id, new ChatDetailListener(activity, (byte) 3));
                }
                activity.chatDetailAdapter.addMessage(message);
                // Admin messages never show the banner; they only follow the list when the reader
                // is already at the bottom.
                if (atBottom) {
                    activity.scrollToBottom();
                }
                openRoom.markAsRead();
            }
        } catch (Exception e) {
            // Any failure leaves the list as it was, without the new message.
            e.printStackTrace();
        }
    }

    /** In a club the sender must be a listed member, else no banner is shown. */
    private void showBottomMessage(VelmeRenMessage message) {
        String name;
        String imagePath;
        if (activity.isClubChat()) {
            ClubMemberInfo member = activity.chatDetailAdapter.findMember(message.getSenderId());
            // A sender missing from the adapter's member list gets no banner, but the message is
            // still added by the caller.
            if (member == null) {
                return;
            }
            name = member.name;
            imagePath = member.smallImagePath;
        } else {
            // Outside a club, the banner names the screen's profile instead of looking up the
            // sender id.
            name = activity.getProfileInfo().userName;
            imagePath = activity.getProfileInfo().smallImagePath;
        }
        MultiViewBinding banner = activity.binding.llBottomMsg;
        banner.getRoot().setVisibility(View.VISIBLE);
        // The corner radius is the dip_3 dimension converted to pixels.
        Glide.with(activity).load(imagePath)
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(
                        activity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)))
                .into((ImageView) banner.second);
        ((TextView) banner.third).setText(name);
        ((TextView) banner.fourth).setText(message.getMessage());
    }

    @Override
    public void onParticipantAdded(ChatRoom room, User participant) {
    }

    @Override
    public void onParticipantRemoved(ChatRoom room, User participant) {
    }
}
