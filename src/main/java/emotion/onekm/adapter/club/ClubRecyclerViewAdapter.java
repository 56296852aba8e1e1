/*
 * Feeds a RecyclerView with club cards from a ClubInfo list, choosing per position between a
 * regular card, a wide premium card, a featured-section header and a trailing refresh row.
 * getItemViewType and getItemCount decide the row kind from mType, mHasMore and each item's
 * listType and cellSize; onCreateViewHolder inflates the matching layout and onBindViewHolder
 * fills it, handing off to bindFeatured, loadBackgroundImage, setLayoutPadding and
 * bindOnClickListener. In MY_CLUB mode no refresh row is added and every row is an ITEM card
 * numbered from 1 with role and validity markers. mContext is taken from the parent in
 * onCreateViewHolder and is then used by all binding and click code.
 */
package emotion.onekm.adapter.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wnafee.vector.compat.ResourcesCompat;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import emotion.onekm.utils.FontManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/*
 * RecyclerViewAdapter for ClubList
 *
 * */
public class ClubRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; MY_CLUB (5) is never returned as a view type
     * but is compared against mType, the list mode given to the constructor.
     */
    public static final int ITEM = 0;
    public static final int MORE = 1;
    public static final int EVENT = 2;
    public static final int PREMIUM = 3;
    public static final int MY_CLUB = 5;

    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first holder is
     * created; the click handlers cast it to Activity, so the RecyclerView must sit in an Activity
     * context.
     */
    private Context mContext;
    private ArrayList<ClubInfo> mClubList;
    private int mType;
    private String mMode;
    /**
     * When true and mType is not MY_CLUB, getItemCount adds one position past the list end for the
     * refresh row.
     */
    private boolean mHasMore;

    /**
     * The list reference is kept as given, so a later append in set also changes the caller's
     * list.
     */
    public ClubRecyclerViewAdapter(int type, String mode, ArrayList<ClubInfo> clubList) {
        this.mType = type;
        this.mMode = mode;
        mClubList = clubList;
    }

    /**
     * With isAddMode the new page is appended to the current list; otherwise the given list
     * replaces it. No notify call is made here, so the RecyclerView shows the change only once the
     * adapter is notified.
     */
    public void set(ArrayList<ClubInfo> clubList, boolean isAddMode, boolean hasMore) {
        this.mHasMore = hasMore;
        if (isAddMode) {
            mClubList.addAll(clubList);
        } else {
            mClubList = clubList;
        }
    }

    public ClubInfo get(int position) {
        return mClubList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because binding and click code need a Context and the adapter gets none in
        // its constructor.
        mContext = parent.getContext();

        View view = null;
        // The refresh row is wrapped in ClubListViewHolder; onBindViewHolder returns before
        // touching card views for any position past the list end.
        if (viewType == MORE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.refresh_row, parent, false);
        } else if (viewType == EVENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.club_grid_row_event_header, parent, false);
            // Only the EVENT header gets its own holder class; onBindViewHolder relies on this
            // instanceof split to pick which holder variable is set.
            return new ClubListHeaderViewHolder(view);
        } else if (viewType == PREMIUM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.club_grid_row_event, parent, false);
        } else {
            // In MY_CLUB mode every non-special row uses the separate my-club grid layout; other
            // modes use the regular card layout.
            if (mType == MY_CLUB) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.club_my_grid_row, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.club_grid_row, parent, false);
            }
        }

        return new ClubListViewHolder(view);
    }

    /**
     * Fills the featured-section header with the item's title in bold and its subTitle, and makes
     * the whole row open the event list for that featured id and title.
     */
    private void bindFeatured(ClubListHeaderViewHolder holder, final ClubInfo info) {
        holder.tv_text.setText(info.title);
        holder.tv_text.setTypeface(Typeface.DEFAULT_BOLD);
        holder.tv_title.setText(info.subTitle);

        holder.rl_con2.setVisibility(View.VISIBLE);
        holder.rl_con2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch runs 300 ms after the click, posted on a new Handler on the thread
                // that handles the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(mContext, ClubEventListActivity.class);
                        intent.putExtra("featuredID", info.id);
                        intent.putExtra("featuredTitle", info.title);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                    }
                }, 300);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Exactly one of these two is non-null, depending on which holder class onCreateViewHolder
        // produced for this position.
        ClubListHeaderViewHolder viewHolderH = null;
        ClubListViewHolder viewHolder = null;

        if (holder instanceof ClubListHeaderViewHolder) {
            viewHolderH = (ClubListHeaderViewHolder) holder;
        } else {
            viewHolder = (ClubListViewHolder) holder;
        }

        // Header
        if (getItemViewType(position) == EVENT) {
            // A header position always lies inside the list, since getItemViewType returns EVENT
            // only after checking position < size.
            final ClubInfo info = mClubList.get(position);

            bindFeatured(viewHolderH, info);
            return;
        }

        // Padding is set before the early returns so recycled views in MY_CLUB mode always get
        // their padding reset.
        if (mType == MY_CLUB) {
            setLayoutPadding(position, viewHolder);
        }

        if (mType != MY_CLUB && mClubList.size() > 19 && mHasMore && position > mClubList.size() - 1) {
            return;
        }

        // Any position at or past the list end, such as the refresh row at index size, has no
        // ClubInfo and is left unbound.
        if (mClubList.size() <= position) {
            return;
        }

        final ClubInfo info = mClubList.get(position);

        // Image loading goes first so that, on a recycled view, the old picture is replaced before
        // the text changes.
        loadBackgroundImage(viewHolder, info);

        viewHolder.tv_title.setText(info.name);
        // Defaults to activated; the MY_CLUB branch below may turn this off for clubs that are not
        // valid.
        viewHolder.tv_title.setActivated(true);


        if (mType == MY_CLUB) {

            // Shows a 1-based rank, so position 0 reads "1" and position 4 reads "5".
            viewHolder.tv_num.setText("" + (position + 1));
            viewHolder.tv_num.setVisibility(View.VISIBLE);
            viewHolder.ll_con_c.setVisibility(View.GONE);
            viewHolder.iv_icon_premium.setVisibility(View.GONE);

            // Only memberType "C" shows the ll_con_c block; "M" and any other value, including
            // null, hide it.
            if ("M".equals(info.memberType)) {
                viewHolder.ll_con_c.setVisibility(View.GONE);
            } else if ("C".equals(info.memberType)) {
                viewHolder.ll_con_c.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_con_c.setVisibility(View.GONE);
            }


            // "O" shows the leader badge and "A" the helper badge; every other memberType hides
            // both, which also clears badges left on a recycled view.
            if ("O".equals(info.memberType)) {
                viewHolder.rl_leader.setVisibility(View.VISIBLE);
                viewHolder.rl_helper.setVisibility(View.GONE);
            } else if ("A".equals(info.memberType)) {
                viewHolder.rl_leader.setVisibility(View.GONE);
                viewHolder.rl_helper.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rl_leader.setVisibility(View.GONE);
                viewHolder.rl_helper.setVisibility(View.GONE);
            }


            // Only isValid exactly "Y" keeps the title active; any other value dims the title and
            // shows the v_activited overlay.
            if ("Y".equals(info.isValid)) {
                viewHolder.tv_title.setActivated(true);
                viewHolder.v_activited.setVisibility(View.GONE);
            } else {
                viewHolder.tv_title.setActivated(false);
                viewHolder.v_activited.setVisibility(View.VISIBLE);
            }

        } else {

            // Looks up a drawable by a name built from the category, e.g. categoryId 7 gives
            // "club_cate_icon_7"; getIdentifier returns 0 when no such drawable exists.
            int resourceId = mContext.getResources().getIdentifier("club_cate_icon_" + info.categoryId,
                    "drawable", mContext.getPackageName());
            // A missing icon yields a null background, which clears any icon left on a recycled
            // view.
            Drawable drawable = (resourceId != 0) ? ResourcesCompat.getDrawable(mContext, resourceId) : null;
            viewHolder.iv_club.setBackground(drawable);

            // Wide cells wrap the member count in parentheses, so 12 members show as "(12)" when
            // cellSize > 1 and as "12" otherwise.
            String count = (info.cellSize > 1) ? "(" + info.memberCount + ")" : info.memberCount + "";
            viewHolder.tv_groupCount.setText(count);
            viewHolder.tv_groupCount.setTypeface(FontManager.getMedium(mContext));

            viewHolder.tv_distance.setText(info.distance);
            viewHolder.tv_distance.setTypeface(FontManager.getMedium(mContext));

            // Case-insensitive, so "y" and "Y" both show the premium icon.
            if ("Y".equalsIgnoreCase(info.isPremium)) {
                viewHolder.iv_icon_premium.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_icon_premium.setVisibility(View.GONE);
            }
        }


        bindOnClickListener(position, viewHolder, info);
    }

    private void loadBackgroundImage(ClubListViewHolder holder, ClubInfo info) {
        // Wide cells (cellSize > 1) load the full image URL; single cells load the thumbnail URL.
        String imagePath = (info.cellSize > 1) ? info.imageUrl : info.imageThumbnailUrl;

        Glide.with(mContext)
                .load(imagePath)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                        mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .into(holder.iv_background);
    }


    /**
     * Positions 0 and 1 get a dip_32 top padding; every other position is reset to zero so a
     * recycled view does not keep it.
     */
    private void setLayoutPadding(int position, ClubListViewHolder viewHolder) {
        if (isHeaderPosition(position)) {
            viewHolder.rl_con.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dip_32), 0, 0);
        } else {
            viewHolder.rl_con.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Makes the card image open the club detail screen for the clubInfo captured at bind time, 300
     * ms after the tap.
     */
    private void bindOnClickListener(int position, ClubListViewHolder viewHolder, final ClubInfo clubInfo) {

        viewHolder.iv_background.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(mContext, ClubDetailActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing ClubDetailActivity in the
                        // task instead of stacking another one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("club_id", "" + clubInfo.id);
                        // MY_CLUB lists start the detail screen with request code 2 so the host
                        // Activity can get a result back; other lists start it without a result.
                        if (mType == MY_CLUB) {
                            ((Activity) mContext).startActivityForResult(intent, 2);
                        } else {
                            mContext.startActivity(intent);
                        }

                        ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300);
            }
        });
    }

    /**
     * True for positions 0 and 1 only; used just for the MY_CLUB top padding.
     */
    private boolean isHeaderPosition(int position) {
        if (position == 0 || position == 1) {
            return true;
        }
        return false;
    }


    @Override
    public int getItemViewType(int position) {

        // Example: not in MY_CLUB mode, with 20 items and mHasMore true, position 20 is MORE; an
        // item with listType "f" is EVENT; listType "C" with cellSize 2 is PREMIUM; listType "C"
        // with cellSize 1 is ITEM.
        if (mType == MY_CLUB) {
            return ITEM;

        } else if (position >= mClubList.size()) {
            return MORE;
        } else if ("F".equalsIgnoreCase(mClubList.get(position).listType)) {
            return EVENT;
        } else if ("C".equalsIgnoreCase(mClubList.get(position).listType)
                && mClubList.get(position).cellSize > 1) {
            return PREMIUM;
        }
        return ITEM;
    }


    @Override
    public int getItemCount() {
        // 'Refresh' Button
        if (mType == MY_CLUB) {
            return mClubList.size();
        } else {
            // The extra position is the refresh row, e.g. 20 items with mHasMore give 21 rows;
            // MY_CLUB mode never adds it.
            return mHasMore ? mClubList.size() + 1 : mClubList.size();
        }
    }


    /**
     * Holds view lookups shared by card, premium and refresh rows; tv_num, rl_leader, rl_helper,
     * ll_con_c and v_activited are used only in MY_CLUB mode, and iv_club, tv_groupCount and
     * tv_distance only outside it.
     */
    public class ClubListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_con;
        private ImageView iv_background;
        private TextView tv_title;
        private TextView tv_groupCount;
        private TextView tv_distance;
        private ImageView iv_club;

        private TextView tv_num;
        private RelativeLayout rl_leader;
        private RelativeLayout rl_helper;
        private LinearLayout ll_con_c;
        private View v_activited;
        private ImageView iv_icon_premium;

        public ClubListViewHolder(View view) {
            super(view);

            iv_background = (ImageView) view.findViewById(R.id.grid_item_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_groupCount = (TextView) view.findViewById(R.id.tv_group_count);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance_count);

            tv_num = (TextView) view.findViewById(R.id.tv_num);
            ll_con_c = (LinearLayout) view.findViewById(R.id.ll_con_c);
            rl_leader = (RelativeLayout) view.findViewById(R.id.rl_leader);
            rl_helper = (RelativeLayout) view.findViewById(R.id.rl_helper);
            rl_con = (RelativeLayout) view.findViewById(R.id.rl_con);

            iv_club = view.findViewById(R.id.iv_club_category);
            iv_icon_premium = view.findViewById(R.id.iv_icon_premium);

            v_activited = (View) view.findViewById(R.id.v_activated);
        }
    }

    /**
     * Holds the featured-section header views; rl_con2 is the clickable area that bindFeatured
     * makes visible.
     */
    public class ClubListHeaderViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_con2;
        private TextView tv_text;
        private TextView tv_title;

        public ClubListHeaderViewHolder(View view) {
            super(view);
            rl_con2 = (RelativeLayout) view.findViewById(R.id.rl_con2);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_title = (TextView) view.findViewById(R.id.tv_title);

        }
    }

}
