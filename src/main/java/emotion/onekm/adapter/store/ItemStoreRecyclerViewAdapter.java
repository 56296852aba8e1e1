/*
 * Shows the item store as one flat list built from groups of items. setItemData flattens the
 * groups, marks the first item of each group as a section start and records its category in
 * mTitleMap under its flat position. Items of type 2 become a header row showing the mPoint text
 * with buttons that open the buy-points and reward screens. Every other row gets its icon and
 * description from its numeric key, plus a price button, remaining-time label, in-use label or
 * arrow. Taps on a row go to the item listener and taps on its buy button go to the point
 * listener, with the Item as the view tag. Neither setter notifies the adapter, so the caller must
 * refresh the list after calling them.
 */
package emotion.onekm.adapter.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotor.utility.MaString;

import emotion.onekm.R;
import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.ItemGroup;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.reward.RewardPointActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemStoreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for items of type 2, the point header; every other item uses ITEM.
     */
    private static final int POINT = 0;
    private static final int ITEM = 1;

    /**
     * Flattened items from all groups; each index equals the adapter position.
     */
    private ArrayList<Item> mItemList = new ArrayList<>();
    /**
     * Maps the flat position of a group's first item to that group's categoryId; it is only read
     * for rows whose type is 1.
     */
    private HashMap<Integer, Integer> mTitleMap = new HashMap<>();
    /**
     * Text shown in the header row; stays empty until setPoint is called.
     */
    private String mPoint = "";
    private View.OnClickListener mItemClickListener;
    private View.OnClickListener mPointClickListener;
    /**
     * Captured in onCreateViewHolder; the header's click handlers cast it to Activity, so the list
     * must be created inside an Activity.
     */
    private Context mContext;

    /**
     * Holder for the point header row: the point text plus the buy and free-points buttons.
     */
    public class ViewHolderToday extends RecyclerView.ViewHolder {
        TextView tv_point;
        RelativeLayout rl_buy;
        RelativeLayout rl_free;

        public ViewHolderToday(View view) {
            super(view);

            tv_point = view.findViewById(R.id.point);
            rl_buy = view.findViewById(R.id.rl_buy);
            rl_free = view.findViewById(R.id.rl_free);
        }
    }

    /**
     * Holder for an ordinary item row, including the optional section title block mGroupLayout.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        private RelativeLayout mGroupLayout;
        private TextView tv_group;
        private TextView tv_title;
        private TextView tv_description;
        private TextView mStatusTextView;
        private ImageView iv_icon;
        private Button btn_buy;
        private ImageView iv_line;
        private ImageView iv_ribbon;
        private RelativeLayout rl_con;
        private TextView tv_use;
        private ImageView iv_arrow;

        public ViewHolderItem(View view) {
            super(view);
            mGroupLayout = view.findViewById(R.id.groupLayout);
            tv_group = view.findViewById(R.id.tv_group);
            tv_title = view.findViewById(R.id.tv_title);
            tv_description = view.findViewById(R.id.tv_description);
            mStatusTextView = view.findViewById(R.id.statusTextView);
            iv_icon = view.findViewById(R.id.iv_icon);
            btn_buy = view.findViewById(R.id.btn_buy);
            iv_line = view.findViewById(R.id.iv_line);
            iv_ribbon = view.findViewById(R.id.iv_ribbon);
            rl_con = view.findViewById(R.id.rl_item_con);
            tv_use = view.findViewById(R.id.tv_use);
            iv_arrow = view.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * itemClickListener receives taps on a whole row and pointClickListener receives taps on the
     * buy button; both get the Item through the view's tag.
     */
    public ItemStoreRecyclerViewAdapter(View.OnClickListener itemClickListener, View.OnClickListener pointClickListener) {
        mItemClickListener = itemClickListener;
        mPointClickListener = pointClickListener;
    }

    /**
     * Worked example: groups A (2 items) and B (3 items) give flat positions 0 to 4, with A's
     * first item at 0 and B's at 2, so mTitleMap becomes {0: A.categoryId, 2: B.categoryId}. Those
     * first items get their type changed to 1 in place.
     */
    public void setItemData(ArrayList<ItemGroup> list) {
        mItemList.clear();
        mTitleMap.clear();

        int index = 0;
        for(int i = 0; i < list.size(); i++) {
            ItemGroup itemGroup = list.get(i);
            for(int j = 0; j < itemGroup.size(); j++) {
                Item item = itemGroup.get(j);
                // the first item of each group (except the point header, type 2) carries the group title
                if(j == 0 && item.type != 2) {
                    // This overwrites the Item's own type, which onBindViewHolder later reads to
                    // decide whether to show a section title.
                    item.type = 1;
                    mTitleMap.put(index, itemGroup.categoryId);
                }
                mItemList.add(item);
                // index advances for every item added, so it always matches the item's position in
                // mItemList.
                ++index;
            }
        }
    }

    /**
     * Only stores the text; the header shows it at its next bind.
     */
    public void setPoint(String point) {
        mPoint = point;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // getItemViewType only ever returns POINT or ITEM, so the exception branch is reached only
        // for other view types.
        if(viewType == POINT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_point, parent, false);
            return new ViewHolderToday(view);
        } else if(viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_item, parent, false);
            return new ViewHolderItem(view);
        } else {
            throw new RuntimeException("Could not inflate layout");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item data = mItemList.get(position);
        if(data == null)
            return;

        // The branch follows the holder's class, which onCreateViewHolder chose from the view
        // type, rather than reading data.type again.
        if(holder instanceof ViewHolderToday) {
            ViewHolderToday viewHolder = (ViewHolderToday) holder;
            viewHolder.tv_point.setText(mPoint);

            // Opens the buy-points screen with a "prefix_name" extra of "Store", sliding it in
            // from the right.
            viewHolder.rl_buy.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, BuyPointsActivity.class);
                intent.putExtra("prefix_name", "Store");
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            });
            viewHolder.rl_free.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, RewardPointActivity.class));
                ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            });
        } else if(holder instanceof ViewHolderItem) {
            // Only section-start rows show the title block; the title text comes from the category
            // recorded for this position. Category 1 hides the block, and category ids not listed
            // leave it visible with whatever text the view already had.
            if(data.type == 1) {
                ViewHolderItem viewHolderItem = (ViewHolderItem)holder;
                viewHolderItem.mGroupLayout.setVisibility(View.VISIBLE);
                // group title by category id
                switch (mTitleMap.get(position)) {
                    case 2:
                        viewHolderItem.tv_group.setText(R.string.item_store_section_channel);
                        break;
                    case 7:
                        viewHolderItem.tv_group.setText(R.string.item_store_section_chat);
                        break;
                    case 8:
                        viewHolderItem.tv_group.setText(R.string.item_store_section_club);
                        break;
                    case 6:
                        viewHolderItem.tv_group.setText(R.string.id_20210903005);
                        break;

                    case 1:
                        viewHolderItem.mGroupLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                ((ViewHolderItem)holder).mGroupLayout.setVisibility(View.GONE);
            }

            // The arrow and divider are reset on every bind because holders are recycled; some
            // keys below hide the divider again.
            ViewHolderItem viewHolderItem = (ViewHolderItem)holder;
            viewHolderItem.tv_title.setText(data.name);
            viewHolderItem.tv_description.setText(data.info);
            viewHolderItem.iv_arrow.setVisibility(View.GONE);
            viewHolderItem.iv_line.setVisibility(View.VISIBLE);

            // icon and description by item key
            switch (Integer.parseInt(data.key)) {
                case 268435457:
                    // Only these two keys force the whole row visible; other cases leave rl_con's
                    // visibility unchanged.
                    viewHolderItem.rl_con.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_today);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_today);
                    viewHolderItem.iv_line.setVisibility(View.GONE);
                    break;
                case 536871176:
                    viewHolderItem.rl_con.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_club_today);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_club_today);
                    viewHolderItem.iv_line.setVisibility(View.GONE);
                    break;
                case 536870913:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_favorite);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_favor);
                    break;
                case 536870914:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_visitor);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_visitor);
                    break;
                case 536871170:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_visitor);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_visitor_30);
                    break;
                case 536871201:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_talk);
                    // The percentage is passed as a format argument wrapped in bold colored HTML.
                    // Newlines become <br /> because Html.fromHtml would otherwise fold them into
                    // spaces.
                    String descList100 = mContext.getString(R.string.item_list_description_chat_100_list, MaString.getHtmlBoldString("33%", "8b6ede"));
                    viewHolderItem.tv_description.setText(Html.fromHtml(descList100.replace("\n", "<br />")));
                    viewHolderItem.iv_line.setVisibility(View.GONE);
                    break;
                case 536871302:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_talk);
                    String descList10 = mContext.getString(R.string.item_list_description_chat_10_list, MaString.getHtmlBoldString("10%", "8b6ede"));
                    viewHolderItem.tv_description.setText(Html.fromHtml(descList10.replace("\n", "<br />")));
                    break;
                case 536871190:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_add_club);
                    viewHolderItem.tv_description.setText(R.string.icon_item_add_club_list);
                    viewHolderItem.iv_line.setVisibility(View.GONE);
                    break;
                case 536870931:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_talk_premium);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_talk_preminum_7);
                    break;
                case 536870930:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_talk_premium);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_talk_preminum);
                    break;

                case 536871305:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_visitor);
                    viewHolderItem.tv_description.setText(R.string.item_list_description_subs_visitor_30);
                    break;
                case 536871309:
                case 536871310:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_add_club);
                    viewHolderItem.tv_description.setText(R.string.you_can_organize_a_1km_club_as_the_leader);
                    break;
                case 536871207:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_item_vip);
                    viewHolderItem.tv_description.setText(R.string.id_20210903004);
                    break;
                case 536870932:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_teleport);
                    viewHolderItem.tv_description.setText(R.string.teleport_7_days_sub_title);
                    break;
                case 536870933:
                    viewHolderItem.iv_icon.setBackgroundResource(R.drawable.icon_teleport);
                    viewHolderItem.tv_description.setText(R.string.teleport_30_days_sub_title);
                    viewHolderItem.iv_line.setVisibility(View.GONE);
            }
            
            // The ribbon appears for any non-empty ribbon string; null and "" both hide it.
            if(data.ribbon == null || data.ribbon.length() == 0) {
                viewHolderItem.iv_ribbon.setVisibility(View.GONE);
            } else {
                viewHolderItem.iv_ribbon.setVisibility(View.VISIBLE);
            }
            // Status text and description padding are reset before the branches below, since only
            // some of them change them.
            viewHolderItem.mStatusTextView.setVisibility(View.GONE);
            viewHolderItem.tv_description.setPadding(0, 0, 0, 0);

            // These two keys show an arrow instead of a buy button. The right padding of dip_32
            // keeps the description text clear of the arrow.
            if(Integer.parseInt(data.key) == 268435457 || Integer.parseInt(data.key) == 536871176) {
                viewHolderItem.btn_buy.setVisibility(View.GONE);
                viewHolderItem.iv_arrow.setVisibility(View.VISIBLE);
                viewHolderItem.tv_use.setVisibility(View.GONE);
                viewHolderItem.tv_description.setPadding(0, 0, (int)mContext.getResources().getDimension(R.dimen.dip_32), 0);
            } else {
                // Subscription keys always show the buy button: it reads as subscribing when isUse
                // is 1, otherwise it shows the fixed price text.
                if(Integer.parseInt(data.key) == 536871305) {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.GONE);

                    if(data.isUse == 1) {
                        viewHolderItem.btn_buy.setText(R.string.item_store_visitor_subscribing); // 구독중일때 표시
                    } else {
                        viewHolderItem.btn_buy.setText("￦9,800");
                    }
                } else if(Integer.parseInt(data.key) == 536871309) {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.GONE);

                    if(data.isUse == 1) {
                        viewHolderItem.btn_buy.setText(R.string.item_store_visitor_subscribing); // 구독중일때 표시
                    } else {
                        viewHolderItem.btn_buy.setText("￦13,200");
                    }
                }  else if(Integer.parseInt(data.key) == 536871310) {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.GONE);

                    if(data.isUse == 1) {
                        viewHolderItem.btn_buy.setText(R.string.item_store_visitor_subscribing); // 구독중일때 표시
                    } else {
                        viewHolderItem.btn_buy.setText("￦132,000");
                    }
                } else if(Integer.parseInt(data.key) == 536871305) {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.GONE);

                    if(data.isUse == 1) {
                        viewHolderItem.btn_buy.setText(R.string.item_store_visitor_subscribing); // 구독중일때 표시
                    } else {
                        viewHolderItem.btn_buy.setText("￦9,800");
                    }
                } else if(Integer.parseInt(data.key) == 536871207) {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.GONE);

                    if(data.isUse == 1) {
                        viewHolderItem.btn_buy.setText(R.string.item_store_visitor_subscribing); // 구독중일때 표시
                    } else {
                        viewHolderItem.btn_buy.setText("￦5,900");
                    }
                } else if(data.time != null) { // 아이템 사용여부 표시
                    viewHolderItem.btn_buy.setVisibility(View.GONE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.VISIBLE);
                    viewHolderItem.tv_use.setText(data.time);
                    viewHolderItem.tv_use.setTextColor(mContext.getResources().getColor(R.color.item_remain_time));
                } else if (data.statusMessage != null) {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.GONE);
                    viewHolderItem.mStatusTextView.setVisibility(View.VISIBLE);

                    viewHolderItem.mStatusTextView.setText(data.statusMessage);
                    // The button shows the price and "cm" on two lines, e.g. price 30 gives "30"
                    // over "cm".
                    viewHolderItem.btn_buy.setText(data.price + "\n" + "cm");
                } else if(data.price == 0) { // 사용중인 아이템
                    viewHolderItem.btn_buy.setVisibility(View.GONE);
                    viewHolderItem.iv_arrow.setVisibility(View.GONE);
                    viewHolderItem.tv_use.setVisibility(View.VISIBLE);
                    viewHolderItem.tv_use.setText(mContext.getResources().getString(R.string.channel_lens_use));
                    viewHolderItem.tv_use.setTextColor(mContext.getResources().getColor(R.color.say_text_purple));
                } else {
                    viewHolderItem.btn_buy.setVisibility(View.VISIBLE);
                    viewHolderItem.btn_buy.setText(data.price + "\n" + "cm");
                    viewHolderItem.tv_use.setVisibility(View.GONE);
                }
            }

            // Both listeners are wrapped in fresh lambdas on every bind, and each receives the
            // tapped view carrying this row's Item as its tag.
            viewHolderItem.rl_con.setTag(data);
            viewHolderItem.rl_con.setOnClickListener((v) -> {
                mItemClickListener.onClick(v);
            });

            viewHolderItem.btn_buy.setTag(data);
            viewHolderItem.btn_buy.setOnClickListener((v) -> {
                mPointClickListener.onClick(v);
            });
        }
    }

    /**
     * Only type 2 maps to POINT; any other type and a null entry both map to ITEM, and
     * onBindViewHolder then returns early for the null entry.
     */
    @Override
    public int getItemViewType(int position) {
        Item item = mItemList.get(position);
        if(mItemList != null && item != null) {
            if(item.type == 2) {
                return POINT;
            } else {
                return ITEM;
            }
        } else {
            return ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every flattened item, header rows included.
        return mItemList.size();
    }
}
