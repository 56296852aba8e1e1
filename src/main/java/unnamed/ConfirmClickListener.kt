package unnamed

/**
 * A dialog's OK action that hands the press back to [owner]: kind 26 closes the screen that
 * [owner] serves.
 */
class ConfirmClickListener(@JvmField val owner: CallbackDelegate, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        ((owner.target) as? android.app.Activity)?.finish()
    }
}
