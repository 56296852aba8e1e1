package unnamed

import java.text.NumberFormat

/**
 * Shows an observed value on a sheet dialog's binding, by kind: the user's point balance on the
 * chat refill sheet (7), the item sheet (8) and the point sheet (11). owner is the dialog.
 */
class BindingAction(private val binding: Any, private val owner: Any, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val points = NumberFormat.getInstance().format(value as Int)
        when (kind.toInt()) {
            7 -> (binding as ChatRefillBinding).pointTextView.text = points
            8 -> (binding as DialogBuyItemFav180Binding).pointTextView.text = points
            11 -> (binding as BuySubsClubBinding).pointTextview.text = points
            else -> throw IllegalArgumentException("BindingAction kind $kind")
        }
    }
}
