/*
 * RecyclerView holder that only wraps its item view and adds no fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {

    public ItemViewHolder2(View itemView) {

        super(itemView);
    }
}
