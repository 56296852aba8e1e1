/*
 * Shows one post and its comments in a RecyclerView. Row 0 is a header for the post. It uses a
 * photo layout when the post has no media URL and a media-player layout when it has one. Rows 1..n
 * are comments, and an extra last row exists only while more comments can be loaded; binding that
 * row runs the More callback. The host activity supplies the data and the click and long-click
 * listeners, which get views tagged with the SayInfo or CommentInfo to act on. It pushes later
 * pages through setData, and each media header holder plays through the one ExoPlayer owned by
 * this adapter.
 */
package emotion.onekm.adapter.say;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.SayReadHeaderMediaRowBinding;
import emotion.onekm.databinding.SayReadHeaderRowBinding;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.model.say.CommentListInfo;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayShareJsonHandler;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.FullscreenVideoActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomDialog;
import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class SayReadRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType. The two header types are only used for position 0,
     * MORE only for the position just past the last comment, and every other position is a comment
     * row.
     */
    private static final int HEADER_PHOTO = 0;
    private static final int HEADER_VOICE_VIDEO = 1;
    private static final int OTHER = 2;
    private static final int MORE = 3;

    private final Activity mActivity;
    /**
     * Callback run from onBindViewHolder when the trailing MORE row is bound, so scrolling to the
     * end of the list asks the activity to fetch the next page of comments.
     */
    private final SayReadActivity.More mMore;
    /**
     * Post shown in the header row; both header holders and the media player read it directly, so
     * it must be set before the first header is created.
     */
    private SayInfo mSayInfo;
    /**
     * Comments for rows 1..n, where comment i is at adapter position i+1; null means only the
     * header row is shown.
     */
    private CommentListInfo mCommentListInfo;
    private final View.OnClickListener itemClickListener;
    private final View.OnLongClickListener itemLongClickListener;

    private String userId;
    /**
     * Cached in onCreateViewHolder and read by getStickerUrlSize to choose the sticker image size.
     */
    private int densityDpi;

    /**
     * Single player shared by every media header holder this adapter creates; built once in the
     * constructor and released in onDetachedFromRecyclerView.
     */
    private final ExoPlayer mSimpleExoPlayer;
    /**
     * Set from the latest CommentListInfo in setData; when true getItemCount adds one extra row
     * for loading more.
     */
    private boolean hasMore = false;


    public SayReadRecyclerViewAdapter(Activity activity, SayInfo say, CommentListInfo commentListInfo, View.OnClickListener listener, View.OnLongClickListener longClickListener, SayReadActivity.More more){
        // Stable ids come from getItemId below, which derives them from the post's counters and
        // the comment ids so changed rows get new ids.
        setHasStableIds(true);
        mActivity = activity;
        mSayInfo = say;
        mCommentListInfo = commentListInfo;
        itemClickListener = listener;
        itemLongClickListener = longClickListener;
        mMore = more;

        // The player is created eagerly with repeat off so a clip stops at its end; the media
        // source is attached later by ViewHolderHeaderMedia.
        mSimpleExoPlayer = new ExoPlayer.Builder(activity).build();
        mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Release can throw if the player is already in a bad state; the exception is only printed
        // so detaching the list never crashes the screen.
        try {
            mSimpleExoPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
       // Builds a string per row and returns its hashCode as the id. For the header the string
       // joins sayId, like count, distance, share count and comment count, so for sayId "10", 3
       // likes, "1km", 0 shares and 5 comments it is "1031km05". A change to any of these gives
       // the header a new id and forces a rebind.
       String s;
        try {
            if(position == 0)
                s = ""+ mSayInfo.sayId + mSayInfo.like + mSayInfo.distanceStr + mSayInfo.sayShareCount + mSayInfo.commentCount;
            else if(position == mCommentListInfo.itemList.size()+1)
                s = "MORE";
            else
                s = mCommentListInfo.itemList.get(position-1).commentId;
        } catch (Exception e) {
            // Any lookup failure, such as an index past the comment list, falls back to the same
            // id as the MORE row.
            s = "MORE";
            e.printStackTrace();
        }
        return s.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is a header whatever the data; position n+1 for n comments is MORE, which
        // only exists while hasMore keeps it within getItemCount.
        int type = OTHER;
        if(position == 0) {
            if (!TextUtils.isEmpty(mSayInfo.mediaUrl)) {
                type = HEADER_VOICE_VIDEO;
            } else {
                type = HEADER_PHOTO;
            }
        } else if(position == mCommentListInfo.itemList.size()+1) {
            type = MORE;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Row count is 1 with no comment list (header only), n+2 with n comments and more to load,
        // otherwise n+1. For 4 comments and hasMore true that is 6 rows: header, 4 comments, MORE.
        return mCommentListInfo==null?1 : (hasMore?mCommentListInfo.itemList.size() + 2: mCommentListInfo.itemList.size() + 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every holder creation, which always precedes binding, so getStickerUrlSize
        // sees the current screen density.
        densityDpi = mActivity.getResources().getDisplayMetrics().densityDpi;
        userId = SharedPreferenceManager.loadLoginInfo(mActivity).userId;

        if(viewType == HEADER_PHOTO) {
            SayReadHeaderRowBinding binding = SayReadHeaderRowBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new ViewHolderHeaderPhoto(binding);
        } else if (viewType == HEADER_VOICE_VIDEO) {
            SayReadHeaderMediaRowBinding binding = SayReadHeaderMediaRowBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            return new ViewHolderHeaderMedia(binding);
        } else if (viewType == OTHER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.say_read_comment_row, parent, false);
            return new ViewHolderComments(v);
        } else if (viewType == MORE) {
            View v = LayoutInflater.from(mActivity).inflate(R.layout.refresh_row, parent, false);
            return new ViewHolderComments(v);
        }

        // Reached only for a view type other than the four constants.
        throw new RuntimeException("Could not inflate layout");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Binding the last row means the user has scrolled to the end, so the next page is
        // requested through the More callback and nothing else is bound for it.
        if(mCommentListInfo!=null&&position == mCommentListInfo.itemList.size()+1){
            if (mMore != null) mMore.run();
            return;
        }

        // Without a post there is nothing to fill in; comment rows are also skipped in this case.
        if(mSayInfo == null) return;

        if (holder instanceof ViewHolderHeaderPhoto) {
            // Avatar is loaded with rounded corners of the dip_3 dimension; when no image path is
            // given, the avatar is neither loaded nor made clickable.
            if(mSayInfo.userImagePath != null) {
                Glide.with(mActivity)
                        .load(mSayInfo.userImagePath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(((ViewHolderHeaderPhoto)holder).viewBinding.ivUserPhoto);

                ((ViewHolderHeaderPhoto)holder).viewBinding.ivUserPhoto.setOnClickListener(v -> {
                    // Tapping your own avatar does nothing; the logged-in user id is read again at
                    // click time rather than taken from the cached field.
                    if(mSayInfo.userId.equals(SharedPreferenceManager.loadLoginInfo(mActivity).userId))
                        return;

                    // The profile screen opens 300 ms after the tap, posted on the main thread's
                    // looper, and the visit is logged for analytics.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(mActivity, UserProfileActivity.class);
                        intent.putExtra("userID", mSayInfo.userId);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                        AnalyticsManager.logEvent(mActivity, "Profile", "StartView", "SayDetail", null);
                    }, 300);
                });
            }

            // All three photo slots are hidden first because holders are reused and a previous
            // post may have shown more photos.
            for (int i = 0; i < ((ViewHolderHeaderPhoto)holder).iv_sayPhoto.length; i++) {
                ((ViewHolderHeaderPhoto)holder).iv_sayPhoto[i].setVisibility(View.GONE);
            }

            // Shows the first photoCount slots, at most three. With photoCount 2, slots 0 and 1
            // become visible and slot 2 stays gone. A visible slot whose URL is null gets no image
            // or click handler.
            if(mSayInfo.photoCount != 0 && mSayInfo.photoUrlList != null) {
                for (int i = 0; i < ((ViewHolderHeaderPhoto)holder).iv_sayPhoto.length; i++) {
                    if (mSayInfo.photoCount <= i) {
                        ((ViewHolderHeaderPhoto)holder).iv_sayPhoto[i].setVisibility(View.GONE);
                    } else {
                        ((ViewHolderHeaderPhoto)holder).iv_sayPhoto[i].setVisibility(View.VISIBLE);

                        if (mSayInfo.photoUrlList[i] != null) {
                            Glide.with(mActivity).load(mSayInfo.photoUrlList[i]).into(((ViewHolderHeaderPhoto)holder).iv_sayPhoto[i]);
                            // Captures the loop index so the large-image viewer opens at the
                            // tapped photo and receives the whole URL list for paging.
                            int index = i;
                            ((ViewHolderHeaderPhoto)holder).iv_sayPhoto[i].setOnClickListener(v -> {
                                Intent intent = new Intent(mActivity, ProfileLargeImageActivity.class);
                                intent.putExtra("user_name", mSayInfo.userName);
                                intent.putExtra("selected_index", index);
                                intent.putStringArrayListExtra("large_image_path", new ArrayList<String>(Arrays.asList(mSayInfo.photoUrlList)));
                                mActivity.startActivity(intent);
                                mActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                            });
                        }
                    }
                }
            }

            ((ViewHolderHeaderPhoto)holder).viewBinding.tvUserName.setText(mSayInfo.userName);
            ((ViewHolderHeaderPhoto)holder).viewBinding.tvDistance.setText(mSayInfo.distanceStr);
            ((ViewHolderHeaderPhoto)holder).viewBinding.tvDistance.setTypeface(FontManager.getRegular(mActivity));

            ((ViewHolderHeaderPhoto)holder).viewBinding.tvTime.setText(DateTimeUtils.getComparisonTime(mSayInfo.registDate, 1));
            ((ViewHolderHeaderPhoto)holder).viewBinding.tvTime.setTypeface(FontManager.getRegular(mActivity));

            ((ViewHolderHeaderPhoto)holder).viewBinding.tvMessage.setText(mSayInfo.message);

            ((ViewHolderHeaderPhoto)holder).viewBinding.tvMessage.setOnLongClickListener(v -> {
                // Long-press offers copy and translate for the post text; returning false reports
                // the long click as not consumed.
                showMenu(mSayInfo.message);
                return false;
            });

            ((ViewHolderHeaderPhoto)holder).viewBinding.tvLikeCountSecond.setText(""+mSayInfo.like);
            ((ViewHolderHeaderPhoto)holder).viewBinding.tvLikeCountSecond.setTypeface(FontManager.getRegular(mActivity));

            ((ViewHolderHeaderPhoto)holder).viewBinding.tvLikeCount.setText(mActivity.getString(R.string.say_detail_like_count, mSayInfo.like));
            ((ViewHolderHeaderPhoto)holder).viewBinding.tvShareCount.setText(mActivity.getString(R.string.say_detail_share_count, mSayInfo.sayShareCount));
            // Comment count text is only set once a comment list has been loaded, and it shows the
            // post's own commentCount, not the list size.
            if(mCommentListInfo != null && mCommentListInfo.itemList != null)
                ((ViewHolderHeaderPhoto)holder).viewBinding.tvCommentCount.setText(mActivity.getString(R.string.say_detail_comment_count, mSayInfo.commentCount));

            // Sharing is offered only for sharable posts. Otherwise the button stays in the layout
            // as invisible and its old click handler is cleared.
            if(mSayInfo.isSharable) {
                ((ViewHolderHeaderPhoto)holder).viewBinding.llShareCon.setVisibility(View.VISIBLE);
                (((ViewHolderHeaderPhoto)holder).viewBinding.llShareCon).setOnClickListener(v -> {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("sayId", mSayInfo.sayId);
                    // Reports the share to the server while the share sheet opens at once without
                    // waiting. A successful response updates the shown share count and sets the
                    // activity result to RESULT_CANCELED, and failures are ignored.
                    OnekmAPI.sayShareUrl(mSayInfo.sayId, new MalangCallback<String>(){
                        @Override
                        public void onResponse(String rawString) {
                            SayShareJsonHandler shareJsonHandler = new SayShareJsonHandler(info -> {
                                mActivity.setResult(Activity.RESULT_CANCELED);
                                ((ViewHolderHeaderPhoto)holder).viewBinding.tvShareCount.setText(mActivity.getString(R.string.say_detail_share_count, info.sayShareCount));
                            });
                            shareJsonHandler.parse(rawString);
                        }

                        @Override
                        public void onException(int errorCode, Exception e) {

                        }
                    });

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    // Share text is "[1km] " plus a short preview and the post's permanent URL. A
                    // message over 15 characters is cut to its first 12 plus "... ". For a
                    // 20-character message that gives the first 12 characters, "... " and the URL,
                    // while a 10-character message is included whole.
                    String Title = "[1km] ";
                    if(mSayInfo.message!=null && mSayInfo.message.length() > 15)
                        Title = Title + mSayInfo.message.substring(0, 12) + "... ";
                    else
                        Title = Title + mSayInfo.message + " ";
                    intent.putExtra(Intent.EXTRA_TEXT, Title + mSayInfo.sayPermUrl);
                    mActivity.startActivity(Intent.createChooser(intent, mActivity.getResources().getText(R.string.say_share_title)));
                });

            } else {
                ((ViewHolderHeaderPhoto)holder).viewBinding.llShareCon.setVisibility(View.INVISIBLE);
                ((ViewHolderHeaderPhoto)holder).viewBinding.llShareCon.setOnClickListener(null);
            }

            // Like icon and label colour reflect whether the current user liked the post; the
            // toggle itself is handled by the activity's click listener via the SayInfo tag.
            if(mSayInfo.isLike){
                ((ViewHolderHeaderPhoto)holder).viewBinding.ivLikeIcon.setImageResource(R.drawable.icon_say_like_purple);
                ((ViewHolderHeaderPhoto)holder).viewBinding.tvLikeAction.setTextColor(mActivity.getResources().getColor(R.color.say_text_purple));
            } else {
                ((ViewHolderHeaderPhoto)holder).viewBinding.ivLikeIcon.setImageResource(R.drawable.icon_say_like_gray);
                ((ViewHolderHeaderPhoto)holder).viewBinding.tvLikeAction.setTextColor(mActivity.getResources().getColor(R.color.say_action_off_gray));
            }

            ((ViewHolderHeaderPhoto)holder).viewBinding.llLikeCon.setTag(mSayInfo);
            ((ViewHolderHeaderPhoto)holder).viewBinding.llLikeCon.setOnClickListener(itemClickListener);

            // The strip of liker avatars is shown only when there is at least one liker and is
            // rebuilt on every bind by setMemberImg.
            if(mSayInfo.likeUserList != null && mSayInfo.likeUserList.size() > 0){
                ((ViewHolderHeaderPhoto)holder).viewBinding.rlSayLikeCon.setVisibility(View.VISIBLE);
                setMemberImg(((ViewHolderHeaderPhoto)holder).viewBinding.llLikeListCon, mSayInfo.likeUserList);
            } else {
                ((ViewHolderHeaderPhoto)holder).viewBinding.rlSayLikeCon.setVisibility(View.GONE);
            }

            ((ViewHolderHeaderPhoto)holder).viewBinding.rlBtnLikeUser.setTag(mSayInfo);
            ((ViewHolderHeaderPhoto)holder).viewBinding.rlBtnLikeUser.setOnClickListener(itemClickListener);

            ((ViewHolderHeaderPhoto)holder).viewBinding.ivSayPolice.setTag(mSayInfo);
            ((ViewHolderHeaderPhoto)holder).viewBinding.ivSayPolice.setOnClickListener(itemClickListener);
        } else if (holder instanceof ViewHolderHeaderMedia) {
            // Same avatar handling as the photo header: rounded image, no action on your own
            // avatar, delayed profile launch otherwise.
            if(mSayInfo.userImagePath != null) {
                Glide.with(mActivity)
                        .load(mSayInfo.userImagePath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(((ViewHolderHeaderMedia)holder).viewBinding.ivUserPhoto);

                ((ViewHolderHeaderMedia)holder).viewBinding.ivUserPhoto.setOnClickListener(v -> {
                    if(mSayInfo.userId.equals(SharedPreferenceManager.loadLoginInfo(mActivity).userId))
                        return;

                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(mActivity, UserProfileActivity.class);
                        intent.putExtra("userID", mSayInfo.userId);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                        AnalyticsManager.logEvent(mActivity, "Profile", "StartView", "SayDetail", null);
                    }, 300);
                });
            }

            ((ViewHolderHeaderMedia)holder).viewBinding.tvUserName.setText(mSayInfo.userName);
            ((ViewHolderHeaderMedia)holder).viewBinding.tvDistance.setText(mSayInfo.distanceStr);
            ((ViewHolderHeaderMedia)holder).viewBinding.tvDistance.setTypeface(FontManager.getRegular(mActivity));

            ((ViewHolderHeaderMedia)holder).viewBinding.tvTime.setText(DateTimeUtils.getComparisonTime(mSayInfo.registDate, 1));
            ((ViewHolderHeaderMedia)holder).viewBinding.tvTime.setTypeface(FontManager.getRegular(mActivity));

            ((ViewHolderHeaderMedia)holder).viewBinding.tvMessage.setText(mSayInfo.message);

            ((ViewHolderHeaderMedia)holder).viewBinding.tvMessage.setOnLongClickListener(v -> {
                // Long-press on the post text opens the copy and translate menu.
                showMenu(mSayInfo.message);
                return false;
            });

            ((ViewHolderHeaderMedia)holder).viewBinding.tvLikeCountSecond.setText(""+mSayInfo.like);
            ((ViewHolderHeaderMedia)holder).viewBinding.tvLikeCountSecond.setTypeface(FontManager.getRegular(mActivity));

            ((ViewHolderHeaderMedia)holder).viewBinding.tvLikeCount.setText(mActivity.getString(R.string.say_detail_like_count, mSayInfo.like));
            ((ViewHolderHeaderMedia)holder).viewBinding.tvShareCount.setText(mActivity.getString(R.string.say_detail_share_count, mSayInfo.sayShareCount));
            // Comment count is filled only after comments are loaded, matching the photo header.
            if(mCommentListInfo != null && mCommentListInfo.itemList != null)
                ((ViewHolderHeaderMedia)holder).viewBinding.tvCommentCount.setText(mActivity.getString(R.string.say_detail_comment_count, mSayInfo.commentCount));

            // Share flow identical to the photo header: server call for the count, immediate
            // system share sheet with a trimmed preview.
            if(mSayInfo.isSharable) {
                ((ViewHolderHeaderMedia)holder).viewBinding.llShareCon.setVisibility(View.VISIBLE);
                (((ViewHolderHeaderMedia)holder).viewBinding.llShareCon).setOnClickListener(v -> {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("sayId", mSayInfo.sayId);
                    OnekmAPI.sayShareUrl(mSayInfo.sayId, new MalangCallback<String>(){
                        @Override
                        public void onResponse(String rawString) {
                            SayShareJsonHandler shareJsonHandler = new SayShareJsonHandler(info -> {
                                mActivity.setResult(Activity.RESULT_CANCELED);
                                ((ViewHolderHeaderMedia)holder).viewBinding.tvShareCount.setText(mActivity.getString(R.string.say_detail_share_count, info.sayShareCount));
                            });
                            shareJsonHandler.parse(rawString);
                        }

                        @Override
                        public void onException(int errorCode, Exception e) {

                        }
                    });

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    String Title = "[1km] ";
                    if(mSayInfo.message!=null && mSayInfo.message.length() > 15)
                        Title = Title + mSayInfo.message.substring(0, 12) + "... ";
                    else
                        Title = Title + mSayInfo.message + " ";
                    intent.putExtra(Intent.EXTRA_TEXT, Title + mSayInfo.sayPermUrl);
                    mActivity.startActivity(Intent.createChooser(intent, mActivity.getResources().getText(R.string.say_share_title)));
                });

            } else {
                ((ViewHolderHeaderMedia)holder).viewBinding.llShareCon.setVisibility(View.INVISIBLE);
                ((ViewHolderHeaderMedia)holder).viewBinding.llShareCon.setOnClickListener(null);
            }

            // Like state drawn the same way as in the photo header.
            if(mSayInfo.isLike){
                ((ViewHolderHeaderMedia)holder).viewBinding.ivLikeIcon.setImageResource(R.drawable.icon_say_like_purple);
                ((ViewHolderHeaderMedia)holder).viewBinding.tvLikeAction.setTextColor(mActivity.getResources().getColor(R.color.say_text_purple));
            } else {
                ((ViewHolderHeaderMedia)holder).viewBinding.ivLikeIcon.setImageResource(R.drawable.icon_say_like_gray);
                ((ViewHolderHeaderMedia)holder).viewBinding.tvLikeAction.setTextColor(mActivity.getResources().getColor(R.color.say_action_off_gray));
            }

            ((ViewHolderHeaderMedia)holder).viewBinding.llLikeCon.setTag(mSayInfo);
            ((ViewHolderHeaderMedia)holder).viewBinding.llLikeCon.setOnClickListener(itemClickListener);

            // Liker avatars shown only when the list is non-empty.
            if(mSayInfo.likeUserList != null && mSayInfo.likeUserList.size() > 0){
                ((ViewHolderHeaderMedia)holder).viewBinding.rlSayLikeCon.setVisibility(View.VISIBLE);
                setMemberImg(((ViewHolderHeaderMedia)holder).viewBinding.llLikeListCon, mSayInfo.likeUserList);
            } else {
                ((ViewHolderHeaderMedia)holder).viewBinding.rlSayLikeCon.setVisibility(View.GONE);
            }

            ((ViewHolderHeaderMedia)holder).viewBinding.rlBtnLikeUser.setTag(mSayInfo);
            ((ViewHolderHeaderMedia)holder).viewBinding.rlBtnLikeUser.setOnClickListener(itemClickListener);

            ((ViewHolderHeaderMedia)holder).viewBinding.ivSayPolice.setTag(mSayInfo);
            ((ViewHolderHeaderMedia)holder).viewBinding.ivSayPolice.setOnClickListener(itemClickListener);
        } else if (holder instanceof ViewHolderComments) {
            // A comment row cannot be bound without the comment list it indexes into.
            if(mCommentListInfo == null) return;

            // Adapter position 1 maps to comment index 0 because row 0 is the header. Margins are
            // rewritten on every bind because a recycled holder keeps the layout params of its
            // previous comment.
            CommentInfo commentInfo = mCommentListInfo.itemList.get(position-1);
            ((RelativeLayout.LayoutParams)((ViewHolderComments)holder).rippleView.getLayoutParams()).bottomMargin = (int) (mActivity.getResources().getDimension(R.dimen.say_comment_leftmargin));

            // Depth 0 is a top-level comment, indented and drawn with the main line. Any other
            // depth is a reply, drawn flush left with the reply icon and the child line.
            if(commentInfo.depth == 0) {
                ((ViewHolderComments)holder).iv_say_reply.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams)((ViewHolderComments)holder).rippleView.getLayoutParams()).leftMargin = (int) (mActivity.getResources().getDimension(R.dimen.say_comment_leftmargin));
                ((ViewHolderComments)holder).iv_line.setVisibility(View.VISIBLE);
                ((ViewHolderComments)holder).iv_line_child.setVisibility(View.GONE);
            } else {
                ((ViewHolderComments)holder).iv_say_reply.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams)((ViewHolderComments)holder).rippleView.getLayoutParams()).leftMargin = 0;
                ((ViewHolderComments)holder).iv_line.setVisibility(View.GONE);
                ((ViewHolderComments)holder).iv_line_child.setVisibility(View.VISIBLE);
            }

            if(commentInfo.userImagePath != null) {
                Glide.with(mActivity)
                        .load(commentInfo.userImagePath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(((ViewHolderComments)holder).iv_userPhoto);
            }

            ((ViewHolderComments)holder).iv_userPhoto.setOnClickListener(v -> {
                // Avatar taps do nothing for your own comment, for user id "0", or when the name
                // is empty; each of these rows has no profile to open.
                if(commentInfo.userId.equals(SharedPreferenceManager.loadLoginInfo(mActivity).userId))
                    return;

                if (commentInfo.userId.equals("0")||commentInfo.userName.equals(""))
                    return;

                // Profile opens after the same 300 ms delay used for the post author's avatar.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mActivity, UserProfileActivity.class);
                        intent.putExtra("userID", commentInfo.userId);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300);
            });

            // A sticker URL longer than five characters marks a sticker reply. Absolute http URLs
            // are used as given, other paths get the API base URL prefixed, and then the size
            // bucket is filled in.
            if(commentInfo.stickerUrl.length() > 5) { //sticker reply
                ((ViewHolderComments)holder).iv_sticker.setVisibility(View.VISIBLE);
                String StickerUrl = commentInfo.stickerUrl;
                if(commentInfo.stickerUrl.contains("http://")){
                    StickerUrl = getStickerUrlSize(StickerUrl);
                } else
                    StickerUrl = getStickerUrlSize(DefineUrlPath.BASE_API_URL + commentInfo.stickerUrl);
                Glide.with(mActivity).load(StickerUrl).into(((ViewHolderComments)holder).iv_sticker);
            }else
                ((ViewHolderComments)holder).iv_sticker.setVisibility(View.GONE);

            // Display rules: user id "0" shows the deleted-comment text as the message. Any other
            // id with an empty name shows the signed-out label in place of the name.
            if(!commentInfo.userId.equals("0") && commentInfo.userName.equals(""))
                ((ViewHolderComments)holder).iv_userName.setText(mActivity.getResources().getString(R.string.say_signout_comment_text));
            else
                ((ViewHolderComments)holder).iv_userName.setText(commentInfo.userName);
            ((ViewHolderComments)holder).tv_time.setText(DateTimeUtils.getComparisonTime(commentInfo.timeStr, 1));
            ((ViewHolderComments)holder).tv_time.setTypeface(FontManager.getRegular(mActivity));
            if(commentInfo.userId.equals("0"))
                ((ViewHolderComments)holder).tv_message.setText(mActivity.getResources().getString(R.string.say_deleted_comment_text));
            else
                ((ViewHolderComments)holder).tv_message.setText(commentInfo.message);


            ((ViewHolderComments)holder).rl_say_content.setTag(commentInfo);
            ((ViewHolderComments)holder).rl_say_content.setOnClickListener(view -> itemClickListener.onClick(view));
            ((ViewHolderComments)holder).rl_say_content.setOnLongClickListener(view -> {
                itemLongClickListener.onLongClick(view);
                return false;
            });

            ((ViewHolderComments)holder).iv_option.setTag(commentInfo);
            ((ViewHolderComments)holder).iv_option.setOnClickListener(view -> itemLongClickListener.onLongClick(view));
        }
    }

    /**
     * Two-item menu for a post text: index 0 copies it to the clipboard and confirms with a
     * dialog, index 1 opens a translation page in the in-app web view.
     */
    void showMenu(String message) {
        final String[] commentOptions;

        commentOptions = new String[] {mActivity.getResources().getString(R.string.talk_popup_copy), mActivity.getResources().getString(R.string.common_translation)};
        CustomListDialog listDialog = new CustomListDialog.Builder(mActivity, mActivity.getString(R.string.app_name), commentOptions).build();
        listDialog.show();
        listDialog.setListClickListener((position, title, tXt) -> {
            switch (position){
                case 0:
                    ((ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(message);

                    CustomDialog customDialog = new CustomDialog.Builder(mActivity, mActivity.getResources().getString(R.string.alert_say_copy), mActivity.getResources().getString(R.string.common_ok)).build();
                    customDialog.show();
                    break;
                case 1:
                    String text = "";

                    // Only the first 280 characters are sent for translation. A 300-character
                    // message is cut to 280, and shorter ones go whole.
                    final int translatorLength = 280;
                    if(message.length() > translatorLength)
                        text = message.substring(0, translatorLength);
                    else
                        text = message;

                    // Source language is auto-detected and the target is the device's language
                    // code, such as "ko" for a Korean locale. Both parameters are URI-encoded.
                    String webUrl = "translate.google.com/m/translate?sl=auto&tl=" + Uri.encode(Locale.getDefault().getLanguage());
                    webUrl += "&q=" + Uri.encode(text);

                    Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                    intent.putExtra("class_name", "");
                    intent.putExtra("title_name",mActivity.getResources().getString(R.string.common_translation));
                    intent.putExtra("web_address", webUrl);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    break;
            }
        });
    }

    /**
     * Rebuilds the liker avatar strip from scratch. It adds one square cell per liker, sized by
     * say_llike_user_con_size, and each avatar opens that user's profile unless it is the current
     * user.
     */
    void setMemberImg(LinearLayout llMemlist, ArrayList<SayInfo> likeUserList){
        int imgSizeDpi = (int) mActivity.getResources().getDimension(R.dimen.say_llike_user_con_size);
        // Old avatars are removed first since the header can be rebound with a changed liker list.
        llMemlist.removeAllViews();
        for(int j=0 ; j < likeUserList.size() ; j++) {
            RelativeLayout rl = new RelativeLayout(mActivity);
            rl.setLayoutParams(new RelativeLayout.LayoutParams(imgSizeDpi, imgSizeDpi));
            rl.setGravity(Gravity.LEFT);

            View viewLayout = LayoutInflater.from(mActivity).inflate(R.layout.say_like_user_view, null);
            final ImageView iv = (ImageView) viewLayout.findViewById(R.id.image);
            // Gray background shows while Glide loads the rounded avatar into the cell.
            iv.setBackgroundResource(R.color.loading_gray);

            Glide.with(mActivity)
                    .load(likeUserList.get(j).imageUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mActivity.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(iv);
            // Index captured per cell so the click resolves the right liker.
            final int index = j;
            iv.setOnClickListener(v -> {
                // Unlike the header avatars, this opens the profile without a delay.
                if(likeUserList.get(index).userId.equals(SharedPreferenceManager.loadLoginInfo(mActivity).userId))
                    return;

                Intent intent = new Intent(mActivity, UserProfileActivity.class);
                intent.putExtra("userID", likeUserList.get(index).userId);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            });

            rl.addView(viewLayout);
            llMemlist.addView(rl);
        }
    }

    /**
     * Holder for comment rows and the MORE row; looks up its views once so binding only sets
     * content.
     */
    public class ViewHolderComments extends RecyclerView.ViewHolder {
        RippleView rippleView;
        ImageView iv_userPhoto;
        TextView iv_userName;
        TextView tv_time;
        TextView tv_message;
        ImageView iv_sticker;
        ImageView iv_say_reply;
        RelativeLayout rl_say_content;
        ImageView iv_option;
        ImageView iv_line;
        ImageView iv_line_child;

        public ViewHolderComments(View v) {
            super(v);
            // The ripple container is the view whose left and bottom margins are adjusted per
            // comment depth in onBindViewHolder.
            rippleView = (RippleView) v.findViewById(R.id.xxx);
            iv_userPhoto = (ImageView) v.findViewById(R.id.iv_user_photo);
            iv_userName = (TextView) v.findViewById(R.id.tv_name);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_message = (TextView) v.findViewById(R.id.tv_message);
            iv_say_reply = (ImageView) v.findViewById(R.id.iv_say_reply);
            rl_say_content = (RelativeLayout) v.findViewById(R.id.rl_say_content);
            iv_option = (ImageView) v.findViewById(R.id.iv_option);
            iv_sticker = (ImageView) v.findViewById(R.id.iv_sticker);
            iv_line = (ImageView) v.findViewById(R.id.iv_line);
            iv_line_child = (ImageView) v.findViewById(R.id.iv_line_second);
        }
    }

    /**
     * Holder for the photo header; keeps the binding plus the three photo slots in an array so
     * binding can loop over them.
     */
    public class ViewHolderHeaderPhoto extends RecyclerView.ViewHolder {
        final SayReadHeaderRowBinding viewBinding;
        final ImageView[] iv_sayPhoto;

        public ViewHolderHeaderPhoto(SayReadHeaderRowBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
            // Fixed at three slots, which caps how many post photos the header can show.
            iv_sayPhoto = new ImageView[3];
            iv_sayPhoto[0] = this.viewBinding.ivSayPhoto1;
            iv_sayPhoto[1] = this.viewBinding.ivSayPhoto2;
            iv_sayPhoto[2] = this.viewBinding.ivSayPhoto3;
        }
    }

    /**
     * Holder for the voice or video header. It connects the shared ExoPlayer to its player view
     * and prepares the post's media, and if playback fails it switches to a VideoView-based
     * player.
     */
    public class ViewHolderHeaderMedia extends RecyclerView.ViewHolder {
        private final SayReadHeaderMediaRowBinding viewBinding;
        /**
         * Set by onPlayerError so a later loading-finished event does not reveal the failed player
         * view.
         */
        private boolean isOnPlayerError;

        public ViewHolderHeaderMedia(SayReadHeaderMediaRowBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
            isOnPlayerError = false;

            // Stops anything the shared player is still playing from an earlier holder before it
            // is given a new source.
            if(mSimpleExoPlayer.isPlaying()) mSimpleExoPlayer.stop();

            // Starts in loading state: progress bar shown, both players hidden until loading ends
            // or an error occurs.
            this.viewBinding.mediaProgressbar.setVisibility(View.VISIBLE);
            this.viewBinding.oldMediaContainer.setVisibility(View.GONE);
            this.viewBinding.mediaPlayerview.setVisibility(View.GONE);

            this.viewBinding.mediaPlayerview.setPlayer(mSimpleExoPlayer);
            this.viewBinding.mediaPlayerview.setUseController(true);
            this.viewBinding.mediaPlayerview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

            // Media category "SO" gets the voice artwork and every other category the video
            // artwork.
            this.viewBinding.mediaPlayerview.setDefaultArtwork(mActivity.getDrawable("SO".equals(mSayInfo.mediaCategory) ? R.drawable.voice_media_fg : R.drawable.video_media_fg));

            // Fullscreen pauses inline playback and hands the URL and current position to the
            // fullscreen activity so it can resume from the same point.
            FrameLayout layout = this.viewBinding.mediaPlayerview.findViewById(R.id.exo_fullscreen_button);
            layout.setOnClickListener(v -> {
                try {
                    mSimpleExoPlayer.pause();

                    Intent intent = new Intent(mActivity, FullscreenVideoActivity.class);
                    intent.putExtra("url", mSayInfo.mediaUrl);
                    intent.putExtra("currentPosition", mSimpleExoPlayer.getCurrentPosition());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Produces DataSource instances through which media data is loaded.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(mActivity);

            // Media item that plays a specified media URI.
            MediaItem mediaItem = MediaItem.fromUri(mSayInfo.mediaUrl);

            // This is the MediaSource representing the media to be played.
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

            // On a playback error, fall back to the old VideoView-based player.
            mSimpleExoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    // The playback error is recorded in Crashlytics before the view switches over.
                    FirebaseCrashlytics.getInstance().recordException(error);

                    isOnPlayerError = true;
                    ViewHolderHeaderMedia.this.viewBinding.mediaPlayerview.setVisibility(View.GONE);
                    ViewHolderHeaderMedia.this.viewBinding.oldMediaContainer.setVisibility(View.VISIBLE);
                    initOldMediaView();
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    // Loading has finished, and if no error occurred the progress bar is replaced
                    // by the player view.
                    if(!isLoading && !isOnPlayerError) {
                        ViewHolderHeaderMedia.this.viewBinding.mediaProgressbar.setVisibility(View.GONE);
                        ViewHolderHeaderMedia.this.viewBinding.mediaPlayerview.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Source is set and prepared at construction, so buffering starts as soon as the
            // header holder exists.
            mSimpleExoPlayer.setMediaSource(videoSource);
            mSimpleExoPlayer.prepare();
        }

        /**
         * Sets up the VideoView fallback. It shows progress until prepared, turns the control
         * image into a play or pause toggle, and rewinds to 1 ms on completion so the first frame
         * stays visible.
         */
        private void initOldMediaView() {
            this.viewBinding.mediaProgressbar.setVisibility(View.VISIBLE);

            this.viewBinding.mediaControlImageview.setImageResource(0);
            // Every category except "SI" gets the voice artwork as a foreground over the video
            // view.
            this.viewBinding.mediaFgView.setBackgroundResource(!"SI".equals(mSayInfo.mediaCategory) ? R.drawable.voice_media_fg : 0);

            this.viewBinding.mediaControlImageview.setOnClickListener(v -> {
                this.viewBinding.mediaControlImageview.setVisibility(View.VISIBLE);

                // Pausing shows the pause image; starting shows the play image and clears it 100
                // ms later so it does not cover the playing video.
                if (this.viewBinding.mediaVideoview.isPlaying()) {
                    this.viewBinding.mediaVideoview.pause();
                    this.viewBinding.mediaControlImageview.setImageResource(R.drawable.buttons_height_64_pause);
                } else {
                    this.viewBinding.mediaVideoview.start();
                    this.viewBinding.mediaControlImageview.setImageResource(R.drawable.buttons_height_64_play);
                    this.viewBinding.mediaControlImageview.postDelayed(()-> this.viewBinding.mediaControlImageview.setImageResource(0), 100);
                }
            });

            this.viewBinding.mediaVideoview.setOnCompletionListener(mp -> {
                this.viewBinding.mediaVideoview.seekTo(1);
                this.viewBinding.mediaControlImageview.setImageResource(R.drawable.buttons_height_64_play);
            });

            // Work is posted so it runs after preparation has finished. For "SI" the view seeks to
            // 1 ms to show a first frame, then hides progress and shows the play image.
            this.viewBinding.mediaVideoview.setOnPreparedListener(mp -> this.viewBinding.mediaVideoview.post(() -> {
                if("SI".equals(mSayInfo.mediaCategory))
                    this.viewBinding.mediaVideoview.seekTo(1);

                this.viewBinding.mediaProgressbar.setVisibility(View.GONE);
                this.viewBinding.mediaControlImageview.post(()-> this.viewBinding.mediaControlImageview.setImageResource(R.drawable.buttons_height_64_play));
            }));

            // Path is set last so the completion and prepared listeners are in place before
            // loading starts.
            this.viewBinding.mediaVideoview.setVideoPath(mSayInfo.mediaUrl);
        }
    }

    /**
     * Fills the "%s" placeholder in a sticker URL with a density bucket. At 320 dpi
     * (DENSITY_XHIGH) or above it uses "xhdpi", below it "hdpi". At 480 dpi, ".../%s/a.png"
     * becomes ".../xhdpi/a.png", and at 240 dpi ".../hdpi/a.png".
     */
    private String getStickerUrlSize(String url) {
        String result = "";

        if (densityDpi >= DisplayMetrics.DENSITY_XHIGH) {
            result = url.replace("%s", "xhdpi");
        } else {
            result = url.replace("%s", "hdpi");
        }
        return result;
    }

    /**
     * Replaces only the post shown in the header; the caller must notify the adapter for it to
     * redraw.
     */
    public void setData(SayInfo info) {
        mSayInfo = info;
    }

    /**
     * Takes hasMore from the new page. With moreReply false the comment list is replaced. With
     * moreReply true the new items are appended to the existing list, which must already have been
     * set. The caller must notify the adapter afterwards.
     */
    public void setData(SayInfo sayInfo , CommentListInfo info, boolean moreReply) {
        this.hasMore = info.hasReadMore;
        mSayInfo = sayInfo;
        if(!moreReply) this.mCommentListInfo = info;
        else this.mCommentListInfo.itemList.addAll(info.itemList);
    }
}
