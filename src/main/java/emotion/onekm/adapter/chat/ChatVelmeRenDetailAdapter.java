/*
 * Feeds a chat room's messages into a RecyclerView and picks a row layout for each one from its
 * kind ("admin" or user), its sender and the integer "type" in its JSON data. Callers load a room
 * with setMessageModel, then prepend or append single messages. Each insert is deduplicated by
 * creation time and widens the tracked minimum and maximum timestamps. Binding adds a date or NEW
 * MESSAGES header, takes names and avatars from the list passed to setMemberList, and styles
 * bubbles by club role from setClubMember. Failed sends are flagged by request id, and tapping
 * their error icon removes the row and passes the message to the resend listener.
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
import com.quavotor.utility.MaString;
import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.chat.ChatVelmeRenResendListener;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.json.JsonParseHandler;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class ChatVelmeRenDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Creation times, as strings, of every message added so far. The duplicate checks in
     * addPreMessageModel and addNextMessageModel look times up here, so two messages with the same
     * createdAt count as one.
     */
    private HashSet<String> mSetMessageId = new HashSet<>();
    /**
     * Request ids, as strings, of messages whose send failed. bindMessage shows the error icon for
     * any row whose request id is in this set.
     */
    private HashSet<String> mSetErrorMessageId = new HashSet<>();
    /**
     * Rows in display order; a RecyclerView position is an index into this list.
     */
    private ArrayList<VelmeRenMessage> mArrayMessageModel = new ArrayList<>();
    /**
     * Searched by getUserData for names, avatars and VIP status. It may be set to null, which
     * getUserData and the bind methods handle.
     */
    private ArrayList<ClubMemberInfo> mArrayMemberList = new ArrayList<>();
    /**
     * Searched by getAdminUser and showChatPopup for roles, where memberType "O" and "A" earn the
     * crown icons and the notice menu item.
     */
    private ArrayList<ClubMemberInfo> mArrayClubMember = new ArrayList<>();

    /**
     * Set in setMessageModel, where only its unread count is read.
     */
    private ChatRoom mChatRoom;
    /**
     * Zero means no club has been set, and the notice menu action then does nothing.
     */
    private long mClubId;
    private boolean mIsOwner = false; //방장 권한
    /**
     * Set to true by the bind methods; the click handlers return early when it is false.
     */
    private boolean mIsLoad = true;

    /**
     * The two bounds start at opposite extremes so that the first recorded message sets both of
     * them; the getters map untouched values back.
     */
    private long mMaxMessageTime = Long.MIN_VALUE;
    private long mMinMessageTime = Long.MAX_VALUE;

    /**
     * Glide request manager; every image load is skipped when it is null.
     */
    private RequestManager mRequestManager = null;
    /**
     * Current user's id from the saved login, compared with sender ids to choose own versus other
     * rows and bubble colours.
     */
    private String mMyID;
    /**
     * Message id of the row that gets the NEW MESSAGES header, set in setMessageModel; null when
     * nothing is unread.
     */
    private String mLastMyReadId;
    private Context mContext;
    private ChatVelmeRenResendListener mResendListener;
    /**
     * Screen density in dpi, read once; getStickerUrlSize uses it to pick the image size bucket.
     */
    private int mDensityDpi;

    /**
     * Text colour of the NEW MESSAGES label.
     */
    private int mTextColor;
    /**
     * These two parameter objects are shared by every row's date label: mLayoutParams for the
     * wrap-content date badge, mNewLayoutParams for the full-width NEW MESSAGES bar.
     */
    private RelativeLayout.LayoutParams mLayoutParams;
    private RelativeLayout.LayoutParams mNewLayoutParams;
    /**
     * Density and login id are read once here, so later changes to either are not seen. Both
     * global message flags are reset to false; getItemViewType sets them to true as own and
     * others' user messages are laid out.
     */
    public ChatVelmeRenDetailAdapter(Context context, ChatVelmeRenResendListener listener, RequestManager manager) {
        mContext = context;
        mDensityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
        mResendListener = listener;
        mMyID = SharedPreferenceManager.loadLoginInfo(mContext).userId;

        mRequestManager = manager;
        initData();

        GlobalVariable.gIsReceiveMessage = false;
        GlobalVariable.gIsSendMessage = false;
    }

    public void updateMessageId(VelmeRenMessage message) {
        // Messages without a server id, such as ones still being sent, never move the bounds.
        if(message.getMessageId() == null) return;

        // Keeps the largest and smallest createdAt seen so far. Example: bounds 100 and 200 plus a
        // message at 250 become 100 and 250.
        mMaxMessageTime = mMaxMessageTime < message.getCreatedAt() ? message.getCreatedAt() : mMaxMessageTime;
        mMinMessageTime = mMinMessageTime > message.getCreatedAt() ? message.getCreatedAt() : mMinMessageTime;
    }

    /**
     * With no message recorded this returns Long.MAX_VALUE instead of the MIN_VALUE sentinel.
     * getMinMessageTimeStamp mirrors it with Long.MIN_VALUE, so an empty adapter reports an
     * inverted range.
     */
    public long getMaxMessageTimeStamp() {
        return mMaxMessageTime == Long.MIN_VALUE ? Long.MAX_VALUE : mMaxMessageTime;
    }
    public long getMinMessageTimeStamp() {
        return mMinMessageTime == Long.MAX_VALUE ? Long.MIN_VALUE : mMinMessageTime;
    }

    private void initData() {
        mTextColor = Color.rgb(188, 186, 198);
        // The badge height comes from the dip_25 dimension, which getDimension converts to pixels;
        // the badge is centred horizontally.
        mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)mContext.getResources().getDimension(R.dimen.dip_25));
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // topMargin is a raw pixel value and is not scaled by density.
        mLayoutParams.topMargin = 27;

        // Full-width variant, swapped in when the label turns into the NEW MESSAGES bar.
        mNewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)mContext.getResources().getDimension(R.dimen.dip_25));
        mNewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }



    /**
     * Stores the caller's list reference, so later changes to it show on the next bind. Null is
     * allowed.
     */
    public void setMemberList(ArrayList<ClubMemberInfo> arrayList) {
        mArrayMemberList = arrayList;
    }

    /**
     * When true, the long-press menu always includes the notice action.
     */
    public void setIsOwner(boolean b) {
        mIsOwner = b;
    }

    /**
     * Stores the reference as setMemberList does. A null list makes the loops in getAdminUser and
     * showChatPopup throw NullPointerException, which both catch.
     */
    public void setClubMember(ArrayList<ClubMemberInfo> arrayList) {
        mArrayClubMember = arrayList;
    }

    public void setClubInfo(long clubId) {
        mClubId = clubId;
    }

    /**
     * Replaces every row and clears both id sets, so failed-send flags from an earlier load are
     * dropped.
     */
    public void setMessageModel(ChatRoom room, List<VelmeRenMessage> arrayMessageModel) {
        mChatRoom = room;

        mArrayMessageModel.clear();
        mSetMessageId.clear();
        mSetErrorMessageId.clear();
        mArrayMessageModel.addAll(arrayMessageModel);
        // Every loaded message is keyed by creation time, including messages without an id.
        for(int i = 0; i < arrayMessageModel.size(); i++)
            mSetMessageId.add(String.valueOf(arrayMessageModel.get(i).getCreatedAt()));

        if(arrayMessageModel.size() > 0) {
            try {
                // Picks the message that sits unreadCount places from the end. Example: 10
                // messages with 3 unread gives index 7, so rows 7 to 9 are unread and row 7 gets
                // the header. A count larger than the list makes the index negative; that
                // exception is only logged, and mLastMyReadId keeps its earlier value.
                if(mChatRoom.getUnreadMessageCount() > 0) mLastMyReadId = arrayMessageModel.get(arrayMessageModel.size() - mChatRoom.getUnreadMessageCount()).getMessageId();
                else mLastMyReadId = null;


            } catch(Exception e) {
                e.printStackTrace();
            }

            // Only the first and last entries are examined. This gives the true bounds only when
            // the list is in time order.
            updateMessageId(arrayMessageModel.get(0));
            updateMessageId(arrayMessageModel.get(arrayMessageModel.size() - 1));
        }

        notifyDataSetChanged();
    }

    /**
     * Inserts at the top. A message that has an id is dropped when one with the same createdAt is
     * already present. A message without an id is always inserted, but its time is still recorded.
     */
    public void addPreMessageModel(VelmeRenMessage message) {
        if(message.getMessageId() != null && mSetMessageId.contains(String.valueOf(message.getCreatedAt()))) return;

        mArrayMessageModel.add(0, message);
        mSetMessageId.add(String.valueOf(message.getCreatedAt()));
        updateMessageId(message);
        notifyDataSetChanged();
    }

    /**
     * Same rules as addPreMessageModel, but the message is appended at the bottom.
     */
    public void addNextMessageModel(VelmeRenMessage message) {
        if(message.getMessageId() != null && mSetMessageId.contains(String.valueOf(message.getCreatedAt()))) return;

        mArrayMessageModel.add(message);
        mSetMessageId.add(String.valueOf(message.getCreatedAt()));
        updateMessageId(message);
        notifyDataSetChanged();
    }

    /**
     * Keyed by request id, which bindMessage compares against each row's request id. The row
     * itself stays in the list.
     */
    public void addErrorMessage(VelmeRenMessage message) {
        if(message == null) return;

        mSetErrorMessageId.add(String.valueOf(message.getRequestId()));
        notifyDataSetChanged();
    }

    /**
     * Also called from the resend tap, after that row has been removed.
     */
    public void removeErrorMessage(VelmeRenMessage message) {
        if(message == null) return;

        mSetErrorMessageId.remove(String.valueOf(message.getRequestId()));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 own message, 1 other user's message or generic
        // admin row, 2 notice, 3 and 4 join-style rows, 5 own invite, 99 empty. That method
        // returns only these values.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_detail_row, parent, false);
            return new ViewHolder(view);
        } else if(viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_row, parent, false);
            return new ViewHolder(view);
        } else if(viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_etc_row, parent, false);
            return new NoticeHolder(view);
        } else if(viewType == 3 || viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_detail_join_row, parent, false);
            return new JoinHolder(view);
        } else if(viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_invite_row, parent, false);
            return new InviteHolder(view);
        } else if (viewType == 99) {
            // Blank row for admin data type 110; nothing is bound into it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_empty_detail_row, parent, false);
            return new EmptyHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        boolean isLastUnreadMessage = false;
        final VelmeRenMessage message = mArrayMessageModel.get(position);

        // The row whose message id equals mLastMyReadId shows the NEW MESSAGES marker in place of
        // its date.
        if(mLastMyReadId != null && mLastMyReadId.equals(message.getMessageId())) {
            isLastUnreadMessage = true;
        }

        // Runs before the type-specific bind for every holder, and returns at once for
        // EmptyHolder.
        controlTimeView(holder, position, message, isLastUnreadMessage);

        // ViewHolder rows are own and others' user messages plus the admin rows mapped to types 0
        // and 1; bindMessage draws all of them.
        if (holder instanceof ViewHolder) {
            int type = MaString.getJsonInteger(message.getData().toString(), "type");
            if(message.getType().equals("user")) { //유저 메세지
                bindMessage((ViewHolder)holder, position, message);
            } else {
                bindMessage((ViewHolder)holder, position, message);
            }
        } else if (holder instanceof NoticeHolder) {
            // getItemViewType creates NoticeHolder only for admin data types 102 and 103, so every
            // such row passes this check.
            if(message.getType().equals("admin")) {
                bindNotice((NoticeHolder)holder, position, message);
            }
        } else if (holder instanceof InviteHolder) {
            // InviteHolder is used only for the current user's type 120 messages.
            bindInviteMe((InviteHolder) holder, message);
        } else if (holder instanceof JoinHolder) {
            // Admin rows here are join notices (view type 3); others' type 120 invites (view type
            // 4) go to bindInvite.
            if(message.getType().equals("admin")) {
                bindJoin((JoinHolder) holder, position, message);
            } else { //유저 메세지
                bindInvite((JoinHolder) holder, message);
            }
        }
    }

    /**
     * Draws a join notice as a white bubble from the joining user. The name falls back from the
     * message's sender name to the member's name, then to the unknown-user string. Example: an
     * empty senderName with a member entry shows the member's name; with no entry it shows the
     * unknown-user text.
     */
    private void bindJoin(final JoinHolder holder, int position, final VelmeRenMessage message) {
        mIsLoad = true;
        String senderId = message.getSenderId();
        String senderName = message.getSenderName();
        ClubMemberInfo userData = getUserData(senderId);
        senderName = (senderName == null || senderName.length() == 0) && userData != null ? userData.name : senderName;
        senderName = TextUtils.isEmpty(senderName) ? mContext.getResources().getString(R.string.talk_unknown_user) : senderName;
        // The notice is the name followed directly by the talk_room_join string, with no separator
        // added.
        String joinUserMsg = String.format("%s%s", senderName, mContext.getString(R.string.talk_room_join));

        holder.mJoinLayout.setVisibility(View.VISIBLE);
        holder.mNoticeTextView.setText(joinUserMsg);
        holder.mNameTextView.setText(senderName);
        holder.mMessageTextView.setText(mContext.getString(R.string.talk_room_join_msg));
        if(message.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(message.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        holder.mMessageLayout.setVisibility(View.VISIBLE);
        holder.mThumbnailImageView.setVisibility(View.GONE);
        holder.mMapImageView.setVisibility(View.GONE);

        holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_white_basic);
        holder.mCrownImageView.setVisibility(View.INVISIBLE);

        // Three avatar cases: with no member list the image is cleared; if the list lacks the
        // sender, the placeholder shows and the name becomes the signed-out text; a matching
        // member's small image is loaded.
        if (userData == null) {
            if (mArrayMemberList == null) {
                holder.mProfileImageView.setImageBitmap(null);
            } else {
                if (mRequestManager != null) {
                    mRequestManager.load(R.drawable.img_default_loading).into(holder.mProfileImageView);
                }
                holder.mNameTextView.setText(mContext.getString(R.string.say_signout_comment_text));
            }
        } else {
            if (mRequestManager != null)
                mRequestManager.load(userData.smallImagePath).into(holder.mProfileImageView);
        }

        // Both the avatar and the sub layout open the sender's profile, and the sub layout is
        // labelled as a profile link below.
        holder.mPhotoLayout.setOnRippleCompleteListener(rippleView -> {
            if (!mIsLoad)
                return;
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            intent.putExtra("userID", message.getSenderId());
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });

        holder.mSubLayout.setOnClickListener(view -> {
            if(!mIsLoad) return;
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            intent.putExtra("userID", message.getSenderId());
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });

        // The typeface is reset to normal because bindInvite sets bold on the same recycled view.
        holder.mSubTextView.setText(mContext.getString(R.string.talk_goto_profile));
        holder.mSubTextView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Draws the current user's club invitation and highlights its invitationMessage part when the
     * data carries one.
     */
    private void bindInviteMe(InviteHolder holder, final VelmeRenMessage message) {
        mIsLoad = true;
        // Both values are read from the message's JSON data; clubId is captured for the club
        // card's click handler.
        final String clubId = MaString.getJsonString(message.getData().toString(), "clubId");
        final String invitationMessage = MaString.getJsonString(message.getData().toString(), "invitationMessage");

        if(invitationMessage == null || invitationMessage.length() == 0) {
            holder.mMessageTextView.setText(message.getMessage());
        } else {
            // The rest of the text uses color_d8cff1, while the invitation itself is wrapped in
            // colour ffffff below.
            holder.mMessageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_d8cff1));
            String msg = message.getMessage();
            try {
                // Both the full text and the invitation are HTML-escaped before the replace.
                // Characters such as < or & then show literally, and the escaped invitation still
                // matches inside the escaped text. Example: "Join <A>" with invitation "<A>"
                // becomes "Join &lt;A&gt;", and its "&lt;A&gt;" is wrapped by
                // MaString.getHtmlString.
                String encodedInvitation = TextUtils.htmlEncode(invitationMessage);
                String html = TextUtils.htmlEncode(msg).replace(encodedInvitation, MaString.getHtmlString(encodedInvitation, "ffffff"));
                // Newlines become <br /> because Html.fromHtml would otherwise collapse them like
                // other whitespace.
                holder.mMessageTextView.setText(Html.fromHtml(html.replace("\n", "<br />")));
            } catch (Exception e) {
                // Any failure during escaping or parsing falls back to the raw text.
                holder.mMessageTextView.setText(msg);
            }
        }

        if(message.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(message.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        // Tapping the club card first requests the club's details. The app navigates only when the
        // response parses as a JSON object; otherwise CommonUiControl handles the error, and
        // network exceptions are ignored.
        holder.mClubLayout.setOnClickListener(view -> {
            OnekmAPI.clubDetail(clubId, new MalangCallback<String>() {
                @Override
                public void onException(int errorCode, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    if(new JsonParseHandler().parseObject(response) != null) {
                        if(!mIsLoad) return;
                        // An empty or missing clubId opens nothing, even after a successful
                        // response.
                        if (clubId != null && clubId.length() != 0) {
                            Intent intent = new Intent(mContext, ClubDetailActivity.class);
                            intent.putExtra("club_id", clubId);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                        }
                    } else {
                        CommonUiControl.processErrorMessage(mContext, response);
                    }
                }
            });
        });
    }

    /**
     * Draws another user's club invitation in the join-row layout, with the join banner hidden and
     * the sub layout turned into an explore-club link.
     */
    private void bindInvite(JoinHolder holder, final VelmeRenMessage message) {
        mIsLoad = true;
        ClubMemberInfo userData = getUserData(message.getSenderId());
        final String clubId = MaString.getJsonString(message.getData().toString(), "clubId");
        // A matching member's name takes priority over the sender name stored in the message.
        String name = userData == null ? message.getSenderName() : userData.name;
        holder.mJoinLayout.setVisibility(View.GONE);
        holder.mNameTextView.setText(name);

        final String invitationMessage = MaString.getJsonString(message.getData().toString(), "invitationMessage");
        if(invitationMessage == null || invitationMessage.length() == 0) {
            holder.mMessageTextView.setText(message.getMessage());
        } else {
            // Same escaping and highlighting as bindInviteMe, with color_717171 for the base text
            // and 2f2f2f for the invitation.
            holder.mMessageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_717171));
            String msg = message.getMessage();
            try {
                String encodedInvitation = TextUtils.htmlEncode(invitationMessage);
                String html = TextUtils.htmlEncode(msg).replace(encodedInvitation, MaString.getHtmlString(encodedInvitation, "2f2f2f"));
                holder.mMessageTextView.setText(Html.fromHtml(html.replace("\n", "<br />")));
            } catch (Exception e) {
                holder.mMessageTextView.setText(msg);
            }
        }

        if(message.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(message.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }
        holder.mMessageLayout.setVisibility(View.VISIBLE);
        holder.mThumbnailImageView.setVisibility(View.GONE);
        holder.mMapImageView.setVisibility(View.GONE);

        holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_white_basic);
        holder.mCrownImageView.setVisibility(View.INVISIBLE);

        // Unlike bindJoin, a sender missing from a non-null member list also has the message text
        // replaced with the signed-out text.
        if (userData == null) {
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
            if (mRequestManager != null)
                mRequestManager.load(userData.smallImagePath).into(holder.mProfileImageView);
        }

        holder.mPhotoLayout.setOnRippleCompleteListener(rippleView -> {
            // The profile opens only for a non-empty sender id.
            if (!mIsLoad || message.getSenderId() == null || message.getSenderId().length() == 0)
                return;
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            intent.putExtra("userID", message.getSenderId());
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });

        // Same club-detail request, checks and navigation as the club card in bindInviteMe.
        holder.mSubLayout.setOnClickListener(view -> {
            OnekmAPI.clubDetail(clubId, new MalangCallback<String>() {
                @Override
                public void onException(int errorCode, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    if(new JsonParseHandler().parseObject(response) != null) {
                        if(!mIsLoad) return;
                        if(clubId == null || clubId.length() == 0) return;
                        Intent intent = new Intent(mContext, ClubDetailActivity.class);
                        intent.putExtra("club_id", clubId);
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    } else {
                        CommonUiControl.processErrorMessage(mContext, response);
                    }
                }
            });
        });

        // Icon, label and bold style mark the sub layout as the club link; bindJoin resets the
        // style to normal when the holder is reused.
        holder.mSubIconImageView.setImageResource(R.drawable.icon_club_chat_invite_inform);
        holder.mSubTextView.setText(mContext.getString(R.string.club_invite_explore));
        holder.mSubTextView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Notice row for admin messages, chosen by data type: 100 and 101 show a join line, 102 hides
     * the whole row, 103 shows a kick line, and any other type shows only a "Today" date label.
     */
    private void bindNotice(NoticeHolder holder, int position, VelmeRenMessage message) {
        holder.mMainLayout.setVisibility(View.VISIBLE);
        String senderName = message.getSenderName();
        senderName = TextUtils.isEmpty(senderName) ? mContext.getResources().getString(R.string.talk_unknown_user) : senderName;

        // Two spaces are set first, so a recycled row never keeps the text of an earlier message.
        String joinUserMsg = "  ";
        holder.mMessageTextView.setText(joinUserMsg);
        int type = MaString.getJsonInteger(message.getData().toString(), "type");
        switch(type) {
            case 100:
            case 101:
                holder.mJoinLayout.setVisibility(View.VISIBLE);
                joinUserMsg = senderName + mContext.getString(R.string.talk_room_join);
                holder.mMessageTextView.setText(joinUserMsg);
                break;
            case 102:
                // mMainLayout is made visible again at the top of every bind, so hiding a 102 row
                // does not hide the next message bound into this holder.
                holder.mMainLayout.setVisibility(View.GONE);
                break;
            case 103:
                holder.mJoinLayout.setVisibility(View.VISIBLE);
                joinUserMsg = senderName + mContext.getString(R.string.talk_room_kick);
                holder.mMessageTextView.setText(joinUserMsg);
                break;
            default:
                holder.mDateLayout.setVisibility(View.VISIBLE);
                holder.mJoinLayout.setVisibility(View.GONE);
                holder.mDateTextView.setText("Today");
                break;
        }
    }

    /**
     * Binds a text, image, sticker or location row. The data type decides which of bubble,
     * thumbnail and map icon show and which tap opens the map or the large image viewer. Avatar,
     * bubble colour, role crown and send-error state are applied after that.
     */
    private void bindMessage(ViewHolder holder, int position, final VelmeRenMessage message) {
        ClubMemberInfo userData = getUserData(message.getSenderId());

        String name = userData == null ? message.getSenderName() : userData.name;
        holder.mNameTextView.setText(name);
        holder.mMessageTextView.setText(message.getMessage());
        if(message.getCreatedAt() > 0) {
            holder.mTimeTextView.setText(DateTimeUtils.getTime_HHmm(message.getCreatedAt()));
            holder.mTimeTextView.setTypeface(FontManager.getRegular(mContext));
        }

        // Cleared because only types 5, 7 and 8 set a thumbnail click, only type 6 sets a bubble
        // click, and holders are reused.
        holder.mThumbnailImageView.setOnClickListener(null);
        holder.mMessageLayout.setOnClickListener(null);
        int type = MaString.getJsonInteger(message.getData().toString(), "type");
        switch(type) {
            // Types 1 and 2 show a text bubble with an image.
            case 1:
            case 2:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);
                break;
            // Types 3 and 4 show the image only, with no bubble.
            case 3:
            case 4:
                holder.mMessageLayout.setVisibility(View.GONE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mMapImageView.setVisibility(View.GONE);
                break;
            // Type 6 is a location: the bubble shows the address and opens the map in view mode.
            case 6:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.VISIBLE);

                String address = MaString.getJsonString(message.getData().toString(), "address");
                holder.mMessageTextView.setText(address);

                holder.mMessageLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, MapActivity.class);
                    String longitude = MaString.getJsonString(message.getData().toString(), "longitude");
                    String latitude = MaString.getJsonString(message.getData().toString(), "latitude");
                    // An empty coordinate string is read as 0.0, because Double.parseDouble would
                    // throw NumberFormatException on "".
                    intent.putExtra("longitude", Double.parseDouble(longitude.length() == 0 ? "0.0" : longitude));
                    intent.putExtra("latitude", Double.parseDouble(latitude.length() == 0 ? "0.0" : latitude));
                    intent.putExtra("btn_text", "null");
                    intent.putExtra("title", mContext.getResources().getString(R.string.talk_location));
                    intent.putExtra("isView", true);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                });
                break;
            // Types 5 and 8 show the image only; tapping it opens the data url in the large image
            // viewer at index 0.
            case 5:
            case 8:
                holder.mMessageLayout.setVisibility(View.GONE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setOnClickListener( view -> {
                    ArrayList<String> tempImagePaths = new ArrayList<>();
                    tempImagePaths.add(MaString.getJsonString(message.getData().toString(), "url"));

                    Intent intent = new Intent(mContext, ProfileLargeImageActivity.class);
                    intent.putExtra("user_name", "");
                    intent.putExtra("selected_index", 0);
                    intent.putStringArrayListExtra("large_image_path", tempImagePaths);
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                });
                holder.mMapImageView.setVisibility(View.GONE);
                break;
            // Type 7 shows a bubble and an image, with the same image-viewer tap as types 5 and 8.
            case 7:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setOnClickListener( view -> {
                    ArrayList<String> tempImagePaths = new ArrayList<>();
                    tempImagePaths.add(MaString.getJsonString(message.getData().toString(), "url"));

                    Intent intent = new Intent(mContext, ProfileLargeImageActivity.class);
                    intent.putExtra("user_name", "");
                    intent.putExtra("selected_index", 0);
                    intent.putStringArrayListExtra("large_image_path", tempImagePaths);
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                });
                holder.mMapImageView.setVisibility(View.GONE);
                break;
            // Type 120 builds the invitation text with the club_invite_me_message format, passing
            // clubName first and receiverName second.
            case 120:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.GONE);
                String nameMessage = MaString.getJsonString(message.getData().toString(), "receiverName");
                String clubName = MaString.getJsonString(message.getData().toString(), "clubName");
                nameMessage = mContext.getString(R.string.club_invite_me_message, clubName, nameMessage);
                holder.mMessageTextView.setText(nameMessage);
                break;
            // Type 101 is an admin join row that getItemViewType sends here when the current user
            // sent it.
            case 101:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.GONE);
                holder.mMessageTextView.setText(R.string.talk_room_join_msg);
                break;
            // Any other type, including plain text, shows the bubble alone.
            default:
                holder.mMessageLayout.setVisibility(View.VISIBLE);
                holder.mThumbnailImageView.setVisibility(View.GONE);
                holder.mMapImageView.setVisibility(View.GONE);
                break;
        }

        // On own rows the time label sits left of the bubble, or left of the image when one is
        // shown. addRule replaces the earlier anchor for the same verb, so a recycled row is
        // re-anchored.
        if(getItemViewType(position) == 0) { //나
            ((RelativeLayout.LayoutParams)holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF , holder.mMessageLayout.getId());
            ((RelativeLayout.LayoutParams)holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM , holder.mMessageLayout.getId());
            if(holder.mThumbnailImageView.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams)holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF , holder.mThumbnailImageView.getId());
                ((RelativeLayout.LayoutParams)holder.mTimeTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM , holder.mThumbnailImageView.getId());
            }
        }

        // Only urls longer than five characters are loaded.
        String url = MaString.getJsonString(message.getData().toString(), "url");
        if(url != null && url.length() > 5) {
            // The density placeholder is filled first, then relative paths get the API base.
            // Example: "/s/%s/a.png" on a 480 dpi screen becomes BASE_API_URL + "/s/xhdpi/a.png".
            url = getStickerUrlSize(url);
            if(!url.contains("http://") && !url.contains("https://"))
                url = DefineUrlPath.BASE_API_URL + url;

            if (mRequestManager != null) {
                mRequestManager.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mThumbnailImageView);
            }
        }

        // For an unknown sender, the placeholder avatar and the unknown-user name replace the
        // values set above.
        if (userData == null) {
            if (mRequestManager != null) {
                mRequestManager.load(R.drawable.img_default_loading).into(holder.mProfileImageView);
            }
            holder.mNameTextView.setText(mContext.getString(R.string.talk_unknown_user));
        } else {
            if (mRequestManager != null) {
                mRequestManager.load(userData.smallImagePath).into(holder.mProfileImageView);
            }
        }

        // Skipped when the row layout has no ll_profile view.
        if(holder.mPhotoLayout != null) {
            // Only known members get the profile tap handler and the VIP frame and badge.
            if(userData != null) {
                holder.mPhotoLayout.setOnRippleCompleteListener(rippleView -> {
                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("userID", message.getSenderId());
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                });

                holder.mPhotoLayout.setBackgroundResource(userData.isVipUser? R.drawable.rectangle_2r_vip_bg : 0);
                holder.mVipImageView.setVisibility(userData.isVipUser ? View.VISIBLE : View.GONE);
            } else {
                holder.mPhotoLayout.setBackground(null);
                holder.mVipImageView.setVisibility(View.GONE);
            }
        }

        // Own messages get a purple bubble and others a white one; the role check below can still
        // switch it to yellow.
        if(message.getSenderId().equals(mMyID)) {
            holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_purple_basic);
        } else {
            holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_white_basic);
        }

        // Consumed, so the bubble's or image's own tap does not also run after the menu.
        holder.mMessageLayout.setOnLongClickListener(view -> {
            showChatPopup(message);
            return true;
        });
        holder.mThumbnailImageView.setOnLongClickListener(view -> {
            showChatPopup(message);
            return true;
        });

        // The role lookup runs after the colour choice so that the owner's yellow bubble wins. A
        // result of 1 (owner) gives the leader icon and a yellow bubble, 2 (staff) gives the staff
        // icon, and 0 gives nothing.
        if(holder.mCrownImageView != null) {
            try {
                holder.mCrownImageView.setVisibility(View.INVISIBLE);
                int admin = getAdminUser(message.getSenderId());

                if(admin == 1) {
                    holder.mCrownImageView.setVisibility(View.VISIBLE);
                    holder.mCrownImageView.setImageResource(R.drawable.icon_myclub_leader);
                    holder.mMessageLayout.setBackgroundResource(R.drawable.box_chat_bubble_yellow_basic);
                } else if(admin == 2) {
                    holder.mCrownImageView.setVisibility(View.VISIBLE);
                    holder.mCrownImageView.setImageResource(R.drawable.icon_myclub_staff);
                }
            } catch(Exception e) { e.printStackTrace(); }
        }

        // The progress bar is hidden on every bind, so a recycled row does not keep a spinner.
        holder.mProgressBar.setVisibility(View.GONE);
        // For a failed send, the error icon takes the place of the time label, and tapping it
        // shows a spinner until the resend.
        if(mSetErrorMessageId.contains(String.valueOf(message.getRequestId()))) { //에러가 있는 메세지일 경우
            holder.mTimeTextView.setVisibility(View.GONE);
            holder.mErrorImageView.setVisibility(View.VISIBLE);
            holder.mErrorImageView.setOnClickListener(view -> {
                holder.mErrorImageView.setVisibility(View.GONE);
                holder.mProgressBar.setVisibility(View.VISIBLE);

                // The row is dropped one second after the tap. The error flag is cleared and the
                // message is then handed to the resend listener. Exceptions are only logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Removed by object equality; the listener then receives the same
                            // message object after its row is gone.
                            mArrayMessageModel.remove(message);
                            // removeErrorMessage also calls notifyDataSetChanged, so the list
                            // refreshes twice.
                            removeErrorMessage(message);
                            notifyDataSetChanged();

                            mResendListener.resendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            });
        } else {
            // Clearing the listener stops a recycled row from resending a message that belonged to
            // an earlier bind.
            holder.mTimeTextView.setVisibility(View.VISIBLE);
            holder.mErrorImageView.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mErrorImageView.setOnClickListener(null);
        }
    }

    /**
     * Long-press menu: item 0 copies the text to the clipboard. Item 1, shown to the room owner or
     * to a club member of type O or A, posts the message as a club notice.
     */
    private void showChatPopup(final VelmeRenMessage message) {
        String[] array;
        if(mIsOwner) {
            array = new String[2];
            array[0] = mContext.getResources().getString(R.string.talk_popup_copy);
            array[1] = mContext.getResources().getString(R.string.club_talk_set_noti);
        } else {
            array = new String[1];
            array[0] = mContext.getResources().getString(R.string.talk_popup_copy);
        }

        try {
            for (ClubMemberInfo user : mArrayClubMember) {
                // The current user's own membership can upgrade the menu to two items but never
                // removes the second item added for mIsOwner.
                if (("" + user.userId).equalsIgnoreCase(mMyID)) {
                    if (user.memberType.equalsIgnoreCase("O") || user.memberType.equalsIgnoreCase("A")) {
                        array = new String[2];
                        array[0] = mContext.getResources().getString(R.string.talk_popup_copy);
                        array[1] = mContext.getResources().getString(R.string.club_talk_set_noti);
                    }
                }
            }
        } catch (NullPointerException e) {
            // A null list or a null memberType stops the scan and leaves the menu as built so far.
            e.printStackTrace();
        }

        CustomListDialog.Builder builder = new CustomListDialog.Builder(mContext, mContext.getString(R.string.app_name), array);
        builder.titleAlignment(BaseDialog.Alignment.CENTER);
        builder.itemAlignment(BaseDialog.Alignment.CENTER);

        CustomListDialog customListDialog = builder.build();
        // position equals the array index, so case 1 occurs only when the two-item menu was built.
        customListDialog.setListClickListener((position, view, text) -> {
            switch(position) {
                case 0:
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(message.getMessage());
                    break;
                case 1:
                    // Needs a non-zero club id from setClubInfo.
                    if(mClubId != 0) OnekmAPI.setClubNoticeInsert(mContext, mClubId, message.getMessage(), message.getSenderId());
                    break;
            }
        });
        customListDialog.show();
    }

    /**
     * Shows a date header on the first row and on any row whose day differs from the previous row;
     * the NEW MESSAGES marker then overrides it. The block is repeated for each holder class
     * because each one declares its own date views.
     */
    private void controlTimeView(RecyclerView.ViewHolder holder, final int position, VelmeRenMessage message, boolean isLastUnreadMessage) {
        if(holder instanceof EmptyHolder) return;

        long timeStamp = message.getCreatedAt();

        boolean isHaveDate = true;
        // Example: a row at 23:50 followed by one at 00:10 the next day differ in MMdd, so the
        // second row gets a header.
        if(position != 0) {
            if(mArrayMessageModel.size() > 0) {
                isHaveDate = !isSameDayMessage(timeStamp, mArrayMessageModel.get(position - 1).getCreatedAt());
            } else {
                isHaveDate = false;
            }
        }

        if (holder instanceof ViewHolder) {
            if (isHaveDate) {
                ((ViewHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((ViewHolder)holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(timeStamp));
                ((ViewHolder)holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            } else {
                ((ViewHolder)holder).mDateLayout.setVisibility(View.GONE);
            }

            // The marker swaps in the full-width params, colour, typeface and background. The else
            // branch restores the badge style because holders are recycled.
            if(isLastUnreadMessage) {
                ((ViewHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((ViewHolder)holder).mDateTextView.setText("NEW MESSAGES");
                ((ViewHolder)holder).mDateTextView.setTextColor(mTextColor);
                ((ViewHolder)holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((ViewHolder)holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((ViewHolder)holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);
            } else {
                ((ViewHolder)holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((ViewHolder)holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((ViewHolder)holder).mDateTextView.setTextColor(Color.argb(168, 255, 255, 255));
            }
        } else if (holder instanceof NoticeHolder) {
            if (isHaveDate) {
                ((NoticeHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((NoticeHolder)holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(timeStamp));
                ((NoticeHolder)holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            } else {
                ((NoticeHolder)holder).mDateLayout.setVisibility(View.GONE);
            }

            if(isLastUnreadMessage) {
                ((NoticeHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((NoticeHolder)holder).mDateTextView.setText("NEW MESSAGES");
                ((NoticeHolder)holder).mDateTextView.setTextColor(mTextColor);
                ((NoticeHolder)holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((NoticeHolder)holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((NoticeHolder)holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);
            } else {
                ((NoticeHolder)holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((NoticeHolder)holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((NoticeHolder)holder).mDateTextView.setTextColor(Color.argb(168, 255, 255, 255));
            }
        } else if (holder instanceof InviteHolder) {
            if (isHaveDate) {
                ((InviteHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((InviteHolder)holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(timeStamp));
                ((InviteHolder)holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            } else {
                ((InviteHolder)holder).mDateLayout.setVisibility(View.GONE);
            }

            if(isLastUnreadMessage) {
                ((InviteHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((InviteHolder)holder).mDateTextView.setText("NEW MESSAGES");
                ((InviteHolder)holder).mDateTextView.setTextColor(mTextColor);
                ((InviteHolder)holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((InviteHolder)holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((InviteHolder)holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);
            } else {
                ((InviteHolder)holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((InviteHolder)holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((InviteHolder)holder).mDateTextView.setTextColor(Color.argb(168, 255, 255, 255));
            }
        } else {
            // Holders that reach this branch are JoinHolder, since EmptyHolder returned at the
            // top.
            if (isHaveDate) {
                ((JoinHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((JoinHolder)holder).mDateTextView.setText(DateTimeUtils.getTime_MMdde(timeStamp));
                ((JoinHolder)holder).mDateTextView.setTypeface(FontManager.getMedium(mContext));
            } else {
                ((JoinHolder)holder).mDateLayout.setVisibility(View.GONE);
            }

            if(isLastUnreadMessage) {
                ((JoinHolder)holder).mDateLayout.setVisibility(View.VISIBLE);
                ((JoinHolder)holder).mDateTextView.setText("NEW MESSAGES");
                ((JoinHolder)holder).mDateTextView.setTextColor(mTextColor);
                ((JoinHolder)holder).mDateTextView.setTypeface(Typeface.DEFAULT);
                ((JoinHolder)holder).mDateTextView.setLayoutParams(mNewLayoutParams);
                ((JoinHolder)holder).mDateTextView.setBackgroundResource(R.drawable.bg_chat_newmessage);
            } else {
                ((JoinHolder)holder).mDateTextView.setBackgroundResource(R.drawable.icon_badge_chat_date);
                ((JoinHolder)holder).mDateTextView.setLayoutParams(mLayoutParams);
                ((JoinHolder)holder).mDateTextView.setTextColor(Color.argb(168, 255, 255, 255));
            }
        }
    }

    /**
     * Compares month and day only, so the same date in different years counts as the same day. A
     * NullPointerException is logged and treated as the same day, which hides the header.
     */
    private boolean isSameDayMessage(long timeStamp1, long timeStamp2) {
        try {
            return DateTimeUtils.getTime_MMdd(timeStamp1).equals(DateTimeUtils.getTime_MMdd(timeStamp2));
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        return true;
    }

    @Override
    public int getItemCount() {
        return mArrayMessageModel == null ? 0 : mArrayMessageModel.size();
    }

    /**
     * Maps a message to a view type from its kind and data type. As a side effect it sets the
     * global sent or received flag for ordinary user messages; RecyclerView may call it
     * repeatedly, and bindMessage calls it too.
     */
    @Override
    public int getItemViewType(int position) {
        VelmeRenMessage message = mArrayMessageModel.get(position);
        String senderId = message.getSenderId();

        int type = MaString.getJsonInteger(message.getData().toString(), "type");
        if(message.getType().equals("admin")) {
            switch (type) {
                case 110:
                    return 99;
                case 100:
                case 101:
                    // Example: admin type 101 sent by the current user becomes 0 and is drawn as
                    // an own bubble; type 100, or 101 from anyone else, becomes 3.
                    return (senderId.equals(mMyID) && (type == 101)) ? 0 : 3;
                case 102:
                case 103:
                    return 2;
                default:
                    return 1;
            }
        }

        // A null sender id on a user message throws here; the exception is logged and the row
        // falls back to type 1.
        try {
            if(senderId.equals(mMyID)) {
                if(type == 120) return 5;
                GlobalVariable.gIsSendMessage = true;
                return 0;
            } else {
                if(type == 120) return 4;
                GlobalVariable.gIsReceiveMessage = true;
                return 1;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Returns 1 for owner (O), 2 for staff (A) and 0 otherwise. The first member whose id matches
     * case-insensitively decides; "" + turns the id into a string so it compares as text.
     */
    private int getAdminUser(String userId) {
        try {
            for (ClubMemberInfo user : mArrayClubMember) {
                if (("" + user.userId).equalsIgnoreCase(userId)) {
                    if (user.memberType.equalsIgnoreCase("O")) {
                        return 1;
                    } else if (user.memberType.equalsIgnoreCase("A")) {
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
     * Linear search using the same string comparison as getAdminUser; returns null when the list
     * is null or has no match.
     */
    private ClubMemberInfo getUserData(String senderId) {
        if (mArrayMemberList == null)
            return null;
        for (ClubMemberInfo userData : mArrayMemberList) {
            if (("" + userData.userId).equalsIgnoreCase(senderId))
                return userData;
        }
        return null;
    }

    /**
     * Every "%s" in the url becomes "xhdpi" at 320 dpi or more, otherwise "hdpi". Example: 240 dpi
     * gives hdpi, 480 dpi gives xhdpi.
     */
    private String getStickerUrlSize(String url) {
        return url.replace("%s", mDensityDpi >= 320 ? "xhdpi" : "hdpi");
    }

    /**
     * Holder for own and others' message rows (view types 0 and 1), looked up by the ids the two
     * row layouts share.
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
        public ImageView mVipImageView;
        public RelativeLayout mDateLayout;
        public TextView mDateTextView;
        public ImageView mErrorImageView;
        public ProgressBar mProgressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mNameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            this.mMessageTextView = (TextView) itemView.findViewById(R.id.tv_msg);
            this.mPhotoLayout = (RippleView) itemView.findViewById(R.id.ll_profile);
            this.mProfileImageView = (ImageView) itemView.findViewById(R.id.iv_profile_img);
            this.mThumbnailImageView = (ImageView) itemView.findViewById(R.id.iv_Img);
            this.mMessageLayout = (RelativeLayout) itemView.findViewById(R.id.ll_msg);
            this.mMapImageView = (ImageView) itemView.findViewById(R.id.iv_map);
            this.mTimeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            this.mCrownImageView = (ImageView) itemView.findViewById(R.id.iv_crown);
            this.mVipImageView = (ImageView) itemView.findViewById(R.id.iv_vip);
            this.mDateLayout = (RelativeLayout) itemView.findViewById(R.id.ll_date);
            this.mDateTextView = (TextView) itemView.findViewById(R.id.tv_date);
            this.mErrorImageView = (ImageView) itemView.findViewById(R.id.iv_chat_error);
            this.mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_chat_error);
        }
    }

    /**
     * Holder for admin notice rows (view type 2).
     */
    public static class NoticeHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mMainLayout;
        public RelativeLayout mJoinLayout;
        public TextView mMessageTextView;
        public RelativeLayout mDateLayout;
        public TextView mDateTextView;

        public NoticeHolder(View itemView) {
            super(itemView);
            this.mMainLayout = (RelativeLayout) itemView.findViewById(R.id.ll_main);
            this.mJoinLayout = (RelativeLayout) itemView.findViewById(R.id.ll_join);
            this.mMessageTextView = (TextView) itemView.findViewById(R.id.tv_msg);
            this.mDateLayout = (RelativeLayout) itemView.findViewById(R.id.ll_date);
            this.mDateTextView = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for the current user's invite row (view type 5).
     */
    private static class InviteHolder extends RecyclerView.ViewHolder {
        private TextView mMessageTextView;
        private TextView mTimeTextView;
        private RelativeLayout mClubLayout;
        private RelativeLayout mDateLayout;
        private TextView mDateTextView;

        public InviteHolder(View itemView) {
            super(itemView);
            this.mMessageTextView = (TextView) itemView.findViewById(R.id.messageTextView);
            this.mTimeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            this.mClubLayout = (RelativeLayout) itemView.findViewById(R.id.clubLayout);
            this.mDateLayout = (RelativeLayout) itemView.findViewById(R.id.ll_date);
            this.mDateTextView = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for join notices and others' invites (view types 3 and 4), whose sub layout serves as
     * a profile or club link.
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

        public JoinHolder(View itemView) {
            super(itemView);
            this.mNameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            this.mMessageTextView = (TextView) itemView.findViewById(R.id.tv_msg);
            this.mPhotoLayout = (RippleView) itemView.findViewById(R.id.ll_profile);
            this.mProfileImageView = (ImageView) itemView.findViewById(R.id.iv_profile_img);
            this.mThumbnailImageView = (ImageView) itemView.findViewById(R.id.iv_Img);
            this.mMessageLayout = (RelativeLayout) itemView.findViewById(R.id.ll_msg);
            this.mMapImageView = (ImageView) itemView.findViewById(R.id.iv_map);
            this.mTimeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            this.mCrownImageView = (ImageView) itemView.findViewById(R.id.iv_crown);
            this.mDateLayout = (RelativeLayout) itemView.findViewById(R.id.ll_date);
            this.mDateTextView = (TextView) itemView.findViewById(R.id.tv_date);
            this.mJoinLayout = (RelativeLayout) itemView.findViewById(R.id.ll_join);
            this.mNoticeTextView = (TextView) itemView.findViewById(R.id.tv_noti_msg);
            this.mSubLayout = (RelativeLayout) itemView.findViewById(R.id.ll_sub);
            this.mSubIconImageView = (ImageView) itemView.findViewById(R.id.iv_sub_icon);
            this.mSubTextView = (TextView) itemView.findViewById(R.id.tv_sub_text);
        }
    }

    /**
     * Holder for the blank view type 99 row; it holds no views to bind.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
