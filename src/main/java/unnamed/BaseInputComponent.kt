/*
 * Turns pointer events and the U and x0 callbacks into applyTransaction calls, with pendingStart
 * making the follow-up act once per start. An event whose d is 4 sets the flag and, unless qra.u
 * clears the BooleanRef, applies an ancestor's transaction or its own. An event whose d is 5, U
 * and x0 all consume the flag; when n holds, they hand off to an ancestor's applyParentTransaction
 * or pass null here.
 */
package unnamed

import kotlin.jvm.internal.Ref

public abstract class BaseInputComponent : xx4(), e28, zy5, d81 {
    @JvmField
    public var transaction: tg? = null

    @JvmField
    public var pendingStart: Boolean = false

    public fun applyParentTransaction() {
        val ancestorRef = Ref.ObjectRef<BaseInputComponent>()
        qra.s(this, se3(ancestorRef))
        val ancestor: BaseInputComponent? = ancestorRef.element
        // Uses its own transaction when ancestorRef stays empty or when the ancestor's transaction
        // is null.
        val obtainTransaction: tg? = ancestor?.transaction ?: transaction
        applyTransaction(obtainTransaction)
    }

    public fun checkAndApplyTransition() {
        val should = Ref.BooleanRef()
        should.element = true
        qra.u(this, re3(should))
        if (should.element) {
            applyParentTransaction()
        }
    }

    public fun handleDeferredTransition() {
        if (pendingStart) {
            // Cleared first, so a second call (for example U followed by x0) finds the flag false
            // and does nothing.
            pendingStart = false
            if (n) {
                val ancestorRef = Ref.ObjectRef<BaseInputComponent>()
                qra.s(this, qe3(ancestorRef))
                val ancestor: BaseInputComponent? = ancestorRef.element
                if (ancestor != null) {
                    ancestor.applyParentTransaction()
                    return
                }
                applyTransaction(null)
            }
        }
    }

    final override fun O(): Long {
        return yja.q
    }

    final override fun U() {
        handleDeferredTransition()
    }

    final override fun p(pointerEvent: qy5, pass: ry5, bounds: Long) {
        if (pass == ry5.Main) {
            val changes = pointerEvent.a
            val size: Int = changes.size
            var index: Int = 0
            while (index < size) {
                val type: Int = (changes[index] as wy5).i
                // Changes whose i is 3 or 4 are skipped. The first other change decides the
                // outcome and the method then returns, so d is acted on at most once per event.
                if ((type == 3) || (type == 4)) {
                    index += 1
                    continue
                }
                when (pointerEvent.d) {
                    4 -> {
                        pendingStart = true
                        checkAndApplyTransition()
                    }
                    5 -> {
                        handleDeferredTransition()
                    }
                }
                return
            }
        }
    }

    final override fun x0() {
        handleDeferredTransition()
    }

    public abstract fun applyTransaction(transaction: uy5?)
}
