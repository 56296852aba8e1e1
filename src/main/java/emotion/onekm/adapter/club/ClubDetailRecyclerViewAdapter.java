/*
 * Drives the club detail screen's list. Row 0 is a club header, followed by one row per club post
 * and an optional trailing row that asks the host for the next page. The header's buttons and
 * panels switch on the club's memberType string. That string is also changed locally after join
 * and cancel requests succeed, which rebinds the list and reports the club back through the
 * refresh listener. Post rows read two parallel lists (users and cards) at the same index, so both
 * lists must stay the same length and in the same order. The Context and the logged-in user id are
 * captured in onCreateViewHolder, so every bind and click handler relies on a holder having been
 * created first.
 */
package emotion.onekm.adapter.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.tapjoy.Tapjoy;
import com.wnafee.vector.compat.ResourcesCompat;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.club.ClubSayActionJsonListener;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.model.club.ClubSayLikeJsonHandler;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity;
import emotion.onekm.ui.club.DialogClubjoin;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.ui.common.activity.MapActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.DialogManager;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.Utils;
import emotion.onekm.utils.json.JsonCommonParseHandler;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class ClubDetailRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Profile photo shown in the header. setClubSayData only replaces it when a page carries a
     * non-null URL, so later pages without one keep the earlier photo.
     */
    private String mUserPhotoUrl = null;

    /**
     * View type for position 0, the single club header row.
     */
    private static final int HEADER = 0;
    /**
     * View type for every post row between the header and the optional more row.
     */
    private static final int OTHER = 1;
    /**
     * View type for the trailing row. Binding it calls mMore, which loads the next page.
     */
    private static final int MORE = 2;
    /**
     * Taken from the parent in onCreateViewHolder, not the constructor, so it stays null until the
     * first holder is created. The header holder's constructor reads it for fonts.
     */
    private Context mContext;
    /**
     * Loaded from saved login info on each onCreateViewHolder. Post rows compare it with the
     * author id to decide whether to show the menu.
     */
    private String mUserId;
    /**
     * Copied from mClubInfo.memberType only while the header binds. Post rows read it for menu
     * visibility, so it reflects the last header bind.
     */
    private String mMemberType;
    private ClubInfo mClubInfo;
    private String mCategory;
    private View.OnClickListener mItemClickListener;
    /**
     * Callback that fetches the next page. It runs whenever the more row is bound, and nothing
     * here stops it from running again if that row rebinds.
     */
    private ClubDetailActivity.More mMore;
    private ClubDetailActivity.ClubInfoRefreshListener mClubInfoRefreshListener;
    private ClubDetailActivity.ClubSettingListener mClubSettingListener;
    /**
     * Parallel to mCardList: index i in both lists describes the same post, shown at adapter
     * position i + 1.
     */
    public ArrayList<ClubSayUserInfo> mUserList;
    public ArrayList<ClubSayCardInfo> mCardList;
    /**
     * When true, getItemCount adds one extra row after the posts, and getItemViewType reports it
     * as MORE.
     */
    private boolean mHasMore;

    /**
     * Registers the next-page callback. Until it is set, binding the more row does nothing.
     */
    public void addRefreshListener(ClubDetailActivity.More add) {
        mMore = add;
    }
    /**
     * Rebinds every row, so all visible holders are bound again.
     */
    public void addRefresh() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the club shown in the header and rebinds everything. A null club makes
     * onBindViewHolder skip all rows.
     */
    public void setData(ClubInfo clubInfo) {
        mClubInfo = clubInfo;
        notifyDataSetChanged();
    }
    /**
     * Takes one page of posts. With more=true the page is appended to the current lists. Otherwise
     * the page's own list objects become the adapter's lists, so later appends go into those same
     * objects. hasMore decides whether the trailing more row exists.
     */
    public void setClubSayData(ClubSayInfo clubSayInfo, boolean more, boolean hasMore) {
        if (clubSayInfo.userPhotoUrl!=null) mUserPhotoUrl = clubSayInfo.userPhotoUrl;
        mHasMore = hasMore;

        // Appending requires that a non-appending call has already set both lists, or addAll has
        // no list to add to.
        if (more) {
            mUserList.addAll(clubSayInfo.userList);
            mCardList.addAll(clubSayInfo.cardList);
        }
        else {
            mUserList = clubSayInfo.userList;
            mCardList = clubSayInfo.cardList;
        }

        // A page with hasMore=false drops the more row, which keeps binds from requesting further
        // pages.
        notifyDataSetChanged();

        // Once 20 or more users are held, a second full rebind runs right after the one above.
        if (mUserList.size()>=20) addRefresh();
    }

    /**
     * The header data, the shared click listener and both activity callbacks are fixed here. The
     * Context is not, because it only arrives with the first onCreateViewHolder.
     */
    public ClubDetailRecyclerViewAdapter(ClubInfo clubInfo, String category, View.OnClickListener clickListener, ClubDetailActivity.ClubInfoRefreshListener clubInfoRefreshListener, ClubDetailActivity.ClubSettingListener mClubSettingListener) {
        this.mClubInfo = clubInfo;
        this.mCategory = category;
        this.mItemClickListener = clickListener;
        this.mClubInfoRefreshListener = clubInfoRefreshListener;
        this.mClubSettingListener = mClubSettingListener;
    }

    /*ITEM 상황에 따라 뷰 홀더 생성*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stored on every holder creation so binds and click handlers can inflate, load images and
        // start activities. The header holder's constructor below depends on this being set first.
        mContext = parent.getContext();
        // The current user id is cached per holder creation, so a login change is picked up the
        // next time a holder is created.
        mUserId = SharedPreferenceManager.loadLoginInfo(mContext).userId;
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_header_row, parent, false);
            return new ViewHolderHeader(view);
        } else if (viewType == OTHER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_say_row, parent, false);
            return new ViewHolderComments(view);
        } else  {
            // Any type other than HEADER or OTHER, which here means MORE, gets the refresh row
            // layout.
            View view = LayoutInflater.from(mContext).inflate(R.layout.refresh_row, parent, false);
            return new ViewHolderRefresh(view);
        }
    }

    /*ITEM 상황에 따라 뷰 홀더에 데이터 입력*/
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Until a club is set, nothing binds, including the more row, so no page load is triggered
        // early.
        if (mClubInfo == null) return;
        if (holder instanceof ViewHolderRefresh) {
            // Reaching the more row while scrolling is what requests the next page. The host is
            // expected to answer with setClubSayData(..., true, ...).
            if (mMore!=null) mMore.run();
        }
        else if (holder instanceof ViewHolderHeader) {
            // Both header images use the same rounded-corner transform, with a radius from dip_3
            // and no margin on any corner.
            if (mClubInfo.imageUrl != null) {
                Glide
                    .with(mContext)
                    .load(mClubInfo.imageUrl)
                    .apply(RequestOptions
                        .bitmapTransform(
                            new RoundedCornersTransformation(
                                mContext.getResources().getDimensionPixelSize(R.dimen.dip_3),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                    .into(((ViewHolderHeader) holder).iv_club_image);
            }
            if (mUserPhotoUrl != null) {
                Glide
                        .with(mContext)
                        .load(mUserPhotoUrl)
                        .apply(RequestOptions
                                .bitmapTransform(
                                        new RoundedCornersTransformation(
                                                mContext.getResources().getDimensionPixelSize(R.dimen.dip_3),
                                                0,
                                                RoundedCornersTransformation.CornerType.ALL
                                        )
                                )
                        )
                        .into(((ViewHolderHeader) holder).iv_user_photo);
            }
            ((ViewHolderHeader) holder).tv_club_title.setText(mClubInfo.name);
            ((ViewHolderHeader) holder).tv_club_member_count.setText(mClubInfo.memberCount + "");
            ((ViewHolderHeader) holder).tv_club_introduction.setText(mClubInfo.description);
            ((ViewHolderHeader) holder).tv_category.setText(mClubInfo.categoryName);
            ((ViewHolderHeader) holder).tv_location.setText(mClubInfo.address);

            ((ViewHolderHeader) holder).mLocationLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the map in view mode at the club's position. The longitude and
                            // latitude strings must parse as doubles, because Double.parseDouble
                            // throws on null or non-numeric text when the row is tapped.
                            Intent ii = new Intent(mContext, MapActivity.class);
                            ii.putExtra("isView", true);
                            ii.putExtra("longitude", Double.parseDouble(mClubInfo.longitude));
                            ii.putExtra("latitude", Double.parseDouble(mClubInfo.latitude));
                            mContext.startActivity(ii);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                        }
                    }
            );

            // Looks up a drawable named club_cate_icon_ plus the category id, for example
            // club_cate_icon_3 for id 3. getIdentifier returns 0 when no such drawable exists.
            final int resourceId = mContext.getResources().getIdentifier("club_cate_icon_" + mClubInfo.categoryId, "drawable", mContext.getPackageName());
            // A missing icon becomes a null background, which clears any icon left from an earlier
            // bind.
            final Drawable mDrawable = resourceId != 0 ? ResourcesCompat.getDrawable(mContext, resourceId) : null;
            ((ViewHolderHeader) holder).iv_category.setBackground(mDrawable);
            // registDate is turned into epoch milliseconds first, then formatted for display by
            // the date helper.
            long dateMillis = DateTimeUtils.getComparisonTimeToLong(mClubInfo.registDate);
            ((ViewHolderHeader) holder).tv_date.setText(DateTimeUtils.getTime_yyyyMMdd2(dateMillis));
            ((ViewHolderHeader) holder).tv_date.setTypeface(FontManager.getRegular(mContext));
            // Captured here so post rows, which bind after this in normal order, can check the
            // viewer's role.
            mMemberType = mClubInfo.memberType;

            ( (ViewHolderHeader) holder ).rl_say_write.setVisibility(View.VISIBLE);

            // The write row is made visible first and then hidden per state. That way, a rebind
            // after the member type changes (for example, after a join is cancelled) always starts
            // from visible. An empty member type is the state joinCancel sets, and it offers the
            // club_add_btn join button.
            if (mClubInfo.memberType.equals("")) {
                ( (ViewHolderHeader) holder ).rl_say_write.setVisibility(View.GONE);
                ( (ViewHolderHeader) holder ).ll_club_talk.setVisibility(View.GONE);
                ((ViewHolderHeader) holder).btn_club.setVisibility(View.VISIBLE);
                ((ViewHolderHeader) holder).btn_club.setText(mContext.getResources().getString(R.string.club_add_btn));
                ((ViewHolderHeader) holder).rl_club_approval.setVisibility(View.GONE);
            }
            else if (mClubInfo.memberType.equals("M") || mClubInfo.memberType.equals("O") || mClubInfo.memberType.equals("A") ) {
                ((ViewHolderHeader) holder).ll_club_talk.setVisibility(View.VISIBLE);
                ((ViewHolderHeader) holder).btn_club.setVisibility(View.GONE);
                ((ViewHolderHeader) holder).rl_club_approval.setVisibility(View.GONE);

                // Among the three member types, "O" shows mSecondLayout with its own settings and
                // invite ripples, while "M" and "A" show the single settings ripple instead.
                if (mClubInfo.memberType.equals("O")) {
                    ((ViewHolderHeader) holder).mSecondLayout.setVisibility(View.VISIBLE);
                    ((ViewHolderHeader) holder).mSettingRippleView.setVisibility(View.GONE);
                } else {
                    ((ViewHolderHeader) holder).mSecondLayout.setVisibility(View.GONE);
                    ((ViewHolderHeader) holder).mSettingRippleView.setVisibility(View.VISIBLE);
                }

                ((ViewHolderHeader) holder).mChatEnterRippleView.setOnRippleCompleteListener(
                        new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                // Opens the club chat room by passing velmerenRoomId as
                                // channelUrl. clickClubJoin does the same for these member types.
                                Intent intent = new Intent(mContext, ChatVelmeRenDetailActivity.class);
                                intent.putExtra("channelUrl", mClubInfo.velmerenRoomId);
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                            }
                        }
                );
                ((ViewHolderHeader) holder).mInviteRippleView.setOnRippleCompleteListener(
                        new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                Intent intent = new Intent(mContext, ClubInviteSelectActivity.class);
                                // The club id is sent as a string extra under club_id.
                                intent.putExtra("club_id", Long.toString(mClubInfo.id));
                                mContext.startActivity(intent);
                            }
                        }
                );

                // One listener is shared by both settings ripples, since each only asks the host
                // to show the club settings view.
                RippleView.OnRippleCompleteListener listener = new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        mClubSettingListener.showClubSetView();
                    }
                };
                ((ViewHolderHeader) holder).mSettingRippleView.setOnRippleCompleteListener(listener);
                ((ViewHolderHeader) holder).mSetting1RippleView.setOnRippleCompleteListener(listener);
            } else if (mClubInfo.memberType.equals("C")) {
                ( (ViewHolderHeader) holder ).rl_say_write.setVisibility(View.GONE);
                ( (ViewHolderHeader) holder ).ll_club_talk.setVisibility(View.GONE);
                ((ViewHolderHeader) holder).btn_club.setVisibility(View.VISIBLE);
                ((ViewHolderHeader) holder).btn_club.setText(mContext.getResources().getString(R.string.club_cancel_btn));
                ((ViewHolderHeader) holder).btn_club.setTextColor(mContext.getResources().getColor(R.color.login_old_text));
                ((ViewHolderHeader) holder).btn_club.setBackgroundResource(R.drawable.btn_club_waiting_selector);
                ((ViewHolderHeader) holder).rl_club_approval.setVisibility(View.VISIBLE);
            }

            // The comment guide is hidden only when a page has loaded with no posts and the
            // viewer's type is empty or "C". A null card list, meaning no page yet, keeps it
            // visible.
            if (mCardList != null && mCardList.size() == 0 && (mClubInfo.memberType.equals("") || mClubInfo.memberType.equals("C"))) {
                ((ViewHolderHeader) holder).ll_comment_guide.setVisibility(View.GONE);
            } else {
                ((ViewHolderHeader) holder).ll_comment_guide.setVisibility(View.VISIBLE);
            }

            ((ViewHolderHeader) holder).btn_club.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time, not bind time, so the same button works after
                    // logging in.
                    boolean isLogin = SharedPreferenceManager.loadLoginInfo(mContext).isLogin;
                    if (!isLogin) {
                        CommonUiControl.showLoginDialog(mContext);
                        return;
                    }
                    // Only results 0 and 2 act. Result 0 continues to the join flow and 2 shows
                    // the photo dialog. Any other value leaves the tap with no effect.
                    int upgradeAlert = Utils.chk_ProfileUpgrade(mContext);

                    switch (upgradeAlert) {
                        case 0:
                            clickClubJoin(v);
                            break;
                        case 2:
                            DialogManager.showDialog_photo((Activity) mContext).show();
                            break;
                    }

                }
            });

            // The member strip needs at least one member, because setMemberImg reads the last
            // element of the list.
            if (mClubInfo.memberList != null && mClubInfo.memberList.size() > 0) {
                ((ViewHolderHeader) holder).ll_member_con.setVisibility(View.VISIBLE);
                // setMemberImg may append a null entry to mClubInfo.memberList itself, so that
                // list grows by at most one placeholder.
                setMemberImg(((ViewHolderHeader) holder).ll_member_con, mClubInfo.memberList);
            } else {
                ((ViewHolderHeader) holder).ll_member_con.setVisibility(View.GONE);
            }

            ((ViewHolderHeader) holder).tv_about_club.setTypeface(FontManager.getMedium(mContext));
            ((ViewHolderHeader) holder).tv_comment_count.setTypeface(FontManager.getMedium(mContext));
            ((ViewHolderHeader) holder).tv_club_introduction.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderHeader) holder).tv_category.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderHeader) holder).tv_location.setTypeface(FontManager.getRegular(mContext));
            ( (ViewHolderHeader) holder ).tv_date.setTypeface(FontManager.getRegular(mContext));

            ( (ViewHolderHeader) holder ).rl_say_write.setOnClickListener(mItemClickListener);
        } else if (holder instanceof ViewHolderComments) {
            ((ViewHolderComments) holder).tv_time.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderComments) holder).tv_message.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderComments) holder).tv_like_action.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderComments) holder).tv_comment_action.setTypeface(FontManager.getRegular(mContext));

            // Fonts are still applied above, but without loaded lists the row keeps whatever
            // content it had before.
            if (mUserList == null || mCardList == null) return;

            // Position 0 is the header, so post row p reads index p - 1. For example, position 1
            // shows the first user and card.
            final ClubSayUserInfo userInfo = mUserList.get(position - 1);

            // A photo URL must be non-null and non-empty to load. Otherwise the else branch resets
            // the view to the default image.
            if (userInfo.photoUrl != null && userInfo.photoUrl.length() > 0) {
                Glide.with(mContext).load(userInfo.photoUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                        mContext.getResources().getDimensionPixelSize(R.dimen.dip_3),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )))
                        .into(((ViewHolderComments) holder).iv_userPhoto);

                ((ViewHolderComments) holder).iv_userPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!SharedPreferenceManager.loadLoginInfo(mContext).isLogin) {
                            CommonUiControl.showLoginDialog(mContext);
                            return;
                        }
                        // Tapping your own photo does nothing. The numeric id is turned into a
                        // string to compare it with the stored userId.
                        if ((userInfo.id + "").equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) {
                            return;
                        }
                        // The handler is created on the UI thread inside the click, so the delayed
                        // runnable also runs there.
                        Handler handler = new Handler();

                        // An id of 0 or a missing or empty name gives no profile to open.
                        if(userInfo.id == 0 || userInfo.name == null || userInfo.name.equals("")) {
                            // The 346 check runs after the login and self checks, so these rows
                            // simply ignore the tap.
                            return;
                        } else {
                            // The profile opens 300 ms after the tap, and the analytics event is
                            // logged after the activity starts. Any exception from logging is
                            // caught so it cannot break navigation.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent ii = new Intent(mContext, UserProfileActivity.class);
                                    ii.putExtra("userID" , userInfo.id + "");
                                    mContext.startActivity(ii);
                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                                    try {
                                        AnalyticsManager.logEvent(mContext, "Profile", "StartView", "ClubSay", null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 300);
                        }
                    }
                });
            } else {
                // Clearing the Glide request stops an earlier load from landing in this recycled
                // view. Removing the listener stops a tap from opening the previous row's user.
                Glide.with(mContext).clear(((ViewHolderComments) holder).iv_userPhoto);
                ((ViewHolderComments) holder).iv_userPhoto.setOnClickListener(null);
                ((ViewHolderComments) holder).iv_userPhoto.setBackgroundResource(R.drawable.img_default_my_woman);
            }

            // A null name shows the say_signout_comment_text string in place of a user name.
            if (userInfo.name == null) {
                ((ViewHolderComments) holder).iv_userName.setText(mContext.getResources().getString(R.string.say_signout_comment_text) );
            } else {
                ((ViewHolderComments) holder).iv_userName.setText(userInfo.name);
            }

            // Read at the same index as the user, which relies on both lists being parallel.
            final ClubSayCardInfo cardInfo = mCardList.get(position - 1);

            ((ViewHolderComments) holder).ll_comment_con.setTag(cardInfo);
            ((ViewHolderComments) holder).ll_say_con.setTag(cardInfo);

            ((ViewHolderComments) holder).ll_say_con.setOnClickListener(mItemClickListener);

            ((ViewHolderComments) holder).ll_like_con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isLogin = SharedPreferenceManager.loadLoginInfo(mContext).isLogin;
                    if (!isLogin) {
                        showLoginDialog();
                        return;
                    }
                    setLikeClubSay(cardInfo, view);
                }
            });

            ((ViewHolderComments) holder).ll_comment_con.setOnClickListener(mItemClickListener);

            // Taken from the value cached in onCreateViewHolder, so it is the user logged in when
            // this holder was created.
            String myId = mUserId;

            // The menu appears for the post's author or when the cached member type is "O" or "A".
            // mMemberType must be non-null, which holds once the header has bound.
            if (myId.equals(userInfo.id + "") || mMemberType.equals("O") || mMemberType.equals("A")) {
                //작성자, 리더, 스태프만 메뉴를 볼 수 있다
                ((ViewHolderComments) holder).ll_menu.setVisibility(View.VISIBLE);
                // The menu tag wraps both card and user in a fresh ClubSayInfo, so the shared
                // click listener gets both from one tag.
                ClubSayInfo clubSayInfo = new ClubSayInfo();
                clubSayInfo.cardInfo = cardInfo;
                clubSayInfo.userInfo = userInfo;
                ( (ViewHolderComments) holder ).ll_menu.setTag(clubSayInfo);

                ( (ViewHolderComments) holder ).ll_menu.setOnClickListener(mItemClickListener);

            } else {
                ((ViewHolderComments) holder).ll_menu.setVisibility(View.GONE);
            }

            // Posts with no photoInfo or a zero count hide the whole photo strip.
            if (cardInfo.photoInfo != null && cardInfo.photoInfo.count > 0) {
                ( (ViewHolderComments) holder ).ll_say_photo.setVisibility(View.VISIBLE);

                // A single photo uses the large sizing path. Two or more use the small thumbnail
                // path below.
                if (cardInfo.photoInfo.count == 1) {
                    ((ViewHolderComments) holder).iv_say_photo1.setVisibility(View.VISIBLE);
                    ((ViewHolderComments) holder).iv_say_photo2.setVisibility(View.GONE);
                    ((ViewHolderComments) holder).iv_say_photo3.setVisibility(View.GONE);

                    // The view is sized from 1024 by 768 before loading. Since the width is
                    // larger, setPhotoSize gives it the wide dimensions until the real image
                    // arrives.
                    setPhotoSize(1024, 768, ((ViewHolderComments) holder).iv_say_photo1); //최대 사이즈로 잡아 놓음

                    // The single photo loads from originalUrlList[0], not the thumbnail list. The
                    // listener only resizes the view and returns false, so Glide still sets the
                    // image itself.
                    Glide.with(mContext)
                            .load(cardInfo.photoInfo.originalUrlList[0])
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    // Once the image is ready, the view is resized from its
                                    // intrinsic size, so a portrait image switches to the thin
                                    // dimensions.
                                    setPhotoSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), ((ViewHolderComments) holder).iv_say_photo1);

                                    return false;
                                }
                            })
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                                    mContext.getResources().getDimensionPixelSize(R.dimen.dip_3),
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL
                            ))).into(((ViewHolderComments) holder).iv_say_photo1);
                } else {
                    ((ViewHolderComments) holder).iv_say_photo1.setLayoutParams(new LinearLayout.LayoutParams(
                            (int) mContext.getResources().getDimension(R.dimen.club_say_thumb_small),
                            (int) mContext.getResources().getDimension(R.dimen.club_say_thumb_small)
                    ));
                    // Three slots always exist. Slots past the number of thumbnails become
                    // INVISIBLE, not GONE, so they still take up space. For example, 2 thumbnails
                    // show slots 0 and 1 and leave slot 2 invisible.
                    for (int i = 0; i < 3; i++) {
                        if (i < cardInfo.photoInfo.thumbnailUrlList.length) {
                            ((ViewHolderComments) holder).ll_say_photo.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolderComments) holder).ll_say_photo.getChildAt(i).setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // The loop runs over the thumbnail list, but each slot loads the matching
                // originalUrlList entry. Index 0 is skipped for a single photo because it was
                // loaded above with the resize listener. Entries past index 2 have no view and are
                // ignored.
                for (int i = 0; i < cardInfo.photoInfo.thumbnailUrlList.length; i++) {
                    if (cardInfo.photoInfo.thumbnailUrlList[i] != null) {
                        if (i == 0 && cardInfo.photoInfo.count != 1) {
                            Glide
                                .with(mContext)
                                .load(cardInfo.photoInfo.originalUrlList[i])
                                .into(((ViewHolderComments) holder).iv_say_photo1);
                        } else if (i == 1) {
                            Glide
                                .with(mContext)
                                .load(cardInfo.photoInfo.originalUrlList[i])
                                .into(((ViewHolderComments) holder).iv_say_photo2);
                        } else if (i == 2) {
                            Glide
                                .with(mContext)
                                .load(cardInfo.photoInfo.originalUrlList[i])
                                .into(((ViewHolderComments) holder).iv_say_photo3);
                        }
                    }
                }
            } else {
                ((ViewHolderComments) holder).ll_say_photo.setVisibility(View.GONE);
            }
            if (cardInfo.message != null) {
                ((ViewHolderComments) holder).tv_message.setText(cardInfo.message);
            }

            ((ViewHolderComments) holder).tv_time.setText(DateTimeUtils.getComparisonTime(cardInfo.registDate, 1));

            ((ViewHolderComments) holder).tv_time.setTypeface(FontManager.getRegular(mContext));
            ((ViewHolderComments) holder).tv_like_action.setText(cardInfo.likeCount + "");
            ((ViewHolderComments) holder).tv_comment_action.setText(cardInfo.commentCount + "");

            // shareType must be non-null. Only "M" shows the share view.
            if (cardInfo.shareType.equals("M")) {
                ((ViewHolderComments) holder).iv_share.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderComments) holder).iv_share.setVisibility(View.GONE);
            }
            // The heart drawable follows the card's local isLiked flag, which setLikeClubSay
            // updates after each successful like or unlike.
            if (cardInfo.isLiked) {
                ((ViewHolderComments) holder).iv_like_icon.setBackgroundResource(R.drawable.btn_club_say_heart_red);
            } else {
                ((ViewHolderComments) holder).iv_like_icon.setBackgroundResource(R.drawable.btn_clubsay_heart_selector);
            }

            // Row p shows the bottom spacer only when p > size - 1. With 5 users, rows 1 to 4 hide
            // it and row 5, the last post, shows it.
            if (position > (mUserList.size() - 1)) {
                ((ViewHolderComments) holder).view_club_say_dummy_bottom.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderComments) holder).view_club_say_dummy_bottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of two fixed size pairs from the image's shape, for example 1024 by 768 gives wide
     * and 600 by 800 gives thin.
     */
    private void setPhotoSize(int width, int height, ImageView imageView) {
        // A square image (equal sides) fails this test and gets the thin dimensions.
        if (width > height) {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) mContext.getResources().getDimension(R.dimen.club_say_thumb_wide_width),
                    (int) mContext.getResources().getDimension(R.dimen.club_say_thumb_wide_height)
            ));
        } else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) mContext.getResources().getDimension(R.dimen.club_say_thumb_thin_width),
                    (int) mContext.getResources().getDimension(R.dimen.club_say_thumb_thin_height)
            ));
        }
    }

    /**
     * Handles the header button by member type. An empty type starts a join request, "C" offers to
     * cancel the pending request, and "M", "O" or "A" open the club chat. Any other type does
     * nothing.
     */
    public void clickClubJoin(final View v) {
        if (mClubInfo.memberType.equals("")) {
            CustomDialog.Builder builder = new CustomDialog.Builder((Activity) mContext,
                    mContext.getResources().getString(R.string.app_name),
                    mContext.getResources().getString(R.string.club_apply));
            builder.content(mContext.getResources().getString(R.string.club_alert_join));
            builder.negativeText(R.string.common_cancel);

            CustomDialog dialog = builder.build();
            dialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    DialogClubjoin customDialogWrite = new DialogClubjoin(new OkStringListener() {
                        @Override
                        public void ok(String content, final View view) {

                            // The join request sends the club id and the text entered in
                            // DialogClubjoin. The view passed to ok is the button given to
                            // DialogClubjoin as v.
                            OnekmAPI.clubJoin(mClubInfo.id + "", content + "", new MalangCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // parse returning false is treated as success. A true result
                                    // shows the handler's error alert.
                                    JsonCommonParseHandler json = new JsonCommonParseHandler(null);
                                    // On success, the button is restyled straight away, and the
                                    // rebind below restyles the header from the new member type.
                                    if (json.parse(response) == false) {
                                        try {
                                            CustomDialog.Builder builder = new CustomDialog.Builder((Activity) mContext,
                                                    mContext.getResources().getString(R.string.club_alert_join_success),
                                                    mContext.getResources().getString(R.string.common_ok));
                                            CustomDialog dialog = builder.build();
                                            dialog.show();
                                            ( (Button)view ).setText(mContext.getString(R.string.club_cancel_btn));
                                            ( (Button)view ).setTextColor(mContext.getResources().getColor(R.color.login_old_text));
                                            ( (Button)view ).setBackgroundResource(R.drawable.btn_club_waiting_selector);

                                            // Setting "C" locally makes the header and later taps
                                            // behave as a pending join, even before the host
                                            // reloads the club.
                                            mClubInfo.memberType = "C";
                                            notifyDataSetChanged();
                                            // The host gets the same ClubInfo object, with its
                                            // member type already changed.
                                            mClubInfoRefreshListener.onRefresh(mClubInfo);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        json.showErrorAlert((Activity) mContext);
                                    }
                                }

                                @Override
                                public void onException(int code, Exception e) {

                                }
                            });
                        }

                        @Override
                        public void no() {
                            /*No Process*/
                        }
                    }, v, mClubInfo, mContext, R.style.Theme_CustomDialog);
                    // A transparent window background lets the dialog's own layout set its visible
                    // shape.
                    customDialogWrite.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customDialogWrite.show();
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();

        } else if (mClubInfo.memberType.equals("C")) {
            // The cancel dialog's confirm button calls joinCancel, passing the same view so it can
            // be restyled on success.
            CustomDialog.Builder builder1 = new CustomDialog.Builder((Activity) mContext,
                    mContext.getResources().getString(R.string.club_alert_join_cancel),
                    mContext.getResources().getString(R.string.common_ok));
            builder1.content(mContext.getResources().getString(R.string.club_alert_join_guide_cancel));
            builder1.negativeText(R.string.common_cancel);

            CustomDialog dialog1 = builder1.build();
            dialog1.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    joinCancel(mClubInfo.id, v);
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog1.show();
        } else if (mClubInfo.memberType.equals("M") || mClubInfo.memberType.equals("O") || mClubInfo.memberType.equals("A") ) {
            // Matches the header's chat ripple, opening the club chat room from velmerenRoomId.
            Intent intent = new Intent(mContext, ChatVelmeRenDetailActivity.class);
            intent.putExtra("channelUrl", mClubInfo.velmerenRoomId);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        }
    }

    /**
     * Sends the cancel request and, on a false parse result, reverts the button and the local
     * member type to the empty joinable state.
     */
    private void joinCancel(long id, final View v) {
        // onException is empty, so a failed request leaves the button and member type as they
        // were.
        OnekmAPI.clubJoinCancel(id + "", new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                JsonCommonParseHandler json = new JsonCommonParseHandler(null);
                if (json.parse(response) == false) {
                    CustomDialog.Builder builder = new CustomDialog.Builder((Activity) mContext,
                            mContext.getResources().getString(R.string.club_alert_join_cancel_success),
                            mContext.getResources().getString(R.string.common_ok));
                    CustomDialog dialog = builder.build();
                    dialog.show();

                    // The view is only restyled when it is a Button, so callers may pass any view.
                    if (v instanceof Button) {
                        ( (Button)v ).setText(mContext.getString(R.string.club_add_btn));
                        ( (Button)v ).setTextColor(mContext.getResources().getColor(R.color.white));
                        ( (Button)v ).setBackgroundResource(R.drawable.btn_write_selector);
                    }
                    // Back to the empty type, so the next rebind shows the join button and hides
                    // the write row again.
                    mClubInfo.memberType = "";
                    notifyDataSetChanged();
                    mClubInfoRefreshListener.onRefresh(mClubInfo);
                } else {
                    json.showErrorAlert((Activity) mContext);
                }
            }

            @Override
            public void onException(int code, Exception e) {

            }
        });
    }

    /**
     * Builds at most six member tiles in the strip. Tiles for a member show their photo and any
     * role badge. The sixth tile, or a null placeholder, shows the "more" view instead, and it
     * makes the whole strip open the member list.
     */
    private void setMemberImg(final LinearLayout ll_member_con, final ArrayList<ClubMemberInfo> memberList) {


        // Each tile has a fixed width of club_member_photo_size and a fixed height of dip_53.
        int width = (int) mContext.getResources().getDimension(R.dimen.club_member_photo_size);
        int height = (int) mContext.getResources().getDimension(R.dimen.dip_53);
        // Old tiles are removed first, so rebinding the header does not stack a second set.
        ll_member_con.removeAllViews();
        // Lists under six get one null placeholder, which becomes the more tile. The last-element
        // check stops repeat binds from adding more than one. For example, 3 members become 4
        // entries: 3 photos plus more.
        if (memberList.size() < 6) {
            if (memberList.get(memberList.size() - 1) != null) {
                memberList.add(null);
            }
        }
        // With 8 members there is no placeholder. Tiles 0 to 4 show members, and tile 5 becomes
        // the more tile before the loop breaks.
        for (int i = 0; i < memberList.size(); i++) {
            final ClubMemberInfo member = memberList.get(i);
            RelativeLayout newLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            newLayout.setLayoutParams(layoutParams);
            newLayout.setGravity(Gravity.BOTTOM);

            View view = LayoutInflater.from(mContext).inflate(R.layout.club_member_view, null);
            ImageView img = (ImageView) view.findViewById(R.id.image);
            // Index 5 always becomes the more tile, even when it holds a real member. So exactly
            // six members show five photos and a more tile.
            if (i == 5 || member == null) {
                img.setVisibility(View.GONE);
                view.findViewById(R.id.rl_more).setVisibility(View.VISIBLE);
                // The listener goes on the whole strip, not the tile. It opens the member list
                // with list_type "MM", the club id and the category.
                ll_member_con.setOnClickListener(
                        (v) -> {
                            boolean isLogin = SharedPreferenceManager.loadLoginInfo(mContext).isLogin;
                            if (!isLogin) {
                                CommonUiControl.showLoginDialog(mContext);
                                return;
                            }
                            Intent intent = new Intent(mContext, ClubCommonListActivity.class);
                            intent.putExtra("list_type", "MM");
                            intent.putExtra("club_id", mClubInfo.id + "");
                            intent.putExtra("category", mCategory);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                        }
                );
            } else {
                // A member's small image loads into the tile. Tapping it opens that member's
                // profile after a login check that uses this adapter's own login dialog.
                Glide.with(mContext).load(member.smallImagePath).into(img);
                img.setOnClickListener(view1 -> {
                    boolean isLogin = SharedPreferenceManager.loadLoginInfo(mContext).isLogin;
                    if (!isLogin) {
                        showLoginDialog();
                        return;
                    }
                    Intent ii = new Intent(mContext, UserProfileActivity.class);
                    ii.putExtra("userID" , member.userId + "");
                    mContext.startActivity(ii);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    try {
                        Tapjoy.trackEvent("Profile", "StartView", "ClubMember", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // memberType must be non-null. "O" and "A" get the icon_club_leader and
                // icon_club_staff badges, and other types keep the badge invisible so tiles still
                // line up.
                if (member.memberType.equals("O")) {
                    view.findViewById(R.id.iv_leader).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_leader).setBackgroundResource(R.drawable.icon_club_leader);
                } else if (member.memberType.equals("A")) {
                    view.findViewById(R.id.iv_leader).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_leader).setBackgroundResource(R.drawable.icon_club_staff);
                } else {
                    view.findViewById(R.id.iv_leader).setVisibility(View.INVISIBLE);
                }
            }
            // Each inflated tile is wrapped in a fixed-size RelativeLayout with bottom gravity
            // before joining the strip.
            newLayout.addView(view);
            ll_member_con.addView(newLayout);
            // Stops after the sixth tile, so longer lists never add more than six views.
            if (i == 5) break;
        }

    }

    /**
     * Sends like or unlike based on the card's current flag. When the JSON handler calls back, it
     * flips the flag, takes the server's count and updates the tapped row's views.
     */
    private void setLikeClubSay(final ClubSayCardInfo clubSayInfo, final View view) {
        LinearLayout ll = (LinearLayout) view;
        // The action is chosen from local state: a liked card sends "unlike", otherwise "like".
        // The user id comes from saved login info at tap time.
        OnekmAPI.clubSayLike(clubSayInfo.id + "", (clubSayInfo.isLiked) ? "unlike" : "like", SharedPreferenceManager.loadLoginInfo(mContext).userId, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                ClubSayLikeJsonHandler json = new ClubSayLikeJsonHandler(new ClubSayActionJsonListener() {
                    @Override
                    public void call(SayInfo saySaveInfo) {
                        // The local flag is flipped, not copied from the server, while the icon
                        // below follows the server's isLike. A later rebind uses the flipped flag.
                        clubSayInfo.isLiked = !clubSayInfo.isLiked;
                        // The count always comes from the server's response, not from adding or
                        // subtracting one locally.
                        clubSayInfo.likeCount = saySaveInfo.like;
                        // Child 0 of the like container must be the heart view and child 1 the
                        // count text, matching the ll_like_con layout these indexes read.
                        if (saySaveInfo.isLike) {
                            ((LinearLayout) view).getChildAt(0).setBackgroundResource(R.drawable.btn_club_say_heart_red);
                        } else {
                            ((LinearLayout) view).getChildAt(0).setBackgroundResource(R.drawable.btn_clubsay_heart_selector);
                        }

                        TextView tv = (TextView) ll.getChildAt(1);
                        tv.setText(saySaveInfo.like + "");
                    }
                });
                json.parse(response);
            }

            @Override
            public void onException(int code, Exception e) {

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even before any page has loaded.
        if(position == 0) {
            return HEADER;
        } else {
            // The position just after the last post is the more row. For example, with 20 users,
            // position 21 is MORE. That row only exists when getItemCount includes it, so
            // mUserList is non-null whenever this runs.
            if (position == mUserList.size() + 1) {
                return MORE;
            } else {
                return OTHER;
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no page loaded, only the header is counted.
        int count = 1;
        if (mUserList != null) {
            // Users plus the header, plus one more row when mHasMore is true. For example, 20
            // users give 22 rows, or 21 without more.
            count = (mHasMore) ? mUserList.size() + 2 : mUserList.size() + 1;
        }
        return count;
    }

    /**
     * The refresh row has no views to hold. Binding it is only used to trigger the next page load.
     */
    public static class ViewHolderRefresh extends RecyclerView.ViewHolder {
        public ViewHolderRefresh(View itemView) {
            super(itemView);
        }
    }

    /*클럽 Header 정보를 표시*/
    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        /**
         * Views for the header row, looked up once here and rebound on every header bind.
         */
        ImageView iv_club_image ;
        TextView tv_club_title ;
        TextView tv_club_member_count ;
        Button btn_club;

        RelativeLayout ll_club_talk;
        RippleView mChatEnterRippleView;
        TextView mChatEnterTextView;
        RippleView mSettingRippleView;
        TextView mSettingTextView;
        LinearLayout mSecondLayout;
        RippleView mSetting1RippleView;
        TextView mSetting1TextView;
        RippleView mInviteRippleView;
        TextView mInviteTextView;

        TextView tv_club_introduction ;
        RelativeLayout mLocationLayout;
        TextView tv_location ;
        TextView tv_date ;
        LinearLayout ll_member_con;

        LinearLayout ll_comment_guide;
        TextView tv_about_club;
        TextView tv_comment_count;
        TextView tv_category;

        ImageView iv_category ;
        ImageView iv_user_photo;

        TextView tv_commet;
        RelativeLayout rl_say_write;

        RelativeLayout rl_club_approval;

        /**
         * Built inside onCreateViewHolder after mContext is set, which is why the font calls here
         * can use it.
         */
        public ViewHolderHeader(View view) {
            super(view);
            iv_club_image = (ImageView) view.findViewById(R.id.iv_club_image) ;
            tv_club_title = (TextView) view.findViewById(R.id.tv_club_title);

            // Fonts on views whose typeface never changes are set once here, not on every bind.
            tv_club_title.setTypeface(FontManager.getMedium(mContext));
            tv_club_member_count = (TextView) view.findViewById(R.id.tv_club_member_count);
            tv_club_member_count.setTypeface(FontManager.getRegular(mContext));
            btn_club = (Button) view.findViewById(R.id.btn_club);

            ll_club_talk = (RelativeLayout) view.findViewById(R.id.ll_club_talk);
            mChatEnterRippleView = (RippleView) view.findViewById(R.id.chatEnterRippleView);
            mChatEnterTextView = (TextView) view.findViewById(R.id.chatEnterTextView);
            mChatEnterTextView.setTypeface(FontManager.getMedium(mContext));
            mSettingRippleView = (RippleView) view.findViewById(R.id.settingRippleView);
            mSettingTextView = (TextView) view.findViewById(R.id.settingTextView);
            mSettingTextView.setTypeface(FontManager.getMedium(mContext));
            mSecondLayout = (LinearLayout) view.findViewById(R.id.secondLayout);
            mSetting1RippleView = (RippleView) view.findViewById(R.id.setting1RippleView);
            mSetting1TextView = (TextView) view.findViewById(R.id.setting1TextView);
            mSetting1TextView.setTypeface(FontManager.getMedium(mContext));
            mInviteRippleView = (RippleView) view.findViewById(R.id.inviteRippleView);
            mInviteTextView = (TextView) view.findViewById(R.id.inviteTextView);
            mInviteTextView.setTypeface(FontManager.getMedium(mContext));

            tv_club_introduction = (TextView) view.findViewById(R.id.tv_club_introduction);
            mLocationLayout = (RelativeLayout) view.findViewById(R.id.locationLayout);
            tv_location = (TextView) view.findViewById(R.id.tv_location);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            ll_member_con = (LinearLayout) view.findViewById(R.id.ll_member_con);

            ll_comment_guide = (LinearLayout ) view.findViewById(R.id.ll_comment_guide);
            tv_comment_count = (TextView) view.findViewById(R.id.tv_comment_count);
            tv_category = (TextView) view.findViewById(R.id.tv_category);

            iv_category = (ImageView) view.findViewById(R.id.iv_category);
            iv_user_photo = (ImageView) view.findViewById(R.id.iv_user_photo);

            tv_about_club = (TextView) view.findViewById(R.id.tv_about_club);
            tv_commet = (TextView) view.findViewById(R.id.tv_comment);
            rl_say_write = (RelativeLayout) view.findViewById(R.id.rl_say_write);

            rl_club_approval = (RelativeLayout) view.findViewById(R.id.rl_club_approval);
            // The approval panel starts hidden. Only the "C" member type shows it during a bind.
            rl_club_approval.setVisibility(View.GONE);
        }
    }

    /*클럽 Comments 정보를 표시 */
    public class ViewHolderComments extends RecyclerView.ViewHolder {
        /**
         * Views for one post row, including the three photo slots that the bind fills and sizes.
         */
        RippleView rippleView;
        ImageView iv_userPhoto ;
        TextView iv_userName ;
        TextView tv_time ;
        ImageView iv_say_photo1;
        ImageView iv_say_photo2;
        ImageView iv_say_photo3;
        TextView tv_message ;
        TextView tv_like_action;
        TextView tv_comment_action;
        ImageView iv_like_icon;
        ImageView iv_comment_icon;
        LinearLayout iv_share;

        LinearLayout ll_like_con;
        LinearLayout ll_comment_con;
        LinearLayout ll_say_photo;
        LinearLayout ll_say_con;
        LinearLayout ll_menu;
        View view_club_say_dummy_bottom;

        /**
         * Each lookup matches an id in the club_say_row layout, so a missing id would leave that
         * field null.
         */
        public ViewHolderComments(View view) {
            super(view);
            rippleView = (RippleView) view.findViewById(R.id.xxx);
            iv_userPhoto = (ImageView) view.findViewById(R.id.iv_user_photo);
            iv_userName = (TextView) view.findViewById(R.id.tv_user_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_say_photo1 = (ImageView) view.findViewById(R.id.iv_say_photo1);
            iv_say_photo2 = (ImageView) view.findViewById(R.id.iv_say_photo2);
            iv_say_photo3 = (ImageView) view.findViewById(R.id.iv_say_photo3);
            tv_message = (TextView) view.findViewById(R.id.tv_message);

            tv_like_action = (TextView) view.findViewById(R.id.tv_like_action);
            tv_comment_action = (TextView) view.findViewById(R.id.tv_comment_action);
            iv_like_icon = (ImageView) view.findViewById(R.id.iv_like_icon);
            iv_comment_icon = (ImageView) view.findViewById(R.id.iv_comment_icon);
            iv_share = (LinearLayout) view.findViewById(R.id.ll_share_con);

            ll_like_con = (LinearLayout) view.findViewById(R.id.ll_like_con);
            ll_comment_con = (LinearLayout) view.findViewById(R.id.ll_comment_con);
            ll_say_photo = (LinearLayout) view.findViewById(R.id.ll_say_photo);
            ll_say_con = (LinearLayout) view.findViewById(R.id.ll_say_con);
            ll_menu = (LinearLayout) view.findViewById(R.id.ll_menu);

            view_club_say_dummy_bottom = (View) view.findViewById(R.id.view_club_say_dummy_bottom);
        }
    }

    /**
     * Login prompt used by the like button and the member photo taps. Other taps here use
     * CommonUiControl.showLoginDialog instead.
     */
    protected void showLoginDialog () {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext,
                mContext.getString(R.string.common_suggest_login_title),
                mContext.getString(R.string.common_login));
        builder.content(mContext.getString(R.string.common_suggest_login_content));
        builder.negativeText(R.string.common_cancel);

        CustomDialog dialog = builder.build();
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirming opens the login screen without a slide transition. Cancelling just
                // closes the dialog.
                Intent ii = new Intent(mContext, AuthorizeActivity.class);
                mContext.startActivity(ii);
            }

            @Override
            public void onCancelClick() {
                //Do nothing.
            }
        });
        dialog.show();
    }
}
