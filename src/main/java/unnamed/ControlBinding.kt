package unnamed

import android.view.View

/** A control and its lock view, with the [callback] a completed press runs. */
class ControlBinding(@JvmField val view: View, @JvmField val lock: View) {
    @JvmField
    var callback: () -> Unit = {}
}
