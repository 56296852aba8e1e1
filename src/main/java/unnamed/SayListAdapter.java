/*
 * Shows a paged list of says in a RecyclerView with two view types: a say row for each entry of
 * listInfo, then one trailing loading row. The loading row appears only while showFooter is set
 * and at least one say exists. Owners replace listInfo or flip showFooter and then call
 * notifyDataSetChanged, because the adapter reads both on every count and bind. Each say row
 * passes its say id to the shared clickListener through the tag of its clickable area.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayListInfo;
import emotion.onekm.utils.DateTimeUtils;

import java.util.ArrayList;

/**
 * UserSayListActivity's list: one say_list_row per say of listInfo, then, while showFooter is on,
 * a refresh_row while the next page loads. A tap on a say goes to clickListener with the say id as
 * the row's tag. placeholders is the activity's shared set of empty pages.
 */
public final class SayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every instance and screen sees the same list.
     */
    public static ArrayList<SayListInfo> placeholders;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public boolean showFooter;
    /**
     * Shared by all say rows; it tells says apart only by the view's tag.
     */
    public View.OnClickListener clickListener;
    public SayListInfo listInfo;

    /**
     * A null page or a null list counts as 0 says, so counting and typing work before the first
     * page arrives.
     */
    private int sayCount() {
        return listInfo == null || listInfo.getList() == null ? 0 : listInfo.getList().size();
    }

    @Override
    public int getItemCount() {
        // No footer row under an empty list.
        int count = sayCount();
        // For example, 20 says with showFooter set give 21 rows, with the footer at position 20. 0
        // says give 0 rows either way.
        return count > 0 && showFooter ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the say count is the footer; with the count above, that is only
        // the last position.
        return position < sayCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ITEM ? R.layout.say_list_row : R.layout.refresh_row;
        // A plain anonymous holder keeps no view references, so each bind looks its views up
        // again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is a static spinner with no data.
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        // The list's entries are cast to SayInfo; position is below the say count here.
        SayInfo say = (SayInfo) listInfo.getList().get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_message)).setText(say.message);
        ((TextView) row.findViewById(R.id.tv_name)).setText(say.userName);
        ((TextView) row.findViewById(R.id.tv_time)).setText(DateTimeUtils.getComparisonTime(say.registDate, 1));
        ((TextView) row.findViewById(R.id.tv_comment)).setText(String.format("%d", say.commentCount));
        ((TextView) row.findViewById(R.id.tv_like)).setText(String.format("%d", say.like));
        Glide.with(row.getContext()).load(say.userImagePath).into((ImageView) row.findViewById(R.id.iv_user_photo));
        row.findViewById(R.id.vip_icon_view).setVisibility(say.isVipUser ? View.VISIBLE : View.GONE);
        View sayItem = row.findViewById(R.id.say_item_con);
        // The say id tag is what the click listener reads to open the say.
        sayItem.setTag(say.sayId);
        sayItem.setOnClickListener(clickListener);
        RelativeLayout photoLayout = (RelativeLayout) row.findViewById(R.id.rl_photo_con);
        ImageView photo = (ImageView) row.findViewById(R.id.iv_photo);
        TextView photoCount = (TextView) row.findViewById(R.id.tv_photo_count);
        ImageView photoIcon = (ImageView) row.findViewById(R.id.iv_icon_photo);
        // Recycled rows can carry the previous say's photo views, so all three are reset before
        // the media check.
        photoLayout.setVisibility(View.GONE);
        photoCount.setVisibility(View.INVISIBLE);
        photoIcon.setVisibility(View.INVISIBLE);
        // A photo say shows its first photo and, past one, the count; video and voice their
        // thumbnails.
        if (TextUtils.isEmpty(say.mediaUrl)) {
            if (!TextUtils.isEmpty(say.photoSmallPath)) {
                photoLayout.setVisibility(View.VISIBLE);
                Glide.with(row.getContext()).load(say.photoSmallPath).into(photo);
                // For example, photoCount 3 shows the first photo plus the icon and "3";
                // photoCount 1 shows only the photo.
                if (say.photoCount > 1) {
                    photoIcon.setVisibility(View.VISIBLE);
                    photoCount.setVisibility(View.VISIBLE);
                    photoCount.setText(String.format("%d", say.photoCount));
                }
            }
        } else if ("SI".equals(say.mediaCategory)) {
            photoLayout.setVisibility(View.VISIBLE);
            Glide.with(row.getContext()).load(R.drawable.thumbnail_android_video_default).into(photo);
        } else if ("SO".equals(say.mediaCategory)) {
            photoLayout.setVisibility(View.VISIBLE);
            Glide.with(row.getContext()).load(R.drawable.thumbnail_android_voice_default).into(photo);
        }
    }
}
