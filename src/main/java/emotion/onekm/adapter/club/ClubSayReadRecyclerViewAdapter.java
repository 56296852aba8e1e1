/*
 * Binds a club post's detail screen to a RecyclerView with three row kinds: one header row for the
 * post, one row per comment, and an optional trailing row that asks for more comments. Position 0
 * always shows the post held in mSayInfo. Positions 1 to n map to index position-1 of two parallel
 * lists, commentList and userList, in mCommentListInfo. When the last page reported more comments,
 * position n+1 is the load-more row, and binding it calls the More callback. The caller then
 * passes the next page to setData with isMore true and calls refresh, which appends to both lists
 * and redraws.
 */
package emotion.onekm.adapter.club;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.club.ClubSayCommentInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomDialog;
import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class ClubSayReadRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the parent RecyclerView, stored on every onCreateViewHolder call.
     */
    ViewGroup mViewGroup;
    /**
     * Post detail shown in the header row; null makes every non-more row bind as empty.
     */
    ClubSayInfo mSayInfo;
    /**
     * Comment page holder whose commentList and userList are read in step by index, so both must
     * keep the same length and order.
     */
    ClubSayInfo mCommentListInfo;

    Context mContext;
    /**
     * Shared click listener for the like button, like-user list, report icon and comment body.
     * Each view gets a tag so the listener can tell which item was hit.
     */
    View.OnClickListener itemClickListener;
    View.OnLongClickListener itemLongClickListener;
    /**
     * Callback run when the load-more row is bound, so scrolling to the bottom asks the caller for
     * the next page.
     */
    ClubSayReadActivity.More mMore;

    /**
     * Copied from the latest page passed to setData; it decides whether getItemCount adds the
     * trailing load-more row.
     */
    boolean hasMore = false;
    String userId;
    /**
     * Screen density cached in onCreateViewHolder and read by getStickerUrlSize.
     */
    int densityDpi;
    private static final int HEADER = 0;
    private static final int OTHER = 1;
    private static final int MORE = 2;


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        }
        // With n comments, the row after the last comment (position n+1) is the load-more row.
        // getItemCount only reaches that position when hasMore is true, so without more pages this
        // branch is never hit.
        if (position == mCommentListInfo.commentList.size()+1)
            return MORE;
        else {
            return OTHER;
        }
    }

    /**
     * Context is not passed in; mContext is set in onCreateViewHolder, which always runs before
     * any bind.
     */
    public ClubSayReadRecyclerViewAdapter(ClubSayInfo sayInfo, ClubSayInfo commentListInfo, View.OnClickListener listener, View.OnLongClickListener longListener, ClubSayReadActivity.More more) {
        mSayInfo = sayInfo;
        mCommentListInfo = commentListInfo;
        itemClickListener = listener;
        itemLongClickListener = longListener;
        mMore = more;
    }

    public void setData(ClubSayInfo sayInfo) {
        mSayInfo = sayInfo;
    }

    /**
     * ClubSayInfo(상세정보), ClubSayInfo(댓글목록)
     * @param sayInfo
     * @param commentListInfo
     */
    public void setData(ClubSayInfo sayInfo, ClubSayInfo commentListInfo, boolean isMore) {
        // hasMore always follows the newest page, so the last page turns the load-more row off
        // even when it is appended.
        hasMore = commentListInfo.hasMore;

        mSayInfo = sayInfo;
        // A first load replaces the holder. A paging load appends to both lists in the same call,
        // which keeps position-1 pointing at matching comment and user entries. On the append path
        // the passed holder's lists are copied in, and the passed object itself is not kept.
        if (!isMore) {
            mCommentListInfo = commentListInfo;
        }
        else {
            mCommentListInfo.commentList.addAll(commentListInfo.commentList);
            mCommentListInfo.userList.addAll(commentListInfo.userList);
        }
    }

    /**
     * Must be called after setData, since setData only swaps or extends the data and does not
     * notify the RecyclerView.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Context, density and the logged-in user id are refreshed for every new holder, so they
        // are ready before the first onBindViewHolder.
        mContext = parent.getContext();
        mViewGroup = parent;
        densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
        userId = SharedPreferenceManager.loadLoginInfo(mContext).userId;

        RecyclerView.ViewHolder viewHolder;
        View v;

        if (viewType == HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_say_read_header_row, parent, false);
            viewHolder = new ViewHolderHeader(v);
        } else if (viewType == OTHER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_read_comment_row, parent, false);
            viewHolder = new ViewHolderComments(v);
        }
        else if (viewType == MORE) {
            v = LayoutInflater.from(mContext).inflate(R.layout.refresh_row, parent, false);
            // The load-more row reuses the comment holder class. Its fields are never touched
            // because onBindViewHolder returns early for this position.
            viewHolder = new ViewHolderComments(v);
        }
        else {
            // Only the three constants from getItemViewType are expected; any other type value is
            // a programming error.
            throw new RuntimeException("Could not inflate layout");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // 더보기버튼
        if (mCommentListInfo != null && position == mCommentListInfo.commentList.size()+1) {
            if (mMore != null) {
                mMore.run();
            }
            return;
        }
        if(mSayInfo == null) return;

        if(viewHolder instanceof ViewHolderHeader){
            // Every later header step reads both userInfo and cardInfo, so the header is left as
            // inflated when either is missing.
            if(mSayInfo.userInfo == null || mSayInfo.cardInfo == null) return ;

            //header
            if(mSayInfo.userInfo.photoUrl != null) {
                Glide.with(mContext).load(mSayInfo.userInfo.photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(((ViewHolderHeader)viewHolder).iv_userPhoto);
                ((ViewHolderHeader)viewHolder).iv_userPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is numeric or otherwise non-string, so +"" turns it into a String
                        // before comparing it with the stored login id.
                        String shareUserId =  mSayInfo.userInfo.id+"";

                        // Tapping your own photo does nothing.
                        if (shareUserId.equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) return;
                        // Opening the profile is delayed 300 ms, likely so the tap feedback can
                        // play first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(mContext, UserProfileActivity.class);
                                intent.putExtra("userID",  mSayInfo.userInfo.id+"");
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right,
                                        R.anim.slide_xdelta_stop);
                            }
                        }, 300);
                    }
                });
            }

            try {
                // Only share type "M" shows the share container. A null shareType throws
                // NullPointerException, which is caught here, so the container keeps whatever
                // visibility it had before.
                if(mSayInfo.cardInfo.shareType.equals("M")){
                    ((ViewHolderHeader)viewHolder).iv_share.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderHeader)viewHolder).iv_share.setVisibility(View.GONE);
                }
            } catch (NullPointerException e){
                e.printStackTrace();
            }

            // The header has exactly three photo slots. Slots below count show a photo and later
            // slots are hidden. With count 2, slots 0 and 1 are visible and slot 2 is gone. Slots
            // are reset on every bind because holders are reused.
            if (mSayInfo.cardInfo.photoInfo.count != 0) {
                for (int i = 0 ; i < ((ViewHolderHeader)viewHolder).iv_sayPhoto.length ; i++) {
                    if(mSayInfo.cardInfo.photoInfo.count <= i) {
                        ((ViewHolderHeader)viewHolder).iv_sayPhoto[i].setVisibility(View.GONE);
                        continue;
                    }

                    ((ViewHolderHeader)viewHolder).iv_sayPhoto[i].setVisibility(View.VISIBLE);

                    // originalUrlList is read at index i for each i below count, so it must hold
                    // at least count entries, up to three.
                    Glide.with(mContext).load(mSayInfo.cardInfo.photoInfo.originalUrlList[i]).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                            .into(((ViewHolderHeader)viewHolder).iv_sayPhoto[i]);

                    // The loop variable is copied into a final local so each slot's listener opens
                    // the viewer at its own photo.
                    final int photoIndex = i;
                    ((ViewHolderHeader)viewHolder).iv_sayPhoto[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Copies all original URLs, not only the ones shown, so the
                            // large-image viewer can page through every photo starting at the
                            // tapped index.
                            final String[] imgUrl = new String[mSayInfo.cardInfo.photoInfo.originalUrlList.length];
                            for(int i=0;i<mSayInfo.cardInfo.photoInfo.originalUrlList.length;i++){
                                imgUrl[i] = mSayInfo.cardInfo.photoInfo.originalUrlList[i];
                            }
                            Intent intent = new Intent(mContext, ProfileLargeImageActivity.class);
                            intent.putExtra("user_name", "Club Say");
                            intent.putExtra("selected_index", photoIndex);
                            intent.putStringArrayListExtra("large_image_path", new ArrayList<String>(Arrays.asList(imgUrl)));
                            mContext.startActivity(intent);
                            ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                        }
                    });

                }

            }else{//사진이 없는 경우
                // No photos: all three slots are hidden so a reused holder does not keep images
                // from an earlier bind.
                for (int i =0 ; i < ((ViewHolderHeader)viewHolder).iv_sayPhoto.length ; i++) {
                    ((ViewHolderHeader)viewHolder).iv_sayPhoto[i].setVisibility(View.GONE);
                }
            }

            ((ViewHolderHeader)viewHolder).tv_userName.setText(mSayInfo.userInfo.name);
            ((ViewHolderHeader)viewHolder).tv_time.setText(DateTimeUtils.getComparisonTime(mSayInfo.cardInfo.registDate, 1));
            ((ViewHolderHeader)viewHolder).tv_time.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderHeader)viewHolder).tv_message.setText(mSayInfo.cardInfo.message);
            ((ViewHolderHeader)viewHolder).tv_message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMenu(mSayInfo.cardInfo.message);
                    return false;
                }
            });

            ((ViewHolderHeader)viewHolder).tv_likeCount_second.setText(mSayInfo.cardInfo.likeCount+"");
            // set Typeface
            ((ViewHolderHeader)viewHolder).tv_likeCount_second.setTypeface(FontManager.getRegular(mContext));

            ((ViewHolderHeader)viewHolder).tv_likeCount.setText(mContext.getString(R.string.say_detail_like_count, mSayInfo.cardInfo.likeCount));
            // The comment count comes from the post's cardInfo, but it is only written once a
            // comment list has loaded.
            if (mCommentListInfo != null && mCommentListInfo.commentList != null) {
                ((ViewHolderHeader)viewHolder).tv_commentCount.setText(mContext.getString(R.string.say_detail_comment_count, mSayInfo.cardInfo.commentCount));
            }

            // 좋아요 멤버 이미지
            if(mSayInfo.likeUserList != null){
                ((ViewHolderHeader)viewHolder).rl_say_like_con.setVisibility(View.VISIBLE);
                setMemberImg(((ViewHolderHeader)viewHolder).ll_like_list_con, mSayInfo.likeUserList);

                if(mSayInfo.likeUserList.size() == 0){
                    ((ViewHolderHeader)viewHolder).rl_btn_like_user.setVisibility(View.GONE);
                    ((ViewHolderHeader)viewHolder).tv_default_like.setVisibility(View.VISIBLE);
                }else{
                    ((ViewHolderHeader)viewHolder).rl_btn_like_user.setVisibility(View.VISIBLE);
                    ((ViewHolderHeader)viewHolder).tv_default_like.setVisibility(View.GONE);
                }
            } else{
                ((ViewHolderHeader)viewHolder).rl_say_like_con.setVisibility(View.GONE);
            }

            // 좋아요 상태 표시
            if(mSayInfo.cardInfo.isLiked){
                ((ViewHolderHeader)viewHolder).btn_like.setBackgroundResource(R.drawable.btn_clubsay_heart_red);
            }else{
                ((ViewHolderHeader)viewHolder).btn_like.setBackgroundResource(R.drawable.btn_clubsay_detail_like_selector);
            }

            ((ViewHolderHeader)viewHolder).btn_like.setTag(mSayInfo);
            ((ViewHolderHeader)viewHolder).btn_like.setOnClickListener(itemClickListener);
            ((ViewHolderHeader)viewHolder).rl_btn_like_user.setTag(mSayInfo);
            ((ViewHolderHeader)viewHolder).rl_btn_like_user.setOnClickListener(itemClickListener);

            ((ViewHolderHeader)viewHolder).iv_clubsay_police.setOnClickListener(itemClickListener);


        }else if(viewHolder instanceof ViewHolderComments){
            // Only comment rows reach here. The load-more row returned at the top of the method,
            // so position-1 is a valid index into both lists.
            if (mCommentListInfo == null) return;
            ClubSayCommentInfo commentInfo = mCommentListInfo.commentList.get(position-1);
            final ClubSayUserInfo userInfo = mCommentListInfo.userList.get(position-1);

            ((RelativeLayout.LayoutParams)((ViewHolderComments) viewHolder).rippleView.getLayoutParams()).bottomMargin = (int)mContext.getResources().getDimension(R.dimen.say_comment_leftmargin);
            // Depth 0 is a top-level comment: it is indented, has no reply arrow and uses the main
            // divider. Any other depth is drawn as a reply, with zero left margin, the reply arrow
            // and the child divider.
            if (commentInfo.depth == 0)	{
                ((ViewHolderComments) viewHolder).iv_say_reply.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams)((ViewHolderComments) viewHolder).rippleView.getLayoutParams()).leftMargin = (int)mContext.getResources().getDimension(R.dimen.say_comment_leftmargin);
                ((ViewHolderComments)viewHolder).iv_line.setVisibility(View.VISIBLE);
                ((ViewHolderComments)viewHolder).iv_line_child.setVisibility(View.GONE);
            } else {
                ((ViewHolderComments) viewHolder).iv_say_reply.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) ((ViewHolderComments) viewHolder).rippleView.getLayoutParams()).leftMargin = 0;
                ((ViewHolderComments)viewHolder).iv_line.setVisibility(View.GONE);
                ((ViewHolderComments)viewHolder).iv_line_child.setVisibility(View.VISIBLE);
            }

            // With no photo URL, any pending Glide load is cleared and the image removed, so a
            // reused row cannot show an earlier commenter's photo.
            if(userInfo.photoUrl != null) {
                Glide.with(mContext).load(userInfo.photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(((ViewHolderComments)viewHolder).iv_userPhoto);
            } else {
                Glide.with(mContext).clear(((ViewHolderComments)viewHolder).iv_userPhoto);
                ((ViewHolderComments)viewHolder).iv_userPhoto.setImageDrawable(null);
            }

            ((ViewHolderComments)viewHolder).iv_userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String shareUserId =  userInfo.id+"";

                    if (shareUserId.equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) return;
                    // Deleted User
                    if(shareUserId.equals("0") || userInfo.name.equals("")) return;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, UserProfileActivity.class);
                            intent.putExtra("userID",  userInfo.id+"");
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right,
                                    R.anim.slide_xdelta_stop);
                        }
                    }, 300);
                }
            });

            // A sticker URL longer than five characters counts as present. Shorter values hide the
            // sticker view, but the URL must never be null or length() throws.
            if(commentInfo.stickerUrl.length() > 5) {
                ((ViewHolderComments)viewHolder).iv_sticker.setVisibility(View.VISIBLE);
                String path = commentInfo.stickerUrl;

                // 스티커 경로 http local size 변형 위해 추가
                if (!commentInfo.stickerUrl.contains("http://"))
                    path = DefineUrlPath.BASE_API_URL + commentInfo.stickerUrl;
                String stickerUrlSize = getStickerUrlSize(path);

                Glide.with(mContext).load(stickerUrlSize).into(((ViewHolderComments)viewHolder).iv_sticker);
            } else {
                ((ViewHolderComments) viewHolder).iv_sticker.setVisibility(View.GONE);
            }

            // Id "0" always takes this first branch and shows the stored name, even when it is
            // empty. The signed-out text only appears for a non-zero id with an empty name.
            if ((userInfo.id+"").equals("0")|| !userInfo.name.equals("")) {
                ((ViewHolderComments)viewHolder).iv_userName.setText(userInfo.name);
            }
            else if ((userInfo.id+"").equals("0")|| userInfo.name.equals("")) {
                ((ViewHolderComments)viewHolder).iv_userName.setText(mContext.getResources().getString(R.string.say_signout_comment_text));
            }

            ((ViewHolderComments)viewHolder).tv_time.setText(DateTimeUtils.getComparisonTime(commentInfo.registDate, 1));
            ((ViewHolderComments)viewHolder).tv_time.setTypeface(FontManager.getRegular(mContext));
            // A comment whose user id is "0" shows the deleted-comment text instead of its
            // message.
            if ((userInfo.id+"").equals("0")) {
                ((ViewHolderComments)viewHolder).tv_message.setText(mContext.getResources().getString(R.string.say_deleted_comment_text));
            }
            else {
                ((ViewHolderComments) viewHolder).tv_message.setText(commentInfo.message);
            }

            // A throwaway ClubSayInfo bundles this row's user and comment as the view tag, so the
            // shared listeners know which comment was tapped.
            ClubSayInfo temp = new ClubSayInfo();
            temp.userInfo = userInfo;
            temp.commentInfo = commentInfo;
            ((ViewHolderComments) viewHolder).rl_say_content.setTag(temp);
            ((ViewHolderComments) viewHolder).rl_say_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v);
                }
            });

            ((ViewHolderComments) viewHolder).rl_say_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onLongClick(v);
                    return false;
                }
            });
            ((ViewHolderComments) viewHolder).iv_option.setVisibility(View.VISIBLE);
            ((ViewHolderComments) viewHolder).iv_option.setTag(temp);
            ((ViewHolderComments) viewHolder).iv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemLongClickListener.onLongClick(v);
                }
            });

            ((ViewHolderComments) viewHolder).rl_say_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onLongClick(v);
                    return false;
                }
            });




        }
    }

    /**
     * Holds the post row's views. The three iv_sayPhoto slots set the upper limit on how many post
     * photos can be shown.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        ImageView iv_userPhoto;
        TextView tv_userName;
        TextView tv_time;
        TextView tv_message;
        ImageView[] iv_sayPhoto;

        TextView tv_likeCount_second;
        TextView tv_likeCount;
        TextView tv_commentCount;

        TextView tv_default_like;

        LinearLayout ll_like_list_con;
        RelativeLayout rl_btn_like_user;
        RelativeLayout rl_say_like_con;

        Button btn_like;
        LinearLayout iv_share;

        ImageView iv_clubsay_police;
        /**
         * Looks up every header view once per inflated row so binds do not search the tree again.
         */
        public ViewHolderHeader(View v) {
            super(v);
            iv_userPhoto = (ImageView)v.findViewById(R.id.iv_user_photo);
            tv_userName = (TextView)v.findViewById(R.id.tv_user_name);
            tv_time = (TextView)v.findViewById(R.id.tv_time);
            tv_message = (TextView)v.findViewById(R.id.tv_message);
            iv_sayPhoto = new ImageView[3];
            iv_sayPhoto[0] = (ImageView)v.findViewById(R.id.iv_say_photo1);
            iv_sayPhoto[1] = (ImageView)v.findViewById(R.id.iv_say_photo2);
            iv_sayPhoto[2] = (ImageView)v.findViewById(R.id.iv_say_photo3);
            tv_likeCount_second = (TextView)v.findViewById(R.id.tv_like_count_second);
            tv_likeCount = (TextView)v.findViewById(R.id.tv_like_count);
            tv_commentCount = (TextView)v.findViewById(R.id.tv_comment_count);
            ll_like_list_con = (LinearLayout)v.findViewById(R.id.ll_like_list_con);
            rl_say_like_con = (RelativeLayout)v.findViewById(R.id.rl_say_like_con);
            rl_btn_like_user = (RelativeLayout)v.findViewById(R.id.rl_btn_like_user);
            btn_like = (Button)v.findViewById(R.id.btn_like);
            tv_default_like = (TextView)v.findViewById(R.id.tv_defalut_like);
            iv_share = (LinearLayout)v.findViewById(R.id.ll_share_con);
            iv_clubsay_police = (ImageView)v.findViewById(R.id.iv_clubsay_police);
        }
    }

    /**
     * Holds a comment row's views. It is also built for the load-more row, where the lookups may
     * find nothing, but those fields are never read.
     */
    public class ViewHolderComments extends RecyclerView.ViewHolder {
        RippleView rippleView;
        ImageView iv_userPhoto;
        TextView iv_userName;
        TextView tv_time;
        TextView tv_message;
        ImageView iv_say_reply;
        RelativeLayout rl_say_content;
        ImageView iv_option;
        ImageView iv_sticker;
        ImageView iv_line;
        ImageView iv_line_child;

        public ViewHolderComments(View v) {
            super(v);
            // The ripple wrapper is the view whose layout margins are adjusted to indent replies.
            rippleView = (RippleView) v.findViewById(R.id.xxx);
            iv_userPhoto = (ImageView)v.findViewById(R.id.iv_user_photo);
            iv_userName = (TextView)v.findViewById(R.id.tv_name);
            tv_time = (TextView)v.findViewById(R.id.tv_time);
            tv_message = (TextView)v.findViewById(R.id.tv_message);
            iv_say_reply = (ImageView)v.findViewById(R.id.iv_say_reply);
            rl_say_content = (RelativeLayout)v.findViewById(R.id.rl_say_content);
            iv_option = (ImageView)v.findViewById(R.id.iv_option);
            iv_sticker = (ImageView)v.findViewById(R.id.iv_sticker);

            iv_line = (ImageView)v.findViewById(R.id.iv_line);
            iv_line_child = (ImageView)v.findViewById(R.id.iv_line_second);
        }
    }

    /**
     * Rebuilds the liked-users strip from scratch on each header bind. It adds one square cell,
     * sized from the say_llike_user_con_size dimension, for each user in list order.
     */
    void setMemberImg(LinearLayout layout, final ArrayList<ClubSayUserInfo> memberPathList){


        int width = (int) mContext.getResources().getDimension(R.dimen.say_llike_user_con_size);
        // Existing cells are removed first, otherwise every rebind would add a second copy of each
        // avatar.
        layout.removeAllViews();

        for(int i=0; i< memberPathList.size(); i++)
        {
            // outer RelativeLayout for each liked user
            RelativeLayout llOutside = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(width , width);
            llOutside.setLayoutParams(llParams);
            llOutside.setGravity(Gravity.LEFT);

            // Inflated with no parent, so the cell layout's own root layout parameters are not
            // applied; the outer RelativeLayout supplies the size instead.
            View memberLayout = LayoutInflater.from(mContext).inflate(R.layout.club_say_like_user_view,null);
            ImageView iv_clubsay_like_user_photo = (ImageView) memberLayout.findViewById(R.id.image);
            // A gray background shows while Glide is still loading the avatar.
            iv_clubsay_like_user_photo.setBackgroundResource(R.color.loading_gray);

            Glide.with(mContext).load(memberPathList.get(i).photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL))).into(iv_clubsay_like_user_photo);
            // The index is captured per cell so each avatar opens its own user's profile.
            final int index = i;
            iv_clubsay_like_user_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Your own avatar is ignored, so no profile opens and no analytics event is
                    // logged.
                    if (("" + memberPathList.get(index).id).equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) return;

                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("userID",  ""+memberPathList.get(index).id );
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right,
                            R.anim.slide_xdelta_stop);

                    // Logged only after the profile screen has been started.
                    AnalyticsManager.logEvent(mContext, "Profile", "StartView", "ClubSayDetail", null);
                }
            });

            llOutside.addView(memberLayout);

            // add the outer layout to the like list container
            layout.addView(llOutside);
        }
    }

    /**
     * Replaces every "%s" in the URL with a density folder name. 320 dpi and above use "xhdpi" and
     * anything lower uses "hdpi". For example, a 480 dpi screen turns ".../%s/a.png" into
     * ".../xhdpi/a.png", and a 240 dpi screen gives ".../hdpi/a.png". A URL with no "%s" is
     * returned unchanged.
     */
    String getStickerUrlSize(String url) {
        String size = "hdpi";
        if (densityDpi >= 320)
            size = "xhdpi";

        url = url.replace("%s", size);
        return url;
    }

    /**
     * Shows a two-item menu for the post text: index 0 copies it and index 1 opens a translation
     * page. The order of the datas array must match the switch cases below.
     */
    void showMenu(final String message) {
        String[] datas = new String[] { mContext.getResources().getString(R.string.talk_popup_copy), mContext.getResources().getString(R.string.common_translation)};
        CustomListDialog tvd = new CustomListDialog.Builder(mContext , mContext.getString(R.string.app_name) , datas).build();
        // The click listener is attached after show(); selections only act once it is set.
        tvd.show();
        tvd.setListClickListener(new CustomListDialog.ListClickListener() {
            @Override
            public void onListItemSelected(int index, String[] datas, String value) {
                switch (index) {
                    case 0:

                        ClipboardManager clipboardManager = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Uses the older text-based ClipboardManager call, so only plain text is
                        // copied. A confirmation dialog follows.
                        clipboardManager.setText(message);

                        new CustomDialog.Builder(mContext, mContext.getResources().getString(R.string.alert_say_copy), mContext.getResources().getString(R.string.common_ok)).build().show();

                        break;
                    case 1:
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        // An empty class name is passed along with the title and address extras
                        // that the web view screen reads.
                        intent.putExtra("class_name", "");
                        intent.putExtra("title_name", mContext.getResources().getString(R.string.common_translation));
                        // The target language is the device's default language code, so "ko" gives
                        // "tl=ko". The message is URI-encoded so spaces and "&" cannot break the
                        // query.
                        intent.putExtra("web_address", "translate.google.com/m/translate?sl=auto&tl="+Locale.getDefault().getLanguage()+"&q=" + Uri.encode(message));
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no comment data there is just the header (1). Otherwise there is the header plus n
        // comments (n+1), plus one load-more row when hasMore is true. For example, 10 comments
        // with more pages give 12 rows.
        return mCommentListInfo != null ? hasMore ? mCommentListInfo.commentList.size()+2: mCommentListInfo.commentList.size()+1: 1;
    }
}
