/*
 * Binds chatRooms to RecyclerView rows. Each bind looks the room up in ChatRoomHelper.userList, by
 * room id for club rooms and by partner id for one-to-one rooms. It then fills the title, photo,
 * last message, unread badge, age and gender or member count, distance and time.
 * onCreateViewHolder finds every row view once and stores it in a ChatRowHolder, which
 * onBindViewHolder reads back. Rows are recycled, so binds set visibility and alpha on both sides
 * of each choice. ChatListResponseCallback calls refreshList after changing
 * GlobalVariable.gChatRoomList.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.adapter.chat.ChatListVelmeRenAdapter;
import emotion.onekm.utils.FontManager;
import emotion.onekm.model.chat.ChatClubInfo;
import emotion.onekm.model.chat.ChatUserInfo;
import emotion.onekm.model.chat.ChatUserList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ChatRoomListAdapter extends RecyclerView.Adapter {
    public int pageState;
    /**
     * Backs getItemCount directly, so it must be non-null before the RecyclerView asks for a
     * count.
     */
    public ArrayList<ChatRoom> chatRooms;
    /**
     * Used as the Context for inflating the footer and for reading strings, colours and fonts.
     */
    public FragmentActivity fragmentHost;
    /**
     * A bind does nothing unless this fragment is non-null and added; Glide loads are tied to it.
     */
    public ChatMainFragment chatFragment;
    public InfiniteScrollListener loadMoreState;

    /**
     * Redraws every row and clears the load-more listener's isLoading flag, so a further page load
     * is no longer marked as in progress.
     */
    public final void refreshList() {
        this.notifyDataSetChanged();
        if (this.loadMoreState != null) {
            this.loadMoreState.isLoading = false;
        }
    }

    @Override
    public final int getItemCount() {
        return this.chatRooms.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Positions at or past the list size are reported as FOOTER, all others as ITEM.
        return this.chatRooms.size() <= i ? ChatListVelmeRenAdapter.VIEW_TYPE.FOOTER.getValue() : ChatListVelmeRenAdapter.VIEW_TYPE.ITEM.getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatRowHolder chatRowHolder = (ChatRowHolder) viewHolder;
        Fragment fragment = this.chatFragment;
        Context context = this.fragmentHost;
        // Footer rows, and binds while the fragment is detached, return before touching any view,
        // so such a recycled row keeps what it showed before.
        if (this.getItemViewType(i) == ChatListVelmeRenAdapter.VIEW_TYPE.FOOTER.getValue() || fragment == null || !fragment.isAdded()) {
            return;
        }
        ChatRoom chatRoom = (ChatRoom) this.chatRooms.get(i);
        ImageView iconOnline = chatRowHolder.onlineIcon;
        TextView distanceText = chatRowHolder.distanceText;
        TextView ageText = chatRowHolder.ageText;
        RelativeLayout relativeLayout = chatRowHolder.photoRipple;
        LinearLayout contentLayout = chatRowHolder.contentLayout;
        TextView textNotiCount = chatRowHolder.notiCountText;
        ImageView iconGender = chatRowHolder.genderIcon;
        ImageView iconUserPhoto = chatRowHolder.userPhotoIcon;
        TextView messageText = chatRowHolder.messageText;
        TextView titleText = chatRowHolder.titleText;
        ImageView line2Icon = chatRowHolder.line2Icon;
        TextView userNumText = chatRowHolder.userNumText;
        TextView textTime = chatRowHolder.timeText;
        RelativeLayout talkListItem = chatRowHolder.talkListItem;

        talkListItem.setVisibility(View.VISIBLE);

        // 방 시간 설정
        String timeStr = "";
        if (chatRoom.getLastMessage() != null) {
            long lastMsgUpdatedDate = chatRoom.getLastMessage().getCreatedAt();
            long currentTimeMillis = System.currentTimeMillis();
            // More than 24 hours (86400000 ms) since the last message shows MM/dd/yyyy. Within 24
            // hours, the day of month decides: the same day shows hour and minute, otherwise the
            // date. For example, a message at 23:30 read at 08:00 is 8.5 hours old but falls on
            // another day, so it shows a date. The formats use the device's default time zone.
            if (currentTimeMillis - lastMsgUpdatedDate > 86400000L) {
                timeStr = new SimpleDateFormat("MM/dd/yyyy").format(new Date(lastMsgUpdatedDate));
            } else if (Integer.parseInt(new SimpleDateFormat("dd").format(new Date(lastMsgUpdatedDate))) == Integer.parseInt(new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis())))) {
                timeStr = AppUtils.formatHourMinute(lastMsgUpdatedDate);
            } else {
                timeStr = new SimpleDateFormat("MM/dd/yyyy").format(new Date(lastMsgUpdatedDate));
            }
        }

        String title = "";
        String memberCount = "";
        String pictureUrl = "";
        String address = "";
        int age = 0;
        String gender = "";
        boolean hasUserData = false;

        // ============== [CLUB] ==============
        if (ChatRoomHelper.isClubRoom(chatRoom)) {
            ChatUserList userList = ChatRoomHelper.userList;
            if (userList != null) {
                ChatClubInfo user = (ChatClubInfo) userList.getClubInfo().get(chatRoom.getRoomId());
                if (user != null) {
                    hasUserData = true;
                    pictureUrl = user.getThumbnail();
                    title = user.getClubName();
                    memberCount = user.getMemberCount();
                    address = user.getDistance();
                }
            } else {
                // With no userList at all, the bind stops here, before any text, photo or listener
                // is set.
                return;
            }
        }

        // ============== [USER] ==============
        else {
            ChatUserList userList = ChatRoomHelper.userList;
            if (userList != null) {
                ChatUserInfo user = (ChatUserInfo) userList.getUserInfo().get(ChatRoomHelper.partnerId(chatRoom));
                if (user != null) {
                    hasUserData = true;
                    title = user.getUserName();
                    address = user.getDistance();
                    pictureUrl = user.getSmallImagePath();
                    // When a birthday is present, the age comes from AppUtils.daysSince on it;
                    // otherwise it comes from getAge.
                    age = user.getBirthday() != null ? AppUtils.daysSince(user.getBirthday()) : Integer.valueOf(user.getAge()).intValue();
                    gender = user.getGender();
                }
            } else {
                return;
            }
        }

        // Alpha is set to 1 here and to 0.5 in the else branch because a recycled holder may carry
        // the dimmed state of an unknown room.
        if (hasUserData) {
            Glide.with(fragment).load(pictureUrl).into(iconUserPhoto);
            titleText.setText(title);
            iconUserPhoto.setAlpha(1f);
            messageText.setAlpha(1f);
            titleText.setAlpha(1f);
        } else {
            Glide.with(fragment).load(R.drawable.img_default_my_man).into(iconUserPhoto);
            titleText.setText(context.getString(ChatRoomHelper.isClubRoom(chatRoom) ? R.string.talk_unknown_club : R.string.talk_unknown_user));
            iconUserPhoto.setAlpha(0.5f);
            messageText.setAlpha(0.5f);
            titleText.setAlpha(0.5f);
        }
        // For one-to-one rooms memberCount stays empty, so this clears any club count left on a
        // recycled row.
        userNumText.setText(memberCount);

        VelmeRenMessage lastMsg = chatRoom.getLastMessage();
        if (lastMsg != null) {
            String lastMsgStr = lastMsg.getMessage();
            // The broadcast marker text is shown as an empty message.
            if (lastMsgStr.equals("JIVER_BROADCAST_MESSAGE")) lastMsgStr = "";
            messageText.setText(lastMsgStr);
        } else {
            messageText.setText("");
        }


        // INVISIBLE keeps the badge's space in the layout; a count of 7 is shown as "7".
        if (chatRoom.getUnreadMessageCount() == 0) {
            textNotiCount.setVisibility(View.INVISIBLE);
        } else {
            textNotiCount.setVisibility(View.VISIBLE);
            textNotiCount.setText(String.format("%d", chatRoom.getUnreadMessageCount()));
        }

        // The online icon is hidden on every bind that reaches this point.
        iconOnline.setVisibility(View.INVISIBLE);

        // Club rooms and rooms without data hide the age, gender and second-line icon. Only clubs
        // show the member count, which uses the medium font from FontManager.
        if (ChatRoomHelper.isClubRoom(chatRoom) || !hasUserData) {
            //user_num_count
            iconGender.setVisibility(View.GONE);
            ageText.setVisibility(View.GONE);
            line2Icon.setVisibility(View.GONE);

            if (ChatRoomHelper.isClubRoom(chatRoom)) {
                userNumText.setVisibility(View.VISIBLE);
            } else {
                userNumText.setVisibility(View.INVISIBLE);
            }
            userNumText.setTypeface(FontManager.getMedium(context));
        } else {
            iconGender.setVisibility(View.VISIBLE);
            ageText.setVisibility(View.VISIBLE);
            userNumText.setVisibility(View.INVISIBLE);
            line2Icon.setVisibility(View.VISIBLE);

            int intAge = age;

            // The age text is set before the gender check, so for a gender other than "1" or "2"
            // it is filled but hidden together with the icons.
            ageText.setText(String.format("%d", intAge));
            // "1" picks the woman icon and colour, "2" the man icon and colour.
            if (gender.equals("1")) {
                iconGender.setImageResource(R.drawable.icon_woman);
                ageText.setTextColor(context.getResources().getColor(R.color.talk_list_gender_woman));
            } else if (gender.equals("2")) {
                iconGender.setImageResource(R.drawable.icon_man);
                ageText.setTextColor(context.getResources().getColor(R.color.talk_list_gender_man));
            } else {
                iconGender.setVisibility(View.GONE);
                line2Icon.setVisibility(View.GONE);
                ageText.setVisibility(View.GONE);
            }
        }

        distanceText.setText(address);

        // A time string containing 1970 comes from a timestamp near the epoch and is hidden; an
        // empty string, used when there is no last message, keeps the view visible but blank.
        if (timeStr.contains("1970")) {
            textTime.setVisibility(View.INVISIBLE);
        } else {
            textTime.setVisibility(View.VISIBLE);
        }

        textTime.setText(timeStr);

        // Listeners are created on every bind so they capture this row's chatRoom, time string and
        // holder rather than those of an earlier room.
        contentLayout.setOnClickListener(new ClickDispatcherOtherVersion(this,chatRoom, timeStr, chatRowHolder, (byte) 0 ));
        contentLayout.setOnLongClickListener(new RoomLongClickListener(this,chatRoom, chatRowHolder));

        // The photo area gets its own click listener, separate from the content area.
        relativeLayout.setOnClickListener(new SwitchClickListenerOtherVersion(this,chatRoom,(byte) 8));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView;
        // Footer rows inflate refresh_row with a LayoutInflater from fragmentHost; item rows
        // inflate chat_list_row through CallbackHelper.inflate.
        if (i == ChatListVelmeRenAdapter.VIEW_TYPE.FOOTER.getValue()) {
            inflateView = LayoutInflater.from(this.fragmentHost).inflate(R.layout.refresh_row, viewGroup, false);
        } else {
            inflateView = CallbackHelper.inflate(viewGroup, R.layout.chat_list_row, viewGroup, false);
        }
        ChatRowHolder chatRowHolder = new ChatRowHolder(inflateView);
        // Every view is looked up once here so binds avoid findViewById; for a layout lacking an
        // id, the lookup returns null and that holder field stays null.
        RelativeLayout relativeLayout = inflateView.findViewById(R.id.userPhotoRippleView);
        ImageView iconUserPhoto = inflateView.findViewById(R.id.iv_user_photo);
        TextView textTitle = inflateView.findViewById(R.id.tv_title);
        TextView textMessage = inflateView.findViewById(R.id.tv_message);
        TextView textNotiCount = inflateView.findViewById(R.id.tv_noti_count);
        TextView textDistance = inflateView.findViewById(R.id.tv_distance);
        TextView textTime = inflateView.findViewById(R.id.tv_time);
        TextView textAge = inflateView.findViewById(R.id.tv_age);
        TextView textUserNumCount = inflateView.findViewById(R.id.tv_user_num_count);

        ImageView iconOnline = inflateView.findViewById(R.id.iv_icon_online);
        ImageView iconGender = inflateView.findViewById(R.id.iv_gender);
        LinearLayout llContent = inflateView.findViewById(R.id.ll_content);
        ImageView iconLine2 = inflateView.findViewById(R.id.iv_line2);


        RelativeLayout talkListItem = (RelativeLayout) inflateView.findViewById(R.id.ll_talk_list_item);

        chatRowHolder.photoRipple = relativeLayout;
        chatRowHolder.userPhotoIcon = iconUserPhoto;
        chatRowHolder.titleText = textTitle;
        chatRowHolder.messageText = textMessage;
        chatRowHolder.notiCountText = textNotiCount;
        chatRowHolder.distanceText = textDistance;
        chatRowHolder.timeText = textTime;
        chatRowHolder.ageText = textAge;
        chatRowHolder.userNumText = textUserNumCount;
        chatRowHolder.onlineIcon = iconOnline;
        chatRowHolder.genderIcon = iconGender;
        chatRowHolder.contentLayout = llContent;
        chatRowHolder.line2Icon = iconLine2;
        chatRowHolder.talkListItem = talkListItem;

        return chatRowHolder;
    }
}
