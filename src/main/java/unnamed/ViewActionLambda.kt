/*
 * Deferred action chosen by kind. Kind 0 removes the attach listener first from the HostView and
 * drops the release entry second from that view's holder; any other kind calls navigateViewUrl on
 * the DialogHost's navigator with first and second.
 */
package unnamed

import android.view.KeyEvent

import kotlin.jvm.internal.Lambda

class ViewActionLambda(
    val kind: Byte,
    val target: KeyEvent.Callback,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0.toByte() -> {
                val target = target as HostView

                target.removeOnAttachStateChangeListener(first as AttachListener)

                CatchRunner.holderFor(target).entries.remove(second as ReleaseEntry)
            }

            else ->
                (target as DialogHost).navigator().navigateViewUrl(first as String, second as String)
        }
    }
}
