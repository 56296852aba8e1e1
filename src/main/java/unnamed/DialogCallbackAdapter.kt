package unnamed

import android.app.Activity

/**
 * Runs when a dialog shown for a callback closes. Type 15: the club is not active, so its detail
 * screen (the callback's target) closes too.
 */
class DialogCallbackAdapter(private val owner: CallbackAdapter3, @JvmField val type: Byte) : Function0<Unit> {
    override fun invoke() {
        (owner.target as Activity).finish()
    }
}
