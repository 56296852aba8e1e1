package unnamed

import android.view.View

/**
 * Close click listener for the offerwall popup; the type selects weekly close or plain close.
 */
class PopupCloseClickListener(private val holder: AOPopupHolderViewImpl, private val type: Byte) : Function1<View, Unit> {

    override fun invoke(dummy: View) {
        // Type 0 means weekly close; every other value gives a plain close.
        when (type.toInt()) {
            0 -> {
                holder.viewModel.onWeeklyCloseClick()
            }
            else -> {
                holder.viewModel.onCloseClick()
            }
        }
    }
}
