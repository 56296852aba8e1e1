package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.adapter.common.PoliceRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The report screen's list as PoliceActivity names it: it is {@link PoliceRecyclerViewAdapter}, the
 * message field on top and the one attached photo below. items and photoUrls are both the
 * adapter's photo list; commentInput is the bound message field.
 */
public final class ReportAdapter extends PoliceRecyclerViewAdapter {
    public final byte kind;
    public final ArrayList<String> items = getPhotoListPath();
    public final ArrayList<String> photoUrls = items;
    public View commentInput;

    public ReportAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            commentInput = getMessageView();
        }
    }
}
