/*
 * Turns a list of chat messages into RecyclerView rows. replaceMessages and addMessage fill
 * messages and its timestamp set, then notify the view, and getItemViewType maps each message's
 * type and parsed data code to a row kind. onCreateViewHolder inflates a layout for each kind, and
 * onBindViewHolder first draws the day or NEW MESSAGES header, then fills the row, handing
 * ordinary bubbles to bindMessageRow. Names, avatars and crowns come from clubMembers and
 * roleMembers through findMember and getMemberRole. The collections messages, timestamps and
 * requestIds must exist before the first fill, and the member lists, activity and currentUserId
 * must be set before binding.
 */
package unnamed;

import emotion.onekm.utils.FontManager;

import emotion.onekm.define.GlobalVariable;

import emotion.onekm.define.DefineUrlPath;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Binding dispatches on the holder's class rather than on the view type: ChatMessageViewHolder,
 * EtcViewHolder, InviteViewHolder, EmptyViewHolder and JoinViewHolder each take their own branch,
 * and the click listener classes receive this adapter.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Glide request manager used for avatars and message images; every load in this class is
     * skipped while it is null.
     */
    public RequestManager imageLoader;
    /**
     * Members searched by findMember for display names and avatars; a null list makes join and
     * invite rows clear the avatar instead of showing the loading drawable.
     */
    public ArrayList<ClubMemberInfo> clubMembers;
    /**
     * Members searched by getMemberRole and showMessageMenu; their memberType codes "O" and "A"
     * decide crowns and the extra menu item.
     */
    public ArrayList<ClubMemberInfo> roleMembers;

    /**
     * Compared with each message's sender to pick own-row kinds and bubble backgrounds, and in
     * showMessageMenu to find this user's role.
     */
    public String currentUserId;

    /**
     * Rows in display order; the position passed by the RecyclerView indexes straight into this
     * list.
     */
    public ArrayList<VelmeRenMessage> messages;
    /**
     * Dedupe keys for addMessage: each message's createdAt as a decimal string, so two messages
     * created in the same millisecond share one key.
     */
    public HashSet<String> timestamps;
    /**
     * Request ids, as strings, whose rows show errorIcon in place of the time; replaceMessages
     * empties it.
     */
    public HashSet<String> requestIds;

    public ChatDetailListener listener;
    public ChatDetailActivity activity;

    /**
     * Used only to choose the image density folder in bindMessageRow: 320 or more picks xhdpi,
     * anything smaller picks hdpi.
     */
    public int screenWidth;

    /**
     * Put on the date view while it shows the NEW MESSAGES label; normalLayoutParams is swapped
     * back on every other bind, so recycled views lose the label styling.
     */
    public RelativeLayout.LayoutParams newMessageLayoutParams;
    public RelativeLayout.LayoutParams normalLayoutParams;
    /**
     * Message id of the first unread message, set by replaceMessages; the row holding it gets the
     * NEW MESSAGES header.
     */
    public String unreadMessageId;
    /**
     * Text colour given to the date view only while it shows NEW MESSAGES.
     */
    public int newMessageTextColor;

    /**
     * Gives the two-item menu in showMessageMenu even when roleMembers holds no owner or admin
     * entry for the current user.
     */
    public boolean isAdmin;

    /** Whether the answer of a club check opens that club (TaggedDispatcher2's and TaggedCallbackHolder's kind 7). */
    public boolean clubLinkEnabled;

    /**
     * Bounds of createdAt over messages with a non-null id, widened by updateTimeRange.
     */
    public long earliestCreatedAt;
    public long latestCreatedAt;
    public long timeMarker;
    /**
     * Set to true whenever an invite or join row is bound; nothing in this class sets it back to
     * false.
     */
    public boolean hasCustomRow;

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so the RecyclerView can attach before any messages are
        // loaded.
        if (messages == null) {
            return 0;
        }
        return messages.size();
    }

    /**
     * Replaces the whole list. msgs must be in display order, because the unread marker is counted
     * back from its end and the time range uses its first and last items.
     */
    public final void replaceMessages(ChatRoom room, List<VelmeRenMessage> msgs) {
        // All three collections are cleared together, so requestIds from the previous list do not
        // mark rows in the new one.
        messages.clear();
        timestamps.clear();
        requestIds.clear();

        messages.addAll(msgs);

        // Keys are rebuilt from msgs so that later addMessage calls can reject copies of these
        // messages.
        for (int i = 0; i < msgs.size(); i++) {
            timestamps.add(String.valueOf(msgs.get(i).getCreatedAt()));
        }

        if (msgs.size() > 0) {

            try {
                // The unread marker is the message that lies unreadCount places from the end. With
                // 10 messages and 3 unread, index 10 - 3 = 7 is the first unread one. A count
                // above the list size gives a negative index, which throws, and the catch leaves
                // unreadMessageId at its previous value.
                if (room.getUnreadMessageCount() > 0) {
                    unreadMessageId = msgs.get(msgs.size() - room.getUnreadMessageCount()).getMessageId();
                } else {
                    unreadMessageId = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The range reaches the list's true minimum and maximum only when msgs is sorted by
            // createdAt, since only the first and last items are passed.
            updateTimeRange(msgs.get(0));
            updateTimeRange(msgs.get(msgs.size() - 1));
        }

        // A full data-set change rebinds every row, which also recomputes the day headers and the
        // unread label.
        notifyDataSetChanged();
    }

    /**
     * Appends one message unless it has an id and its createdAt key is already known; messages
     * whose id is null are always appended.
     */
    public final void addMessage(VelmeRenMessage msg) {
        HashSet<String> ids = timestamps;
        // With timestamps holding "1700" and a new message with id "m2" created at 1700, the
        // method returns without change; the same message with a null id would be added.
        if (msg.getMessageId() != null && ids.contains(String.valueOf(msg.getCreatedAt()))) {
            return;
        }

        messages.add(msg);
        // The key is recorded even for id-less messages, so a later message with the same
        // createdAt and an id is dropped.
        timestamps.add(String.valueOf(msg.getCreatedAt()));

        updateTimeRange(msg);
        // notifyDataSetChanged, rather than an insert notice, rebinds every row, so the previous
        // row's day header and the unread label are redrawn too.
        notifyDataSetChanged();
    }

    /**
     * Widens earliestCreatedAt and latestCreatedAt to include msg. With latest 100 and earliest
     * 50, a message at 150 moves latest to 150 and leaves earliest at 50.
     */
    public final void updateTimeRange(VelmeRenMessage msg) {
        // Messages without an id do not count toward the range.
        if (msg.getMessageId() == null) {
            return;
        }

        latestCreatedAt = latestCreatedAt < msg.getCreatedAt() ? msg.getCreatedAt() : latestCreatedAt;
        earliestCreatedAt = earliestCreatedAt > msg.getCreatedAt() ? msg.getCreatedAt() : earliestCreatedAt;
    }

    /**
     * Row kinds are 0 own message, 1 other message, 2 etc row, 3 join row, 4 received invite, 5
     * own invite, and 99 empty row. Calling this also sets GlobalVariable flags as a side effect. That
     * happens on every call, including the one from bindMessageRow.
     */
    @Override
    public final int getItemViewType(int position) {
        String ownerId = currentUserId;
        VelmeRenMessage msg = messages.get(position);
        String senderId = msg.getSenderId();
        // The data payload is parsed to a numeric code by HtmlStringUtils.getMessageType; admin
        // and user messages read the codes differently below.
        int messageType = HtmlStringUtils.getMessageType(msg.getData().toString());

        if (msg.getType().equals("admin")) {
            // Code 110 admin messages get the empty row kind 99.
            if (messageType == 110) {
                return 99;
            }

            switch (messageType) {
                case 102:
                    return 2;
                case 100:
                case 101:
                    // A 101 from the current user becomes an own bubble (0); a 100, or a 101 from
                    // anyone else, becomes a join row (3). For example, a sender equal to
                    // currentUserId with code 100 still gives 3.
                    return (senderId.equals(ownerId) && messageType == 101) ? 0 : 3;
                case 103:
                    return 2;
                // Other admin codes use the other-message row, where onBindViewHolder calls
                // bindMessageRow only for user messages or code 101.
                default:
                    return 1;
            }
        } else {

            // A null sender id makes equals throw; the catch turns that into the other-message row
            // 1.
            try {
                if (senderId.equals(ownerId)) {
                    // Code 120 marks an invite, split by sender into own invite (5) and received
                    // invite (4).
                    if (messageType == 120) {
                        return 5;
                    }
                    GlobalVariable.gIsSendMessage = true;
                    return 0;
                }
                if (messageType == 120) {
                    return 4;
                }
                GlobalVariable.gIsReceiveMessage = true;
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Kinds 0 and 1 share ChatMessageViewHolder and differ only in layout; unlike the other
        // holders, no view fields are assigned to it here.
        if (viewType == 0) {
            View line = CallbackHelper.inflate(parent, R.layout.chat_my_detail_row, parent, false);
            holder = new ChatMessageViewHolder(line);
        } else if (viewType == 1) {
            View line = CallbackHelper.inflate(parent, R.layout.chat_detail_row, parent, false);
            holder = new ChatMessageViewHolder(line);
        } else if (viewType == 2) {

            // Kind 2 holds admin notices; it has both a main layout and a join layout, which
            // onBindViewHolder shows or hides per code.
            View line = CallbackHelper.inflate(parent, R.layout.chat_detail_etc_row, parent, false);
            holder = new EtcViewHolder(line);

            ((EtcViewHolder) holder).mainLayout = (RelativeLayout) line.findViewById(R.id.ll_main);
            ((EtcViewHolder) holder).joinLayout = (RelativeLayout) line.findViewById(R.id.ll_join);
            ((EtcViewHolder) holder).messageView = (TextView) line.findViewById(R.id.tv_msg);
            ((EtcViewHolder) holder).dateLayout = (RelativeLayout) line.findViewById(R.id.ll_date);
            ((EtcViewHolder) holder).dateView = (TextView) line.findViewById(R.id.tv_date);

        } else if (viewType == 5) {

            // Kind 5, the own invite, needs a club layout whose click listener receives the
            // invite's clubId.
            View line = CallbackHelper.inflate(parent, R.layout.chat_my_invite_row, parent, false);
            holder = new InviteViewHolder(line);

            ((InviteViewHolder) holder).messageView = (TextView) line.findViewById(R.id.messageTextView);
            ((InviteViewHolder) holder).timeView = (TextView) line.findViewById(R.id.tv_time);
            ((InviteViewHolder) holder).clubLayout = (RelativeLayout) line.findViewById(R.id.clubLayout);
            ((InviteViewHolder) holder).dateLayout = (RelativeLayout) line.findViewById(R.id.ll_date);
            ((InviteViewHolder) holder).dateView = (TextView) line.findViewById(R.id.tv_date);

        } else if (viewType == 99) {
            // The kind 99 holder gets no view fields.
            View line = CallbackHelper.inflate(parent, R.layout.chat_empty_detail_row, parent, false);
            holder = new EmptyViewHolder(line);
        } else {
            // Every other view type uses the join row; only 3 and 4 inflate its layout
            View line = null;
            if (viewType == 3 || viewType == 4) {
                line = CallbackHelper.inflate(parent, R.layout.chat_detail_join_row, parent, false);
            }
            // JoinViewHolder serves both join notices (3) and received invites (4), so it carries
            // every field that either binding branch touches.
            holder = new JoinViewHolder(line);

            ((JoinViewHolder) holder).nameView = (TextView) line.findViewById(R.id.tv_name);
            ((JoinViewHolder) holder).messageView = (TextView) line.findViewById(R.id.tv_msg);
            ((JoinViewHolder) holder).profileLayout = (RelativeLayout) line.findViewById(R.id.ll_profile);
            ((JoinViewHolder) holder).profileImage = (ImageView) line.findViewById(R.id.iv_profile_img);
            ((JoinViewHolder) holder).image = (ImageView) line.findViewById(R.id.iv_Img);
            ((JoinViewHolder) holder).messageLayout = (RelativeLayout) line.findViewById(R.id.ll_msg);
            ((JoinViewHolder) holder).mapIcon = (ImageView) line.findViewById(R.id.iv_map);
            ((JoinViewHolder) holder).timeView = (TextView) line.findViewById(R.id.tv_time);
            ((JoinViewHolder) holder).crownIcon = (ImageView) line.findViewById(R.id.iv_crown);
            ((JoinViewHolder) holder).dateLayout = (RelativeLayout) line.findViewById(R.id.ll_date);
            ((JoinViewHolder) holder).dateView = (TextView) line.findViewById(R.id.tv_date);
            ((JoinViewHolder) holder).joinLayout = (RelativeLayout) line.findViewById(R.id.ll_join);
            ((JoinViewHolder) holder).noticeView = (TextView) line.findViewById(R.id.tv_noti_msg);
            ((JoinViewHolder) holder).subLayout = (RelativeLayout) line.findViewById(R.id.ll_sub);
            ((JoinViewHolder) holder).subIcon = (ImageView) line.findViewById(R.id.iv_sub_icon);
            ((JoinViewHolder) holder).subTextView = (TextView) line.findViewById(R.id.tv_sub_text);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holds the text for notice and join rows: first the sender name, then the name plus a
        // suffix string.
        String str_sendMsg = null;
        ChatDetailActivity activity = this.activity;
        ArrayList<VelmeRenMessage> messages = this.messages;
        VelmeRenMessage data = messages.get(position);
        // Marks the row carrying unreadMessageId, which replaceMessages set.
        boolean shouldShowDate = unreadMessageId == data.getMessageId();

        // The empty row has no date views, so the header logic is skipped for it.
        if (!(holder instanceof EmptyViewHolder)) {

            long createdAt = data.getCreatedAt();
            boolean isNewDay = false;

            // The first row always starts a day group.
            if (position == 0) {
                isNewDay = true;
            } else if (messages.size() > 0) {

                // Each row is compared with the one above it. A header appears when the month.day
                // text differs: 03.14 above and 03.15 here shows the date, while two 03.15 rows
                // share one header.
                long createdAt1 = messages.get(position - 1).getCreatedAt();

                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");
                    String formattedDate = dateFormat.format(new Date(createdAt));
                    String comparisonString = dateFormat.format(new Date(createdAt1));
                    isNewDay = !formattedDate.equals(comparisonString);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Every holder class repeats the same two steps: the day header first, then the unread
            // label, which replaces its text and style when both apply.
            if (holder instanceof ChatMessageViewHolder) {

                if (isNewDay) {
                    TextView dateView = ((ChatMessageViewHolder) holder).dateView;
                    ((ChatMessageViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                    dateView.setText(AppUtils.formatMonthDay(createdAt));
                    dateView.setTypeface(FontManager.getMedium(activity));
                } else {
                    ((ChatMessageViewHolder) holder).dateLayout.setVisibility(View.GONE);
                }

                // Showing the label makes the date layout visible even on a row that does not
                // start a new day.
                if (shouldShowDate) {
                    TextView dateView = ((ChatMessageViewHolder) holder).dateView;
                    ((ChatMessageViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                    dateView.setText("NEW MESSAGES");
                    dateView.setTextColor(newMessageTextColor);
                    dateView.setTypeface(Typeface.DEFAULT);
                    dateView.setLayoutParams(newMessageLayoutParams);
                    dateView.setBackgroundResource(R.drawable.bg_chat_newmessage);
                } else {
                    // Background, layout params and colour are reset because a recycled view may
                    // still carry the label style. An alpha of 168 out of 255 leaves the white at
                    // about two thirds opacity.
                    TextView dateView = ((ChatMessageViewHolder) holder).dateView;
                    dateView.setBackgroundResource(R.drawable.bg_chat_meta);
                    dateView.setLayoutParams(normalLayoutParams);
                    dateView.setTextColor(Color.argb(168, 0xff, 0xff, 0xff));
                }
            } else if (holder instanceof EtcViewHolder) {

                // Same header steps as for the bubble rows, applied to notice rows.
                if (isNewDay) {
                    TextView dateView = ((EtcViewHolder) holder).dateView;
                    ((EtcViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                    dateView.setText(AppUtils.formatMonthDay(createdAt));
                    dateView.setTypeface(FontManager.getMedium(activity));
                } else {
                    ((EtcViewHolder) holder).dateLayout.setVisibility(View.GONE);
                }

                if (shouldShowDate) {
                    TextView dateView = ((EtcViewHolder) holder).dateView;
                    ((EtcViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                    dateView.setText("NEW MESSAGES");
                    dateView.setTextColor(newMessageTextColor);
                    dateView.setTypeface(Typeface.DEFAULT);
                    dateView.setLayoutParams(newMessageLayoutParams);
                    dateView.setBackgroundResource(R.drawable.bg_chat_newmessage);
                } else {
                    TextView dateView = ((EtcViewHolder) holder).dateView;
                    dateView.setBackgroundResource(R.drawable.bg_chat_meta);
                    dateView.setLayoutParams(normalLayoutParams);
                    dateView.setTextColor(Color.argb(168, 0xff, 0xff, 0xff));
                }
            } else if (holder instanceof InviteViewHolder) {

                // Same header steps, applied to own invite rows.
                if (isNewDay) {
                    TextView dateView = ((InviteViewHolder) holder).dateView;
                    ((InviteViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                    dateView.setText(AppUtils.formatMonthDay(createdAt));
                    dateView.setTypeface(FontManager.getMedium(activity));
                } else {
                    ((InviteViewHolder) holder).dateLayout.setVisibility(View.GONE);
                }

                if (shouldShowDate) {
                    TextView dateView = ((InviteViewHolder) holder).dateView;
                    ((InviteViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                    dateView.setText("NEW MESSAGES");
                    dateView.setTextColor(newMessageTextColor);
                    dateView.setTypeface(Typeface.DEFAULT);
                    dateView.setLayoutParams(newMessageLayoutParams);
                    dateView.setBackgroundResource(R.drawable.bg_chat_newmessage);
                } else {
                    TextView dateView = ((InviteViewHolder) holder).dateView;
                    dateView.setBackgroundResource(R.drawable.bg_chat_meta);
                    dateView.setLayoutParams(normalLayoutParams);
                    dateView.setTextColor(Color.argb(168, 0xff, 0xff, 0xff));
                }
            } else {

                // Same header steps, applied to join and received-invite rows.
                if (isNewDay) {
                    JoinViewHolder jholder = (JoinViewHolder) holder;
                    jholder.dateLayout.setVisibility(View.VISIBLE);
                    jholder.dateView.setText(AppUtils.formatMonthDay(createdAt));
                    jholder.dateView.setTypeface(FontManager.getMedium(activity));
                } else {
                    ((JoinViewHolder) holder).dateLayout.setVisibility(View.GONE);
                }

                if (shouldShowDate) {
                    JoinViewHolder jholder = (JoinViewHolder) holder;
                    jholder.dateLayout.setVisibility(View.VISIBLE);
                    jholder.dateView.setText("NEW MESSAGES");
                    jholder.dateView.setTextColor(newMessageTextColor);
                    jholder.dateView.setTypeface(Typeface.DEFAULT);
                    jholder.dateView.setLayoutParams(newMessageLayoutParams);
                    jholder.dateView.setBackgroundResource(R.drawable.bg_chat_newmessage);
                } else {
                    TextView dateView = ((JoinViewHolder) holder).dateView;
                    dateView.setBackgroundResource(R.drawable.bg_chat_meta);
                    dateView.setLayoutParams(normalLayoutParams);
                    dateView.setTextColor(Color.argb(168, 0xff, 0xff, 0xff));
                }
            }
        }

        ClubMemberInfo member;

        // Bubble rows are filled by bindMessageRow only for user messages or admin code 101; other
        // admin codes get only the header.
        if (holder instanceof ChatMessageViewHolder) {
            int messageType = HtmlStringUtils.getMessageType(data.getData().toString());

            if (data.getType().equals("user")) {
                bindMessageRow((ChatMessageViewHolder) holder, position, data);
            } else if (messageType == 101) {
                bindMessageRow((ChatMessageViewHolder) holder, position, data);
            }
        } else if (holder instanceof EtcViewHolder) {

            // Only admin messages are filled here. The main layout is made visible first because
            // code 102 hides it on an earlier bind of the same holder.
            if (data.getType().equals("admin")) {

                RelativeLayout layout = ((EtcViewHolder) holder).mainLayout;
                RelativeLayout layout1 = ((EtcViewHolder) holder).joinLayout;
                TextView textView = ((EtcViewHolder) holder).messageView;
                layout.setVisibility(View.VISIBLE);

                str_sendMsg = data.getSenderName();
                if (TextUtils.isEmpty(str_sendMsg)) {
                    // An empty sender name falls back to the talk_unknown_user string.
                    str_sendMsg = activity.getResources().getString(R.string.talk_unknown_user);
                }

                // Blanking the text first means codes that set none do not show a recycled
                // message.
                textView.setText("  ");
                int messageType = HtmlStringUtils.getMessageType(data.getData().toString());

                // For codes 100, 101 and 103 the text is the name followed by a suffix string; a
                // sender "A" with code 103 gives "A" plus talk_room_kick. Code 102 hides the main
                // layout.
                switch (messageType) {
                    case 100:
                    case 101:
                        layout1.setVisibility(View.VISIBLE);
                        str_sendMsg += activity.getString(R.string.talk_room_join);
                        textView.setText(str_sendMsg);
                        break;
                    case 102:
                        layout.setVisibility(View.GONE);
                        break;
                    case 103:
                        layout1.setVisibility(View.VISIBLE);
                        str_sendMsg += activity.getString(R.string.talk_room_kick);
                        textView.setText(str_sendMsg);
                        break;
                    // Any other code shows the date layout with the fixed word Today and hides the
                    // join layout.
                    default:
                        ((EtcViewHolder) holder).dateLayout.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.GONE);
                        ((EtcViewHolder) holder).dateView.setText("Today");
                }
            }
        } else if (holder instanceof InviteViewHolder) {

            // Own invite row: marks hasCustomRow, then shows the message, highlighting the
            // invitation text when the data carries one.
            TextView textView = ((InviteViewHolder) holder).messageView;
            hasCustomRow = true;
            String invitationContent = HtmlStringUtils.getJsonValue(data.getData().toString(), "invitationMessage");
            String replacement;

            // Without invitationMessage, the raw message is shown with no markup.
            if ((invitationContent == null) || (invitationContent.length() == 0)) {
                textView.setText(data.getMessage());
            } else {
                // The base colour goes on the whole text, and the invitation part is passed to
                // HtmlStringUtils.colorize with ffffff.
                textView.setTextColor(activity.getColor(R.color.color_d8cff1));
                replacement = data.getMessage();

                // Highlight the invitation text inside the message
                try {
                    // Both strings are HTML-encoded so the search runs on the same escaped form.
                    // For example, "A&B" becomes "A&amp;B" on both sides. replace matches the
                    // encoded invitation as plain text. An error is caught, and the row falls
                    // back to the plain message.
                    String encodedInvitation = TextUtils.htmlEncode(invitationContent);
                    String focusedText = HtmlStringUtils.colorize(encodedInvitation, "ffffff");
                    String markup = TextUtils.htmlEncode(replacement).replace(encodedInvitation, focusedText);
                    // Newlines become <br /> because Html.fromHtml folds plain line breaks into
                    // spaces.
                    textView.setText(Html.fromHtml(markup.replace("\n", "<br />")));
                } catch (Exception e) {
                    textView.setText(replacement);
                }
            }

            // replacement is reused to hold the clubId. It goes to LinkClickListener with flag 0
            // here, while the received-invite row passes flag 1.
            replacement = HtmlStringUtils.getJsonValue(data.getData().toString(), "clubId");
            // A zero or negative createdAt leaves the time text unset.
            if (data.getCreatedAt() > 0L) {
                ((InviteViewHolder) holder).timeView.setText(AppUtils.formatHourMinute(data.getCreatedAt()));
            }
            ((InviteViewHolder) holder).clubLayout.setOnClickListener(new LinkClickListener(this, replacement, (byte) 0));
        } else {

            // Non-admin messages here are received invites (kind 4).
            if (!data.getType().equals("admin")) {
                hasCustomRow = true;
                // The club member's name is preferred over the name carried by the message.
                member = findMember(data.getSenderId());

                String str_clubId = HtmlStringUtils.getJsonValue(data.getData().toString(), "clubId");

                if (member == null) {
                    str_sendMsg = data.getSenderName();
                } else {
                    str_sendMsg = member.name;
                }

                ((JoinViewHolder) holder).joinLayout.setVisibility(View.GONE);
                ((JoinViewHolder) holder).nameView.setText(str_sendMsg);

                String invitationContent = HtmlStringUtils.getJsonValue(data.getData().toString(), "invitationMessage");
                String replacement;

                // Same highlighting as the own invite, with different colours.
                if ((invitationContent == null) || (invitationContent.length() == 0)) {
                    ((JoinViewHolder) holder).messageView.setText(data.getMessage());
                } else {
                    ((JoinViewHolder) holder).messageView.setTextColor(activity.getColor(R.color.color_717171));
                    // The base text is grey (color_717171), and the invitation part is passed to
                    // colorize with 2f2f2f.
                    replacement = data.getMessage();

                    // Highlight the invitation text inside the message
                    try {
                        String encodedInvitation = TextUtils.htmlEncode(invitationContent);
                        String format = HtmlStringUtils.colorize(encodedInvitation, "2f2f2f");
                        String markup = TextUtils.htmlEncode(replacement).replace(encodedInvitation, format);
                        ((JoinViewHolder) holder).messageView.setText(Html.fromHtml(markup.replace("\n", "<br />")));
                    } catch (Exception e) {
                        ((JoinViewHolder) holder).messageView.setText(replacement);
                    }
                }

                // The time is set only for a positive createdAt.
                if (data.getCreatedAt() > 0L) {
                    ((JoinViewHolder) holder).timeView.setText(AppUtils.formatHourMinute(data.getCreatedAt()));
                }

                ((JoinViewHolder) holder).messageLayout.setVisibility(View.VISIBLE);
                ((JoinViewHolder) holder).image.setVisibility(View.GONE);
                ((JoinViewHolder) holder).mapIcon.setVisibility(View.GONE);
                ((JoinViewHolder) holder).messageLayout.setBackgroundResource(2131231028);
                ((JoinViewHolder) holder).crownIcon.setVisibility(View.INVISIBLE);

                // There are three avatar cases. With no member list, the image is cleared. If the
                // list lacks this sender, the row shows the loading drawable and replaces both
                // name and message with say_signout_comment_text. A found member has its
                // smallImagePath loaded.
                if (member == null) {
                    if (this.clubMembers == null) {
                        ((JoinViewHolder) holder).profileImage.setImageBitmap(null);
                    } else {

                        if (imageLoader != null) {
                            imageLoader.load(Integer.valueOf(R.drawable.img_default_loading)).into(((JoinViewHolder) holder).profileImage);
                        }

                        ((JoinViewHolder) holder).nameView.setText(activity.getString(R.string.say_signout_comment_text));
                        ((JoinViewHolder) holder).messageView.setTextColor(activity.getColor(R.color.color_717171));
                        ((JoinViewHolder) holder).messageView.setText(activity.getString(R.string.say_signout_comment_text));
                    }
                } else {

                    if (imageLoader != null) {
                        imageLoader.load(member.smallImagePath).into(((JoinViewHolder) holder).profileImage);
                    }
                }

                ((JoinViewHolder) holder).profileLayout.setOnClickListener(new MessageClickListener(this, data, (byte) 0));
                ((JoinViewHolder) holder).subLayout.setOnClickListener(new LinkClickListener(this, str_clubId, (byte) 1));
                ((JoinViewHolder) holder).subIcon.setImageResource(R.drawable.icon_club_chat_invite_inform);
                ((JoinViewHolder) holder).subTextView.setText(activity.getString(R.string.club_invite_explore));
                ((JoinViewHolder) holder).subTextView.setTypeface(null, Typeface.BOLD);

            } else {
                // Admin messages here are join notices (kind 3).
                hasCustomRow = true;

                String senderName = data.getSenderName();
                String senderId = data.getSenderId();

                member = findMember(senderId);
                // membersEmpty is true when the message has no sender name, and only then is the
                // member's name used, the reverse of the invite branch. A message named "B" whose
                // member is "C" shows "B".
                boolean membersEmpty = senderName == null || senderName.length() == 0;

                if (member != null && membersEmpty) {
                    senderName = member.name;
                }

                RelativeLayout layout = ((JoinViewHolder) holder).joinLayout;
                TextView textView = ((JoinViewHolder) holder).noticeView;
                TextView nameView = ((JoinViewHolder) holder).nameView;
                RelativeLayout messageLayout = ((JoinViewHolder) holder).messageLayout;
                ImageView imageView = ((JoinViewHolder) holder).image;
                ImageView mapIcon = ((JoinViewHolder) holder).mapIcon;
                ImageView crownIcon = ((JoinViewHolder) holder).crownIcon;

                // When both names are empty, the talk_unknown_user string is used.
                if (TextUtils.isEmpty(senderName)) {
                    senderName = activity.getResources().getString(R.string.talk_unknown_user);
                }

                // The notice line is the name joined with talk_room_join by ResourceUtils.concat,
                // while the bubble shows talk_room_join_msg.
                String str_joinMsg = ResourceUtils.concat(senderName, activity.getString(R.string.talk_room_join));
                layout.setVisibility(View.VISIBLE);
                textView.setText(str_joinMsg);
                nameView.setText(senderName);
                ((JoinViewHolder) holder).messageView.setText(activity.getString(R.string.talk_room_join_msg));

                if (data.getCreatedAt() > 0L) {
                    ((JoinViewHolder) holder).timeView.setText(AppUtils.formatHourMinute(data.getCreatedAt()));
                }

                messageLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                mapIcon.setVisibility(View.GONE);
                // This is the same background resource that bindMessageRow gives other users'
                // messages.
                messageLayout.setBackgroundResource(2131231028);
                crownIcon.setVisibility(View.INVISIBLE);

                // Avatar rules match the invite branch, except that the message text keeps
                // talk_room_join_msg.
                if (member == null) {
                    if (this.clubMembers == null) {
                        ((JoinViewHolder) holder).profileImage.setImageBitmap(null);
                    } else {

                        if (imageLoader != null) {

                            imageLoader.load(Integer.valueOf(R.drawable.img_default_loading)).into(((JoinViewHolder) holder).profileImage);
                        }
                        ((JoinViewHolder) holder).nameView.setText(activity.getString(R.string.say_signout_comment_text));
                    }
                } else {

                    if (imageLoader != null) {
                        imageLoader.load(member.smallImagePath).into(((JoinViewHolder) holder).profileImage);
                    }
                }

                ((JoinViewHolder) holder).profileLayout.setOnClickListener(new MessageClickListener(this, data, (byte) 1));
                ((JoinViewHolder) holder).subLayout.setOnClickListener(new MessageClickListener(this, data, (byte) 2));
                ((JoinViewHolder) holder).subTextView.setText(activity.getString(R.string.talk_goto_profile));
                ((JoinViewHolder) holder).subTextView.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Fills a bubble row (kinds 0 and 1) with name, text, time, media chosen by code, image URL,
     * avatar, VIP badge, bubble background, crown and error state. It calls getItemViewType again
     * for the same position.
     */
    public final void bindMessageRow(ChatMessageViewHolder holder, int pos, VelmeRenMessage msg) {

        RequestManager imageLoader = this.imageLoader;
        ChatDetailActivity activity = this.activity;

        ClubMemberInfo member = findMember(msg.getSenderId());
        TextView nameView = holder.nameView;
        View profileLayout = holder.profileLayout;
        ImageView profileImage = holder.profileImage;
        ImageView vipIcon = holder.vipIcon;
        ImageView errorIcon = holder.errorIcon;
        View errorProgress = holder.errorProgress;
        TextView messageView = holder.messageView;
        TextView timeView = holder.timeView;
        ImageView crownIcon = holder.crownIcon;
        ImageView image = holder.image;
        ImageView mapIcon = holder.mapIcon;
        View messageLayout = holder.messageLayout;

        int messageType;
        String replacement;

        // The member name wins over the message's sender name. When no member is found, the name
        // is overwritten with talk_unknown_user further down.
        if (member == null) {
            nameView.setText(msg.getSenderName());
        } else {
            nameView.setText(member.name);
        }

        messageView.setText(msg.getMessage());

        // The time is set only for a positive createdAt.
        if (msg.getCreatedAt() > 0) {
            timeView.setText(AppUtils.formatHourMinute(msg.getCreatedAt()));
        }

        // Only types 7, 5 and 8 set an image click listener, and only type 6 a bubble one.
        // Clearing them first stops recycled rows from keeping one.
        image.setOnClickListener(null);
        messageLayout.setOnClickListener(null);
        messageType = HtmlStringUtils.getMessageType(msg.getData().toString());

        // Code 101 replaces the text with talk_room_join_msg.
        if (messageType == 101) {
            messageLayout.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            mapIcon.setVisibility(View.GONE);
            messageView.setText(R.string.talk_room_join_msg);
        } else if (messageType == 120) {
            messageLayout.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            mapIcon.setVisibility(View.GONE);
            replacement = HtmlStringUtils.getJsonValue(msg.getData().toString(), "receiverName");
            String substitution = HtmlStringUtils.getJsonValue(msg.getData().toString(), "clubName");
            messageView.setText(activity.getString(R.string.club_invite_me_message, substitution, replacement));
        } else {
            // The remaining codes choose which of the text bubble, image and map icon are shown.
            switch (messageType) {
                case 7:
                    messageLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    // Code 7 shows both bubble and image, and the image click listener carries
                    // flag 4.
                    image.setOnClickListener(new MessageClickListener(this, msg, (byte) 4));
                    mapIcon.setVisibility(View.GONE);
                    break;
                case 6:
                    messageLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    mapIcon.setVisibility(View.VISIBLE);

                    // Code 6 shows the address from the data as the text, with the map icon, and
                    // the bubble listener carries flag 5.
                    replacement = HtmlStringUtils.getJsonValue(msg.getData().toString(), "address");
                    messageView.setText(replacement);
                    messageLayout.setOnClickListener(new MessageClickListener(this, msg, (byte) 5));
                    break;
                // Codes 5 and 8 show the image alone with listener flag 3; codes 3 and 4 also show
                // it alone but get no click listener.
                case 5:
                case 8:
                    messageLayout.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new MessageClickListener(this, msg, (byte) 3));
                    mapIcon.setVisibility(View.GONE);
                    break;
                case 4:
                case 3:
                    messageLayout.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    mapIcon.setVisibility(View.GONE);
                    break;
                case 2:
                case 1:
                    messageLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    mapIcon.setVisibility(View.GONE);
                    break;
                default:
                    messageLayout.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    mapIcon.setVisibility(View.GONE);
            }
        }

        // Only own rows move the time beside the bubble, and then beside the image when it is
        // visible. addRule with the same verb replaces the earlier anchor, so the image wins.
        if (getItemViewType(pos) == 0) {
            ((RelativeLayout.LayoutParams) timeView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, messageLayout.getId());
            ((RelativeLayout.LayoutParams) timeView.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, messageLayout.getId());

            if (image.getVisibility() == View.VISIBLE) {
                ((RelativeLayout.LayoutParams) timeView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, image.getId());
                ((RelativeLayout.LayoutParams) timeView.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
            }
        }

        replacement = HtmlStringUtils.getJsonValue(msg.getData().toString(), "url");
        // A url of 5 characters or fewer is not loaded.
        if (replacement != null && replacement.length() > 5) {
            // The "%s" slot takes a density folder chosen from screenWidth. For example,
            // "/p/%s/a.jpg" with screenWidth 360 becomes "/p/xhdpi/a.jpg", and then becomes
            // DefineUrlPath.BASE_API_URL + "/p/xhdpi/a.jpg". Any value containing a scheme anywhere
            // is used as it is.
            String size = screenWidth >= 320 ? "xhdpi" : "hdpi";
            replacement = replacement.replace("%s", size);

            if (!replacement.contains("http://") && !replacement.contains("https://")) {
                replacement = new StringBuilder().append(DefineUrlPath.BASE_API_URL).append(replacement).toString();
            }

            if (imageLoader != null) {
                // AUTOMATIC lets Glide choose what to cache on disk based on where the image comes
                // from.
                imageLoader.load(replacement).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(image);
            }
        }

        // With no member, the loading drawable stands in for the avatar.
        if (member == null) {

            if (imageLoader != null) {
                imageLoader.load(Integer.valueOf(R.drawable.img_default_loading)).into(profileImage);
            }

            nameView.setText(activity.getString(R.string.talk_unknown_user));
        } else {

            if (imageLoader != null) {
                imageLoader.load(member.smallImagePath).into(profileImage);
            }
        }

        // Only rows whose layout has a profileLayout get the profile click and VIP styling;
        // resource 0 removes the background for non-VIP members.
        if (profileLayout != null) {
            if (member != null) {
                profileLayout.setOnClickListener(new MessageClickListener(this, msg, (byte) 6));
                profileLayout.setBackgroundResource(member.isVipUser ? R.drawable.rectangle_2r_vip_bg : 0);
                vipIcon.setVisibility(member.isVipUser ? View.VISIBLE : View.GONE);
            } else {
                profileLayout.setBackground(null);
                vipIcon.setVisibility(View.GONE);
            }
        }

        // The bubble background depends on whether the current user sent the message; an owner's
        // crown below overrides it again.
        if (msg.getSenderId().equals(currentUserId)) {
            messageLayout.setBackgroundResource(2131231027);
        } else {
            messageLayout.setBackgroundResource(2131231028);
        }

        // Long presses on the bubble and the image both reach LongClickListener, told apart by
        // flags 1 and 0.
        messageLayout.setOnLongClickListener(new LongClickListener(this, msg, (byte) 1));
        image.setOnLongClickListener(new LongClickListener(this, msg, (byte) 0));

        // The crown starts invisible so recycled rows lose it. Role 1 (owner) gets crown 01 and
        // its own bubble background, while role 2 (admin) gets crown 02 only. Any exception from
        // the lookup leaves the crown hidden.
        try {
            if (crownIcon != null) {
                crownIcon.setVisibility(View.INVISIBLE);
                int role = getMemberRole(msg.getSenderId());

                if (role == 1) {
                    crownIcon.setVisibility(View.VISIBLE);
                    crownIcon.setImageResource(R.drawable.group_crown_01);
                    messageLayout.setBackgroundResource(2131231029);
                } else if (role == 2) {
                    crownIcon.setVisibility(View.VISIBLE);
                    crownIcon.setImageResource(R.drawable.group_crown_02);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress view is hidden on every bind before the error check.
        errorProgress.setVisibility(View.GONE);

        // A row whose requestId is in requestIds (requestId 17 is stored as "17") swaps its time
        // for errorIcon, whose listener gets this holder, position and message. Other rows restore
        // the time and drop the listener.
        if (requestIds.contains(String.valueOf(msg.getRequestId()))) {
            timeView.setVisibility(View.GONE);

            errorIcon.setVisibility(View.VISIBLE);
            errorIcon.setOnClickListener(new ItemOptionsListener(this, holder, pos, msg));
        } else {
            timeView.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
            errorProgress.setVisibility(View.GONE);

            errorIcon.setOnClickListener(null);
        }
    }

    // 1 = owner ("O"), 2 = admin ("A"), 0 = anything else
    public final int getMemberRole(String userId) {
        String memberType;

        try {
            // The first member whose id matches case-insensitively decides the role, even if a
            // later entry would give a higher one. userId is turned to text with "" +, so a
            // numeric 42 matches senderId "42".
            for (ClubMemberInfo member : roleMembers) {
                if (("" + member.userId).equalsIgnoreCase(userId)) {
                    memberType = member.memberType;
                    if (memberType.equalsIgnoreCase("O")) {
                        return 1;
                    }
                    if (memberType.equalsIgnoreCase("A")) {
                        return 2;
                    }
                    return 0;
                }
            }
        } catch (NullPointerException e) {
            // A null roleMembers or memberType ends up here, giving role 0.
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Linear search of clubMembers using the same text match as getMemberRole. It returns the
     * first hit, or null when the list is null or nothing matches.
     */
    public final ClubMemberInfo findMember(String senderId) {
        ArrayList<ClubMemberInfo> members = clubMembers;
        if (members == null) {
            return null;
        }

        for (ClubMemberInfo member : members) {
            if (("" + member.userId).equalsIgnoreCase(senderId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Opens a list dialog for msg with one item (copy) or two (copy and club_talk_set_noti); the
     * choice reaches DialogActionListener along with msg.
     */
    public final void showMessageMenu(VelmeRenMessage msg) {

        HostActivity activity = this.activity;
        String[] items;

        // isAdmin alone is enough for two items.
        if (isAdmin) {
            items = new String[]{
                    activity.getResources().getString(R.string.talk_popup_copy),
                    activity.getResources().getString(R.string.club_talk_set_noti)
            };
        } else {
            items = new String[]{
                    activity.getResources().getString(R.string.talk_popup_copy)
            };
        }

        try {
            // Any roleMembers entry for currentUserId typed O or A also gives two items. A null
            // list or member type is caught, which leaves the choice made from isAdmin.
            for (ClubMemberInfo roleMember : roleMembers) {
                if (("" + roleMember.userId).equalsIgnoreCase(currentUserId) &&
                        (roleMember.memberType.equalsIgnoreCase("O") || roleMember.memberType.equalsIgnoreCase("A"))) {
                    items = new String[]{
                            activity.getResources().getString(R.string.talk_popup_copy),
                            activity.getResources().getString(R.string.club_talk_set_noti)};
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        DialogUtil.showListDialog(activity, null, items, new DialogActionListener(this, msg, (byte) 0));
    }
}
