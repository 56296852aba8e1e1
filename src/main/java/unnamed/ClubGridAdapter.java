package unnamed;

import emotion.onekm.utils.FontManager;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;

import java.util.ArrayList;

public final class ClubGridAdapter extends RecyclerView.Adapter {
    public final byte mode;
    public ArrayList clubs;
    public Context context;

    public ClubGridAdapter(ArrayList arrayList, int i) {
        this.mode = (byte) i;
        this.clubs = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.clubs;
        if (this.mode != 5) {
            return arrayList.size();
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (this.mode != 5) {
            if (i >= this.clubs.size()) {
                return 1;
            }
            if ("".equalsIgnoreCase(((ClubInfo) this.clubs.get(i)).listType)) {
                return 2;
            }
            if ("".equalsIgnoreCase(((ClubInfo) this.clubs.get(i)).listType) && ((ClubInfo) this.clubs.get(i)).cellSize > 1) {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ClubHeaderViewHolder headerHolder;
        ClubViewHolder holder;
        if (viewHolder instanceof ClubHeaderViewHolder) {
            headerHolder = (ClubHeaderViewHolder) viewHolder;
            holder = null;
        } else {
            holder = (ClubViewHolder) viewHolder;
            headerHolder = null;
        }
        if (getItemViewType(i) == 2) {
            ClubInfo clubInfo = (ClubInfo) this.clubs.get(i);
            headerHolder.textView.setText(clubInfo.title);
            headerHolder.textView.setTypeface(Typeface.DEFAULT_BOLD);
            headerHolder.titleView.setText(clubInfo.subTitle);
            View view = headerHolder.container;
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ClubClickListener(this, clubInfo, (byte) 0));
            return;
        }
        if (this.mode == 5) {
            if (i != 0 && i != 1) {
                holder.container.setPadding(0, 0, 0, 0);
            } else {
                holder.container.setPadding(0, (int) this.context.getResources().getDimension(R.dimen.dip_32), 0, 0);
            }
        }
        if (this.mode != 5) {
            this.clubs.size();
        }
        if (this.clubs.size() <= i) {
            return;
        }
        ClubInfo clubInfo2 = (ClubInfo) this.clubs.get(i);
        String str = clubInfo2.cellSize > 1 ? clubInfo2.imageUrl : clubInfo2.imageThumbnailUrl;
        RequestBuilder request = Glide.with(this.context).load(str).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)));
        ImageView imageView = holder.imageView;
        TextView textView = holder.distanceView;
        TextView textView2 = holder.groupCountView;
        View view2 = holder.activatedView;
        View view3 = holder.leaderLayout;
        ImageView imageView2 = holder.premiumIcon;
        TextView textView3 = holder.numberView;
        View view4 = holder.helperLayout;
        View view5 = holder.memberLayout;
        TextView textView4 = holder.titleView;
        request.into(imageView);
        textView4.setText(clubInfo2.name);
        textView4.setActivated(true);
        if (this.mode == 5) {
            textView3.setText("" + (i + 1));
            textView3.setVisibility(View.VISIBLE);
            view5.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            if ("".equals(clubInfo2.memberType)) {
                view5.setVisibility(View.GONE);
            } else if ("".equals(clubInfo2.memberType)) {
                view5.setVisibility(View.VISIBLE);
            } else {
                view5.setVisibility(View.GONE);
            }
            if ("".equals(clubInfo2.memberType)) {
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
            } else if ("".equals(clubInfo2.memberType)) {
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
            } else {
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
            }
            if ("".equals(clubInfo2.isValid)) {
                textView4.setActivated(true);
                view2.setVisibility(View.GONE);
            } else {
                textView4.setActivated(false);
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView imageView3 = holder.categoryIcon;
            // A category id without a matching drawable (identifier 0) shows no icon.
            int iconId = this.context.getResources().getIdentifier("club_cate_icon_" + clubInfo2.categoryId, "drawable", this.context.getPackageName());
            imageView3.setBackground(iconId != 0 ? this.context.getDrawable(iconId) : null);
            if (clubInfo2.cellSize > 1) {
                textView2.setText(TextJoiner.wrap(clubInfo2.memberCount, "(", ")"));
            } else {
                textView2.setText("" + clubInfo2.memberCount);
            }
            textView2.setTypeface(FontManager.getMedium(this.context));
            textView.setText(clubInfo2.distance);
            textView.setTypeface(FontManager.getMedium(this.context));
            if ("".equalsIgnoreCase(clubInfo2.isPremium)) {
                imageView2.setVisibility(View.VISIBLE);
            } else {
                imageView2.setVisibility(View.GONE);
            }
        }
        imageView.setOnClickListener(new ClubClickListener(this, clubInfo2, (byte) 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        this.context = context;
        View inflate2;
        if (i == 1) {
            inflate2 = LayoutInflater.from(context).inflate(R.layout.refresh_row, viewGroup, false);
        } else {
            if (i == 2) {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.club_grid_row_event_header, viewGroup, false);
                ClubHeaderViewHolder headerHolder = new ClubHeaderViewHolder(inflate);
                headerHolder.container = (RelativeLayout) inflate.findViewById(R.id.rl_con2);
                headerHolder.textView = (TextView) inflate.findViewById(R.id.tv_text);
                headerHolder.titleView = (TextView) inflate.findViewById(R.id.tv_title);
                return headerHolder;
            }
            inflate2 = i == 3 ? LayoutInflater.from(this.context).inflate(R.layout.club_grid_row_event, viewGroup, false) : this.mode == 5 ? LayoutInflater.from(this.context).inflate(R.layout.club_my_grid_row, viewGroup, false) : LayoutInflater.from(this.context).inflate(R.layout.club_grid_row, viewGroup, false);
        }
        ClubViewHolder holder = new ClubViewHolder(inflate2);
        holder.imageView = (ImageView) inflate2.findViewById(R.id.grid_item_image);
        holder.titleView = (TextView) inflate2.findViewById(R.id.tv_title);
        holder.groupCountView = (TextView) inflate2.findViewById(R.id.tv_group_count);
        holder.distanceView = (TextView) inflate2.findViewById(R.id.tv_distance_count);
        holder.numberView = (TextView) inflate2.findViewById(R.id.tv_num);
        holder.memberLayout = (LinearLayout) inflate2.findViewById(R.id.ll_con_c);
        holder.leaderLayout = (RelativeLayout) inflate2.findViewById(R.id.rl_leader);
        holder.helperLayout = (RelativeLayout) inflate2.findViewById(R.id.rl_helper);
        holder.container = (RelativeLayout) inflate2.findViewById(R.id.rl_con);
        holder.categoryIcon = (ImageView) inflate2.findViewById(R.id.iv_club_category);
        holder.premiumIcon = (ImageView) inflate2.findViewById(R.id.iv_icon_premium);
        holder.activatedView = inflate2.findViewById(R.id.v_activated);
        return holder;
    }
}
