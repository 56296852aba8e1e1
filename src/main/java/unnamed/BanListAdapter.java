/*
 * Feeds a RecyclerView with banned-member rows taken from items, optionally followed by one footer
 * row. getItemCount adds the footer slot only when hasFooter is true, and getItemViewType marks
 * position items.size() as type 1. Binding that footer is what loads more data: it reaches
 * SettingBanListActivity through activityHolder, sets isLoadMore and calls loadBanList. Binding a
 * member row fills in the photo, name, age, gender icon and distance. It also wires three click
 * targets: the shared unbanClickListener and two per-row listeners that carry the bound item.
 */
package unnamed;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.setting.BanListInfo;
import emotion.onekm.ui.setting.activity.SettingBanListActivity;

import java.util.ArrayList;

// Adapter 정의
public final class BanListAdapter extends RecyclerView.Adapter {
    // Context
    public Context context;
    // 데이터
    public ArrayList items; // 아이템(차단 한 회원)
    /**
     * Used only when the footer binds. It must be a CallbackDispatcher whose target is a
     * SettingBanListActivity, or the casts there fail.
     */
    public ResponseListener activityHolder;
    /**
     * A null value counts as false, so no footer slot is added.
     */
    public Boolean hasFooter;
    // 클릭
    public View.OnClickListener unbanClickListener;

    @Override
    public int getItemViewType(int position) {
        // Index items.size() exists only when the footer is counted. For example, with 5 items and
        // a footer, position 5 gets type 1 and positions 0 to 4 get type 0.
        return position == items.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return hasFooter != null && hasFooter.booleanValue() ? items.size() + 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == items.size()) {
            // 목록의 끝에 도달하면 다음 목록을 불러온다
            if (activityHolder != null) {
                // isLoadMore is set before loadBanList so the activity treats the call as a
                // next-page request. The footer holder itself is never touched, so the method
                // returns right after.
                SettingBanListActivity activity = (SettingBanListActivity) ((CallbackDispatcher) activityHolder).target;
                activity.isLoadMore = true;
                activity.loadBanList();
            }
            return;
        }

        // 데이터 설정
        BanListInfo.BanInfo item = (BanListInfo.BanInfo) this.items.get(position);
        // A null entry returns before any view is changed.
        if (item == null) {
            return;
        }

        // 전에 차단 목록이 없다면, Separator(전체 선의 길이의 선) 가 나타나지 않도록 한다
        if (position == 0) {
            ((BanListViewHolder) holder).lineImage.setVisibility(View.GONE);
        } else {
            ((BanListViewHolder) holder).lineImage.setVisibility(View.VISIBLE);
        }

        // A null path starts no image request for this row. The corner radius comes from the dip_3
        // dimension and is applied to all four corners.
        if (item.userImagePath != null) {
            // 데이터(사진 주소)
            // Glide 적용
            com.bumptech.glide.Glide.with(context).load(item.userImagePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)))
                    .into(((BanListViewHolder) holder).userPhotoImage);
        }

        // 데이터(이름)
        ((BanListViewHolder) holder).nameText.setText(item.userName);
        // The age view is used again below, where the gender branch also sets its text colour.
        TextView textView = ((BanListViewHolder) holder).ageText;

        // 생일을 통해 나이 구하기
        if (item.birthday != null && !"".equals(item.birthday) && item.birthday.length() == 8) {
            // 생일을 나이로 전환한다
            textView.setText(("" + AppUtils.daysSince(item.birthday)).concat(""));
        } else {
            // 데이터(나이)
            CallbackHelper.setCountText(new StringBuilder(), item.age, "", textView);
        }

        // Only gender 1 takes the first drawable and the gender_female colour. Every other value,
        // including 0, gets the second drawable and gender_male.
        if (item.gender == 1) {
            ((BanListViewHolder) holder).genderIcon.setBackgroundResource(2131231575);
            ResourceUtils.setTextColor(context, R.color.gender_female, textView);
        } else {
            ((BanListViewHolder) holder).genderIcon.setBackgroundResource(2131231571);
            ResourceUtils.setTextColor(context, R.color.gender_male, textView);
        }
        // 데이터(거리)
        ((BanListViewHolder) holder).distanceText.setText(item.distanceStr);

        // 클릭
        // 차단 취소하기
        ((BanListViewHolder) holder).unbanLayout.setOnClickListener(unbanClickListener);
        // 사용자의 프로필 이미지
        ((BanListViewHolder) holder).userPhotoImage.setOnClickListener(new SwitchClickListener(this, item, (byte) 20));
        // 차단 목록에서 회원을 삭제하기
        ((BanListViewHolder) holder).clearButton.setOnClickListener(new ClearClickListener(this, item, position, (byte) 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on each creation and is later used by Glide and the
        // colour lookups during binding.
        this.context = parent.getContext();
        View view;

        // Type 0 is a member row; any other type, in practice the footer's 1, inflates
        // refresh_row.
        if (viewType == 0) {
            // Inflate
            view = CallbackHelper.inflate(parent, R.layout.ban_list_row, parent, false);
        } else {
            // Inflate
            view = LayoutInflater.from(context).inflate(R.layout.refresh_row, parent, false);
        }

        // The lookups run for both layouts, but only member rows read these fields, since footer
        // binding returns before using the holder.
        BanListViewHolder holder = new BanListViewHolder(view);
        // Holder
        holder.userPhotoImage = (ImageView) view.findViewById(R.id.iv_user_photo);// 사용자의 프로필 이미지
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);// 데이터(이름)
        holder.ageText = (TextView) view.findViewById(R.id.tv_age);// 데이터(나이)
        holder.genderIcon = (ImageView) view.findViewById(R.id.iv_gender);// 성별 아이콘
        holder.unbanLayout = (RelativeLayout) view.findViewById(R.id.xxx);// 클릭(차단 취소하기)
        holder.distanceText = (TextView) view.findViewById(R.id.tv_distance);// 데이터(거리)
        holder.lineImage = (ImageView) view.findViewById(R.id.iv_line);
        holder.clearButton = (Button) view.findViewById(R.id.btn_clear);// 클릭(차단 목록에서 회원을 삭제하기)

        return holder;
    }
}
