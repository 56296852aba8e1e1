/*
 * Adapter for a RecyclerView that shows one post and its comments, in two fixed modes: mode 0 for
 * a club post, mode 1 for a regular post. The untyped fields info, data, commentData and player
 * hold different objects depending on the mode, so every read casts according to mode. In club
 * mode some of them are only filled by onCreateViewHolder. Row 0 is the post header, the next rows
 * are comments, and one trailing load-more row exists while hasMore is true. Binding that trailing
 * row sends the request for the next page through the presenter's activity, and updateClubSay or
 * updateSay then replace or extend the lists that getItemCount reads. In say mode an ExoPlayer is
 * built in the constructor and released in onDetachedFromRecyclerView.
 */
package unnamed;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import emotion.onekm.define.DefineUrlPath;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayCommentInfo;
import emotion.onekm.model.club.ClubSayCommentListJsonHandler;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.model.say.CommentListInfo;
import emotion.onekm.model.say.SayCommentListJsonHandler;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;

import java.util.ArrayList;

/**
 * Positions follow the same scheme in both modes: the header is at 0, comment k (counting from 0)
 * is at position k + 1, and the optional load-more row is at comment count + 1. getItemCount,
 * getItemId, getItemViewType and onBindViewHolder each repeat this arithmetic, so a change to the
 * row layout has to be made in all four.
 */
public final class ItemWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared listener given to the like, like-user and report views of both header layouts and to
     * the say-mode comment content view. Before it is attached, most of those views get the post
     * or comment model as their tag.
     */
    public final View.OnClickListener clickListener;
    // Comment list in say mode, the parent's context in club mode
    public Object commentData;
    /**
     * Read in onCreateViewHolder and compared with 320 while binding, to choose the "hdpi" or
     * "xhdpi" sticker image. RecyclerView creates a holder before it binds one, so the value is
     * set by the time a comment row is bound.
     */
    public int densityDpi;
    /**
     * Club mode: a ClubSayInfo holding the parallel commentList and userList; it stays null until
     * updateClubSay runs. Say mode: the SayInfo shown in the header.
     */
    public Parcelable data;
    // 0: club say detail, 1: say detail
    public final byte mode;
    /**
     * Club mode: the ClubSayInfo for the header card (userInfo, cardInfo, likeUserList). Say mode:
     * the Activity passed to the constructor, used as the context for inflation, resources and
     * Glide.
     */
    public Object info;
    public final View.OnLongClickListener longClickListener;
    // Media player in say mode, the parent view in club mode
    public Object player;
    /**
     * Owner of page loading. Club mode: a ResultDispatcher whose target is the
     * ClubSayReadActivity. Say mode: a ReadCallback whose activity field is the SayReadActivity.
     * When it is null, binding the load-more row sends no request.
     */
    public final Object presenter;
    /**
     * Copied from the newest page by both update methods. getItemCount adds the trailing load-more
     * row only while this is true.
     */
    public boolean hasMore = false;

    /**
     * Club-mode constructor. data and the Context kept in commentData stay null here, so until
     * updateClubSay runs getItemCount reports only the header row, and getItemViewType answers
     * position 0 without reading data.
     */
    public ItemWrapper(ClubSayInfo clubSayInfo, ClickHandler2 clickHandler, LongClickHandler longClickHandler, ResultDispatcher dispatcher) {
        super();
        // mode is final, so one adapter never switches layouts, and every mode check below depends
        // on that.
        this.mode = 0;
        this.info = clubSayInfo;
        this.data = null;
        this.clickListener = clickHandler;
        this.longClickListener = longClickHandler;
        this.presenter = dispatcher;
    }

    /**
     * Say-mode constructor. It enables stable ids so that getItemId's string hashes identify rows,
     * and it creates the player that onDetachedFromRecyclerView releases.
     */
    public ItemWrapper(Activity activity, SayInfo sayInfo, CommentListInfo commentListInfo, SayReadClickListener sayReadClickListener, LongClickHandler longClickHandler, ReadCallback readCallback) {
        super();
        this.mode = 1;
        // Has to happen before the adapter is set on a RecyclerView, because RecyclerView throws
        // when stable ids are changed while observers are registered.
        setHasStableIds(true);
        this.info = activity;
        this.data = sayInfo;
        this.commentData = commentListInfo;
        this.clickListener = sayReadClickListener;
        this.longClickListener = longClickHandler;
        this.presenter = readCallback;
        // Built from the activity passed in. With repeat mode off, playback stops at the end of
        // the media instead of looping.
        ExoPlayer iExoMediaPlayer = new ExoPlayer.Builder(activity).build();
        this.player = iExoMediaPlayer;
        iExoMediaPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
    }

    /**
     * Puts readInfo1 in as the header card and either appends readInfo2's comment page or replaces
     * the whole list with it. No notify call is made here, so the caller has to notify the
     * RecyclerView for the change to appear.
     */
    public void updateClubSay(ClubSayInfo readInfo1, ClubSayInfo readInfo2, boolean append) {
        // Taken from the newest page, so once the last page arrives the load-more row drops out of
        // getItemCount.
        this.hasMore = readInfo2.hasMore;
        this.info = readInfo1;
        // Appending needs data to already hold an earlier page. commentList and userList grow
        // together because comment row k reads index k from both, so their sizes must stay equal.
        if (append) {
            ((ClubSayInfo) this.data).commentList.addAll(readInfo2.commentList);
            ((ClubSayInfo) this.data).userList.addAll(readInfo2.userList);
            return;
        }
        // Without append the response object itself becomes the holder, so later appends extend
        // this object's lists.
        this.data = readInfo2;
    }

    /**
     * Say-mode counterpart of updateClubSay. The SayInfo header is always replaced, and comments
     * are either appended or replaced; like updateClubSay, it issues no notify call.
     */
    public void updateSay(SayInfo sayInfo, CommentListInfo commentListInfo, boolean append) {
        // hasReadMore of the latest page decides whether the trailing load-more row exists.
        this.hasMore = commentListInfo.hasReadMore;
        this.data = sayInfo;
        // Appending needs commentData to already hold a CommentListInfo, from the constructor or
        // an earlier call.
        if (append) {
            ((CommentListInfo) this.commentData).itemList.addAll(commentListInfo.itemList);
        } else {
            // The new list object takes over, so later appends grow this object.
            this.commentData = commentListInfo;
        }
    }

    /**
     * Rebuilds the like-user avatar strip of a say-mode header, one square cell per entry. info is
     * cast to Activity and each element to SayInfo for its imageUrl, so this only works in say
     * mode with a list of SayInfo objects.
     */
    public void addLikeUsers(LinearLayout linearLayout, ArrayList arrayList) {
        Activity activity = (Activity) this.info;
        RelativeLayout relativeLayout;
        // getDimension returns pixels as a float. Truncating to int gives the width and height of
        // every cell, for example 36.75 px becomes 36.
        int likeSize = (int) activity.getResources().getDimension(R.dimen.say_llike_user_con_size);
        // Emptying the container first means rebinding the header replaces the avatars rather than
        // adding a second set.
        linearLayout.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            relativeLayout = new RelativeLayout(activity);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(likeSize, likeSize));
            relativeLayout.setGravity(Gravity.LEFT);
            // Inflating with a null parent drops the layout root's own layout params. The
            // RelativeLayout wrapper created above supplies the cell size instead.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.say_like_user_view, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
            // The gray background shows until Glide has loaded the avatar.
            imageView.setBackgroundResource(R.color.loading_gray);
            // Loading through the application context ties the Glide request to the application
            // lifecycle, not the activity's. Corners are rounded on all four sides by the dip_3
            // dimension in pixels.
            Glide.with(activity.getApplicationContext()).load(((SayInfo) arrayList.get(i)).imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(activity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(imageView);
            // Each avatar's listener gets the whole list and its own index i, so a tap can be
            // traced back to one like user.
            imageView.setOnClickListener(new ClearClickListener(this, arrayList, i, (byte) 0));
            relativeLayout.addView(inflate);
            linearLayout.addView(relativeLayout);
        }
    }

    /**
     * Example: 5 comments with hasMore true gives 7 rows (header at 0, comments at 1 to 5,
     * load-more at 6); with hasMore false it gives 6. While the comment holder is null the count
     * stays 1.
     */
    @Override
    public final int getItemCount() {
        // The header row is always there; one more row when more comments can be loaded
        int count = 1;
        // Club mode counts data.commentList, and say mode counts commentData.itemList. userList is
        // not counted, which is why it has to stay the same length as commentList.
        if (this.mode == 0) {
            ClubSayInfo clubSayInfo = (ClubSayInfo) this.data;
            if (clubSayInfo != null) {
                if (this.hasMore) {
                    count = clubSayInfo.commentList.size() + 2;
                } else {
                    count = 1 + clubSayInfo.commentList.size();
                }
            }
        } else {
            CommentListInfo commentListInfo = (CommentListInfo) this.commentData;
            if (commentListInfo != null) {
                if (this.hasMore) {
                    count = commentListInfo.itemList.size() + 2;
                } else {
                    count = 1 + commentListInfo.itemList.size();
                }
            }
        }
        return count;
    }

    /**
     * Only say mode supplies ids, from the hashCode of a string. The header uses the concatenation
     * of its id and counters, so a change in likes, distance, shares or comments gives the header
     * a new id. The load-more row uses "MORE", and each comment uses its commentId.
     */
    @Override
    public long getItemId(int position) {
        String str;
        if (this.mode == 1) {
            // Default string. It stays in place for the load-more row and for any non-header row
            // while commentData is null.
            str = "MORE";
            try {
                if (position == 0) {
                    // For example, sayId "s1", like 3, distanceStr "2km", sayShareCount 0 and
                    // commentCount 4 concatenate to "s132km04", whose hashCode becomes the header
                    // id.
                    str = ((SayInfo) this.data).sayId + ((SayInfo) this.data).like + ((SayInfo) this.data).distanceStr + ((SayInfo) this.data).sayShareCount + ((SayInfo) this.data).commentCount;
                } else {
                    CommentListInfo commentListInfo = (CommentListInfo) this.commentData;
                    // This branch is empty on purpose: position itemList.size() + 1 is the
                    // load-more row, so str keeps "MORE". With 3 comments that is position 4.
                    if (commentListInfo != null && position == commentListInfo.itemList.size() + 1) {
                    } else {
                        CommentListInfo commentListInfo2 = (CommentListInfo) this.commentData;
                        if (commentListInfo2 != null) {
                            // position - 1 skips the header, so position 1 reads itemList index 0.
                            str = commentListInfo2.itemList.get(position - 1).commentId;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str.hashCode();
        }
        // Club mode never enables stable ids, and the inherited method returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    /**
     * The numbers returned here are the ones onCreateViewHolder switches on, so the two mappings
     * have to match. The two modes reuse the same numbers for different rows.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.mode == 0) {
            // 0: header, 1: comment, 2: load more
            if (position == 0) {
                return 0;
            }
            // Position commentList.size() + 1 is the load-more row. For example, with 4 comments
            // positions 1 to 4 give 1 and position 5 gives 2. data is read without a null check,
            // but getItemCount keeps the count at 1 while data is null, so only position 0 is
            // asked.
            return position != ((ClubSayInfo) this.data).commentList.size() + 1 ? 1 : 2;
        } else {
            // 0: header, 1: media header, 2: comment, 3: load more
            if (position == 0) {
                // A non-empty mediaUrl selects the media header (type 1), otherwise the photo
                // header (type 0). TextUtils.isEmpty treats null and "" the same way.
                return !TextUtils.isEmpty(((SayInfo) this.data).mediaUrl) ? 1 : 0;
            }
            CommentListInfo commentListInfo2 = (CommentListInfo) this.commentData;
            // When commentData is null every non-header position counts as a comment. getItemCount
            // returns 1 in that case, so no such position is ever asked for.
            if (commentListInfo2 != null && position == commentListInfo2.itemList.size() + 1) {
                return 3;
            }
            return 2;
        }
    }

    /**
     * Binding first splits by mode and then checks for the trailing load-more row, whose binding
     * starts the next page request instead of filling views. Other rows are filled according to
     * the holder's class, which onCreateViewHolder chose from getItemViewType.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Empty cursor, sent when there is no earlier page or the parent is reloading. In say mode
        // it is overwritten by the parent's untilCommentId when one is used.
        String str = "";
        if (this.mode == 0) {
            ClubSayInfo clubSayInfo = (ClubSayInfo) this.data;
            // Same check as getItemViewType's type 2: the load-more row sits at commentList.size()
            // + 1.
            if (clubSayInfo != null && position == clubSayInfo.commentList.size() + 1) {
                // Last row: request the next page of comments
                ResultDispatcher dispatcher = (ResultDispatcher) this.presenter;
                // A request goes out each time this row is bound. The row's own views are left as
                // they were inflated from refresh_row.
                if (dispatcher != null) {
                    // The parsed page goes to a ClubCommentCallback wrapping the same dispatcher,
                    // tagged (byte) 11.
                    ClubSayCommentListJsonHandler clubSayCommentListJsonHandler = new ClubSayCommentListJsonHandler(new ClubCommentCallback(dispatcher, (byte) 11));
                    ClubSayReadActivity parent = (ClubSayReadActivity) dispatcher.target;
                    ClubSayInfo clubSayInfo2 = parent.commentListInfo;
                    // Uses the parent's last untilId as the cursor, for example 1200 becomes
                    // "1200". It falls back to the empty string when the parent has no list yet or
                    // isReload is set.
                    String untilId = clubSayInfo2 != null && !parent.isReload ? String.valueOf(clubSayInfo2.untilId) : str;
                    // The byte tag 8 and the false flag are handed to TaggedCallbackHolder
                    // together with the dispatcher and the JSON handler.
                    AppUtil.getClubCommentList(parent.sayId, untilId, new TaggedCallbackHolder((byte) 8, dispatcher, clubSayCommentListJsonHandler, false));
                }
                return;
            }
            // Both club row kinds need the card in info. While it is null, nothing is bound and
            // the holder keeps what it last showed.
            ClubSayInfo clubSayInfo3 = (ClubSayInfo) this.info;
            if (clubSayInfo3 != null) {
                // The header is filled only when both userInfo and cardInfo are present. Otherwise
                // a recycled header keeps its previous content.
                if (viewHolder instanceof ClubSayHeaderHolder) {
                    ClubSayHeaderHolder clubSayHeaderHolder = (ClubSayHeaderHolder) viewHolder;
                    if (clubSayInfo3.userInfo != null && clubSayInfo3.cardInfo != null) {
                        if (clubSayInfo3.userInfo.photoUrl != null) {
                            // In club mode commentData is the Context captured in
                            // onCreateViewHolder, so this cast relies on a holder having been
                            // created first, which RecyclerView guarantees before any bind.
                            RequestBuilder request = Glide.with((Context) this.commentData).load(((ClubSayInfo) this.info).userInfo.photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(((Context) this.commentData).getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)));
                            ImageView imageView = clubSayHeaderHolder.userPhoto;
                            request.into(imageView);
                            // The (byte) 0 selector tells ItemClickListener this is the header
                            // photo. Content and option views below use 1 and 2.
                            imageView.setOnClickListener(new ItemClickListener(this, (byte) 0));
                        }
                        // shareType "M" shows the share container and anything else hides it. A
                        // null shareType throws NullPointerException, which is caught and logged,
                        // so the container keeps its earlier visibility and binding continues.
                        try {
                            if (((ClubSayInfo) this.info).cardInfo.shareType.equals("M")) {
                                clubSayHeaderHolder.shareContainer.setVisibility(View.VISIBLE);
                            } else {
                                clubSayHeaderHolder.shareContainer.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // A photo count of 0 hides all three slots. Otherwise each slot whose
                        // index is below the count shows originalUrlList at that index, and the
                        // rest are hidden. For example, count 2 shows slots 0 and 1 and hides slot
                        // 2. A count above 3 still fills only the three slots, because the loop
                        // stops at the array length.
                        if (((ClubSayInfo) this.info).cardInfo.photoInfo.count != 0) {
                            int photoIndex = 0;
                            while (true) {
                                ImageView[] imageViewArr = clubSayHeaderHolder.photos;
                                if (photoIndex < imageViewArr.length) {
                                    if (((ClubSayInfo) this.info).cardInfo.photoInfo.count <= photoIndex) {
                                        imageViewArr[photoIndex].setVisibility(View.GONE);
                                    } else {
                                        imageViewArr[photoIndex].setVisibility(View.VISIBLE);
                                        Glide.with((Context) this.commentData).load(((ClubSayInfo) this.info).cardInfo.photoInfo.originalUrlList[photoIndex]).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(((Context) this.commentData).getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(imageViewArr[photoIndex]);
                                        // The listener keeps the slot index so a tap can tell
                                        // which photo was chosen.
                                        imageViewArr[photoIndex].setOnClickListener(new ActionClickListener(this, photoIndex, (byte) 0));
                                    }
                                    photoIndex++;
                                } else {
                                    break;
                                }
                            }
                        } else {
                            // With no photos every slot is hidden explicitly, because a recycled
                            // header might still show earlier ones.
                            for (ImageView photoView : clubSayHeaderHolder.photos) {
                                photoView.setVisibility(View.GONE);
                            }
                        }
                        TextView messageView = clubSayHeaderHolder.message;
                        View likeButton = clubSayHeaderHolder.likeButton;
                        View defaultLikeText = clubSayHeaderHolder.defaultLikeText;
                        View likeUserButton = clubSayHeaderHolder.likeUserButton;
                        // The views were looked up once in onCreateViewHolder, so binding only
                        // sets text and listeners.
                        clubSayHeaderHolder.userName.setText(((ClubSayInfo) this.info).userInfo.name);
                        clubSayHeaderHolder.time.setText(AppUtils.formatDuration(1, ((ClubSayInfo) this.info).cardInfo.registDate));
                        messageView.setText(((ClubSayInfo) this.info).cardInfo.message);
                        messageView.setOnLongClickListener(new LongPressListener(this, (byte) 0));
                        TextView likeCountView = clubSayHeaderHolder.likeCountSecond;
                        StringBuilder sb3 = new StringBuilder();
                        CallbackHelper.setCountText(sb3, ((ClubSayInfo) this.info).cardInfo.likeCount, "", likeCountView);
                        clubSayHeaderHolder.likeCount.setText(((Context) this.commentData).getString(R.string.say_detail_like_count, ((ClubSayInfo) this.info).cardInfo.likeCount));
                        ClubSayInfo clubSayInfo4 = (ClubSayInfo) this.data;
                        // The comment count text is set only once a comment list exists; before
                        // the first updateClubSay the view keeps its inflated or recycled text.
                        if (clubSayInfo4 != null && clubSayInfo4.commentList != null) {
                            clubSayHeaderHolder.commentCount.setText(((Context) this.commentData).getString(R.string.say_detail_comment_count, ((ClubSayInfo) this.info).cardInfo.commentCount));
                        }
                        // A null likeUserList hides the whole like section. An empty but non-null
                        // list keeps the section visible with the default text in place of the
                        // like-user button.
                        if (((ClubSayInfo) this.info).likeUserList != null) {
                            clubSayHeaderHolder.sayLikeContainer.setVisibility(View.VISIBLE);
                            ViewGroup linearLayout = clubSayHeaderHolder.likeListContainer;
                            ArrayList<ClubSayUserInfo> likeUsers = ((ClubSayInfo) this.info).likeUserList;
                            // The cell size comes from the same dimension addLikeUsers uses.
                            // Entries here are ClubSayUserInfo and the inflated layout is
                            // club_say_like_user_view, so this strip is built inline rather than
                            // through addLikeUsers.
                            int dimension = (int) ((Context) this.commentData).getResources().getDimension(R.dimen.say_llike_user_con_size);
                            linearLayout.removeAllViews();
                            for (int userIndex = 0; userIndex < likeUsers.size(); userIndex++) {
                                RelativeLayout relativeLayout = new RelativeLayout((Context) this.commentData);
                                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(dimension, dimension));
                                // The same gravity addLikeUsers uses.
                                relativeLayout.setGravity(Gravity.LEFT);
                                View inflate = LayoutInflater.from((Context) this.commentData).inflate(R.layout.club_say_like_user_view, null);
                                ImageView avatarView = (ImageView) inflate.findViewById(R.id.image);
                                avatarView.setBackgroundResource(R.color.loading_gray);
                                Glide.with((Context) this.commentData).load(likeUsers.get(userIndex).photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(((Context) this.commentData).getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(avatarView);
                                // Each listener captures the list and its own index, like the
                                // say-mode avatars.
                                avatarView.setOnClickListener(new LikeUserClickListener(this, likeUsers, userIndex));
                                relativeLayout.addView(inflate);
                                linearLayout.addView(relativeLayout);
                            }
                            if (((ClubSayInfo) this.info).likeUserList.size() == 0) {
                                likeUserButton.setVisibility(View.GONE);
                                defaultLikeText.setVisibility(View.VISIBLE);
                            } else {
                                likeUserButton.setVisibility(View.VISIBLE);
                                defaultLikeText.setVisibility(View.GONE);
                            }
                        } else {
                            clubSayHeaderHolder.sayLikeContainer.setVisibility(View.GONE);
                        }
                        // A liked card gets the fixed "on" background, and other cards get the
                        // selector drawable, whose look can change with the button's state.
                        if (((ClubSayInfo) this.info).cardInfo.isLiked) {
                            likeButton.setBackgroundResource(R.drawable.btn_clubsay_detail_like_on);
                        } else {
                            likeButton.setBackgroundResource(R.drawable.btn_clubsay_detail_like_selector);
                        }
                        // The card is stored as the tag so the shared clickListener can read it.
                        // The police button gets the listener without a tag.
                        likeButton.setTag((ClubSayInfo) this.info);
                        likeButton.setOnClickListener(this.clickListener);
                        likeUserButton.setTag((ClubSayInfo) this.info);
                        likeUserButton.setOnClickListener(this.clickListener);
                        ((ClubSayHeaderHolder) viewHolder).policeButton.setOnClickListener(this.clickListener);
                    }
                } else if (viewHolder instanceof SayViewHolder) {
                    // Comment row. commentIndex is position - 1, so position 3 reads index 2 from
                    // both commentList and userList, which have to stay aligned by index.
                    ClubSayInfo clubSayInfo5 = (ClubSayInfo) this.data;
                    if (clubSayInfo5 != null) {
                        ArrayList<ClubSayCommentInfo> arrayList5 = clubSayInfo5.commentList;
                        int commentIndex = position - 1;
                        ClubSayCommentInfo clubSayCommentInfo = arrayList5.get(commentIndex);
                        ClubSayUserInfo clubSayUserInfo = ((ClubSayInfo) this.data).userList.get(commentIndex);
                        SayViewHolder sayViewHolder = (SayViewHolder) viewHolder;
                        TextView nameView = sayViewHolder.nameText;
                        ImageView stickerView = sayViewHolder.stickerIcon;
                        ImageView userPhotoView = sayViewHolder.userPhoto;
                        ImageView lineSecondView = sayViewHolder.lineSecondIcon;
                        ImageView lineView = sayViewHolder.lineIcon;
                        ImageView optionView = sayViewHolder.optionIcon;
                        View rootLayout = sayViewHolder.rootLayout;
                        View contentView = sayViewHolder.sayContentLayout;
                        ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).bottomMargin = (int) ((Context) this.commentData).getResources().getDimension(R.dimen.say_comment_leftmargin);
                        // Top-level comments (depth 0) are indented by say_comment_leftmargin,
                        // hide the reply icon and show the first line. Any other depth gets zero
                        // left margin, the reply icon and the second line. Both branches set every
                        // view, because holders are recycled between the two kinds.
                        if (clubSayCommentInfo.depth == 0) {
                            sayViewHolder.replyIcon.setVisibility(View.GONE);
                            ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin = (int) ((Context) this.commentData).getResources().getDimension(R.dimen.say_comment_leftmargin);
                            lineView.setVisibility(View.VISIBLE);
                            lineSecondView.setVisibility(View.GONE);
                        } else {
                            sayViewHolder.replyIcon.setVisibility(View.VISIBLE);
                            ((RelativeLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin = 0;
                            lineView.setVisibility(View.GONE);
                            lineSecondView.setVisibility(View.VISIBLE);
                        }
                        // The avatar is loaded only when the user has a photo URL.
                        if (clubSayUserInfo.photoUrl != null) {
                            Glide.with((Context) this.commentData).load(clubSayUserInfo.photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(((Context) this.commentData).getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(userPhotoView);
                        }
                        // The listener gets the comment's user object and the selector (byte) 9.
                        userPhotoView.setOnClickListener(new ClickListener(this, clubSayUserInfo, (byte) 9));
                        if (clubSayCommentInfo.stickerUrl.length() > 5) {
                            stickerView.setVisibility(View.VISIBLE);
                            String stickerUrl;
                            if (!clubSayCommentInfo.stickerUrl.contains("http://")) {
                                stickerUrl = DefineUrlPath.BASE_API_URL + clubSayCommentInfo.stickerUrl;
                            } else {
                                stickerUrl = clubSayCommentInfo.stickerUrl;
                            }
                            Glide.with((Context) this.commentData).load(stickerUrl.replace("%s", this.densityDpi < 320 ? "hdpi" : "xhdpi")).into(stickerView);
                        } else {
                            stickerView.setVisibility(View.GONE);
                        }
                        // Concatenating with "" turns the id into text whatever its type. A user
                        // whose id is not "0" but whose name is empty is shown with the sign-out
                        // label. For example, id 57 with name "" shows say_signout_comment_text,
                        // while id 0 keeps its name field.
                        if (!("" + clubSayUserInfo.id).equals("0") && clubSayUserInfo.name.equals("")) {
                            nameView.setText(((Context) this.commentData).getResources().getString(R.string.say_signout_comment_text));
                        } else {
                            nameView.setText(clubSayUserInfo.name);
                        }
                        sayViewHolder.timeText.setText(AppUtils.formatDuration(1, clubSayCommentInfo.registDate));
                        // Id "0" marks the comment as deleted: the deleted-comment text replaces
                        // the message, whatever the name shows.
                        if (("" + clubSayUserInfo.id).equals("0")) {
                            sayViewHolder.messageText.setText(((Context) this.commentData).getResources().getString(R.string.say_deleted_comment_text));
                        } else {
                            sayViewHolder.messageText.setText(clubSayCommentInfo.message);
                        }
                        // A fresh ClubSayInfo bundles this comment and its user, so listeners
                        // reading the view tag get both from one object.
                        ClubSayInfo clubSayInfo6 = new ClubSayInfo();
                        clubSayInfo6.userInfo = clubSayUserInfo;
                        clubSayInfo6.commentInfo = clubSayCommentInfo;
                        contentView.setTag(clubSayInfo6);
                        // Content and option views share one tag object but get different
                        // ItemClickListener selectors, 1 and 2.
                        contentView.setOnClickListener(new ItemClickListener(this, (byte) 1));
                        contentView.setOnLongClickListener(new LongPressListener(this, (byte) 1));
                        // In club mode the option icon is made visible on every comment row.
                        optionView.setVisibility(View.VISIBLE);
                        optionView.setTag(clubSayInfo6);
                        optionView.setOnClickListener(new ItemClickListener(this, (byte) 2));
                        contentView.setOnLongClickListener(new LongPressListener(this, (byte) 2));
                    }
                }
            }
        } else {
            // In say mode info is the Activity given to the constructor.
            Activity activity = (Activity) this.info;
            CommentListInfo commentListInfo = (CommentListInfo) this.commentData;
            // Same trailing-row check as getItemViewType's type 3: position itemList.size() + 1.
            if (commentListInfo != null && position == commentListInfo.itemList.size() + 1) {
                // Last row: request the next page of comments
                ReadCallback callback = (ReadCallback) this.presenter;
                if (callback != null) {
                    SayReadActivity parent = callback.activity;
                    // The parsed comment page goes to a new ReadCallback for the same activity
                    // with selector (byte) 1.
                    SayCommentListJsonHandler sayCommentListJsonHandler = new SayCommentListJsonHandler(new ReadCallback(parent, (byte) 1));
                    String sayId = parent.sayInfo.sayId;
                    CommentListInfo commentListInfo3 = parent.commentData;
                    String page;
                    // With an existing list and no reload, the cursor is the parent's
                    // untilCommentId, and the parent's page counter is incremented in place before
                    // it is sent. For example, page 1 sends "2" and the parent now holds 2, so
                    // binding this row again asks for page 3. Otherwise both the cursor and the
                    // page are empty strings.
                    if (commentListInfo3 != null && !parent.isReload) {
                        str = commentListInfo3.untilCommentId;
                        page = String.valueOf(++commentListInfo3.page);
                    } else {
                        page = "";
                    }
                    // The request carries the byte tag 28, the parent activity, the JSON handler
                    // and false for DialogRunnable.
                    AppUtil.getCommentList(sayId, str, page, new DialogRunnable((byte) 28, parent, sayCommentListJsonHandler, false));
                }
                return;
            }
            // Header and comment rows in say mode need the SayInfo. While it is null, nothing is
            // bound.
            SayInfo sayInfo2 = (SayInfo) this.data;
            if (sayInfo2 != null) {
                // Photo header (view type 0).
                if (viewHolder instanceof ImageStripViewHolder) {
                    ImageStripViewHolder imageStripViewHolder = (ImageStripViewHolder) viewHolder;
                    FragmentPhotoBinding fragmentPhotoBinding = imageStripViewHolder.binding;
                    ImageView userPhotoView = fragmentPhotoBinding.userPhoto;
                    ImageView[] photoViews = imageStripViewHolder.imageViews;
                    if (sayInfo2.userImagePath != null) {
                        Glide.with(activity).load(((SayInfo) this.data).userImagePath).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(activity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(userPhotoView);
                        // The selector is 1 here and 0 in the media header, so MediaClickListener
                        // can tell the two headers apart.
                        userPhotoView.setOnClickListener(new MediaClickListener(this, (byte) 1));
                    }
                    // All photo slots are hidden first. Then only slots whose index is below
                    // photoCount and whose URL is not null are shown. For example, photoCount 2
                    // with URLs [a, null] shows only slot 0. photoUrlList must have at least as
                    // many entries as the slots read.
                    for (ImageView photoView : photoViews) {
                        photoView.setVisibility(View.GONE);
                    }
                    if (!(((SayInfo) this.data).photoCount == 0 || ((SayInfo) this.data).photoUrlList == null)) {
                        for (int photoIndex = 0; photoIndex < photoViews.length; photoIndex++) {
                            SayInfo sayInfo3 = (SayInfo) this.data;
                            if (sayInfo3.photoCount > photoIndex && sayInfo3.photoUrlList[photoIndex] != null) {
                                photoViews[photoIndex].setVisibility(View.VISIBLE);
                                Glide.with(activity).load(((SayInfo) this.data).photoUrlList[photoIndex]).into(photoViews[photoIndex]);
                                photoViews[photoIndex].setOnClickListener(new SayPhotoClickListener(this, photoIndex, (byte) 0));
                            }
                        }
                    }
                    TextView userNameView = fragmentPhotoBinding.userName;
                    View policeView = fragmentPhotoBinding.sayPolice;
                    View likeUserView = fragmentPhotoBinding.likeUserButton;
                    View sayLikeContainer = fragmentPhotoBinding.sayLikeContainer;
                    View likeButton = fragmentPhotoBinding.likeButton;
                    TextView likeActionView = fragmentPhotoBinding.likeAction;
                    TextView messageView = fragmentPhotoBinding.message;
                    View shareContainer = fragmentPhotoBinding.shareContainer;
                    userNameView.setText(((SayInfo) this.data).userName);
                    fragmentPhotoBinding.distance.setText(((SayInfo) this.data).distanceStr);
                    fragmentPhotoBinding.time.setText(AppUtils.formatDuration(1, ((SayInfo) this.data).registDate));
                    messageView.setText(((SayInfo) this.data).message);
                    // TalkLongClickListener selectors are 1 for the photo header, 0 for the media
                    // header and 2 for comment rows.
                    messageView.setOnLongClickListener(new TalkLongClickListener(this, (byte) 1));
                    // The second like counter shows the raw number, while the first goes through
                    // the say_detail_like_count format string.
                    fragmentPhotoBinding.likeCountSecond.setText(String.valueOf(((SayInfo) this.data).like));
                    fragmentPhotoBinding.likeCount.setText(activity.getString(R.string.say_detail_like_count, ((SayInfo) this.data).like));
                    fragmentPhotoBinding.shareCount.setText(activity.getString(R.string.say_detail_share_count, ((SayInfo) this.data).sayShareCount));
                    CommentListInfo commentListInfo4 = (CommentListInfo) this.commentData;
                    // The comment count is set only after a comment list exists, like in club
                    // mode.
                    if (commentListInfo4 != null && commentListInfo4.itemList != null) {
                        fragmentPhotoBinding.commentCount.setText(activity.getString(R.string.say_detail_comment_count, ((SayInfo) this.data).commentCount));
                    }
                    // A post that cannot be shared hides the share container with INVISIBLE rather
                    // than GONE, so it keeps its space in the layout, and its listener is removed.
                    if (((SayInfo) this.data).isSharable) {
                        shareContainer.setVisibility(View.VISIBLE);
                        // The listener gets the whole binding. The selector is 18 for the photo
                        // header and 17 for the media header.
                        shareContainer.setOnClickListener(new SwitchClickListener(this, fragmentPhotoBinding, (byte) 18));
                    } else {
                        shareContainer.setVisibility(View.INVISIBLE);
                        shareContainer.setOnClickListener(null);
                    }
                    // The liked state changes both the icon and the text color of the like action.
                    if (((SayInfo) this.data).isLike) {
                        fragmentPhotoBinding.likeIcon.setImageResource(R.drawable.say_action_on);
                        likeActionView.setTextColor(activity.getResources().getColor(R.color.say_text_purple));
                    } else {
                        fragmentPhotoBinding.likeIcon.setImageResource(R.drawable.say_action_off);
                        likeActionView.setTextColor(activity.getResources().getColor(R.color.say_action_off_gray));
                    }
                    likeButton.setTag((SayInfo) this.data);
                    likeButton.setOnClickListener(this.clickListener);
                    // A null or empty like list hides the section. Otherwise addLikeUsers rebuilds
                    // the avatars, so each element must be a SayInfo.
                    if (((SayInfo) this.data).likeUserList == null || ((SayInfo) this.data).likeUserList.isEmpty()) {
                        sayLikeContainer.setVisibility(View.GONE);
                    } else {
                        sayLikeContainer.setVisibility(View.VISIBLE);
                        addLikeUsers(fragmentPhotoBinding.likeListContainer, ((SayInfo) this.data).likeUserList);
                    }
                    // The like-user and report views carry the SayInfo as their tag for the shared
                    // clickListener.
                    likeUserView.setTag((SayInfo) this.data);
                    likeUserView.setOnClickListener(this.clickListener);
                    policeView.setTag((SayInfo) this.data);
                    policeView.setOnClickListener(this.clickListener);
                } else if (viewHolder instanceof VideoPlayerHolder) {
                    SayMediaViewHolder sayMediaViewHolder = ((VideoPlayerHolder) viewHolder).binding;
                    if (sayInfo2.userImagePath != null) {
                        Glide.with(activity).load(((SayInfo) this.data).userImagePath).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(activity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(sayMediaViewHolder.userPhoto);
                        sayMediaViewHolder.userPhoto.setOnClickListener(new MediaClickListener(this, (byte) 0));
                    }
                    TextView userNameView = sayMediaViewHolder.userName;
                    View policeView = sayMediaViewHolder.sayPolice;
                    View likeUserButton = sayMediaViewHolder.likeUserButton;
                    View sayLikeContainer = sayMediaViewHolder.sayLikeContainer;
                    View likeButton = sayMediaViewHolder.likeButton;
                    TextView likeActionView = sayMediaViewHolder.likeAction;
                    TextView messageView = sayMediaViewHolder.message;
                    View shareContainer = sayMediaViewHolder.shareContainer;
                    userNameView.setText(((SayInfo) this.data).userName);
                    sayMediaViewHolder.distance.setText(((SayInfo) this.data).distanceStr);
                    sayMediaViewHolder.time.setText(AppUtils.formatDuration(1, ((SayInfo) this.data).registDate));
                    messageView.setText(((SayInfo) this.data).message);
                    messageView.setOnLongClickListener(new TalkLongClickListener(this, (byte) 0));
                    sayMediaViewHolder.likeCountSecond.setText(String.valueOf(((SayInfo) this.data).like));
                    sayMediaViewHolder.likeCount.setText(activity.getString(R.string.say_detail_like_count, ((SayInfo) this.data).like));
                    sayMediaViewHolder.shareCount.setText(activity.getString(R.string.say_detail_share_count, ((SayInfo) this.data).sayShareCount));
                    CommentListInfo commentListInfo5 = (CommentListInfo) this.commentData;
                    if (commentListInfo5 != null && commentListInfo5.itemList != null) {
                        sayMediaViewHolder.commentCount.setText(activity.getString(R.string.say_detail_comment_count, ((SayInfo) this.data).commentCount));
                    }
                    if (((SayInfo) this.data).isSharable) {
                        shareContainer.setVisibility(View.VISIBLE);
                        shareContainer.setOnClickListener(new SwitchClickListener(this, sayMediaViewHolder, (byte) 17));
                    } else {
                        shareContainer.setVisibility(View.INVISIBLE);
                        shareContainer.setOnClickListener(null);
                    }
                    if (((SayInfo) this.data).isLike) {
                        sayMediaViewHolder.likeIcon.setImageResource(R.drawable.say_action_on);
                        likeActionView.setTextColor(activity.getResources().getColor(R.color.say_text_purple));
                    } else {
                        sayMediaViewHolder.likeIcon.setImageResource(R.drawable.say_action_off);
                        likeActionView.setTextColor(activity.getResources().getColor(R.color.say_action_off_gray));
                    }
                    likeButton.setTag((SayInfo) this.data);
                    likeButton.setOnClickListener(this.clickListener);
                    if (((SayInfo) this.data).likeUserList == null || ((SayInfo) this.data).likeUserList.isEmpty()) {
                        sayLikeContainer.setVisibility(View.GONE);
                    } else {
                        sayLikeContainer.setVisibility(View.VISIBLE);
                        addLikeUsers(sayMediaViewHolder.likeListContainer, ((SayInfo) this.data).likeUserList);
                    }
                    likeUserButton.setTag((SayInfo) this.data);
                    likeUserButton.setOnClickListener(this.clickListener);
                    policeView.setTag((SayInfo) this.data);
                    policeView.setOnClickListener(this.clickListener);
                } else if (viewHolder instanceof CommentViewHolder) {
                    CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
                    CommentListInfo commentListInfo6 = (CommentListInfo) this.commentData;
                    if (commentListInfo6 != null) {
                        ToolbarBinding binding = commentViewHolder.binding;
                        CommentInfo commentInfo = commentListInfo6.itemList.get(position - 1);
                        View container = (RelativeLayout) binding.container;
                        View optionView = (ImageView) binding.option;
                        TextView nameView = (TextView) binding.name;
                        ImageView stickerView = (ImageView) binding.sticker;
                        ImageView userPhotoView = (ImageView) binding.userPhoto;
                        ImageView lineSecondView = (ImageView) binding.lineSecond;
                        ImageView lineView = (ImageView) binding.line;
                        View contentView = (RelativeLayout) binding.content;
                        // The margins are written into the container's existing RelativeLayout
                        // params, with bottom and left margins from say_comment_leftmargin.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                        layoutParams.bottomMargin = (int) activity.getResources().getDimension(R.dimen.say_comment_leftmargin);
                        ImageView replyView = (ImageView) binding.replyIcon;
                        // Same depth rule as club comments: depth 0 is indented with the first
                        // line, and any other depth has no left margin and shows the reply icon
                        // and second line.
                        if (commentInfo.depth == 0) {
                            replyView.setVisibility(View.GONE);
                            layoutParams.leftMargin = (int) activity.getResources().getDimension(R.dimen.say_comment_leftmargin);
                            lineView.setVisibility(View.VISIBLE);
                            lineSecondView.setVisibility(View.GONE);
                        } else {
                            replyView.setVisibility(View.VISIBLE);
                            layoutParams.leftMargin = 0;
                            lineView.setVisibility(View.GONE);
                            lineSecondView.setVisibility(View.VISIBLE);
                        }
                        if (commentInfo.userImagePath != null) {
                            Glide.with(activity.getApplicationContext()).load(commentInfo.userImagePath).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(activity.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL))).into(userPhotoView);
                        }
                        // The avatar listener gets the comment and the selector (byte) 19.
                        userPhotoView.setOnClickListener(new SwitchClickListener(this, commentInfo, (byte) 19));
                        if (commentInfo.stickerUrl.length() > 5) {
                            stickerView.setVisibility(View.VISIBLE);
                            // Same sticker rule as club mode, with the test written as >= 320 for
                            // "xhdpi". For example, densityDpi 320 gives "xhdpi" and 240 gives
                            // "hdpi".
                            String stickerUrl = (commentInfo.stickerUrl.contains("http://") ? commentInfo.stickerUrl : DefineUrlPath.BASE_API_URL + commentInfo.stickerUrl).replace("%s", this.densityDpi >= 320 ? "xhdpi" : "hdpi");
                            Glide.with(activity.getApplicationContext()).load(stickerUrl).into(stickerView);
                        } else {
                            stickerView.setVisibility(View.GONE);
                        }
                        // userId is compared as a String here. "0" keeps the name field and gets
                        // the deleted text, and any other id with an empty name gets the sign-out
                        // label.
                        if (!commentInfo.userId.equals("0") && commentInfo.userName.equals("")) {
                            nameView.setText(activity.getResources().getString(R.string.say_signout_comment_text));
                        } else {
                            nameView.setText(commentInfo.userName);
                        }
                        ((TextView) binding.time).setText(AppUtils.formatDuration(1, commentInfo.timeStr));
                        TextView messageView = (TextView) binding.message;
                        if (commentInfo.userId.equals("0")) {
                            messageView.setText(activity.getResources().getString(R.string.say_deleted_comment_text));
                        } else {
                            messageView.setText(commentInfo.message);
                        }
                        // The content view uses the shared clickListener with the CommentInfo as
                        // its tag. The option icon gets its own MediaClickListener with selector
                        // 2.
                        contentView.setTag(commentInfo);
                        contentView.setOnClickListener(this.clickListener);
                        contentView.setOnLongClickListener(new TalkLongClickListener(this, (byte) 2));
                        optionView.setTag(commentInfo);
                        optionView.setOnClickListener(new MediaClickListener(this, (byte) 2));
                    }
                }
            }
        }
    }

    /**
     * Say mode inflates one layout per view type: 0 photo header, 1 media header, 2 comment, 3
     * load-more. For types 0 to 2, each required child is checked in a fixed order, and at the
     * first null lookup the missing id is reported and null is returned. Club mode captures the
     * parent's context and the parent itself, then builds holders with findViewById.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (this.mode != 0) {
            Activity activity = (Activity) this.info;
            // Density is read again on every creation; the binders use it to choose sticker
            // images.
            this.densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
            AppPrefs.loadLoginInfo(activity);
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            if (viewType != 0) {
                if (viewType != 1) {
                    if (viewType != 2) {
                        if (viewType == 3) {
                            // View type 3 is the say-mode load-more row, inflated from its
                            // generated binding.
                            return new RowViewHolder(RowBinding.inflate(from, viewGroup).root);
                        }
                        // Any other type goes to FirebaseCallbackAdapter.throwRuntime with a
                        // message built by CallbackHelper.concat. null is returned only if that
                        // call comes back.
                        FirebaseCallbackAdapter.throwRuntime(CallbackHelper.concat(viewType, "Could not inflate layout for view type: "));
                        return null;
                    }
                    View inflate = from.inflate(R.layout.say_read_comment_row, viewGroup, false);
                    // colorBG always holds the id being looked up at that moment, so when the
                    // chain stops the report names exactly the missing view. For example, if
                    // iv_option is absent, colorBG equals R.id.iv_option.
                    int colorBG = R.id.iv_line;
                    ImageView imageView = (ImageView) ViewUtils.findRequiredView(R.id.iv_line, inflate);
                    if (imageView != null) {
                        colorBG = R.id.iv_line_second;
                        ImageView imageView2 = (ImageView) ViewUtils.findRequiredView(R.id.iv_line_second, inflate);
                        if (imageView2 != null) {
                            colorBG = R.id.iv_option;
                            ImageView imageView3 = (ImageView) ViewUtils.findRequiredView(R.id.iv_option, inflate);
                            if (imageView3 != null) {
                                colorBG = R.id.iv_say_reply;
                                ImageView imageView4 = (ImageView) ViewUtils.findRequiredView(R.id.iv_say_reply, inflate);
                                if (imageView4 != null) {
                                    colorBG = R.id.iv_sticker;
                                    ImageView imageView5 = (ImageView) ViewUtils.findRequiredView(R.id.iv_sticker, inflate);
                                    if (imageView5 != null) {
                                        colorBG = R.id.iv_user_photo;
                                        ImageView imageView6 = (ImageView) ViewUtils.findRequiredView(R.id.iv_user_photo, inflate);
                                        if (imageView6 != null) {
                                            colorBG = R.id.ll_name_con;
                                            // ll_name_con is only checked for presence and is not
                                            // kept in the binding.
                                            if ((LinearLayout) ViewUtils.findRequiredView(R.id.ll_name_con, inflate) != null) {
                                                colorBG = R.id.rl_say_content;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findRequiredView(R.id.rl_say_content, inflate);
                                                if (relativeLayout != null) {
                                                    // The inflated root has to be a RelativeLayout for
                                                    // this cast to succeed.
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                                    colorBG = R.id.tv_message;
                                                    TextView textView = (TextView) ViewUtils.findRequiredView(R.id.tv_message, inflate);
                                                    if (textView != null) {
                                                        colorBG = R.id.tv_name;
                                                        TextView textView2 = (TextView) ViewUtils.findRequiredView(R.id.tv_name, inflate);
                                                        if (textView2 != null) {
                                                            colorBG = R.id.tv_time;
                                                            TextView textView3 = (TextView) ViewUtils.findRequiredView(R.id.tv_time, inflate);
                                                            if (textView3 != null) {
                                                                colorBG = R.id.xxx;
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewUtils.findRequiredView(R.id.xxx, inflate);
                                                                if (relativeLayout3 != null) {
                                                                    // The binding collects every view found above, so
                                                                    // the comment binder can reach them without further
                                                                    // lookups.
                                                                    ToolbarBinding binding = new ToolbarBinding(0);
                                                                    binding.root = relativeLayout2;
                                                                    binding.line = imageView;
                                                                    binding.lineSecond = imageView2;
                                                                    binding.option = imageView3;
                                                                    binding.replyIcon = imageView4;
                                                                    binding.sticker = imageView5;
                                                                    binding.userPhoto = imageView6;
                                                                    binding.content = relativeLayout;
                                                                    binding.message = textView;
                                                                    binding.name = textView2;
                                                                    binding.time = textView3;
                                                                    binding.container = relativeLayout3;
                                                                    return new CommentViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. getResourceName turns the numeric
                    // id into its "package:type/name" form for the report.
                    ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(colorBG)));
                    return null;
                }
                // Media header layout (view type 1). colorBG2 tracks the current id the same way
                // colorBG does.
                View inflate2 = from.inflate(R.layout.say_read_header_media_row, viewGroup, false);
                int colorBG2 = R.id.iv_arrow;
                // Some children, such as iv_arrow, iv_line and iv_share_icon, are only checked for
                // presence and are not handed to the holder.
                if ((ImageView) ViewUtils.findRequiredView(R.id.iv_arrow, inflate2) != null) {
                    colorBG2 = R.id.iv_like_icon;
                    ImageView imageView7 = (ImageView) ViewUtils.findRequiredView(R.id.iv_like_icon, inflate2);
                    if (imageView7 != null) {
                        colorBG2 = R.id.iv_line;
                        if ((ImageView) ViewUtils.findRequiredView(R.id.iv_line, inflate2) != null) {
                            colorBG2 = R.id.iv_say_police;
                            ImageView imageView8 = (ImageView) ViewUtils.findRequiredView(R.id.iv_say_police, inflate2);
                            if (imageView8 != null) {
                                colorBG2 = R.id.iv_share_icon;
                                if ((ImageView) ViewUtils.findRequiredView(R.id.iv_share_icon, inflate2) != null) {
                                    colorBG2 = R.id.iv_user_photo;
                                    ImageView imageView9 = (ImageView) ViewUtils.findRequiredView(R.id.iv_user_photo, inflate2);
                                    if (imageView9 != null) {
                                        colorBG2 = R.id.ll_action_con;
                                        if ((LinearLayout) ViewUtils.findRequiredView(R.id.ll_action_con, inflate2) != null) {
                                            colorBG2 = R.id.ll_like_con;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findRequiredView(R.id.ll_like_con, inflate2);
                                            if (linearLayout2 != null) {
                                                colorBG2 = R.id.ll_like_list_con;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewUtils.findRequiredView(R.id.ll_like_list_con, inflate2);
                                                if (linearLayout3 != null) {
                                                    colorBG2 = R.id.ll_share_con;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewUtils.findRequiredView(R.id.ll_share_con, inflate2);
                                                    if (linearLayout4 != null) {
                                                        colorBG2 = R.id.media_container;
                                                        FrameLayout frameLayout = (FrameLayout) ViewUtils.findRequiredView(R.id.media_container, inflate2);
                                                        if (frameLayout != null) {
                                                            colorBG2 = R.id.media_control_imageview;
                                                            ImageView imageView10 = (ImageView) ViewUtils.findRequiredView(R.id.media_control_imageview, inflate2);
                                                            if (imageView10 != null) {
                                                                colorBG2 = R.id.media_fg_view;
                                                                View findRequiredView = ViewUtils.findRequiredView(R.id.media_fg_view, inflate2);
                                                                if (findRequiredView != null) {
                                                                    colorBG2 = R.id.media_playerview;
                                                                    PlayerView playerView = (PlayerView) ViewUtils.findRequiredView(R.id.media_playerview, inflate2);
                                                                    if (playerView != null) {
                                                                        colorBG2 = R.id.media_progressbar;
                                                                        ProgressBar progressBar = (ProgressBar) ViewUtils.findRequiredView(R.id.media_progressbar, inflate2);
                                                                        if (progressBar != null) {
                                                                            colorBG2 = R.id.media_videoview;
                                                                            VideoView videoView = (VideoView) ViewUtils.findRequiredView(R.id.media_videoview, inflate2);
                                                                            if (videoView != null) {
                                                                                colorBG2 = R.id.old_media_container;
                                                                                FrameLayout frameLayout2 = (FrameLayout) ViewUtils.findRequiredView(R.id.old_media_container, inflate2);
                                                                                if (frameLayout2 != null) {
                                                                                    colorBG2 = R.id.rl_btn_like_user;
                                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewUtils.findRequiredView(R.id.rl_btn_like_user, inflate2);
                                                                                    if (relativeLayout4 != null) {
                                                                                        colorBG2 = R.id.rl_say_like_con;
                                                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewUtils.findRequiredView(R.id.rl_say_like_con, inflate2);
                                                                                        if (relativeLayout5 != null) {
                                                                                            colorBG2 = R.id.tv_comment_count;
                                                                                            TextView textView4 = (TextView) ViewUtils.findRequiredView(R.id.tv_comment_count, inflate2);
                                                                                            if (textView4 != null) {
                                                                                                colorBG2 = R.id.tv_distance;
                                                                                                TextView textView5 = (TextView) ViewUtils.findRequiredView(R.id.tv_distance, inflate2);
                                                                                                if (textView5 != null) {
                                                                                                    colorBG2 = R.id.tv_dot;
                                                                                                    if ((TextView) ViewUtils.findRequiredView(R.id.tv_dot, inflate2) != null) {
                                                                                                        colorBG2 = R.id.tv_like_action;
                                                                                                        TextView textView6 = (TextView) ViewUtils.findRequiredView(R.id.tv_like_action, inflate2);
                                                                                                        if (textView6 != null) {
                                                                                                            colorBG2 = R.id.tv_like_count;
                                                                                                            TextView textView7 = (TextView) ViewUtils.findRequiredView(R.id.tv_like_count, inflate2);
                                                                                                            if (textView7 != null) {
                                                                                                                colorBG2 = R.id.tv_like_count_second;
                                                                                                                TextView textView8 = (TextView) ViewUtils.findRequiredView(R.id.tv_like_count_second, inflate2);
                                                                                                                if (textView8 != null) {
                                                                                                                    colorBG2 = R.id.tv_message;
                                                                                                                    TextView textView9 = (TextView) ViewUtils.findRequiredView(R.id.tv_message, inflate2);
                                                                                                                    if (textView9 != null) {
                                                                                                                        colorBG2 = R.id.tv_share_action;
                                                                                                                        if ((TextView) ViewUtils.findRequiredView(R.id.tv_share_action, inflate2) != null) {
                                                                                                                            colorBG2 = R.id.tv_share_count;
                                                                                                                            TextView textView10 = (TextView) ViewUtils.findRequiredView(R.id.tv_share_count, inflate2);
                                                                                                                            if (textView10 != null) {
                                                                                                                                colorBG2 = R.id.tv_time;
                                                                                                                                TextView textView11 = (TextView) ViewUtils.findRequiredView(R.id.tv_time, inflate2);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    colorBG2 = R.id.tv_user_name;
                                                                                                                                    TextView textView12 = (TextView) ViewUtils.findRequiredView(R.id.tv_user_name, inflate2);
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        colorBG2 = R.id.xxx;
                                                                                                                                        if ((RelativeLayout) ViewUtils.findRequiredView(R.id.xxx, inflate2) != null) {
                                                                                                                                            // The views are passed in a fixed order that must
                                                                                                                                            // match SayMediaViewHolder's constructor.
                                                                                                                                            // VideoPlayerHolder also receives this adapter.
                                                                                                                                            return new VideoPlayerHolder(this, new SayMediaViewHolder((LinearLayout) inflate2, imageView7, imageView8, imageView9, linearLayout2, linearLayout3, linearLayout4, frameLayout, imageView10, findRequiredView, playerView, progressBar, videoView, frameLayout2, relativeLayout4, relativeLayout5, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12));
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first media-header child that could not be found.
                ErrorReporter.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(colorBG2)));
                return null;
            }
            // Photo header layout (view type 0). red tracks the current id the same way colorBG
            // does.
            View inflate3 = from.inflate(R.layout.say_read_header_row, viewGroup, false);
            int red = R.id.iv_arrow;
            if ((ImageView) ViewUtils.findRequiredView(R.id.iv_arrow, inflate3) != null) {
                red = R.id.iv_like_icon;
                ImageView imageView11 = (ImageView) ViewUtils.findRequiredView(R.id.iv_like_icon, inflate3);
                if (imageView11 != null) {
                    red = R.id.iv_line;
                    if ((ImageView) ViewUtils.findRequiredView(R.id.iv_line, inflate3) != null) {
                        red = R.id.iv_say_photo1;
                        ImageView imageView12 = (ImageView) ViewUtils.findRequiredView(R.id.iv_say_photo1, inflate3);
                        if (imageView12 != null) {
                            red = R.id.iv_say_photo2;
                            ImageView imageView13 = (ImageView) ViewUtils.findRequiredView(R.id.iv_say_photo2, inflate3);
                            if (imageView13 != null) {
                                red = R.id.iv_say_photo3;
                                ImageView imageView14 = (ImageView) ViewUtils.findRequiredView(R.id.iv_say_photo3, inflate3);
                                if (imageView14 != null) {
                                    red = R.id.iv_say_police;
                                    ImageView imageView15 = (ImageView) ViewUtils.findRequiredView(R.id.iv_say_police, inflate3);
                                    if (imageView15 != null) {
                                        red = R.id.iv_share_icon;
                                        if ((ImageView) ViewUtils.findRequiredView(R.id.iv_share_icon, inflate3) != null) {
                                            red = R.id.iv_user_photo;
                                            ImageView imageView16 = (ImageView) ViewUtils.findRequiredView(R.id.iv_user_photo, inflate3);
                                            if (imageView16 != null) {
                                                red = R.id.ll_action_con;
                                                if ((LinearLayout) ViewUtils.findRequiredView(R.id.ll_action_con, inflate3) != null) {
                                                    red = R.id.ll_like_con;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewUtils.findRequiredView(R.id.ll_like_con, inflate3);
                                                    if (linearLayout5 != null) {
                                                        red = R.id.ll_like_list_con;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewUtils.findRequiredView(R.id.ll_like_list_con, inflate3);
                                                        if (linearLayout6 != null) {
                                                            red = R.id.ll_share_con;
                                                            LinearLayout linearLayout7 = (LinearLayout) ViewUtils.findRequiredView(R.id.ll_share_con, inflate3);
                                                            if (linearLayout7 != null) {
                                                                red = R.id.media_container;
                                                                // media_container is looked up as a LinearLayout in
                                                                // this layout, unlike the FrameLayout in the media
                                                                // header, and is only checked for presence.
                                                                if ((LinearLayout) ViewUtils.findRequiredView(R.id.media_container, inflate3) != null) {
                                                                    red = R.id.rl_btn_like_user;
                                                                    RelativeLayout relativeLayout6 = (RelativeLayout) ViewUtils.findRequiredView(R.id.rl_btn_like_user, inflate3);
                                                                    if (relativeLayout6 != null) {
                                                                        red = R.id.rl_say_like_con;
                                                                        RelativeLayout relativeLayout7 = (RelativeLayout) ViewUtils.findRequiredView(R.id.rl_say_like_con, inflate3);
                                                                        if (relativeLayout7 != null) {
                                                                            red = R.id.tv_comment_count;
                                                                            TextView textView13 = (TextView) ViewUtils.findRequiredView(R.id.tv_comment_count, inflate3);
                                                                            if (textView13 != null) {
                                                                                red = R.id.tv_distance;
                                                                                TextView textView14 = (TextView) ViewUtils.findRequiredView(R.id.tv_distance, inflate3);
                                                                                if (textView14 != null) {
                                                                                    red = R.id.tv_dot;
                                                                                    if ((TextView) ViewUtils.findRequiredView(R.id.tv_dot, inflate3) != null) {
                                                                                        red = R.id.tv_like_action;
                                                                                        TextView textView15 = (TextView) ViewUtils.findRequiredView(R.id.tv_like_action, inflate3);
                                                                                        if (textView15 != null) {
                                                                                            red = R.id.tv_like_count;
                                                                                            TextView textView16 = (TextView) ViewUtils.findRequiredView(R.id.tv_like_count, inflate3);
                                                                                            if (textView16 != null) {
                                                                                                red = R.id.tv_like_count_second;
                                                                                                TextView textView17 = (TextView) ViewUtils.findRequiredView(R.id.tv_like_count_second, inflate3);
                                                                                                if (textView17 != null) {
                                                                                                    red = R.id.tv_message;
                                                                                                    TextView textView18 = (TextView) ViewUtils.findRequiredView(R.id.tv_message, inflate3);
                                                                                                    if (textView18 != null) {
                                                                                                        red = R.id.tv_share_action;
                                                                                                        if ((TextView) ViewUtils.findRequiredView(R.id.tv_share_action, inflate3) != null) {
                                                                                                            red = R.id.tv_share_count;
                                                                                                            TextView textView19 = (TextView) ViewUtils.findRequiredView(R.id.tv_share_count, inflate3);
                                                                                                            if (textView19 != null) {
                                                                                                                red = R.id.tv_time;
                                                                                                                TextView textView20 = (TextView) ViewUtils.findRequiredView(R.id.tv_time, inflate3);
                                                                                                                if (textView20 != null) {
                                                                                                                    red = R.id.tv_user_name;
                                                                                                                    TextView textView21 = (TextView) ViewUtils.findRequiredView(R.id.tv_user_name, inflate3);
                                                                                                                    if (textView21 != null) {
                                                                                                                        red = R.id.xxx;
                                                                                                                        if ((RelativeLayout) ViewUtils.findRequiredView(R.id.xxx, inflate3) != null) {
                                                                                                                            // The argument order must match
                                                                                                                            // FragmentPhotoBinding's constructor. The three
                                                                                                                            // say-photo views are passed as imageView12 to
                                                                                                                            // imageView14.
                                                                                                                            return new ImageStripViewHolder(new FragmentPhotoBinding((LinearLayout) inflate3, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, linearLayout5, linearLayout6, linearLayout7, relativeLayout6, relativeLayout7, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21));
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reports the first photo-header child that could not be found.
            ErrorReporter.report("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(red)));
            return null;
        } else {
            // In club mode every creation stores the parent's Context in commentData and the
            // parent in player. The binders cast commentData to Context, so they depend on this
            // running first.
            Context context = viewGroup.getContext();
            this.commentData = context;
            this.player = viewGroup;
            this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            AppPrefs.loadLoginInfo((Context) this.commentData);
            RecyclerView.ViewHolder viewHolder;
            // Club view types: 0 header, 1 comment, 2 load-more, matching getItemViewType's club
            // branch.
            if (viewType == 0) {
                View inflate4 = CallbackHelper.inflate(viewGroup, R.layout.club_say_read_header_row, viewGroup, false);
                ClubSayHeaderHolder headerHolder = new ClubSayHeaderHolder(inflate4);
                viewHolder = headerHolder;
                headerHolder.userPhoto = (ImageView) inflate4.findViewById(R.id.iv_user_photo);
                headerHolder.userName = (TextView) inflate4.findViewById(R.id.tv_user_name);
                headerHolder.time = (TextView) inflate4.findViewById(R.id.tv_time);
                headerHolder.message = (TextView) inflate4.findViewById(R.id.tv_message);
                // The header always gets three photo slots, and the header binder's loop runs over
                // this array's length.
                headerHolder.photos = new ImageView[3];
                headerHolder.photos[0] = (ImageView) inflate4.findViewById(R.id.iv_say_photo1);
                headerHolder.photos[1] = (ImageView) inflate4.findViewById(R.id.iv_say_photo2);
                headerHolder.photos[2] = (ImageView) inflate4.findViewById(R.id.iv_say_photo3);
                headerHolder.likeCountSecond = (TextView) inflate4.findViewById(R.id.tv_like_count_second);
                headerHolder.likeCount = (TextView) inflate4.findViewById(R.id.tv_like_count);
                headerHolder.commentCount = (TextView) inflate4.findViewById(R.id.tv_comment_count);
                headerHolder.likeListContainer = (LinearLayout) inflate4.findViewById(R.id.ll_like_list_con);
                headerHolder.sayLikeContainer = (RelativeLayout) inflate4.findViewById(R.id.rl_say_like_con);
                headerHolder.likeUserButton = (RelativeLayout) inflate4.findViewById(R.id.rl_btn_like_user);
                headerHolder.likeButton = (Button) inflate4.findViewById(R.id.btn_like);
                headerHolder.defaultLikeText = (TextView) inflate4.findViewById(R.id.tv_defalut_like);
                headerHolder.shareContainer = (LinearLayout) inflate4.findViewById(R.id.ll_share_con);
                headerHolder.policeButton = (ImageView) inflate4.findViewById(R.id.iv_clubsay_police);
            } else if (viewType == 1) {
                // Club comments reuse say_read_comment_row but are read through SayViewHolder
                // instead of the generated binding.
                viewHolder = new SayViewHolder(CallbackHelper.inflate(viewGroup, R.layout.say_read_comment_row, viewGroup, false));
            } else if (viewType == 2) {
                // The load-more row is also a SayViewHolder. onBindViewHolder checks the trailing
                // position before the instanceof test, so this row never reaches the comment
                // binder.
                viewHolder = new SayViewHolder(LayoutInflater.from((Context) this.commentData).inflate(R.layout.refresh_row, viewGroup, false));
            } else {
                // Unknown types are passed to throwRuntime, and null is the fallback result.
                FirebaseCallbackAdapter.throwRuntime("Could not inflate layout");
                viewHolder = null;
            }
            return viewHolder;
        }
    }

    /**
     * In say mode the ExoPlayer from the constructor is released when the adapter leaves its
     * RecyclerView. A released ExoPlayer cannot be prepared or played again.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.mode == 1) {
            super.onDetachedFromRecyclerView(recyclerView);
            try {
                // The cast is done only in say mode, because in club mode player holds the parent
                // ViewGroup stored by onCreateViewHolder. Any exception is logged so detaching
                // still completes.
                if (((ExoPlayer) this.player) != null) {
                    ((ExoPlayer) this.player).release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
