/*
 * Shows a list of ClubInfo entries in one of two layouts: mode 5 gives a numbered personal list
 * with membership badges, and any other mode gives a grid with category icon, member count,
 * distance and premium badge. getItemViewType picks a row type and onCreateViewHolder inflates the
 * matching layout, caching its child views in a holder. onBindViewHolder then fills those views
 * from the club at that position. The context is captured when a holder is created and reused when
 * binding, so binding depends on holder creation having run first. Clicks on headers and images go
 * to ClubClickListener, and a byte tells the two apart.
 */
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
    /**
     * Only compared against 5: 5 selects the numbered personal layout and every other value
     * selects the general grid.
     */
    public final byte mode;
    /**
     * Raw list of ClubInfo, read by position on every bind and type lookup, so any change to it
     * must be reflected in the adapter's item count.
     */
    public ArrayList clubs;
    /**
     * Stays null until the first onCreateViewHolder call; binding uses it for Glide, resources and
     * fonts.
     */
    public Context context;

    public ClubGridAdapter(ArrayList clubs, int mode) {
        this.mode = (byte) mode;
        this.clubs = clubs;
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
    public final int getItemViewType(int position) {
        if (this.mode != 5) {
            if (position >= this.clubs.size()) {
                return 1;
            }
            if ("".equalsIgnoreCase(((ClubInfo) this.clubs.get(position)).listType)) {
                return 2;
            }
            if ("".equalsIgnoreCase(((ClubInfo) this.clubs.get(position)).listType) && ((ClubInfo) this.clubs.get(position)).cellSize > 1) {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Exactly one of the two holders is non-null. The header branch uses only headerHolder and
        // the rest uses only holder, so type 2 must always be paired with a ClubHeaderViewHolder.
        ClubHeaderViewHolder headerHolder;
        ClubViewHolder holder;
        if (viewHolder instanceof ClubHeaderViewHolder) {
            headerHolder = (ClubHeaderViewHolder) viewHolder;
            holder = null;
        } else {
            holder = (ClubViewHolder) viewHolder;
            headerHolder = null;
        }
        if (getItemViewType(position) == 2) {
            ClubInfo clubInfo = (ClubInfo) this.clubs.get(position);
            headerHolder.textView.setText(clubInfo.title);
            headerHolder.textView.setTypeface(Typeface.DEFAULT_BOLD);
            headerHolder.titleView.setText(clubInfo.subTitle);
            View view = headerHolder.container;
            view.setVisibility(View.VISIBLE);
            // Header taps are sent to ClubClickListener with byte 0; image taps further down use
            // byte 1.
            view.setOnClickListener(new ClubClickListener(this, clubInfo, (byte) 0));
            return;
        }
        if (this.mode == 5) {
            // Positions 0 and 1 get the dip_32 top padding and every other position is reset to
            // zero. The reset matters because recycled holders would otherwise keep padding from
            // an earlier position.
            if (position != 0 && position != 1) {
                holder.container.setPadding(0, 0, 0, 0);
            } else {
                holder.container.setPadding(0, (int) this.context.getResources().getDimension(R.dimen.dip_32), 0, 0);
            }
        }
        if (this.mode != 5) {
            this.clubs.size();
        }
        // Stops positions with no club, such as the refresh row, before any club fields are read
        // or views are touched.
        if (this.clubs.size() <= position) {
            return;
        }
        ClubInfo club = (ClubInfo) this.clubs.get(position);
        // Wide cells load the full image and single cells load the thumbnail: a cellSize of 2 uses
        // imageUrl, and 1 uses imageThumbnailUrl.
        String imageUrl = club.cellSize > 1 ? club.imageUrl : club.imageThumbnailUrl;
        // All four corners are rounded with a radius of dip_3 converted to pixels; the request
        // only starts when into() is called below.
        RequestBuilder request = Glide.with(this.context).load(imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)));
        ImageView imageView = holder.imageView;
        TextView distanceView = holder.distanceView;
        TextView groupCountView = holder.groupCountView;
        View activatedView = holder.activatedView;
        View leaderLayout = holder.leaderLayout;
        ImageView premiumIcon = holder.premiumIcon;
        TextView numberView = holder.numberView;
        View helperLayout = holder.helperLayout;
        View memberLayout = holder.memberLayout;
        TextView titleView = holder.titleView;
        request.into(imageView);
        titleView.setText(club.name);
        // Reset to activated on every bind because holders are recycled; the mode 5 validity check
        // below may switch it off again.
        titleView.setActivated(true);
        if (this.mode == 5) {
            // Shows a 1-based rank, so position 0 displays "1" and position 9 displays "10".
            numberView.setText("" + (position + 1));
            numberView.setVisibility(View.VISIBLE);
            // The member layout and premium icon are hidden first, then the memberType checks
            // below decide the member layout again.
            memberLayout.setVisibility(View.GONE);
            premiumIcon.setVisibility(View.GONE);
            if ("".equals(club.memberType)) {
                memberLayout.setVisibility(View.GONE);
            } else if ("".equals(club.memberType)) {
                memberLayout.setVisibility(View.VISIBLE);
            } else {
                memberLayout.setVisibility(View.GONE);
            }
            if ("".equals(club.memberType)) {
                leaderLayout.setVisibility(View.VISIBLE);
                helperLayout.setVisibility(View.GONE);
            } else if ("".equals(club.memberType)) {
                leaderLayout.setVisibility(View.GONE);
                helperLayout.setVisibility(View.VISIBLE);
            } else {
                leaderLayout.setVisibility(View.GONE);
                helperLayout.setVisibility(View.GONE);
            }
            // A valid club keeps its title activated and hides the activatedView overlay; any
            // other isValid value dims the title and shows the overlay.
            if ("".equals(club.isValid)) {
                titleView.setActivated(true);
                activatedView.setVisibility(View.GONE);
            } else {
                titleView.setActivated(false);
                activatedView.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView categoryIcon = holder.categoryIcon;
            // A category id without a matching drawable (identifier 0) shows no icon.
            int iconId = this.context.getResources().getIdentifier("club_cate_icon_" + club.categoryId, "drawable", this.context.getPackageName());
            categoryIcon.setBackground(iconId != 0 ? this.context.getDrawable(iconId) : null);
            // Wide cells pass the count with "(" and ")" to TextJoiner.wrap, while single cells
            // show the bare count as text.
            if (club.cellSize > 1) {
                groupCountView.setText(TextJoiner.wrap(club.memberCount, "(", ")"));
            } else {
                groupCountView.setText("" + club.memberCount);
            }
            groupCountView.setTypeface(FontManager.getMedium(this.context));
            distanceView.setText(club.distance);
            distanceView.setTypeface(FontManager.getMedium(this.context));
            // Both branches set visibility, so a recycled holder never keeps the badge from a
            // previous club.
            if ("".equalsIgnoreCase(club.isPremium)) {
                premiumIcon.setVisibility(View.VISIBLE);
            } else {
                premiumIcon.setVisibility(View.GONE);
            }
        }
        imageView.setOnClickListener(new ClubClickListener(this, club, (byte) 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Stored for onBindViewHolder, which has no parent view to take a context from.
        this.context = context;
        View itemView;
        // The refresh row still goes through the shared lookups below; ids missing from that
        // layout leave fields null, and binding returns before it uses them.
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.refresh_row, viewGroup, false);
        } else {
            // Header rows get their own holder with just three views and return early, skipping
            // the club lookups.
            if (viewType == 2) {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.club_grid_row_event_header, viewGroup, false);
                ClubHeaderViewHolder headerHolder = new ClubHeaderViewHolder(inflate);
                headerHolder.container = (RelativeLayout) inflate.findViewById(R.id.rl_con2);
                headerHolder.textView = (TextView) inflate.findViewById(R.id.tv_text);
                headerHolder.titleView = (TextView) inflate.findViewById(R.id.tv_title);
                return headerHolder;
            }
            // Type 3 uses the event row layout; otherwise mode 5 picks the personal row layout and
            // any other mode the standard grid row.
            itemView = viewType == 3 ? LayoutInflater.from(this.context).inflate(R.layout.club_grid_row_event, viewGroup, false) : this.mode == 5 ? LayoutInflater.from(this.context).inflate(R.layout.club_my_grid_row, viewGroup, false) : LayoutInflater.from(this.context).inflate(R.layout.club_grid_row, viewGroup, false);
        }
        // Every non-header layout shares this holder, so fields whose id is absent from the
        // inflated layout stay null; numberView is only used in mode 5 and categoryIcon only
        // outside it.
        ClubViewHolder holder = new ClubViewHolder(itemView);
        holder.imageView = (ImageView) itemView.findViewById(R.id.grid_item_image);
        holder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
        holder.groupCountView = (TextView) itemView.findViewById(R.id.tv_group_count);
        holder.distanceView = (TextView) itemView.findViewById(R.id.tv_distance_count);
        holder.numberView = (TextView) itemView.findViewById(R.id.tv_num);
        holder.memberLayout = (LinearLayout) itemView.findViewById(R.id.ll_con_c);
        holder.leaderLayout = (RelativeLayout) itemView.findViewById(R.id.rl_leader);
        holder.helperLayout = (RelativeLayout) itemView.findViewById(R.id.rl_helper);
        holder.container = (RelativeLayout) itemView.findViewById(R.id.rl_con);
        holder.categoryIcon = (ImageView) itemView.findViewById(R.id.iv_club_category);
        holder.premiumIcon = (ImageView) itemView.findViewById(R.id.iv_icon_premium);
        holder.activatedView = itemView.findViewById(R.id.v_activated);
        return holder;
    }
}
