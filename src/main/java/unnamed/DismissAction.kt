package unnamed

/**
 * A dialog's "later" button: closing the dialog is all it does.
 */
class DismissAction(@JvmField val type: Int) : Function0<Unit> {
    override fun invoke() {}
}
