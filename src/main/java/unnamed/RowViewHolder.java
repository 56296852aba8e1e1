/*
 * Holds a row view for a RecyclerView adapter and adds nothing to the base ViewHolder.
 */
package unnamed;

import android.view.View;

public final class RowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RowViewHolder(View view) {
        super(view);
    }
}
