/*
 * Lists club members in rows that share one layout, with the list-type code passed to setData
 * choosing which controls each row shows. "C" shows an approve button and a countdown badge, and
 * "B" shows a clear button. "M" shows the last-connect time and a delete button for other users,
 * and "MM" uses a dark style with distance and role badges. "L" marks the selected leader, "H"
 * marks helpers, and "A" and "AA" show the time with or without a release button. Every button
 * stores its ClubMemberInfo as its tag and calls the one listener given to the constructor, which
 * must tell the actions apart by the view. Finishing a ripple on a row opens that member's
 * profile.
 */
package emotion.onekm.adapter.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ClubCommonRecyclerViewAdapter extends RecyclerView.Adapter<ClubCommonRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private String mCategory;
    private String mListType;
    /**
     * Starts empty and is replaced wholesale by setData. getItemCount reads its size, so the list
     * must not be null.
     */
    private ArrayList<ClubMemberInfo> mMemberList;
    /**
     * The adapter itself never adds to this list. getHelperList returns this same object, so a
     * caller that fills it decides which rows get the helper check on the next bind.
     */
    private ArrayList<ClubMemberInfo> mHelperIdList;
    /**
     * Holds -1 while no leader is chosen. setLeader does not notify the RecyclerView, so a new
     * value shows only when rows are next bound.
     */
    private int mSelectedLeaderId = -1;
    private View.OnClickListener mClickListener;

    public ClubCommonRecyclerViewAdapter(String category, View.OnClickListener clickListener) {
        mCategory = category;
        mMemberList = new ArrayList<>();
        mHelperIdList = new ArrayList<>();
        mClickListener = clickListener;
    }

    /**
     * The list-type code set here applies to every row until the next call. A code matched by no
     * branch leaves only the common fields bound.
     */
    public void setData(ArrayList<ClubMemberInfo> array, String listType) {
        mMemberList = array;
        mListType = listType;
        notifyDataSetChanged();
    }

    public void setLeader(int leaderId) {
        mSelectedLeaderId = leaderId;
    }

    public ArrayList<ClubMemberInfo> getHelperList() {
        return mHelperIdList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.club_member_list_row, parent, false);

        // Kept so that onBindViewHolder and the ripple callback can reach resources, preferences
        // and startActivity. RecyclerView always creates a holder before binding it.
        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int currentIndex = position;
        final ClubMemberInfo info = mMemberList.get(position);
        if(info == null) {
            return;
        }

        Glide.with(mContext).load(info.smallImagePath)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                        mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(holder.iv_background);

        holder.tv_name.setText(info.name);
        holder.tv_age.setTypeface(FontManager.getRegular(mContext));
        // An empty birthday string falls back to the stored age. Otherwise the age is worked out
        // from the birthday, so the shown number follows the current date.
        if("".equals(info.birthday)) {
            holder.tv_age.setText(info.age+"");
        } else {
            String age = DateTimeUtils.getAgeFromBirthday(info.birthday)+"";
            holder.tv_age.setText(age+"");
        }
        // Only gender value 1 gets the female icon and colour. Every other value, 0 included, gets
        // the male ones.
        if (info.gender == 1) {
            holder.iv_gender.setBackgroundResource(R.drawable.icon_profile_woman);
            holder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_female));
        } else {
            holder.iv_gender.setBackgroundResource(R.drawable.icon_profile_man);
            holder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_male));
        }

        // The divider is hidden on the first row only, so lines appear between rows and never
        // above the top one.
        if (currentIndex == 0) {
            holder.iv_line.setVisibility(View.GONE);
        } else {
            holder.iv_line.setVisibility(View.VISIBLE);
        }

        ((View)holder.tv_time.getParent()).setVisibility(View.GONE);
        // The time block and the countdown badge are hidden on each bind before the type branch
        // runs, so a recycled row of another type does not keep them; only the branches that need
        // them show them again.
        holder.tv_club_join_approval_dday.setVisibility(View.GONE);
        holder.tv_time.setTypeface(FontManager.getRegular(mContext));
        if ("C".equals(mListType)) {
            holder.tv_club_join_approval_dday.setVisibility(View.VISIBLE);
            holder.btn_approve_new.setVisibility(View.VISIBLE);
            holder.btn_approve_new.setTag(info);
            holder.btn_approve_new.setOnClickListener(mClickListener);

            // The countdown appears only when there is a connect date. A difference d from 0 to 3
            // shows D-(3-d): d=0 gives D-3 with the day3 background, d=2 gives D-1 with the day1
            // background, and d=3 gives D-0, also day1. Any other difference hides the badge.
            if(info.chatConnectDate!=null && info.chatConnectDate.length() > 0) {
                int diff = DateTimeUtils.getCurrentDifftime(info.chatConnectDate);
                if(diff>=0 && diff<4) {
                    int diffDay = 3 - diff;
                    holder.tv_club_join_approval_dday.setVisibility(View.VISIBLE);
                    holder.tv_club_join_approval_dday.setText("D-" +diffDay);
                    if(diffDay < 2)
                        holder.tv_club_join_approval_dday.setBackgroundResource(R.drawable.circle_join_approval_day1);
                    else
                        holder.tv_club_join_approval_dday.setBackgroundResource(R.drawable.circle_join_approval_day3);
                }   else {
                    holder.tv_club_join_approval_dday.setVisibility(View.GONE);
                }

            }
        }
        else if ("B".equals(mListType)) {
            holder.btn_clear.setVisibility(View.VISIBLE);
            holder.btn_clear.setTag(info);
            holder.btn_clear.setOnClickListener(mClickListener);
        }
        else if ("M".equals(mListType)) {
            ((View)holder.tv_time.getParent()).setVisibility(View.VISIBLE);
            holder.tv_time.setText(mContext.getResources().getString(R.string.club_member_list_time,
                    DateTimeUtils.getComparisonTime(info.chatConnectDate, 1)));

            // The login info stores the user id as a String, so the numeric id is turned into text
            // before comparing. Only other members' rows get a delete button.
            if (!SharedPreferenceManager.loadLoginInfo(mContext).userId.equals(info.userId + "")) {
                holder.club_delete.setVisibility(View.VISIBLE);
                holder.club_delete.setTag(info);
                holder.club_delete.setOnClickListener(mClickListener);
            } else {
                holder.club_delete.setVisibility(View.GONE);
            }
        }
        else if ("MM".equals(mListType)) {
            holder.rl_con.setBackgroundResource(R.color.color_433b69);
            holder.tv_name.setTextColor(Color.WHITE);
            holder.iv_line.setBackgroundResource(R.color.line_dark_gray);
            ((View)holder.tv_distance.getParent()).setVisibility(View.VISIBLE);
            holder.tv_distance.setText(info.userDistance);

            // The checks run in order and the last match wins. "500m" contains "m" but not "km",
            // so it is close. "3km" matches "m" first and then "km", so it ends normal. Any text
            // with "?" ends close whatever came before. Text without "m" stays normal.
            if(info.userDistance.contains("m")) {
                holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_close));
            }else {
                holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_normal));
            }

            if(info.userDistance.contains("km")) {
                holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_normal));
            }

            if(info.userDistance.contains("?")) {
                holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_close));
            }

            // "O" shows the leader badge and "A" the staff badge. Any other member type hides the
            // badge.
            if(info.memberType.equals("O"))  {
                holder.iv_special.setVisibility(View.VISIBLE);
                holder.iv_special.setBackgroundResource(R.drawable.icon_myclub_leader);
            } else if(info.memberType.equals("A"))  {
                holder.iv_special.setVisibility(View.VISIBLE);
                holder.iv_special.setBackgroundResource(R.drawable.icon_myclub_staff);
            } else {
                holder.iv_special.setVisibility(View.GONE);
            }

        }
        else if ("L".equals(mListType)) {
            ((View)holder.tv_time.getParent()).setVisibility(View.VISIBLE);
            holder.tv_time.setText(mContext.getResources().getString(R.string.club_member_list_time,
                    DateTimeUtils.getComparisonTime(info.chatConnectDate, 1)));

            holder.rl_con.setTag(info);
            holder.rl_con.setOnClickListener(mClickListener);

            // The check shows on the row whose user id equals the leader set by setLeader. While
            // that value is -1, no row is checked.
            if (mSelectedLeaderId != -1 && mSelectedLeaderId == info.userId) {
                holder.rl_leader.setVisibility(View.VISIBLE);
                holder.iv_leader_check.setVisibility(View.VISIBLE);
            }
            else {
                holder.rl_leader.setVisibility(View.GONE);
                holder.iv_leader_check.setVisibility(View.GONE);
            }
        }
        else if ("H".equals(mListType)) {
            ((View)holder.tv_time.getParent()).setVisibility(View.VISIBLE);
            holder.tv_time.setText(mContext.getResources().getString(R.string.club_member_list_time,
                    DateTimeUtils.getComparisonTime(info.chatConnectDate, 1)));

            // A linear scan per bind, so each row costs one pass over the helper list. Ids are
            // matched as ints against each helper entry's userId.
            holder.iv_helper_check.setVisibility(View.VISIBLE);
            holder.iv_helper_check.setBackgroundResource(R.drawable.btn_check_off);
            // The check is on when this user's id is in the helper list, otherwise off. It starts
            // off, so an empty list leaves it off.
            for(int i=0; i<mHelperIdList.size(); i++) {
                if (info.userId == mHelperIdList.get(i).userId) {
                    holder.iv_helper_check.setBackgroundResource(R.drawable.btn_check_on);
                    break;
                } else {
                    holder.iv_helper_check.setBackgroundResource(R.drawable.btn_check_off);
                }
            }

            // Tapping the row hands its ClubMemberInfo to the shared listener. The listener can
            // toggle membership in the helper list and rebind.
            holder.rl_con.setTag(info);
            holder.rl_con.setOnClickListener(mClickListener);
        }
        else if ("A".equals(mListType)) {
            ((View)holder.tv_time.getParent()).setVisibility(View.VISIBLE);
            holder.tv_time.setText(mContext.getResources().getString(R.string.club_member_list_time,
                    DateTimeUtils.getComparisonTime(info.chatConnectDate, 1)));
            holder.btn_release.setVisibility(View.VISIBLE);
            holder.btn_release.setTag(info);
            holder.btn_release.setOnClickListener(mClickListener);
            // The helper divider shows under the last row only: with four rows, only position 3
            // gets it.
            if (position == getItemCount() - 1) {
                holder.iv_line_helper.setVisibility(View.VISIBLE);
            } else {
                holder.iv_line_helper.setVisibility(View.GONE);
            }
        }
        else if ("AA".equals(mListType)) {
            ((View)holder.tv_time.getParent()).setVisibility(View.VISIBLE);
            holder.tv_time.setText(mContext.getResources().getString(R.string.club_member_list_time,
                    DateTimeUtils.getComparisonTime(info.chatConnectDate, 1)));
            // Same as "A" but without the release action. The release button is hidden here even
            // if a recycled row showed it.
            holder.btn_release.setVisibility(View.GONE);

            if (position == getItemCount() - 1) {
                holder.iv_line_helper.setVisibility(View.VISIBLE);
            } else {
                holder.iv_line_helper.setVisibility(View.GONE);
            }

        }

        // A new listener is set on every bind, and it captures this row's info, so a recycled
        // holder always opens the member it currently shows. The profile id is passed as the extra
        // "userID" in text form, and mContext is cast to Activity for the slide transition.
        holder.rl_container.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // no profile screen for the logged-in user's own entry
                if((info.userId+"").equals(SharedPreferenceManager.loadLoginInfo(mContext).userId))
                    return;

                Intent intent = new Intent(mContext, UserProfileActivity.class);
                intent.putExtra("userID", info.userId+"");
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMemberList.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_background;
        private TextView tv_name;
        private TextView tv_age;
        private ImageView iv_gender;
        private RippleView rl_container;
        private Button btn_approve;
        private Button btn_reject;
        private Button btn_clear;
        private Button club_delete;
        private Button btn_release;
        private TextView tv_distance;
        private ImageView iv_line;
        private TextView tv_time;
        private RelativeLayout rl_leader;
        private ImageView iv_leader_check;
        private ImageView iv_helper_check;
        private ImageView iv_line_helper;
        private ImageView iv_special;
        private RelativeLayout rl_con;
        private Button btn_approve_new;
        private TextView tv_club_join_approval_dday;

        public ViewHolder(View view) {
            super(view);
            iv_background = (ImageView) view.findViewById(R.id.iv_user_photo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            iv_gender = (ImageView) view.findViewById(R.id.iv_gender);
            rl_container = (RippleView) view.findViewById(R.id.xxx);
            btn_approve = (Button) view.findViewById(R.id.btn_approve);
            btn_reject = (Button) view.findViewById(R.id.btn_reject);
            btn_clear = (Button) view.findViewById(R.id.btn_clear);
            club_delete = (Button) view.findViewById(R.id.btn_delete);
            btn_release = (Button) view.findViewById(R.id.btn_release);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            iv_line = (ImageView) view.findViewById(R.id.iv_line);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            rl_leader = (RelativeLayout) view.findViewById(R.id.rl_leader);
            iv_leader_check = (ImageView) view.findViewById(R.id.iv_leader_check);
            iv_helper_check = (ImageView) view.findViewById(R.id.iv_helper_check);
            iv_line_helper = (ImageView) view.findViewById(R.id.iv_line_helper);
            iv_special = (ImageView) view.findViewById(R.id.iv_special);
            rl_con = view.findViewById(R.id.like_item_con);
            btn_approve_new = view.findViewById(R.id.btn_approve_new);
            tv_club_join_approval_dday = view.findViewById(R.id.tv_club_join_approval_dday);
        }
    }
}
