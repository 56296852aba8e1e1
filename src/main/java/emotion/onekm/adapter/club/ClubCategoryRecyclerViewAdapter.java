/*
 * Shows club categories in a RecyclerView in one of two looks, fixed by the type passed to the
 * constructor. setData swaps in the list and the click listener, then redraws every row.
 * onCreateViewHolder inflates the layout for that type and keeps the parent's Context, which
 * onBindViewHolder later uses for resources, the icon lookup and Glide. Each row stores its
 * ClubCategoryInfo as the tag of its container, so the shared listener can read the tapped
 * category from the clicked view.
 */
package emotion.onekm.adapter.club;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wnafee.vector.compat.ResourcesCompat;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubCategoryInfo;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ClubCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ClubCategoryRecyclerViewAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Set once by the constructor to TYPE_CLUB_ADD or TYPE_CLUB_LIST. It picks both the layout and
     * the binding branch, and since getItemViewType is not overridden, every row of one adapter
     * looks the same.
     */
    private int mRecyclerViewType = 0;
    private ArrayList<ClubCategoryInfo> mCategoryList = new ArrayList<>();
    private View.OnClickListener mSelectListener;

    public static final int TYPE_CLUB_ADD = 2020;
    public static final int TYPE_CLUB_LIST = 2021;

    public ClubCategoryRecyclerViewAdapter(int type) {
        mRecyclerViewType = type;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * are read on the next bind.
     */
    public void setData(ArrayList<ClubCategoryInfo> array, View.OnClickListener listener) {
        mCategoryList = array;
        mSelectListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs a Context, and RecyclerView always creates a
        // holder before it binds one.
        mContext = parent.getContext();
        int layoutResource = 0;
        switch(mRecyclerViewType) {
            case TYPE_CLUB_ADD:
                layoutResource = R.layout.category_list_row;
                break;
            case TYPE_CLUB_LIST:
                    layoutResource = R.layout.club_category_list;
                break;
        }

        View v = LayoutInflater.from(mContext).inflate(layoutResource, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClubCategoryInfo info = mCategoryList.get(position);

        if(info == null) {
            return;
        }

        holder.tv_name.setText(info.name);

        // The icon is found by name at run time: category id 7 looks up the drawable
        // club_cate_icon_7. getIdentifier returns 0 when no such drawable exists, and the icon
        // background is then cleared with null.
        String iconName = "club_cate_icon_" + info.id;
        int resId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
        try {
            Drawable drawable = resId != 0 ? ResourcesCompat.getDrawable(mContext, resId) : null;
            holder.iv_icon.setBackground(drawable);
        } catch (OutOfMemoryError ex) {}

        switch(mRecyclerViewType) {
            case TYPE_CLUB_ADD:
                holder.rl_con.setTag(info);
                holder.rl_con.setOnClickListener(mSelectListener);
                break;
            case TYPE_CLUB_LIST:
                // The background and the selector mask both get rounded corners with the dip_3
                // radius and no margin, so the mask lines up with the picture under it.
                Glide.with(mContext).load(info.backgroundImageUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                                mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(holder.iv_background);

                Glide.with(mContext).load(R.drawable.club_category_list_selector)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                                mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into(holder.iv_mask);

                // The shadow radius scales with text density: with scaledDensity 3.0 it is 15 px.
                // It is drawn centred, with no offset, in black at alpha 128 of 255.
                float shadowWidth = mContext.getResources().getDisplayMetrics().scaledDensity * 5.0f;
                holder.tv_name.setShadowLayer(shadowWidth, 0, 0, Color.argb(128, 0, 0, 0));
                holder.tv_count.setText(mContext.getString(R.string.club_category_count, info.count));

                holder.rl_con.setTag(info);
                holder.rl_con.setOnClickListener(mSelectListener);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mCategoryList.size();
    }


    /**
     * Looks up every view that either layout might hold. An id missing from the inflated layout
     * leaves its field null, so each binding branch may use only the views of the layout its type
     * inflates.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_icon;
        private ImageView iv_line;
        private ImageView iv_line_match;
        private RelativeLayout rl_con;

        private TextView tv_count;
        ImageView iv_mask;
        ImageView iv_background;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            iv_line = (ImageView) view.findViewById(R.id.iv_line);
            iv_line_match = (ImageView) view.findViewById(R.id.iv_line_match);
            rl_con = (RelativeLayout) view.findViewById(R.id.category_item_con);

            tv_count = (TextView) view.findViewById(R.id.tv_count);
            iv_mask = view.findViewById(R.id.iv_mask);
            iv_background = view.findViewById(R.id.iv_background);
        }
    }
}
