/*
 * Shows clubs in a RecyclerView grid, binding each ClubInfo to a row with a rounded-corner
 * picture, a category icon, a member count and a distance. The list passed to the constructor is
 * held by reference; set either appends to it or replaces it, and get and getList read it. Tapping
 * a picture checks the saved login state first. A logged-out user gets a dialog offering to open
 * AuthorizeActivity; a logged-in user opens ClubDetailActivity for that club after a short delay.
 */
package emotion.onekm.adapter.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class ClubEventRecyclerViewAdapter  extends RecyclerView.Adapter<ClubEventRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ClubInfo> clubInfoArrayList;

    public ClubEventRecyclerViewAdapter(ArrayList<ClubInfo> clubInfoArrayList){
        this.clubInfoArrayList = clubInfoArrayList;
    }

    /**
     * Appending adds to the list currently held, which may be the caller's own list from the
     * constructor; replacing keeps the new reference. Neither path notifies the RecyclerView.
     */
    public void set(ArrayList<ClubInfo> clubInfoArrayList, boolean isAppend, boolean scrollTo) {
        if(isAppend)
            this.clubInfoArrayList.addAll(clubInfoArrayList);
        else
            this.clubInfoArrayList = clubInfoArrayList;
    }

    public ClubInfo get(int position) {
        return clubInfoArrayList.get(position);
    }

    public ArrayList<ClubInfo> getList() {
        return clubInfoArrayList;
    }
    @Override
    public ClubEventRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.club_grid_row_event, parent, false);
        // Stored for onBindViewHolder and the click handler. RecyclerView always creates a holder
        // before binding it.
        mContext = parent.getContext();
        return new ClubEventRecyclerViewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClubEventRecyclerViewAdapter.ViewHolder holder, int position) {
        // Skips binding when the position is past the end of the list, which can happen when the
        // list was changed without a notify call.
        if(clubInfoArrayList.size() <= position)
            return;

        final ClubInfo clubInfo = clubInfoArrayList.get(position);
        if(clubInfo == null)
            return;

        Glide.with(mContext).load(clubInfo.imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                        mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(holder.iv_background);
        // The category icon is found by name, so category id 4 looks up the drawable
        // icon_clublist_cate_4. When no such drawable exists, getIdentifier returns 0, and
        // setBackgroundResource(0) clears the background.
        String iconName = "icon_clublist_cate_" + clubInfo.categoryId;
        int resId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
        holder.iv_club_category.setBackgroundResource(resId);
        holder.tv_title.setText(clubInfo.name);
        holder.tv_groupCount.setText(clubInfo.memberCount+"");
        holder.tv_groupCount.setTypeface(FontManager.getMedium(mContext));
        holder.tv_distance.setText(clubInfo.distance);
        holder.tv_distance.setTypeface(FontManager.getMedium(mContext));

        holder.iv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is read from preferences on each tap rather than at bind time, so
                // a login made after the row was drawn takes effect right away.
                if (!SharedPreferenceManager.loadLoginInfo(mContext).isLogin) {
                    CustomDialog.Builder builder = new CustomDialog.Builder((Activity)mContext,
                            (String)mContext.getResources().getString(R.string.common_suggest_login_title),
                            (String)mContext.getResources().getString(R.string.common_login)
                    );

                    builder.content((String)mContext.getResources().getString(R.string.common_suggest_login_content));
                    builder.negativeText(R.string.common_cancel);

                    CustomDialog dialog = builder.build();
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mContext.startActivity(new Intent(mContext, AuthorizeActivity.class));
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                    return;
                }
                else {
                    // The Handler is created inside a click callback, so it posts to the main
                    // thread's looper. The detail screen opens 300 ms after the tap.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, ClubDetailActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing ClubDetailActivity in
                            // the task and drops the screens above it, instead of stacking a
                            // second copy. The club id is sent as text under "club_id".
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("club_id", clubInfo.id+"");
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                        }

                    }, 300);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return clubInfoArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_background;
        private TextView tv_title;
        private TextView tv_groupCount;
        private TextView tv_distance;
        private ImageView iv_club_category;

        public ViewHolder(View view) {
            super(view);
            iv_background = (ImageView) view.findViewById(R.id.grid_item_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_groupCount = (TextView) view.findViewById(R.id.tv_group_count);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance_count);
            iv_club_category = view.findViewById(R.id.iv_club_category);
        }
    }
}
