/*
 * Drives a RecyclerView for a club's detail screen. Position 0 is a header with club info, members
 * and buttons that depend on membership, the following positions show one say card each, and an
 * optional last row triggers loading more. Say rows read sayItems and sayCards at the same index,
 * so the two lists must run in parallel. onCreateViewHolder records the context and the logged-in
 * user id that binding later reads, and binding the header stores the viewer's memberType, which
 * say rows use to decide who sees the edit menu. Taps on the write, say, comment and menu views
 * all go to one shared clickListener, with their data carried in view tags.
 */
package unnamed;

import emotion.onekm.utils.FontManager;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.RequestBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubDetailRecyclerViewAdapter;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.club.PhotoInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ClubDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in each onCreateViewHolder call; every image load, dialog and resource
     * lookup here uses it, and onJoinClicked and the dialogs cast it to Activity.
     */
    public Context context;
    /**
     * When true, getItemCount adds one row after the says, which binds as the load-more row.
     */
    public boolean hasFooter;
    public ClickHandler2 clickListener;
    /**
     * Authors of the says; entry i is shown at adapter position i + 1. Null means the list holds
     * only the header.
     */
    public ArrayList<ClubSayUserInfo> sayItems;
    /**
     * Say cards, read at the same index as sayItems. Say rows skip binding while either list is
     * null, and an empty list hides the header's comment guide for non-members and pending
     * members.
     */
    public ArrayList<ClubSayCardInfo> sayCards;
    public ClubInfo clubInfo;
    public String selectedUrl;
    public String userPhotoUrl;
    /**
     * Copied from clubInfo.memberType when the header binds; say rows read it to show the menu to
     * "O" and "A" viewers.
     */
    public String memberType;
    /**
     * Logged-in user id, reloaded from AppPrefs in each onCreateViewHolder; compared as text with
     * each say author's id.
     */
    public String userId;
    /**
     * Its activity receives the load-more request when the footer row binds.
     */
    public ClubDetailCallback refreshCallback;
    public ClubDetailCallback sayCallback;
    public ClubDetailCallback headerCallback;

    /**
     * Acts on the club's memberType: "" asks whether to apply to join, "C" asks whether to cancel
     * the pending request, and "M", "O" or "A" open the club chat. Any other value does nothing.
     * The confirm button gets a JoinDialogListener holding the tapped view and a mode byte, 0 for
     * join and 1 for cancel; the cancel button has no listener.
     */
    public final void onJoinClicked(View v) {
        if (this.clubInfo.memberType.equals("")) {
            Activity activity = (Activity) this.context;
            String title = this.context.getString(R.string.app_name);
            String message = this.context.getString(R.string.club_alert_join);
            String confirm = this.context.getString(R.string.club_apply);
            String cancel = this.context.getString(R.string.common_cancel);
            JoinDialogListener listener = new JoinDialogListener(this, v, (byte) 0);
            AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity);
            dialog.title = title;
            dialog.message = message;
            dialog.negativeText = cancel;
            dialog.positiveText = confirm;
            dialog.negativeListener = null;
            dialog.positiveListener = listener;
            dialog.show();
            return;
        }
        if (this.clubInfo.memberType.equals("C")) {
            Activity activity2 = (Activity) this.context;
            String title = this.context.getString(R.string.club_alert_join_cancel);
            String message = this.context.getString(R.string.club_alert_join_guide_cancel);
            String confirm = this.context.getString(R.string.common_ok);
            String cancel = this.context.getString(R.string.common_cancel);
            JoinDialogListener listener = new JoinDialogListener(this, v, (byte) 1);
            AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity2);
            dialog.title = title;
            dialog.message = message;
            dialog.negativeText = cancel;
            dialog.positiveText = confirm;
            dialog.negativeListener = null;
            dialog.positiveListener = listener;
            dialog.show();
            return;
        }
        // Members skip the dialog and go straight to the chat screen, which slides in from the
        // right.
        if (this.clubInfo.memberType.equals("M") || this.clubInfo.memberType.equals("O") || this.clubInfo.memberType.equals("A")) {
            Intent intent = new Intent(this.context, ChatVelmeRenDetailActivity.class);
            // The club's velmerenRoomId is passed to the chat screen under the "channelUrl"
            // extra.
            intent.putExtra("channelUrl", this.clubInfo.velmerenRoomId);
            this.context.startActivity(intent);
            ((Activity) this.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        }
    }

    /**
     * Sizes a say thumbnail from the image's shape: landscape (width greater than height) takes
     * the wide dimensions, while portrait and square take the thin ones. For example, 1024 x 768
     * is landscape, but 768 x 768 gets the thin size.
     */
    public final void applyThumbSize(int width, int height, ImageView imageView) {
        if (width > height) {
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.club_say_thumb_wide_width), (int) this.context.getResources().getDimension(R.dimen.club_say_thumb_wide_height)));
        } else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.club_say_thumb_thin_width), (int) this.context.getResources().getDimension(R.dimen.club_say_thumb_thin_height)));
        }
    }

    /**
     * Shows a dialog offering login whose confirm button runs an ActivityAction built with code 13
     * on this adapter; cancel only closes it. The context must be an Activity.
     */
    public final void showLoginSuggestion() {
        Activity activity = (Activity) this.context;
        String title = this.context.getString(R.string.common_suggest_login_title);
        String message = this.context.getString(R.string.common_suggest_login_content);
        String confirm = this.context.getString(R.string.common_login);
        String cancel = this.context.getString(R.string.common_cancel);
        ActivityAction activityAction = new ActivityAction(this, (byte) 13);
        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity);
        dialog.title = title;
        dialog.message = message;
        dialog.negativeText = cancel;
        dialog.positiveText = confirm;
        dialog.negativeListener = null;
        dialog.positiveListener = activityAction;
        dialog.show();
    }

    /**
     * One header row, one row per say and, when hasFooter is set, a load-more row. With 4 says and
     * a footer that makes 6 rows: header at 0, says at 1 to 4, footer at 5. A null sayItems gives
     * only the header, whatever hasFooter is.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        if (this.sayItems == null) {
            return 1;
        }
        if (this.hasFooter) {
            return this.sayItems.size() + 2;
        }
        return this.sayItems.size() + 1;
    }

    /**
     * 0 is the header, 2 the footer and 1 a say. The footer position sayItems.size() + 1 exists
     * only when hasFooter makes getItemCount include it. Position 0 returns before sayItems is
     * read, so a null sayItems never reaches the size call.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == this.sayItems.size() + 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Nothing binds while clubInfo is null. The footer turns on load-more and requests comments
     * each time it binds, the header fills club data and membership controls, and a say row fills
     * author, photos, counts and menu from item position - 1.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickHandler2 clickHandler = this.clickListener;
        ClubInfo clubInfo = this.clubInfo;
        if (clubInfo != null) {
            if (holder instanceof ClubDetailRecyclerViewAdapter.ViewHolderRefresh) {
                // Binding the footer triggers paging: loadMoreEnabled is set to true and then
                // loadComments runs on the callback's activity. With no refreshCallback the footer
                // binds with no effect.
                ClubDetailCallback callback = this.refreshCallback;
                if (callback != null) {
                    ClubDetailActivity clubDetailActivity = callback.activity;
                    int unset = ClubDetailActivity.UNSET;
                    clubDetailActivity.loadMoreEnabled = true;
                    clubDetailActivity.loadComments();
                    return;
                }
            } else if (holder instanceof HeaderViewHolder) {
                // The club image and the viewer's photo each load only when their URL is non-null,
                // with corners rounded by the dip_3 dimension.
                if (clubInfo.imageUrl != null) {
                    com.bumptech.glide.Glide.with(this.context).load(this.clubInfo.imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(((HeaderViewHolder) holder).clubImage);
                }
                if (this.userPhotoUrl != null) {
                    com.bumptech.glide.Glide.with(this.context).load(this.userPhotoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(((HeaderViewHolder) holder).userPhoto);
                }
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                View commentGuide = headerHolder.commentGuide;
                LinearLayout memberContainer = headerHolder.memberContainer;
                View settingView = headerHolder.settingView;
                View approvalLayout = headerHolder.approvalLayout;
                View clubTalkLayout = headerHolder.clubTalkLayout;
                View sayWriteLayout = headerHolder.sayWriteLayout;
                Button clubButton = headerHolder.clubButton;
                headerHolder.titleText.setText(this.clubInfo.name);
                CallbackHelper.setCountText(new StringBuilder(), this.clubInfo.memberCount, "", headerHolder.memberCountText);
                headerHolder.introductionText.setText(this.clubInfo.description);
                headerHolder.categoryText.setText(this.clubInfo.categoryName);
                headerHolder.locationText.setText(this.clubInfo.address);
                // Each HeaderClickListener byte marks a different view: 0 location, 1 chat entry,
                // 2 invite, 3 both settings views, 4 the club button.
                headerHolder.locationLayout.setOnClickListener(new HeaderClickListener(this, (byte) 0));
                // The icon is looked up by name. For example, categoryId 3 looks up the drawable
                // club_cate_icon_3; a category id without a matching drawable (identifier 0) shows
                // no icon.
                int identifier = this.context.getResources().getIdentifier("club_cate_icon_" + this.clubInfo.categoryId, "drawable", this.context.getPackageName());
                headerHolder.categoryIcon.setBackground(identifier != 0 ? this.context.getDrawable(identifier) : null);
                // registDate is turned into milliseconds by AppUtils.parseTimestamp and shown as
                // yyyy.MM.dd in the default time zone.
                headerHolder.dateText.setText(new SimpleDateFormat("yyyy.MM.dd").format(new Date(AppUtils.parseTimestamp(this.clubInfo.registDate))));
                this.memberType = this.clubInfo.memberType;
                // The write row starts visible and only the "" and "C" branches hide it, so
                // members and any memberType matching no branch keep it. Visibility codes are the
                // View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
                sayWriteLayout.setVisibility(0);
                // Non-member: join button labelled club_add_btn, with no talk row and no approval
                // notice.
                if (this.clubInfo.memberType.equals("")) {
                    sayWriteLayout.setVisibility(8);
                    clubTalkLayout.setVisibility(8);
                    clubButton.setVisibility(0);
                    clubButton.setText(this.context.getResources().getString(R.string.club_add_btn));
                    approvalLayout.setVisibility(8);
                } else if (this.clubInfo.memberType.equals("M") || this.clubInfo.memberType.equals("O") || this.clubInfo.memberType.equals("A")) {
                    clubTalkLayout.setVisibility(0);
                    clubButton.setVisibility(8);
                    approvalLayout.setVisibility(8);
                    // The owner gets the second layout instead of the single setting view; both
                    // settings views share one listener.
                    if (this.clubInfo.memberType.equals("O")) {
                        headerHolder.secondLayout.setVisibility(0);
                        settingView.setVisibility(8);
                    } else {
                        headerHolder.secondLayout.setVisibility(8);
                        settingView.setVisibility(0);
                    }
                    headerHolder.chatEnterView.setOnClickListener(new HeaderClickListener(this, (byte) 1));
                    headerHolder.inviteView.setOnClickListener(new HeaderClickListener(this, (byte) 2));
                    HeaderClickListener settingListener = new HeaderClickListener(this, (byte) 3);
                    settingView.setOnClickListener(settingListener);
                    headerHolder.setting1View.setOnClickListener(settingListener);
                } else if (this.clubInfo.memberType.equals("C")) {
                    sayWriteLayout.setVisibility(8);
                    clubTalkLayout.setVisibility(8);
                    clubButton.setVisibility(0);
                    clubButton.setText(this.context.getResources().getString(R.string.club_cancel_btn));
                    clubButton.setTextColor(this.context.getResources().getColor(R.color.login_old_text));
                    clubButton.setBackgroundResource(R.drawable.btn_club_waiting_selector);
                    approvalLayout.setVisibility(0);
                }
                ArrayList<ClubSayCardInfo> cards = this.sayCards;
                // The comment guide hides only when sayCards is non-null and empty and the viewer
                // is a non-member ("") or pending ("C"); a null list, any card, or membership
                // keeps it visible.
                if (cards == null || cards.size() != 0 || (!this.clubInfo.memberType.equals("") && !this.clubInfo.memberType.equals("C"))) {
                    commentGuide.setVisibility(0);
                } else {
                    commentGuide.setVisibility(8);
                }
                clubButton.setOnClickListener(new HeaderClickListener(this, (byte) 4));
                ArrayList<ClubMemberInfo> members = this.clubInfo.memberList;
                if (members == null || members.size() <= 0) {
                    memberContainer.setVisibility(8);
                } else {
                    memberContainer.setVisibility(0);
                    ArrayList<ClubMemberInfo> memberList = this.clubInfo.memberList;
                    int photoSize = (int) this.context.getResources().getDimension(R.dimen.club_member_photo_size);
                    int rowHeight = (int) this.context.getResources().getDimension(R.dimen.dip_53);
                    // Cells are rebuilt on every bind, so the cells left from an earlier bind are
                    // dropped first.
                    memberContainer.removeAllViews();
                    // With fewer than six entries and a non-null getFromEnd(memberList, 1), a null
                    // is appended to clubInfo.memberList itself, not to a copy; that null becomes
                    // the more cell.
                    if (memberList.size() < 6 && ResourceUtils.getFromEnd(memberList, 1) != null) {
                        memberList.add(null);
                    }
                    // A null entry or the sixth cell turns into the "more" button.
                    for (int index = 0; index < memberList.size(); index++) {
                        ClubMemberInfo memberInfo = memberList.get(index);
                        RelativeLayout cellLayout = new RelativeLayout(this.context);
                        // Each cell is photoSize wide and dip_53 tall, with its content pinned to
                        // the bottom (gravity 80 is Gravity.BOTTOM).
                        cellLayout.setLayoutParams(new RelativeLayout.LayoutParams(photoSize, rowHeight));
                        cellLayout.setGravity(80);
                        View memberView = LayoutInflater.from(this.context).inflate(R.layout.club_member_view, (ViewGroup) null);
                        ImageView imageView = (ImageView) memberView.findViewById(R.id.image);
                        if (index != 5 && memberInfo != null) {
                            com.bumptech.glide.Glide.with(this.context).load(memberInfo.smallImagePath).into(imageView);
                            // A tap on a member photo goes to a SwitchClickListener holding that
                            // member, with code 11.
                            imageView.setOnClickListener(new SwitchClickListener(this, memberInfo, (byte) 11));
                            // Owners get the leader badge and "A" members the staff badge; others
                            // keep the badge INVISIBLE, so it still takes its space.
                            if (memberInfo.memberType.equals("O")) {
                                memberView.findViewById(R.id.iv_leader).setVisibility(0);
                                memberView.findViewById(R.id.iv_leader).setBackgroundResource(R.drawable.icon_club_leader);
                            } else if (memberInfo.memberType.equals("A")) {
                                memberView.findViewById(R.id.iv_leader).setVisibility(0);
                                memberView.findViewById(R.id.iv_leader).setBackgroundResource(R.drawable.icon_club_staff);
                            } else {
                                memberView.findViewById(R.id.iv_leader).setVisibility(4);
                            }
                        } else {
                            imageView.setVisibility(8);
                            memberView.findViewById(R.id.rl_more).setVisibility(0);
                            // The more cell makes the whole member row clickable, not only this
                            // cell.
                            memberContainer.setOnClickListener(new ClickRouter(this, (byte) 16));
                        }
                        cellLayout.addView(memberView);
                        memberContainer.addView(cellLayout);
                        // Stopping after index 5 caps the row at six cells. With 3 members the
                        // list grows to 4 and shows three photos plus more; with 8 members it
                        // shows five photos and a sixth more cell, and the rest are not shown.
                        if (index == 5) {
                            break;
                        }
                    }
                }
                sayWriteLayout.setOnClickListener(clickHandler);
                return;
            } else if (holder instanceof ClubSayViewHolder) {
                // Say rows bind only when both lists are present; index position - 1 must be valid
                // in both, so position 1 reads entry 0.
                if (this.sayItems == null || this.sayCards == null) {
                    return;
                }
                int index = position - 1;
                ClubSayUserInfo userInfo = this.sayItems.get(index);
                // With no photo URL (null or empty), any pending load is cleared, the tap is
                // removed and a default image is set as the background, so a reused row does not
                // keep the previous author's photo.
                if (userInfo.photoUrl == null || userInfo.photoUrl.length() <= 0) {
                    com.bumptech.glide.Glide.with(this.context).clear(((ClubSayViewHolder) holder).userPhoto);
                    ((ClubSayViewHolder) holder).userPhoto.setOnClickListener(null);
                    ((ClubSayViewHolder) holder).userPhoto.setBackgroundResource(R.drawable.img_default_my_woman);
                } else {
                    RequestBuilder request = com.bumptech.glide.Glide.with(this.context).load(userInfo.photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)));
                    ImageView userPhoto = ((ClubSayViewHolder) holder).userPhoto;
                    request.into(userPhoto);
                    // Only a row with a photo opens the author on tap, through a ClickListener
                    // with code 6.
                    userPhoto.setOnClickListener(new ClickListener(this, userInfo, (byte) 6));
                }
                // A null name is shown as the signed-out author text.
                if (userInfo.name == null) {
                    ((ClubSayViewHolder) holder).userName.setText(this.context.getResources().getString(R.string.say_signout_comment_text));
                } else {
                    ((ClubSayViewHolder) holder).userName.setText(userInfo.name);
                }
                ClubSayCardInfo cardInfo = this.sayCards.get(index);
                ClubSayViewHolder sayHolder = (ClubSayViewHolder) holder;
                ImageView sayPhoto3 = sayHolder.sayPhoto3;
                ImageView sayPhoto2 = sayHolder.sayPhoto2;
                View sayLayout = sayHolder.sayLayout;
                View commentLayout = sayHolder.commentLayout;
                LinearLayout photoLayout = sayHolder.photoLayout;
                ImageView sayPhoto1 = sayHolder.sayPhoto1;
                View menuLayout = sayHolder.menuLayout;
                // The card rides on the tags of the comment and say views, and both taps go to the
                // shared clickListener together with those views.
                commentLayout.setTag(cardInfo);
                sayLayout.setTag(cardInfo);
                sayLayout.setOnClickListener(clickHandler);
                // Likes go to their own ClickListener holding the card, with code 7.
                sayHolder.likeLayout.setOnClickListener(new ClickListener(this, cardInfo, (byte) 7));
                commentLayout.setOnClickListener(clickHandler);
                // The menu shows for the say's author (userId equal to the author id as text, e.g.
                // "42" for id 42) and for viewers whose memberType is "O" or "A". userId is set in
                // onCreateViewHolder and memberType when the header binds, and both must be
                // non-null here.
                if (this.userId.equals("" + userInfo.id) || this.memberType.equals("O") || this.memberType.equals("A")) {
                    menuLayout.setVisibility(0);
                    // A ClubSayInfo pairs the card and its author on the menu's tag.
                    ClubSayInfo sayInfo = new ClubSayInfo();
                    sayInfo.cardInfo = cardInfo;
                    sayInfo.userInfo = userInfo;
                    menuLayout.setTag(sayInfo);
                    menuLayout.setOnClickListener(clickHandler);
                } else {
                    menuLayout.setVisibility(8);
                }
                PhotoInfo photoInfo = cardInfo.photoInfo;
                // No photo info, or a count of zero or less, hides the photo strip.
                if (photoInfo == null || photoInfo.count <= 0) {
                    photoLayout.setVisibility(8);
                } else {
                    photoLayout.setVisibility(0);
                    // A single photo first takes the landscape size from applyThumbSize(1024, 768,
                    // ...), and its request carries a SayPhotoListener handed this holder.
                    if (cardInfo.photoInfo.count == 1) {
                        sayPhoto1.setVisibility(0);
                        sayPhoto2.setVisibility(8);
                        sayPhoto3.setVisibility(8);
                        applyThumbSize(1024, 768, sayPhoto1);
                        com.bumptech.glide.Glide.with(this.context).load(cardInfo.photoInfo.originalUrlList[0]).addListener(new SayPhotoListener(this, holder)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(sayPhoto1);
                    } else {
                        // Several photos: slot 1 gets a small square size, and each of the three
                        // slots shows if a thumbnail URL exists for it and is INVISIBLE otherwise.
                        // With 2 thumbnails, slots 0 and 1 show and slot 2 stays invisible but
                        // keeps its space. photoLayout needs at least three children for
                        // getChildAt.
                        sayPhoto1.setLayoutParams(new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.club_say_thumb_small), (int) this.context.getResources().getDimension(R.dimen.club_say_thumb_small)));
                        for (int slot = 0; slot < 3; slot++) {
                            if (slot < cardInfo.photoInfo.thumbnailUrlList.length) {
                                photoLayout.getChildAt(slot).setVisibility(0);
                            } else {
                                photoLayout.getChildAt(slot).setVisibility(4);
                            }
                        }
                    }
                    // A single photo is loaded above, with its size listener. For several, a
                    // non-null thumbnail selects the slot, but the original URL at the same index
                    // is loaded, so originalUrlList must reach every such index. Indexes above 2
                    // are ignored.
                    for (int slot = 0; slot < cardInfo.photoInfo.thumbnailUrlList.length; slot++) {
                        if (cardInfo.photoInfo.thumbnailUrlList[slot] != null) {
                            if (slot == 0 && cardInfo.photoInfo.count != 1) {
                                com.bumptech.glide.Glide.with(this.context).load(cardInfo.photoInfo.originalUrlList[slot]).into(sayPhoto1);
                            } else if (slot == 1) {
                                com.bumptech.glide.Glide.with(this.context).load(cardInfo.photoInfo.originalUrlList[slot]).into(sayPhoto2);
                            } else if (slot == 2) {
                                com.bumptech.glide.Glide.with(this.context).load(cardInfo.photoInfo.originalUrlList[slot]).into(sayPhoto3);
                            }
                        }
                    }
                }
                if (cardInfo.message != null) {
                    sayHolder.messageText.setText(cardInfo.message);
                }
                sayHolder.timeText.setText(AppUtils.formatDuration(1, cardInfo.registDate));
                CallbackHelper.setCountText(new StringBuilder(), cardInfo.likeCount, "", sayHolder.likeText);
                CallbackHelper.setCountText(new StringBuilder(), cardInfo.commentCount, "", sayHolder.commentCountText);
                // The share row appears only for shareType "M"; shareType must be non-null.
                if (cardInfo.shareType.equals("M")) {
                    sayHolder.shareLayout.setVisibility(0);
                } else {
                    sayHolder.shareLayout.setVisibility(8);
                }
                // A liked card shows the fixed filled heart; otherwise the selector drawable is
                // used, whose look follows the view's state.
                if (cardInfo.isLiked) {
                    sayHolder.likeIcon.setBackgroundResource(R.drawable.btn_clubsay_heart1);
                } else {
                    sayHolder.likeIcon.setBackgroundResource(R.drawable.btn_clubsay_heart_selector);
                }
                // Positions run from 1 to sayItems.size(), so only the last say row passes this
                // test: with 3 says, position 3 is greater than 2 and shows the bottom space,
                // while positions 1 and 2 hide it.
                if (position > this.sayItems.size() - 1) {
                    sayHolder.bottomSpace.setVisibility(0);
                    return;
                }
                sayHolder.bottomSpace.setVisibility(8);
            }
        }
    }

    /**
     * Each call refreshes context and userId, so both are set before any bind reads them. Type 0
     * builds the header, 1 a say row, and any other type the refresh row used as footer.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        this.userId = AppPrefs.loadLoginInfo(this.context).userId;
        if (viewType == 0) {
            View view = CallbackHelper.inflate(parent, R.layout.club_header_row, parent, false);
            HeaderViewHolder headerHolder = new HeaderViewHolder(view);
            headerHolder.clubImage = (ImageView) view.findViewById(R.id.iv_club_image);
            headerHolder.titleText = (TextView) view.findViewById(R.id.tv_club_title);
            headerHolder.memberCountText = (TextView) view.findViewById(R.id.tv_club_member_count);
            headerHolder.clubButton = (Button) view.findViewById(R.id.btn_club);
            headerHolder.clubTalkLayout = (RelativeLayout) view.findViewById(R.id.ll_club_talk);
            // The four action labels in the header get the medium font.
            headerHolder.chatEnterView = (RelativeLayout) view.findViewById(R.id.chatEnterRippleView);
            ((TextView) view.findViewById(R.id.chatEnterTextView)).setTypeface(FontManager.getMedium(this.context));
            headerHolder.settingView = (RelativeLayout) view.findViewById(R.id.settingRippleView);
            ((TextView) view.findViewById(R.id.settingTextView)).setTypeface(FontManager.getMedium(this.context));
            headerHolder.secondLayout = (LinearLayout) view.findViewById(R.id.secondLayout);
            headerHolder.setting1View = (RelativeLayout) view.findViewById(R.id.setting1RippleView);
            ((TextView) view.findViewById(R.id.setting1TextView)).setTypeface(FontManager.getMedium(this.context));
            headerHolder.inviteView = (RelativeLayout) view.findViewById(R.id.inviteRippleView);
            ((TextView) view.findViewById(R.id.inviteTextView)).setTypeface(FontManager.getMedium(this.context));
            headerHolder.introductionText = (TextView) view.findViewById(R.id.tv_club_introduction);
            headerHolder.locationLayout = (RelativeLayout) view.findViewById(R.id.locationLayout);
            headerHolder.locationText = (TextView) view.findViewById(R.id.tv_location);
            headerHolder.dateText = (TextView) view.findViewById(R.id.tv_date);
            headerHolder.memberContainer = (LinearLayout) view.findViewById(R.id.ll_member_con);
            headerHolder.commentGuide = (LinearLayout) view.findViewById(R.id.ll_comment_guide);
            TextView commentCountView = (TextView) view.findViewById(R.id.tv_comment_count);
            headerHolder.categoryText = (TextView) view.findViewById(R.id.tv_category);
            headerHolder.categoryIcon = (ImageView) view.findViewById(R.id.iv_category);
            TextView aboutClubView = (TextView) view.findViewById(R.id.tv_about_club);
            TextView commentView = (TextView) view.findViewById(R.id.tv_comment);
            headerHolder.sayWriteLayout = (RelativeLayout) view.findViewById(R.id.rl_say_write);
            headerHolder.userPhoto = (ImageView) view.findViewById(R.id.iv_user_photo);
            headerHolder.approvalLayout = (RelativeLayout) view.findViewById(R.id.rl_club_approval);
            // The approval notice starts hidden; binding shows it only for a pending ("C") viewer.
            headerHolder.approvalLayout.setVisibility(8);
            return headerHolder;
        }
        // Any type other than 0 and 1, which from getItemViewType means 2, gets the refresh row.
        if (viewType != 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.refresh_row, parent, false);
            return new ClubDetailRecyclerViewAdapter.ViewHolderRefresh(view);
        }
        View view = CallbackHelper.inflate(parent, R.layout.club_say_row, parent, false);
        ClubSayViewHolder sayHolder = new ClubSayViewHolder(view);
        RelativeLayout rowLayout = (RelativeLayout) view.findViewById(R.id.xxx);
        sayHolder.userPhoto = (ImageView) view.findViewById(R.id.iv_user_photo);
        sayHolder.userName = (TextView) view.findViewById(R.id.tv_user_name);
        sayHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
        sayHolder.sayPhoto1 = (ImageView) view.findViewById(R.id.iv_say_photo1);
        sayHolder.sayPhoto2 = (ImageView) view.findViewById(R.id.iv_say_photo2);
        sayHolder.sayPhoto3 = (ImageView) view.findViewById(R.id.iv_say_photo3);
        sayHolder.messageText = (TextView) view.findViewById(R.id.tv_message);
        sayHolder.likeText = (TextView) view.findViewById(R.id.tv_like_action);
        sayHolder.commentCountText = (TextView) view.findViewById(R.id.tv_comment_action);
        sayHolder.likeIcon = (ImageView) view.findViewById(R.id.iv_like_icon);
        ImageView commentIcon = (ImageView) view.findViewById(R.id.iv_comment_icon);
        sayHolder.shareLayout = (LinearLayout) view.findViewById(R.id.ll_share_con);
        sayHolder.likeLayout = (LinearLayout) view.findViewById(R.id.ll_like_con);
        sayHolder.commentLayout = (LinearLayout) view.findViewById(R.id.ll_comment_con);
        sayHolder.photoLayout = (LinearLayout) view.findViewById(R.id.ll_say_photo);
        sayHolder.sayLayout = (LinearLayout) view.findViewById(R.id.ll_say_con);
        sayHolder.menuLayout = (LinearLayout) view.findViewById(R.id.ll_menu);
        sayHolder.bottomSpace = view.findViewById(R.id.view_club_say_dummy_bottom);
        return sayHolder;
    }
}
