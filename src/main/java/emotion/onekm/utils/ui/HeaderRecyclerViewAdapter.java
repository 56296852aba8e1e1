/*
 * Lays a header row, the basic items and a footer row out as one position range. Item count, view
 * type and binding all subtract the header from the position the same way, so each subclass sees
 * positions counted from 0 within its own part.
 */
package emotion.onekm.utils.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter with an optional header row before the items and an optional footer row
 * after them. Subclasses give the items ("basic" rows, numbered from 0) and say whether a header
 * and a footer are shown; the positions handed to them are counted within their own part.
 */
public abstract class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header and footer types sit at the bottom of the int range so they do not clash with
     * subclass types. getBasicItemType must never return either value.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public abstract boolean useHeader();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderView(RecyclerView.ViewHolder holder, int position);

    public abstract boolean useFooter();

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindFooterView(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    public abstract int getBasicItemCount();

    public abstract int getBasicItemType(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, with a header, 5 items and a footer, position 0 binds the header, 1–5 bind
        // items 0–4, and 6 binds footer position 0.
        int header = useHeader() ? 1 : 0;
        if (position < header) {
            onBindHeaderView(holder, position);
        } else if (position - header < getBasicItemCount()) {
            onBindBasicItemView(holder, position - header);
        } else {
            onBindFooterView(holder, position - header - getBasicItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // useHeader and useFooter must answer the same way here as in binding and typing, or
        // positions shift between calls.
        return (useHeader() ? 1 : 0) + getBasicItemCount() + (useFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int header = useHeader() ? 1 : 0;
        if (position < header) {
            return TYPE_HEADER;
        }
        if (position - header < getBasicItemCount()) {
            return getBasicItemType(position - header);
        }
        return TYPE_FOOTER;
    }
}
