/*
 * Shows a list of ChannelInfo entries, each row in one of three looks: in use (check mark on
 * purple), available (a "use" label on white) or unavailable (a "none" label in grey). setData
 * swaps in the list and a single click listener and redraws everything. Each row's container
 * carries its ChannelInfo as its view tag, so the shared listener can read which entry was tapped
 * from the clicked view. mContext is captured when rows are created and is then used during
 * binding for fonts and colors.
 */
package emotion.onekm.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.store.ChannelInfo;
import emotion.onekm.utils.FontManager;

import java.util.ArrayList;

public class ChannelListRecyclerViewAdapter extends RecyclerView.Adapter<ChannelListRecyclerViewAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 and nothing is drawn before setData is called.
     */
    ArrayList<ChannelInfo> lensList = new ArrayList<>();
    /**
     * Filled in onCreateViewHolder, which RecyclerView always calls before a holder is bound, so
     * onBindViewHolder can rely on it.
     */
    Context mContext;
    View.OnClickListener selectListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_use;

        ImageView iv_check;
        ImageView iv_line;
        ImageView iv_line_match;
        RelativeLayout rl_con;

        public ViewHolder(@NonNull View v) {
            super(v);

            tv_name = v.findViewById(R.id.tv_name);
            tv_use = v.findViewById(R.id.tv_use);

            iv_check = v.findViewById(R.id.iv_check);
            iv_line = v.findViewById(R.id.iv_line);
            iv_line_match = v.findViewById(R.id.iv_line_match);

            rl_con = v.findViewById(R.id.lens_item_con);
        }
    }


    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list
     * only appear after the adapter is notified again.
     */
    public void setData(ArrayList<ChannelInfo> lensList, View.OnClickListener selectListener) {
        this.lensList = lensList;
        this.selectListener = selectListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lens_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps whatever it
        // showed before.
        ChannelInfo data = lensList.get(position);
        if(data == null)
            return;

        holder.tv_name.setText(data.lensItemName.replace("Talk Primium", "Talk"));
        holder.tv_name.setTypeface(FontManager.getMedium(mContext));

        // isUse "Y" wins over isAvailable; any value other than exactly "Y" counts as not in use
        // or not available.
        if(data.isUse.equals("Y")) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_use.setVisibility(View.GONE);
            holder.rl_con.setBackgroundResource(R.color.lens_dialog_purple);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.iv_check.setVisibility(View.GONE);
            holder.tv_use.setVisibility(View.VISIBLE);

            if(data.isAvailable.equals("Y")) {
                holder.tv_use.setText(R.string.channel_lens_use);
                holder.rl_con.setBackgroundResource(R.color.white);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.lens_dialog_purple));
                holder.tv_use.setTextColor(mContext.getResources().getColor(R.color.lens_dialog_purple));
            } else {
                holder.tv_use.setText(R.string.channel_lens_none);
                holder.rl_con.setBackgroundResource(R.color.lens_dialog_no);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.lens_dialog_no_title));
                holder.tv_use.setTextColor(mContext.getResources().getColor(R.color.lens_dialog_no_use));
            }
        }

        // Only the last row hides its divider; with 3 entries, position 2 has no line and
        // positions 0 and 1 do.
        if(position == (lensList.size() - 1)) {
            holder.iv_line.setVisibility(View.GONE);
        } else {
            holder.iv_line.setVisibility(View.VISIBLE);
        }



        // The tag lets the listener recover the entry with v.getTag(); the listener is re-attached
        // on every bind because holders are recycled.
        holder.rl_con.setTag(data);
        holder.rl_con.setOnClickListener(selectListener);
    }

    @Override
    public int getItemCount() {
        return lensList.size();
    }
}
