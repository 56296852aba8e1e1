/*
 * Gives a view holder's item view a debounced click listener that reports the holder's binding
 * adapter position.
 */
package co.vellezo.offerwall.ui.common.ext

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener

internal fun RecyclerView.ViewHolder.setOnAOItemViewDebounceClickListener(onAction: (position: Int) -> Unit) {
    itemView.setOnAODebounceClickListener {
        // The position is read at click time rather than bind time, so it follows later moves.
        onAction.invoke(bindingAdapterPosition)
    }
}
