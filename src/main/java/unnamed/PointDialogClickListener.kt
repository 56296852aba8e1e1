package unnamed

import android.view.View

import androidx.fragment.app.DialogFragment

/**
 * A sheet's own buttons, by kind: 0 (close) dismisses it; 1 (the reward row) dismisses it and
 * finishes the host activity, and does nothing while the sheet has no activity.
 */
class PointDialogClickListener(private val dialog: DialogFragment, private val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind.toInt()) {
            0 -> dialog.dismiss()
            1 -> dialog.activity?.let {
                dialog.dismiss()
                it.finish()
            }
            else -> throw IllegalArgumentException("PointDialogClickListener kind $kind")
        }
    }
}
