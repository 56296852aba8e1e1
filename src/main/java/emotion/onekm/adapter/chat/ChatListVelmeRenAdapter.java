package emotion.onekm.adapter.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.velmeren.VelmeRen;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.model.chat.ChatClubInfo;
import emotion.onekm.model.chat.ChatUserInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.widget.RecyclerViewOnScrollListener;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SendBirdUtils;
import unnamed.ChatRoomHelper;

import java.util.ArrayList;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * Adapter for the chat room list. Each room is one row, and an optional extra footer row
 * (refresh_row) comes after the rooms when the footer is enabled. Names, photos and details come
 * from ChatRoomHelper.userList, not from the room itself.
 */
public class ChatListVelmeRenAdapter extends RecyclerView.Adapter<ChatListVelmeRenAdapter.ViewHolder> {

    private static final String TAG = "ChatRecyclerViewAdapter";
    private Context mContext;
    private Fragment mFragment;
    private RecyclerViewOnScrollListener mRecyclerViewOnScrollListener;

    /**
     * This is the same list the caller passes to the constructor. Removals after a room is hidden
     * change the caller's list too.
     */
    public ArrayList<ChatRoom> mChatRooms = new ArrayList<>();
    /**
     * Holds the adapter position of the last row tapped to open a chat.
     */
    public int mCurrntPostion = 0;
    private boolean isFooterEnabled = false;


    public ChatListVelmeRenAdapter(Fragment fragment, ArrayList<ChatRoom> chatRooms){
        mFragment = fragment;
        mContext = fragment.getActivity();
        mChatRooms = chatRooms;
    }

    public void setRecyclerViewOnScrollListener(RecyclerViewOnScrollListener recyclerViewOnScrollListener) {
        mRecyclerViewOnScrollListener = recyclerViewOnScrollListener;
    }

    /**
     * Use this instead of plain notifyDataSetChanged so the scroll listener's loading state is
     * cleared once the list is redrawn.
     */
    public void setNotifyDataSetChanged(){
        notifyDataSetChanged();
        if (mRecyclerViewOnScrollListener != null)
            mRecyclerViewOnScrollListener.setLoadingCompleted();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RippleView mPhotoLayout;
        private ImageView mPhotoImageView;
        private TextView mTitleTextView;
        private TextView mDescriptionTextView;
        private TextView mNoticeCountTextView;
        private TextView mDistanceTextView;
        private TextView mTimeTextView;
        private TextView mAgeTextView;
        private TextView mUserCountTextView;
        private ImageView mOnlineImageView;
        private ImageView mGenderImageView;
        private LinearLayout mContentLayout;
        private ImageView mLineImageView;
        private RelativeLayout mChatListLayout;

        public ViewHolder(View view) {
            super(view);
            mPhotoLayout = (RippleView) view.findViewById(R.id.userPhotoRippleView);
            mPhotoImageView = (ImageView) view.findViewById(R.id.iv_user_photo);
            mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
            mDescriptionTextView = (TextView) view.findViewById(R.id.tv_message);
            mNoticeCountTextView = (TextView) view.findViewById(R.id.tv_noti_count);
            mDistanceTextView = (TextView) view.findViewById(R.id.tv_distance);
            mTimeTextView = (TextView) view.findViewById(R.id.tv_time);
            mAgeTextView = (TextView) view.findViewById(R.id.tv_age);
            mUserCountTextView = (TextView) view.findViewById(R.id.tv_user_num_count);
            mOnlineImageView = (ImageView) view.findViewById(R.id.iv_icon_online);
            mGenderImageView = (ImageView) view.findViewById(R.id.iv_gender);
            mContentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            mLineImageView = (ImageView) view.findViewById(R.id.iv_line2);
            mChatListLayout = (RelativeLayout) view.findViewById(R.id.ll_talk_list_item);
        }
    }

    @Override
    public ChatListVelmeRenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == VIEW_TYPE.FOOTER.getValue()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.refresh_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_row, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The footer has no chat room behind it. Any position at or beyond mChatRooms.size() is
        // the footer.
        if (getItemViewType(position) == VIEW_TYPE.FOOTER.getValue()) {
            return;
        }

        // The early returns below leave a recycled holder showing whatever it was last bound to.
        // Glide.with(mFragment) further down needs an attached fragment.
        if(mFragment==null) return;

        if(!mFragment.isAdded()) return;

        final ChatRoom chatRoom = mChatRooms.get(position);
        viewHolder.mChatListLayout.setVisibility(View.VISIBLE);

        String title = "", message = "", time = "", distance = "", userCount = "";
        int age = 0;
        String thumbnailPath = "", gender = "";

        // With no last message the time is empty. An empty string does not contain "1970", so the
        // time view stays visible but blank.
        time = (chatRoom.getLastMessage() == null)? "" : SendBirdUtils.getTalkListTime(chatRoom.getLastMessage().getCreatedAt());
        boolean hasChatInfo = false;
        if (ChatRoomHelper.isClubRoom(chatRoom)) {

            // Until the shared member list is loaded, the row is not bound at all.
            if(ChatRoomHelper.userList == null) return ;

            // Club info is keyed by room id, while user info below is keyed by the display member
            // id.
            ChatClubInfo chatClubInfo = ChatRoomHelper.userList.getClubInfo().get(chatRoom.getRoomId());

            if (chatClubInfo != null) {
                hasChatInfo = true;
                thumbnailPath = chatClubInfo.getThumbnail();
                title = chatClubInfo.getClubName();
                userCount = chatClubInfo.getMemberCount();
                distance = chatClubInfo.getDistance();
            }
        } else {

            if(ChatRoomHelper.userList==null) return;

            ChatUserInfo chatUserInfo = ChatRoomHelper.userList.getUserInfo().get(ChatRoomHelper.partnerId(chatRoom));
            if (chatUserInfo != null) {
                hasChatInfo = true;

                thumbnailPath = chatUserInfo.getSmallImagePath();
                title = chatUserInfo.getUserName();
                // The birthday is preferred when present. Otherwise the age string is parsed, and
                // Integer.valueOf throws NumberFormatException if it is null or not numeric.
                if(chatUserInfo.getBirthday() != null)
                    age = DateTimeUtils.getAgeFromBirthday(chatUserInfo.getBirthday());
                else
                    age = Integer.valueOf(chatUserInfo.getAge());
                gender = chatUserInfo.getGender();
                distance = chatUserInfo.getDistance();
            }
        }

        // Alpha and title are set in both branches because holders are recycled. Rooms with no
        // matching info are dimmed to 0.5 and show a default photo.
        if (hasChatInfo) {
            Glide.with(mFragment)
                    .load(thumbnailPath)
                    .into(viewHolder.mPhotoImageView);

            viewHolder.mTitleTextView.setText(title);

            viewHolder.mPhotoImageView.setAlpha(1.0f);
            viewHolder.mDescriptionTextView.setAlpha(1.0f);
            viewHolder.mTitleTextView.setAlpha(1.0f);
        }
        else{

            Glide.with(mFragment)
                    .load(R.drawable.img_default_my_man)
                    .into(viewHolder.mPhotoImageView);

            int string = ChatRoomHelper.isClubRoom(chatRoom) ? R.string.talk_unknown_club : R.string.talk_unknown_user;
            viewHolder.mTitleTextView.setText(mContext.getString(string));

            viewHolder.mPhotoImageView.setAlpha(0.5f);
            viewHolder.mDescriptionTextView.setAlpha(0.5f);
            viewHolder.mTitleTextView.setAlpha(0.5f);
        }
        viewHolder.mUserCountTextView.setText(userCount);

        VelmeRenMessage latestMessage = chatRoom.getLastMessage();
        if (latestMessage != null) {
            message = latestMessage.getMessage();
            // A message equal to this marker text is shown as an empty preview.
            if(message.equals("JIVER_BROADCAST_MESSAGE")){
                message = "";
            }
            viewHolder.mDescriptionTextView.setText(message);
        } else {
            viewHolder.mDescriptionTextView.setText("");
        }


        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift when
        // the count drops to zero.
        if (chatRoom.getUnreadMessageCount() == 0) {
            viewHolder.mNoticeCountTextView.setVisibility(View.INVISIBLE);
        }
        else{
            viewHolder.mNoticeCountTextView.setVisibility(View.VISIBLE);
            viewHolder.mNoticeCountTextView.setText(String.format("%d", chatRoom.getUnreadMessageCount()));
        }
        // The online icon is hidden for every row.
        viewHolder.mOnlineImageView.setVisibility(View.INVISIBLE);
        // Age and gender appear only for one-to-one rooms with known user info. Gender "1" means
        // woman and "2" means man; any other value hides the gender icon, the divider line and the
        // age.
        if (!ChatRoomHelper.isClubRoom(chatRoom) && hasChatInfo) {
            viewHolder.mGenderImageView.setVisibility(View.VISIBLE);
            viewHolder.mAgeTextView.setVisibility(View.VISIBLE);
            viewHolder.mUserCountTextView.setVisibility(View.INVISIBLE);
            viewHolder.mLineImageView.setVisibility(View.VISIBLE);
            viewHolder.mAgeTextView.setText(String.format("%d", age));

            if (gender.equals("1")) {
                viewHolder.mGenderImageView.setImageResource(R.drawable.icon_profile_woman);
                viewHolder.mAgeTextView.setTextColor(mContext.getResources().getColor(R.color.talk_list_gender_woman));
            } else if (gender.equals("2")) {
                viewHolder.mGenderImageView.setImageResource(R.drawable.icon_profile_man);
                viewHolder.mAgeTextView.setTextColor(mContext.getResources().getColor(R.color.talk_list_gender_man));
            } else {
                viewHolder.mGenderImageView.setVisibility(View.GONE);
                viewHolder.mLineImageView.setVisibility(View.GONE);
                viewHolder.mAgeTextView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mGenderImageView.setVisibility(View.GONE);
            viewHolder.mAgeTextView.setVisibility(View.GONE);
            viewHolder.mLineImageView.setVisibility(View.GONE);
            // The member count shows only for club rooms. It is empty when the club info was not
            // found.
            if (ChatRoomHelper.isClubRoom(chatRoom))
                viewHolder.mUserCountTextView.setVisibility(View.VISIBLE);
            else
                viewHolder.mUserCountTextView.setVisibility(View.INVISIBLE);

            viewHolder.mUserCountTextView.setTypeface(FontManager.getMedium(mContext));
        }
        viewHolder.mDistanceTextView.setText(distance);
        viewHolder.mDistanceTextView.setTypeface(FontManager.getRegular(mContext));

        // hide times that fall on the epoch year
        if(time.contains("1970")){
            viewHolder.mTimeTextView.setVisibility(View.INVISIBLE);
        }
        else{
            viewHolder.mTimeTextView.setVisibility(View.VISIBLE);
        }
        viewHolder.mTimeTextView.setText(time);
        viewHolder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));;

        // These values are captured for the click handlers. The "lastMessage" extra carries the
        // formatted time, not the message text.
        final String _userID = ChatRoomHelper.partnerId(chatRoom);
        final String _channelUrl = chatRoom.getRoomId();
        final String _lastMessage = time;

        viewHolder.mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatVelmeRenDetailActivity.class);
                intent.putExtra("UserID", _userID);
                intent.putExtra("channelUrl", _channelUrl);
                intent.putExtra("lastMessage", _lastMessage);
                mContext.startActivity(intent);
                // The position is recorded after the chat screen is started.
                mCurrntPostion = viewHolder.getAdapterPosition();
                ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        });

        viewHolder.mContentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deleting by long press is refused with a toast while the scroll listener reports
                // loading.
                if (mRecyclerViewOnScrollListener != null && mRecyclerViewOnScrollListener.isLoading()) {
                    Toast.makeText(mContext, R.string.talk_list_loading, Toast.LENGTH_SHORT).show();
                } else {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(mContext, mContext.getString(R.string.talk_delete_room), mContext.getResources().getString(R.string.say_comment_delete_positiveText));

                    builder.titleAlignment(BaseDialog.Alignment.LEFT);
                    builder.content(mContext.getResources().getString(R.string.common_message_delete_request));
                    builder.negativeText(mContext.getResources().getString(R.string.say_comment_delete_negativeText));

                    final CustomDialog dialog = builder.build();
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The row is removed only after hide() succeeds, and a failure leaves
                            // the list untouched. The position is read when the callback runs, and
                            // removal happens only if it is still inside the list.
                            chatRoom.hide(new VelmeRen.CallbackListener<Void>() {
                                @Override
                                public void onSuccess(Void v) {
                                    if(mChatRooms!=null){
                                        if(mChatRooms.size()> viewHolder.getAdapterPosition())
                                            mChatRooms.remove(viewHolder.getAdapterPosition());
                                    }
                                    setNotifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int code, Exception e) {

                                }
                            });
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                }
                return false;
            }
        });

        viewHolder.mPhotoLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                if(ChatRoomHelper.isClubRoom(chatRoom)) {

                    ChatClubInfo chatClubInfo = ChatRoomHelper.userList.getClubInfo().get(chatRoom.getRoomId());

                    String club_id = chatClubInfo != null ? chatClubInfo.getClubId() : null;

                    // The club screen opens only for a non-empty club id. A tap on an unknown club
                    // does nothing.
                    if (club_id != null && club_id.length() > 0) {
                        Intent i = new Intent(mContext, ClubDetailActivity.class);
                        i.putExtra("club_id", "" + club_id);
                        mContext.startActivity(i);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }
                else{
                    Intent i = new Intent(mContext, UserProfileActivity.class);
                    i.putExtra("userID", ChatRoomHelper.partnerId(chatRoom));
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    AnalyticsManager.logEvent(mContext, "Profile", "StartView", "ChatProfile", null);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer enabled, the last position equals mChatRooms.size() and maps here.
        if (mChatRooms.size() <= position) return VIEW_TYPE.FOOTER.getValue();
        else return VIEW_TYPE.ITEM.getValue();
    }

    @Override
    public int getItemCount() {
        // The footer adds exactly one row after the rooms.
        return (isFooterEnabled) ? mChatRooms.size() + 1 : mChatRooms.size();
    }

    /**
     * This does not notify the adapter, so the change appears only on the next refresh.
     */
    public void setEnableFooter(boolean _isFooterEnabled) {
        isFooterEnabled = _isFooterEnabled;
    }

    /**
     * ITEM maps to view type 1 and FOOTER to 2. The default branch is never reached for these two
     * constants.
     */
    public enum VIEW_TYPE {
        ITEM, FOOTER;

        public int getValue() {
            switch (this) {
                case ITEM:
                    return 1;
                case FOOTER:
                    return 2;
                default:
                    return 0;
            }
        }
    }
}
