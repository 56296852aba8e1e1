/*
 * Shows a group chat's Sendbird messages in a RecyclerView, one row per message, with layouts for
 * your own messages, others' messages, join and kick notices, club invitations and empty rows.
 * getItemViewType picks a row code from the message class, the integer "type" in the message's
 * JSON data and whether you sent it. onCreateViewHolder inflates a layout for that code, and
 * onBindViewHolder fills in the date header before passing the row to a bind method for its holder
 * class. setMessageModel loads the first page, and addPreMessageModel and addNextMessageModel then
 * add messages at the top or bottom, skipping duplicates by creation time. The member lists given
 * through the setters supply names, avatars, leader and staff badges and the extra popup option.
 */
package emotion.onekm.adapter.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MaString;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;

import emotion.onekm.R;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.chat.ChatResendListener;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.http.URLPath;
import emotion.onekm.utils.json.JsonParseHandler;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class ChatDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag for every MaLog call in this adapter.
     */
    private final String TAG = this.getClass().getSimpleName();

    private Context mContext = null;
    /**
     * Screen density read once in the constructor; getStickerUrlSize uses it to choose between the
     * xhdpi and hdpi image folders.
     */
    private int mDensityDpi;
    /**
     * Gets a failed UserMessage when the user taps its retry icon; bindMessage calls it one second
     * after the tap.
     */
    private ChatResendListener mResendListener = null;
    /**
     * Holds creation timestamps as strings, not message ids, so two messages created in the same
     * millisecond count as one. addPreMessageModel and addNextMessageModel use it to drop a
     * message already in the list.
     */
    private HashSet<String> mSetMessageId = new HashSet<String>();
    /**
     * Request ids, as strings, of messages whose send failed; bindMessage shows the retry icon for
     * any UserMessage whose request id is in this set.
     */
    private HashSet<String> mSetErrorMessageId = new HashSet<String>();

    /**
     * Backs the adapter, so a list index is an adapter position. Earlier messages sit at lower
     * indexes, because older ones are inserted at index 0 and newer ones appended, and
     * controlTimeView relies on this when it compares a row with the one before it.
     */
    private ArrayList<BaseMessage> mArrayMessageModel = new ArrayList<BaseMessage>();
    /**
     * Looked up by getUserData for names and avatars. It may be set to null, and bindJoin and
     * bindInvite treat a null list differently from a user missing from the list.
     */
    private ArrayList<ClubMemberInfo> mArrayMemberList = new ArrayList<ClubMemberInfo>();
    /**
     * Club roster read by getAdminUser and showChatPopup; a memberType of "O" or "A" earns a badge
     * and the notice option.
     */
    private ArrayList<ClubMemberInfo> mArrayClubMember = new ArrayList<ClubMemberInfo>();

    /**
     * Logged-in user's id; matching it against a sender's id picks the own-message layouts and the
     * purple bubble.
     */
    private String mMyID = null;
    /**
     * When true, the long-press popup always offers the club notice option as well as copy.
     */
    private boolean mIsOwner = false;
    /**
     * Message id of the row that gets the NEW MESSAGES banner; setMessageModel sets it, and 0
     * marks no row.
     */
    private long mLastMyReadId = 0;
    /**
     * Club used for the notice option; while it is 0, picking that option does nothing.
     */
    private long mClubId = 0;
    /**
     * Set to true by bindJoin, bindInviteMe and bindInvite; their click handlers open a screen
     * only while it is true.
     */
    private boolean mIsLoad = true;

    /**
     * Light grey text colour for the NEW MESSAGES banner.
     */
    private int mTextColor;
    /**
     * Shared centred, wrap-width layout for the date badge; initData builds it with a 27-pixel top
     * margin.
     */
    private RelativeLayout.LayoutParams mLayoutParams;
    /**
     * Shared full-width layout for the NEW MESSAGES banner, with no top margin.
     */
    private RelativeLayout.LayoutParams mNewLayoutParams;

    /**
     * Newest creation time seen so far. It starts at Long.MIN_VALUE so the first real message
     * always replaces it.
     */
    private long mMaxMessageTime = Long.MIN_VALUE;
    /**
     * Oldest creation time seen so far. It starts at Long.MAX_VALUE so the first real message
     * always replaces it.
     */
    private long mMinMessageTime = Long.MAX_VALUE;

    /**
     * Glide request manager for avatars and thumbnails. It may be null, so every load checks it
     * first.
     */
    private RequestManager mRequestManager = null;

    /**
     * mContext must be an Activity: the click handlers cast it to Activity to set the slide
     * animation. It is assigned before initData, which reads resources through it.
     */
    public ChatDetailAdapter(Context context, ChatResendListener resendListener, RequestManager requestManager) {
        mContext = context;
        mDensityDpi = context.getResources().getDisplayMetrics().densityDpi;
        mResendListener = resendListener;
        mMyID = SharedPreferenceManager.loadLoginInfo(mContext).userId;

        mRequestManager = requestManager;

        // Builds the shared text colour and the layouts that controlTimeView swaps between.
        initData();

        // getItemViewType sets these two flags when it types a plain received or sent message, so
        // they start false for each new adapter.
        GlobalVariable.gIsReceiveMessage = false;
        GlobalVariable.gIsSendMessage = false;
    }

    /**
     * Widens the range of creation times the adapter has seen. A message with a negative id leaves
     * the range unchanged. Example: starting from the sentinels, createdAt 1000 sets both max and
     * min to 1000; a later createdAt 500 lowers min to 500 and leaves max at 1000.
     */
    public void updateMessageId(BaseMessage msgModel){
        if (msgModel.getMessageId() < 0) {
            return;
        }

        // Max and min are updated separately, so one message can move both ends when it is the
        // first one recorded.
        mMaxMessageTime = mMaxMessageTime < msgModel.getCreatedAt() ? msgModel.getCreatedAt() : mMaxMessageTime;
        mMinMessageTime = mMinMessageTime > msgModel.getCreatedAt() ? msgModel.getCreatedAt() : mMinMessageTime;

        MaLog.d(TAG, "[Sendbird V3] updateMessageId mMaxMessageTime " + DateTimeUtils.getTime_yyyyMMddHHmmss(mMaxMessageTime));
        MaLog.d(TAG, "[Sendbird V3] updateMessageId mMinMessageTime " + DateTimeUtils.getTime_yyyyMMddHHmmss(mMinMessageTime));
    }

    /**
     * Returns Long.MAX_VALUE instead of the starting sentinel when no message has been recorded
     * yet.
     */
    public long getMaxMessageTimeStamp() {
        return mMaxMessageTime == Long.MIN_VALUE ? Long.MAX_VALUE : mMaxMessageTime;
    }

    /**
     * Returns Long.MIN_VALUE instead of the starting sentinel when no message has been recorded
     * yet.
     */
    public long getMinMessageTimeStamp() {
        return mMinMessageTime == Long.MAX_VALUE ? Long.MIN_VALUE : mMinMessageTime;
    }

    /**
     * Builds the values controlTimeView applies over and over. Both layouts take their height from
     * the dip_25 dimension, which getDimension turns into pixels and the cast truncates.
     */
    private void initData() {
        mTextColor = Color.rgb(188, 186, 198);

        mLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) mContext.getResources().getDimension(R.dimen.dip_25));
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // 27 is in raw pixels, not dp, so the gap's size on screen changes with density.
        mLayoutParams.topMargin = 27;

        mNewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.dip_25));
        mNewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show on the next bind;
     * this setter does not refresh the rows.
     */
    public void setMemberList(ArrayList<ClubMemberInfo> list) {
        mArrayMemberList = list;
    }

    public void setIsOwner(boolean isOwner) {
        mIsOwner = isOwner;
    }

    /**
     * Stores the caller's list itself; getAdminUser and showChatPopup read it each time they run.
     */
    public void setClubMember(ArrayList<ClubMemberInfo> list) {
        mArrayClubMember = list;
    }

    public void setClubInfo(long clubID) {
        mClubId = clubID;
    }

    /**
     * Replaces everything with msgList. The list, the duplicate set and the failed-send set are
     * all cleared first, so a failed message from before stops showing its retry icon. An empty
     * msgList leaves mLastMyReadId and the time range as they were.
     */
    public void setMessageModel(GroupChannel channel, List<BaseMessage> msgList) {

        MaLog.d(TAG, "[Sendbird V3] setMessageModel lastTime " + channel.getMyLastRead());

        mArrayMessageModel.clear();
        mSetMessageId.clear();
        mSetErrorMessageId.clear();

        mArrayMessageModel.addAll(msgList);

        for (int i = 0 ; i < msgList.size(); i++) {
            // Every loaded message goes into the duplicate set, including those with non-positive
            // ids, which the add methods never check.
            mSetMessageId.add(String.valueOf(msgList.get(i).getCreatedAt()));
        }

        if (msgList.size() > 0) {
            // When the channel has unread messages, the last message in the list gets the NEW
            // MESSAGES banner; otherwise no row does.
            if (channel.getUnreadMessageCount() > 0) {
                mLastMyReadId = msgList.get(msgList.size() - 1).getMessageId();
            }
            else {
                mLastMyReadId = 0;
            }

            // Only the first and last entries feed the time range; this covers the whole list when
            // msgList is in time order.
            updateMessageId(msgList.get(0));
            updateMessageId(msgList.get(msgList.size() - 1));
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts an older message at the top. A message with a positive id is dropped when its
     * creation time is already in the set; one with a zero or negative id is always inserted.
     * Either way, notifyDataSetChanged redraws every row.
     */
    public void addPreMessageModel(BaseMessage msgModel) {
        if (msgModel.getMessageId() > 0) {
            if (mSetMessageId.contains(String.valueOf(msgModel.getCreatedAt()))) {
                return;
            }
        }
        mArrayMessageModel.add(0, msgModel);
        mSetMessageId.add(String.valueOf(msgModel.getCreatedAt()));
        updateMessageId(msgModel);
        notifyDataSetChanged();
    }

    /**
     * Appends a newer message at the bottom, with the same duplicate rule as addPreMessageModel:
     * only messages with a positive id are checked against the set.
     */
    public void addNextMessageModel(BaseMessage msgModel) {
        if (msgModel.getMessageId() > 0) {
            if (mSetMessageId.contains(String.valueOf(msgModel.getCreatedAt()))) {
                return;
            }
        }
        mArrayMessageModel.add(msgModel);
        mSetMessageId.add(String.valueOf(msgModel.getCreatedAt()));
        updateMessageId(msgModel);
        notifyDataSetChanged();
    }

    /**
     * Marks a send as failed by its request id without touching the list, so the message must
     * already be in the list to show the retry icon. A null message is ignored.
     */
    public void addErrorMessage(UserMessage msgModel) {
        if (msgModel == null) {
            return;
        }

        mSetErrorMessageId.add(String.valueOf(msgModel.getRequestId()));
        notifyDataSetChanged();
    }

    /**
     * Takes a request id out of the failed set so the row goes back to showing its time; a null
     * message is ignored.
     */
    public void removeErrorMessage(UserMessage msgModel) {
        if (msgModel == null) {
            return;
        }

        mSetErrorMessageId.remove(String.valueOf(msgModel.getRequestId()));
        notifyDataSetChanged();
    }

    /**
     * View codes come from getItemViewType: 0 is your own message, 1 is anyone else's or anything
     * unmatched, 2 is admin types 102 and 103, 3 is admin types 100 and 101, 4 is someone else's
     * invitation, 5 is your own invitation and 99 is admin type 110. Each code getItemViewType
     * returns has a branch here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        if(viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_detail_row, parent, false);
            return new ChatDetailAdapter.ViewHolder(v);
        }
        else if(viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_row, parent, false);
            return new ChatDetailAdapter.ViewHolder(v);
        }
        else if(viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_etc_row, parent, false);
            return new ChatDetailAdapter.NoticeHolder(v);
        }
        else if(viewType == 5) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_invite_row, parent, false);
            return new ChatDetailAdapter.InviteHolder(v);
        }
        else if(viewType == 3 || viewType == 4) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_join_row, parent, false);
            return new ChatDetailAdapter.JoinHolder(v);
        }
        else if(viewType == 99){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_empty_detail_row, parent, false);
            return new EmptyHolder(v);
        }

        return new ChatDetailAdapter.JoinHolder(v);
    }

    /**
     * Finds the member whose id, turned into a string, matches userID, ignoring case, by a linear
     * scan that stops at the first match. Returns null when the list is null or nothing matches,
     * and callers treat that null as an unknown or departed member.
     */
    private ClubMemberInfo getUserData(String userID) {
        if (mArrayMemberList == null) {
            return null;
        }

        ClubMemberInfo data = null;

        for (ClubMemberInfo item : mArrayMemberList) {
            String id = "" + item.userId;
            if(id.equalsIgnoreCase(userID)){
                data = item;
                break;
            }
        }
        return data;
    }

    /**
     * Sets the date or NEW MESSAGES header first, since that depends only on position and message,
     * then passes the row to the bind method for its holder class. A view-type 1 row whose message
     * is not a UserMessage, such as an AdminMessage with an unmatched type, gets only its header.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderReal, final int position) {

        BaseMessage msgModel = mArrayMessageModel.get(position);
        // Compares message ids, not times; only the row whose id equals mLastMyReadId gets the
        // banner.
        final boolean isUnreadMessage = mLastMyReadId == msgModel.getMessageId();

        controlTimeView(holderReal, position, msgModel, isUnreadMessage);

        if(holderReal instanceof ChatDetailAdapter.ViewHolder) {
            if (msgModel instanceof UserMessage) {
                UserMessage userMessage = (UserMessage) msgModel;
                bindMessage((ViewHolder) holderReal, position, userMessage);
            }
        }
        else if(holderReal instanceof ChatDetailAdapter.NoticeHolder){
            if (msgModel instanceof AdminMessage) {
                AdminMessage adminMessage = (AdminMessage) msgModel;
                bindNotice((NoticeHolder) holderReal, position, adminMessage);
            }
        }
        else if(holderReal instanceof ChatDetailAdapter.InviteHolder){
            // Code 5 comes only from a UserMessage, so this cast matches what getItemViewType
            // decided.
            UserMessage userMessage = (UserMessage) msgModel;
            bindInviteMe((InviteHolder) holderReal, userMessage);
        }
        else if(holderReal instanceof ChatDetailAdapter.JoinHolder){
            if (msgModel instanceof AdminMessage) {
                AdminMessage adminMessage = (AdminMessage) msgModel;
                bindJoin((JoinHolder) holderReal, position, adminMessage);
            }
            else{
                // The JoinHolder path without an AdminMessage is code 4, which getItemViewType
                // returns only for a UserMessage.
                UserMessage userMessage = (UserMessage) msgModel;
                bindInvite((JoinHolder) holderReal, userMessage);
            }
        }
        else if(holderReal instanceof EmptyHolder){
            return;
        }
    }

    /**
     * Fills a join notice from the admin message's JSON data. The name comes from senderName, or
     * from the member list when that is empty. Both the avatar and the sub row open the sender's
     * profile.
     */
    private void bindJoin(JoinHolder holder, int position, AdminMessage item) {

        // Lets this row's click handlers open screens.
        mIsLoad = true;

        String senderId = MaString.getJsonString(item.getData(), "senderId");
        String senderName = MaString.getJsonString(item.getData(), "senderName");

        ClubMemberInfo user = getUserData(senderId);

        holder.mJoinLayout.setVisibility(View.VISIBLE);

        // A senderName that is null or empty falls back to the member's name when the sender is in
        // the list.
        if(senderName == null || senderName.length() == 0){
            if(user != null){
                senderName = user.name;
            }
        }

        String join = mContext.getString(R.string.talk_room_join);

        String noticeText = String.format("%s%s", senderName, join);
        holder.mNoticeTextView.setText(noticeText);

        holder.mNameTextView.setText(senderName);
        holder.mMessageTextView.setText(mContext.getString(R.string.talk_room_join_msg));

        if (item.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(item.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        holder.mMessageLayout.setVisibility(View.VISIBLE);
        holder.mThumbnailImageView.setVisibility(View.GONE);
        holder.mMapImageView.setVisibility(View.GONE);
        holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_white_basic);

        holder.mCrownImageView.setVisibility(View.INVISIBLE);

        // Three avatar cases: with no member list, the image is cleared; with a list that lacks
        // the sender, a placeholder is shown and the name becomes the signed-out text; otherwise
        // the member's small image is loaded.
        if (user == null) {
            if (mArrayMemberList == null) {
                holder.mProfileImageView.setImageBitmap(null);
            }
            else {
                if (mRequestManager != null) {
                    mRequestManager.load(R.drawable.img_default_loading).into(holder.mProfileImageView);
                }

                holder.mNameTextView.setText(mContext.getString(R.string.say_signout_comment_text));
            }
        }
        else {
            if (mRequestManager != null) {
                mRequestManager.load(user.smallImagePath).into(holder.mProfileImageView);
            }
        }

        // Captured by both listeners below, which open the same profile.
        final String senderId2 = senderId;

        holder.mPhotoLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mIsLoad) {
                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("userID", senderId2);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
            }
        });

        holder.mSubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsLoad) {
                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("userID", senderId2);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
            }
        });

        // JoinHolder rows are reused by bindInvite, which sets different text and bold, so the sub
        // text and its style are set again here.
        holder.mSubTextView.setText(mContext.getString(R.string.talk_goto_profile));
        holder.mSubTextView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Fills your own invitation row. When the JSON data has an invitationMessage, that part of the
     * text is highlighted. The club area calls the club detail API before opening the club screen.
     */
    private void bindInviteMe(InviteHolder holder, UserMessage item) {
        mIsLoad = true;

        String clubId = MaString.getJsonString(item.getData(), "clubId");
        String invitationMessage = MaString.getJsonString(item.getData(), "invitationMessage");

        // A missing or empty invitationMessage shows the raw message with no markup.
        if (invitationMessage == null || invitationMessage.length() == 0) {
            holder.mMessageTextView.setText(item.getMessage());
        }
        else {
            holder.mMessageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_d8cff1));
            // Both strings are HTML-encoded so markup characters in the text show as typed, and so
            // the search string matches the encoded message. Example: message "Join A&B" and
            // invitation "A&B" both contain "A&amp;B", and that piece is wrapped by getHtmlString
            // with colour ffffff.
            String encodedInvitation = TextUtils.htmlEncode(invitationMessage);
            String htmlText = TextUtils.htmlEncode(item.getMessage()).replace(encodedInvitation, MaString.getHtmlString(encodedInvitation,"ffffff"));
            // Html.fromHtml treats a newline as plain whitespace, so line breaks are turned into
            // <br /> tags first.
            htmlText = htmlText.replace("\n", "<br />");
            holder.mMessageTextView.setText(Html.fromHtml(htmlText));
        }

        MaLog.d(TAG, "bindInviteMe message = ", item.getMessage());
        MaLog.d(TAG, "bindInviteMe message getData = ", item.getData());

        // A zero or negative creation time leaves the time view as it was.
        if (item.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(item.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        // Each tap sends a club detail request. If the reply parses as a JSON object and clubId is
        // not empty, the club screen opens; a reply that doesn't parse goes to
        // processErrorMessage. Exceptions from the request are ignored.
        holder.mClubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekmAPI.clubDetail(clubId, new MalangCallback<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (new JsonParseHandler().parseObject(result) != null) {
                            if (mIsLoad) {
                                if (clubId == null || clubId.length() == 0) {
                                    return;
                                }

                                Intent intent = new Intent(mContext, ClubDetailActivity.class);
                                intent.putExtra("club_id", clubId);
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                            }
                        }
                        else {
                            CommonUiControl.processErrorMessage(mContext, result);
                        }
                    }

                    @Override
                    public void onException(int errorCode, Exception exception) {
                    }
                });
            }
        });
    }

    /**
     * Fills someone else's invitation in the shared join layout. The sender comes only from the
     * member list, and the name is empty when the sender isn't in it. The avatar opens the
     * sender's profile, and the sub row checks the club through the API before opening it.
     */
    private void bindInvite(JoinHolder holder, UserMessage item) {

        mIsLoad = true;

        String senderId = MaString.getJsonString(item.getData(), "senderId");
        MaString.getJsonString(item.getData(), "receiverName");
        String clubId = MaString.getJsonString(item.getData(), "clubId");

        ClubMemberInfo user = getUserData(senderId);

        String senderName = "";
        if (user != null) {
            senderName = user.name;
        }

        MaLog.d(TAG, "bindInvite senderId = ", senderId, " senderName = ", senderName, " clubId = ", clubId, " message.getData() = ", item.getData());

        // Hides the join banner that bindJoin turns on in the same holder type.
        holder.mJoinLayout.setVisibility(View.GONE);

        holder.mNameTextView.setText(senderName);

        String invitationMessage = MaString.getJsonString(item.getData(), "invitationMessage");

        // A missing or empty invitationMessage shows the message as is; otherwise the invitation
        // part is highlighted in 2f2f2f over 717171 text.
        if (invitationMessage == null || invitationMessage.length() == 0) {
            holder.mMessageTextView.setText(item.getMessage());
        }
        else {
            holder.mMessageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_717171));
            String htmlText = TextUtils.htmlEncode(item.getMessage());
            // replace matches encodedInvitation as plain text. The catch keeps an error from
            // ending the bind and leaves the encoded message without the highlight.
            try {
                String encodedInvitation = TextUtils.htmlEncode(invitationMessage);
                htmlText = htmlText.replace(encodedInvitation, MaString.getHtmlString(encodedInvitation,"2f2f2f"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Turns newlines into <br /> so fromHtml keeps the line breaks.
            htmlText = htmlText.replace("\n", "<br />");

            holder.mMessageTextView.setText(Html.fromHtml(htmlText));
        }

        if (item.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(item.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        holder.mMessageLayout.setVisibility(View.VISIBLE);
        holder.mThumbnailImageView.setVisibility(View.GONE);
        holder.mMapImageView.setVisibility(View.GONE);
        holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_white_basic);

        holder.mCrownImageView.setVisibility(View.INVISIBLE);

        // With a member list that lacks the sender, both the name and the message body become the
        // signed-out text, replacing the invitation set above; with no list at all, only the
        // avatar is cleared.
        if (user == null) {
            if (mArrayMemberList == null) {
                holder.mProfileImageView.setImageBitmap(null);
            } else {
                if (mRequestManager != null) {
                    mRequestManager.load(R.drawable.img_default_loading).into(holder.mProfileImageView);
                }
                holder.mNameTextView.setText(mContext.getString(R.string.say_signout_comment_text));
                holder.mMessageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_717171));
                holder.mMessageTextView.setText(mContext.getString(R.string.say_signout_comment_text));
            }
        } else {
            if (mRequestManager != null) {
                mRequestManager.load(user.smallImagePath).into(holder.mProfileImageView);
            }
        }

        // Does nothing when the JSON data has no senderId.
        holder.mPhotoLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (mIsLoad) {
                    if (senderId == null || senderId.length() == 0) {
                        return;
                    }

                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("userID", senderId);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
            }
        });

        // Same check-then-open flow as in bindInviteMe: the club screen opens only after the API
        // reply parses and clubId is not empty.
        holder.mSubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekmAPI.clubDetail(clubId, new MalangCallback<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (new JsonParseHandler().parseObject(result) != null) {
                            if (mIsLoad) {
                                if (clubId == null || clubId.length() == 0) {
                                    return;
                                }

                                Intent intent = new Intent(mContext, ClubDetailActivity.class);
                                intent.putExtra("club_id", clubId);
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                            }
                        }
                        else {
                            CommonUiControl.processErrorMessage(mContext, result);
                        }
                    }

                    @Override
                    public void onException(int errorCode, Exception exception) {
                    }
                });
            }
        });

        // Icon, text and bold style are set on every bind because bindJoin also uses this holder.
        holder.mSubIconImageView.setImageResource(R.drawable.icon_club_chat_invite_inform);
        holder.mSubTextView.setText(mContext.getString(R.string.club_invite_explore));
        holder.mSubTextView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Fills a notice row from the admin message's JSON "type". Type 102 hides the whole row, 103
     * shows a kick line, 100 and 101 show a join line, and any other type shows a "Today" date.
     */
    private void bindNotice(NoticeHolder holder, int position, AdminMessage item) {
        // A recycled holder may have had its row hidden by type 102, so it is made visible again
        // first.
        holder.mMainLayout.setVisibility(View.VISIBLE);

        String senderName = "";

        // A NullPointerException while reading the data leaves the signed-out text as the name.
        try {
            senderName = MaString.getJsonString(item.getData(), "senderName");
        } catch (NullPointerException e) {
            senderName = mContext.getResources().getString(R.string.say_signout_comment_text);
        }

        // Clears text left from a reused holder, so a type 102 row carries no old message.
        holder.mMessageTextView.setText("  ");

        int type = MaString.getJsonInteger(item.getData(), "type");

        switch (type) {
            case 100: {
                holder.mJoinLayout.setVisibility(View.VISIBLE);

                String msg = senderName + mContext.getString(R.string.talk_room_join);
                holder.mMessageTextView.setText(msg);
            }
            break;

            case 101: {
                holder.mJoinLayout.setVisibility(View.VISIBLE);

                String msg = senderName + mContext.getString(R.string.talk_room_join);
                holder.mMessageTextView.setText(msg);
            }
            break;

            case 102: {
                holder.mMainLayout.setVisibility(View.GONE);
            }
            break;

            case 103: {
                holder.mJoinLayout.setVisibility(View.VISIBLE);

                String msg = senderName + mContext.getString(R.string.talk_room_kick);
                holder.mMessageTextView.setText(msg);
            }
            break;

            default: {
                holder.mDateLayout.setVisibility(View.VISIBLE);
                holder.mJoinLayout.setVisibility(View.GONE);
                holder.mDateTextView.setText("Today");
            }
            break;
        }
    }

    /**
     * Fills a user message row. The JSON "type" decides whether the bubble, the thumbnail and the
     * map icon show. Then come the avatar, the bubble colour, the leader or staff badge and, for a
     * failed send, the retry control.
     */
    private void bindMessage(final ViewHolder holder, final int position, final UserMessage message) {
        ClubMemberInfo user = getUserData(message.getSender().getUserId());

        // For a sender missing from the member list, this nickname is later replaced by the
        // unknown-user text when the avatar is set.
        holder.mNameTextView.setText(user == null ? message.getSender().getNickname() : user.name);
        holder.mMessageTextView.setText(message.getMessage());

        if(message.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(message.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        // Types 5, 7 and 8 attach a thumbnail click listener and type 6 a bubble one. Clearing
        // them here stops a recycled holder from opening another row's image or map.
        holder.mThumbnailImageView.setOnClickListener(null);
        holder.mMessageLayout.setOnClickListener(null);

        // Types 3, 4, 5 and 8 show only the thumbnail. Types 1, 2 and 7 show the bubble and the
        // thumbnail. Type 6 shows the bubble with the map icon, type 120 shows an invitation
        // sentence, and any other type shows the bubble only.
        int type = MaString.getJsonInteger(message.getData(), "type");
        switch(type) {
            case 1: {
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);
            }
            break;

            case 2: {
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);
            }
            break;

            case 3: {
                holder.mMessageLayout.setVisibility(View.GONE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);
            }
            break;

            case 4: {
                holder.mMessageLayout.setVisibility(View.GONE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);
            }
            break;

            case 5: {
                holder.mMessageLayout.setVisibility(View.GONE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);

                holder.mThumbnailImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imageList = new ArrayList<String>();
                        imageList.add(MaString.getJsonString(message.getData(), "url"));

                        Intent intent = new Intent(mContext, ProfileLargeImageActivity.class);
                        intent.putExtra("user_name", "");
                        intent.putExtra("selected_index", 0);
                        intent.putStringArrayListExtra("large_image_path", imageList);

                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                });
            }
            break;

            case 6: {
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.VISIBLE);

                // Replaces the message text with the address stored in the data.
                String text = MaString.getJsonString(message.getData(), "address");
                holder.mMessageTextView.setText(text);

                holder.mMessageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MapActivity.class);

                        String longitudeStr = MaString.getJsonString(message.getData(), "longitude");
                        String latitudeStr = MaString.getJsonString(message.getData(),  "latitude");


                        // Empty coordinates become "0.0", since Double.parseDouble throws
                        // NumberFormatException on an empty string.
                        if (longitudeStr.length() == 0) {
                            longitudeStr = "0.0";
                        }

                        if (latitudeStr.length() == 0) {
                            latitudeStr = "0.0";
                        }

                        intent.putExtra("longitude", Double.parseDouble(longitudeStr));
                        intent.putExtra("latitude", Double.parseDouble(latitudeStr));
                        // Extras the map screen reads; isView true opens it for viewing a
                        // location.
                        intent.putExtra("btn_text", "null");
                        intent.putExtra("title", mContext.getResources().getString(R.string.talk_location));
                        intent.putExtra("isView", true);

                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                });
            }
            break;

            case 7: {
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);

                holder.mThumbnailImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imageList = new ArrayList<String>();
                        imageList.add(MaString.getJsonString(message.getData(), "url"));

                        Intent intent = new Intent(mContext, ProfileLargeImageActivity.class);
                        intent.putExtra("user_name", "");
                        intent.putExtra("selected_index", 0);
                        intent.putStringArrayListExtra("large_image_path", imageList);

                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                });
            }
            break;

            case 8: {
                holder.mMessageLayout.setVisibility(View.GONE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);

                holder.mThumbnailImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imageList = new ArrayList<String>();
                        imageList.add(MaString.getJsonString(message.getData(), "url"));

                        Intent intent = new Intent(mContext, ProfileLargeImageActivity.class);
                        intent.putExtra("user_name", "");
                        intent.putExtra("selected_index", 0);
                        intent.putStringArrayListExtra("large_image_path", imageList);

                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                });
            }
            break;

            case 120:{
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.GONE);

                String receiverName = MaString.getJsonString(message.getData(), "receiverName");
                String clubNameStr = MaString.getJsonString(message.getData(), "clubName");
                // The format string takes the club name as its first argument and the receiver
                // name as its second.
                String msg = this.mContext.getString(R.string.club_invite_me_message, clubNameStr, receiverName);
                holder.mMessageTextView.setText(msg);
            }
            break;

            default:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.GONE);
                break;
        }

        // Only your own rows (code 0) place the time to the left of the content, aligned with its
        // bottom. When the thumbnail shows, the rules are added again with the thumbnail's id;
        // addRule replaces the earlier subject for the same verb.
        if (getItemViewType(position) == 0) {
            ((RelativeLayout.LayoutParams) holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, holder.mMessageLayout.getId());
            ((RelativeLayout.LayoutParams) holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, holder.mMessageLayout.getId());

            if (holder.mThumbnailImageView.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams) holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, holder.mThumbnailImageView.getId());
                ((RelativeLayout.LayoutParams) holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, holder.mThumbnailImageView.getId());
            }
        }

        String imgPath = MaString.getJsonString(message.getData(), "url");

        // A url of five characters or fewer is not loaded, and the thumbnail keeps whatever it
        // showed before.
        if (imgPath != null && imgPath.length() > 5) {
            String url = getStickerUrlSize(imgPath);
            // relative paths are resolved against the API server
            if (!url.contains("http://") && !url.contains("https://")) {
                // Example: on a 320 dpi screen, "/stk/%s/a.png" becomes "/stk/xhdpi/a.png" and
                // then URLPath.BASE_URL followed by that path.
                url = URLPath.BASE_URL + url;
            }

            if (mRequestManager != null) {
                // DiskCacheStrategy.DATA keeps the downloaded source data in Glide's disk cache.
                mRequestManager.load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.mThumbnailImageView);
            }
        }

        if (user == null) {
            if (mRequestManager != null) {
                mRequestManager.load(R.drawable.img_default_loading).into(holder.mProfileImageView);
            }

            holder.mNameTextView.setText(mContext.getString(R.string.talk_unknown_user));
        }
        else {
            if (mRequestManager != null) {
                mRequestManager.load(user.smallImagePath).into(holder.mProfileImageView);
            }
        }

        // findViewById returns null when the inflated layout has no ll_profile, so the listener is
        // set only when the view exists.
        if (holder.mPhotoLayout != null) {
            holder.mPhotoLayout.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("userID", message.getSender().getUserId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
            });
        }


        // Purple for your messages and white for others'; the badge step below can change a
        // leader's bubble to yellow, so it must run after this.
        if (message.getSender().getUserId().equals(mMyID)) {
            holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_purple_basic);
        }
        else {
            holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_white_basic);
        }

        // Returning false leaves the long press unconsumed, so the view's click listener can still
        // run when the finger lifts.
        holder.mMessageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showChatPopup(message);
                return false;
            }
        });

        holder.mThumbnailImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showChatPopup(message);
                return false;
            }
        });

        // The crown is hidden first so a reused holder shows no stale badge. getAdminUser returns
        // 1 for a leader (crown and yellow bubble) and 2 for staff (staff icon).
        if (holder.mCrownImageView != null) {
            try {
                holder.mCrownImageView.setVisibility(View.INVISIBLE);
                int adminUser = getAdminUser(message.getSender().getUserId());
                if (adminUser == 1) {
                    holder.mCrownImageView.setVisibility(View.VISIBLE);
                    holder.mCrownImageView.setImageResource(R.drawable.icon_myclub_leader);
                    holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_yellow_basic);
                } else if (adminUser == 2) {
                    holder.mCrownImageView.setVisibility(View.VISIBLE);
                    holder.mCrownImageView.setImageResource(R.drawable.icon_myclub_staff);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Hidden on every bind so a reused holder that showed progress during a resend starts
        // clean.
        holder.mProgressBar.setVisibility(View.GONE);

        // A failed send hides the time and shows the retry icon. A tap swaps the icon for the
        // progress bar; one second later the message goes to the resend listener and is removed
        // from the list.
        if (mSetErrorMessageId.contains(String.valueOf(message.getRequestId()))) {
            holder.mTimeTextView.setVisibility(View.GONE);
            holder.mErrorImageView.setVisibility(View.VISIBLE);
            holder.mErrorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mErrorImageView.setVisibility(View.GONE);
                    holder.mProgressBar.setVisibility(View.VISIBLE);

                    // A Handler made in the click runs its Runnable on the main thread, where the
                    // holder's views can be changed.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mResendListener.resendMessage(message);
                            holder.mProgressBar.setVisibility(View.GONE);
                            // remove(Object) finds the message by equals. Its request id stays in
                            // the failed set until removeErrorMessage is called.
                            mArrayMessageModel.remove(message);
                            notifyDataSetChanged();
                        }
                    }, 1000);
                }
            });
        }
        else {
            // A reused holder that showed a failed message has its time shown again, its retry
            // icon hidden and its listener cleared, so a tap cannot resend another row's message.
            holder.mTimeTextView.setVisibility(View.VISIBLE);
            holder.mErrorImageView.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mErrorImageView.setOnClickListener(null);
        }
    }

    /**
     * Shows a popup with copy and, for permitted users, an option to set the message as the club
     * notice. The second option appears when mIsOwner is true or when your own id is in the club
     * roster with memberType "O" or "A".
     */
    private void showChatPopup(final UserMessage message) {
        String[] sArray = null;
        if (mIsOwner) {
            sArray = new String[]{this.mContext.getResources().getString(R.string.talk_popup_copy), this.mContext.getResources().getString(R.string.club_talk_set_noti)};
        } else {
            sArray = new String[]{this.mContext.getResources().getString(R.string.talk_popup_copy)};
        }

        // A null roster or null memberType throws NullPointerException, which is caught, leaving
        // the options already chosen.
        try {
            for (ClubMemberInfo item : mArrayClubMember) {
                String id = "" + item.userId;
                if (id.equalsIgnoreCase(mMyID) && (item.memberType.equalsIgnoreCase("O") || item.memberType.equalsIgnoreCase("A"))) {
                    sArray = new String[] {this.mContext.getResources().getString(R.string.talk_popup_copy), this.mContext.getResources().getString(R.string.club_talk_set_noti)};
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        CustomListDialog.Builder builder = new CustomListDialog.Builder(mContext, mContext.getString(R.string.app_name), sArray);

        builder.titleAlignment(BaseDialog.Alignment.CENTER);
        builder.itemAlignment(BaseDialog.Alignment.CENTER);

        CustomListDialog dialog1 = builder.build();
        dialog1.setListClickListener(new CustomListDialog.ListClickListener() {
            @Override
            public void onListItemSelected(int index, String[] values, String value) {
                // The positions match the array above: 0 copies the text to the clipboard, and 1
                // is present only in the two-option array.
                switch (index) {
                    case 0: {
                        ClipboardManager clbMng = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clbMng.setText(message.getMessage());
                    }
                    break;
                    case 1: {
                        if (mClubId == 0) {
                            return;
                        }
                        // Sends the message text and sender id to be stored as the notice of
                        // mClubId.
                        OnekmAPI.setClubNoticeInsert(mContext, mClubId, message.getMessage(), message.getSender().getUserId());
                    }
                    break;
                }
            }
        });
        dialog1.show();
    }

    /**
     * Decides the header above a row. A date badge shows for the first row and whenever a row
     * falls on a different month and day from the row before it; the NEW MESSAGES banner then
     * overrides it for the unread row. Example: rows at 23:59 on one day and 00:01 the next format
     * to different month-day strings, so the later row gets a badge.
     */
    private void controlTimeView(final RecyclerView.ViewHolder holder, final int position, final BaseMessage msgModel, final boolean isUnreadMessage) {
        // Empty rows have no header views.
        if (holder instanceof EmptyHolder) {
            return;
        }

        boolean showTimeView = false;

        long curTime = msgModel.getCreatedAt();

        if (position == 0) {
            showTimeView = true;
        }
        else if (mArrayMessageModel.size() > 0){
            // position is at least 1 here, so position - 1 is a valid index.
            BaseMessage prevMsgModel = mArrayMessageModel.get(position - 1);
            if (!isSameDayMessage(curTime, prevMsgModel.getCreatedAt()) ) {
                showTimeView = true;
            }
        }

        // The four branches below do the same work on each holder type's own fields; the last one
        // covers JoinHolder, the only type left once EmptyHolder has returned.
        if (holder instanceof ViewHolder) {
            if (showTimeView) {
                ((ViewHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(curTime));
                ((ViewHolder) holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            }
            else {
                ((ViewHolder) holder).mDateLayout.setVisibility(View.GONE);
            }

            // The banner shows even when no date badge was due. The else branch restores
            // background, layout and colour because a reused holder may have shown the banner
            // before.
            if (isUnreadMessage) {
                ((ViewHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mDateTextView.setText("NEW MESSAGES");
                ((ViewHolder) holder).mDateTextView.setTextColor(mTextColor);
                ((ViewHolder) holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((ViewHolder) holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((ViewHolder) holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);

            }
            else {
                ((ViewHolder) holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((ViewHolder) holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((ViewHolder) holder).mDateTextView.setTextColor(Color.argb((int) (255 * 0.66), 255, 255,255));
            }
        }
        else if (holder instanceof NoticeHolder) {
            // Same logic as the ViewHolder branch, applied to a notice row's header views.
            if (showTimeView) {
                ((NoticeHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((NoticeHolder) holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(curTime));
                ((NoticeHolder) holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            }
            else {
                ((NoticeHolder) holder).mDateLayout.setVisibility(View.GONE);
            }

            if (isUnreadMessage) {
                ((NoticeHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((NoticeHolder) holder).mDateTextView.setText("NEW MESSAGES");
                ((NoticeHolder) holder).mDateTextView.setTextColor(mTextColor);
                ((NoticeHolder) holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((NoticeHolder) holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((NoticeHolder) holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);

            }
            else {
                ((NoticeHolder) holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((NoticeHolder) holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((NoticeHolder) holder).mDateTextView.setTextColor(Color.argb((int) (255 * 0.66), 255, 255,255));
            }
        }
        else if (holder instanceof InviteHolder) {
            // Same logic, applied to your own invitation row.
            if (showTimeView) {
                ((InviteHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((InviteHolder) holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(curTime));
                ((InviteHolder) holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            }
            else {
                ((InviteHolder) holder).mDateLayout.setVisibility(View.GONE);
            }

            if (isUnreadMessage) {
                ((InviteHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((InviteHolder) holder).mDateTextView.setText("NEW MESSAGES");
                ((InviteHolder) holder).mDateTextView.setTextColor(mTextColor);
                ((InviteHolder) holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((InviteHolder) holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((InviteHolder) holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);

            }
            else {
                ((InviteHolder) holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((InviteHolder) holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((InviteHolder) holder).mDateTextView.setTextColor(Color.argb((int) (255 * 0.66), 255, 255,255));
            }
        }
        else {
            // Same logic, applied to join rows and others' invitations.
            if (showTimeView) {
                ((JoinHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((JoinHolder) holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(curTime));
                ((JoinHolder) holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            }
            else {
                ((JoinHolder) holder).mDateLayout.setVisibility(View.GONE);
            }

            if (isUnreadMessage) {
                ((JoinHolder) holder).mDateLayout.setVisibility(View.VISIBLE);
                ((JoinHolder) holder).mDateTextView.setText("NEW MESSAGES");
                ((JoinHolder) holder).mDateTextView.setTextColor(mTextColor);
                ((JoinHolder) holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((JoinHolder) holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((JoinHolder) holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);

            }
            else {
                ((JoinHolder) holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((JoinHolder) holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((JoinHolder) holder).mDateTextView.setTextColor(Color.argb((int) (255 * 0.66), 255, 255,255));
            }
        }
    }

    /**
     * Two times count as the same day when DateTimeUtils.getTime_MMdd gives equal strings. A
     * NullPointerException counts as the same day, so no badge is shown.
     */
    private boolean isSameDayMessage(long time, long time2){
        boolean isSameDay = false;

        try {
            String day = DateTimeUtils.getTime_MMdd(time);
            String prevDay = DateTimeUtils.getTime_MMdd(time2);
            isSameDay = day.equals(prevDay);

        } catch (NullPointerException e) {
            e.printStackTrace();
            isSameDay = true;
        }

        return isSameDay;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return mArrayMessageModel == null ? 0 : mArrayMessageModel.size();
    }

    /**
     * Maps each message to the code that onCreateViewHolder inflates. As a side effect, typing a
     * plain sent or received UserMessage sets the matching GlobalVariable flag. Message kinds
     * other than admin or user messages, and admin types without a case, fall through to 1.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMessage msgModel = mArrayMessageModel.get(position);

        if (msgModel instanceof AdminMessage) {
            int type = MaString.getJsonInteger(((AdminMessage)msgModel).getData(), "type");
            MaLog.d(TAG, "[Sendbird V3] getItemViewType AdminMessage type " + type);

            // Admin type 110 gets the empty row, which binds nothing and shows no header.
            if (type == 110) {
                return 99;
            }

            switch (type) {
                case 100:
                case 101: {
                    return 3;
                }

                case 102:
                case 103: {
                    return 2;
                }
            }
        }

        else if (msgModel instanceof UserMessage) {

            int type = MaString.getJsonInteger(((UserMessage)msgModel).getData(), "type");
            String senderId = ((UserMessage)msgModel).getSender().getUserId();

            MaLog.d(TAG, "[Sendbird V3] getItemViewType UserMessage message.getData() " + ((UserMessage)msgModel).getData());
            MaLog.d(TAG, "[Sendbird V3] getItemViewType UserMessage type " + type);

            // Ids are compared exactly here, while getUserData ignores case.
            if (senderId.equals(mMyID)) {
                if(type == 120) {
                    return 5;//my_invite
                }
                GlobalVariable.gIsSendMessage = true;
                return 0;
            }
            else {
                if(type == 120) {
                    return 4; //other_invite
                }
                GlobalVariable.gIsReceiveMessage = true;
            }
        }

        return 1;
    }

    /**
     * Returns 1 for a roster member with memberType "O", 2 for "A" and 0 for any other type, for
     * an id not in the roster, or after a NullPointerException. The first roster entry whose id
     * matches decides the result.
     */
    private int getAdminUser(String userId) {
        try {
            for (ClubMemberInfo item : mArrayClubMember) {
                String id = "" + item.userId;
                if (id.equalsIgnoreCase(userId)) {
                    if (item.memberType.equalsIgnoreCase("O")) {
                        return 1;

                    } else if (item.memberType.equalsIgnoreCase("A")) {
                        return 2;

                    } else {
                        return 0;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Replaces every literal "%s" in the url with a density folder. Example: 480 dpi is at least
     * DENSITY_XHIGH (320), so "xhdpi" is used; 240 dpi gives "hdpi".
     */
    private String getStickerUrlSize(String url) {
        return url.replace("%s", mDensityDpi >= DisplayMetrics.DENSITY_XHIGH ? "xhdpi" : "hdpi");
    }

    /**
     * Holder for join notices and others' invitations, built from chat_detail_join_row. bindJoin
     * and bindInvite each set the fields the other changes, because the same instance can be
     * reused for either.
     */
    public static class JoinHolder extends RecyclerView.ViewHolder {
        public TextView mNameTextView;
        public TextView mMessageTextView;
        public RippleView mPhotoLayout;
        public ImageView mProfileImageView;
        public ImageView mThumbnailImageView;
        public RelativeLayout mMessageLayout;
        public ImageView mMapImageView;
        public TextView mTimeTextView;
        public ImageView mCrownImageView;
        public RelativeLayout mDateLayout;
        public TextView mDateTextView;
        public RelativeLayout mJoinLayout;
        public TextView mNoticeTextView;
        public RelativeLayout mSubLayout;
        public ImageView mSubIconImageView;
        public TextView mSubTextView;

        public JoinHolder(View v) {
            super(v);
            mNameTextView = (TextView) v.findViewById(R.id.tv_name);
            mMessageTextView = (TextView) v.findViewById(R.id.tv_msg);
            mPhotoLayout = (RippleView) v.findViewById(R.id.ll_profile);
            mProfileImageView = (ImageView) v.findViewById(R.id.iv_profile_img);
            mThumbnailImageView = (ImageView) v.findViewById(R.id.iv_Img);
            mMessageLayout = (RelativeLayout) v.findViewById(R.id.ll_msg);
            mMapImageView = (ImageView) v.findViewById(R.id.iv_map);
            mTimeTextView = (TextView) v.findViewById(R.id.tv_time);
            mCrownImageView = (ImageView) v.findViewById(R.id.iv_crown);
            mDateLayout = (RelativeLayout) v.findViewById(R.id.ll_date);
            mDateTextView = (TextView) v.findViewById(R.id.tv_date);
            mJoinLayout = (RelativeLayout) v.findViewById(R.id.ll_join);
            mNoticeTextView = (TextView) v.findViewById(R.id.tv_noti_msg);
            mSubLayout = (RelativeLayout) v.findViewById(R.id.ll_sub);
            mSubIconImageView = (ImageView) v.findViewById(R.id.iv_sub_icon);
            mSubTextView = (TextView) v.findViewById(R.id.tv_sub_text);
        }
    }

    /**
     * Holder for admin type 110 rows; controlTimeView and onBindViewHolder leave it untouched.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View v) {
            super(v);
        }
    }

    /**
     * Holder for your own invitations; its fields are private, and the outer adapter reads them
     * directly.
     */
    private static class InviteHolder extends RecyclerView.ViewHolder{
        private TextView mMessageTextView;
        private RelativeLayout mClubLayout;
        private TextView mTimeTextView;
        private RelativeLayout mDateLayout;
        private TextView mDateTextView;

        public InviteHolder(View v) {
            super(v);
            mMessageTextView = (TextView)v.findViewById(R.id.messageTextView);
            mTimeTextView = (TextView)v.findViewById(R.id.tv_time);
            mClubLayout = (RelativeLayout)v.findViewById(R.id.clubLayout);
            mDateLayout = (RelativeLayout) v.findViewById(R.id.ll_date);
            mDateTextView = (TextView) v.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for admin types 102 and 103; mMainLayout is the view that type 102 hides.
     */
    public static class NoticeHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainLayout;
        public RelativeLayout mJoinLayout;
        public TextView mMessageTextView;
        public RelativeLayout mDateLayout;
        public TextView mDateTextView;

        public NoticeHolder(View holder) {
            super(holder);
            mMainLayout = (RelativeLayout) holder.findViewById(R.id.ll_main);
            mJoinLayout = (RelativeLayout) holder.findViewById(R.id.ll_join);
            mMessageTextView = (TextView) holder.findViewById(R.id.tv_msg);
            mDateLayout = (RelativeLayout) holder.findViewById(R.id.ll_date);
            mDateTextView = (TextView) holder.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder used for both chat_my_detail_row and chat_detail_row, which share view ids. A view
     * missing from the inflated layout comes back null, so the profile and crown views are
     * null-checked before use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mNameTextView;
        public TextView mMessageTextView;
        public RippleView mPhotoLayout;
        public ImageView mProfileImageView;
        public ImageView mThumbnailImageView;
        public RelativeLayout mMessageLayout;
        public ImageView mMapImageView;
        public TextView mTimeTextView;
        public ImageView mCrownImageView;
        public RelativeLayout mDateLayout;
        public TextView mDateTextView;
        public ImageView mErrorImageView;
        public ProgressBar mProgressBar;

        public ViewHolder(View v) {
            super(v);
            mNameTextView = (TextView) v.findViewById(R.id.tv_name);
            mMessageTextView = (TextView) v.findViewById(R.id.tv_msg);
            mPhotoLayout = (RippleView) v.findViewById(R.id.ll_profile);
            mProfileImageView = (ImageView) v.findViewById(R.id.iv_profile_img);
            mThumbnailImageView = (ImageView) v.findViewById(R.id.iv_Img);
            mMessageLayout = (RelativeLayout) v.findViewById(R.id.ll_msg);
            mMapImageView = (ImageView) v.findViewById(R.id.iv_map);
            mTimeTextView = (TextView) v.findViewById(R.id.tv_time);
            mCrownImageView = (ImageView) v.findViewById(R.id.iv_crown);
            mDateLayout = (RelativeLayout) v.findViewById(R.id.ll_date);
            mDateTextView = (TextView) v.findViewById(R.id.tv_date);
            mErrorImageView = (ImageView) v.findViewById(R.id.iv_chat_error);
            mProgressBar = (ProgressBar) v.findViewById(R.id.progress_chat_error);
        }
    }
}
