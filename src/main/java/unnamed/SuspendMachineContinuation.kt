/*
 * Stores the progress of SuspendMachine.process between suspensions; each resume records the
 * result, sets the label's sign bit and re-enters process with this same continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that carries the state of SuspendMachine.process between suspensions.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class SuspendMachineContinuation : ContinuationImpl {
    @JvmField
    var state: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    val machine: SuspendMachine

    constructor(machine: SuspendMachine, continuation: ContinuationImpl?) : super(continuation) {
        this.machine = machine
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a re-entry, while the lower bits keep the label.
        this.label = this.label or Int.MIN_VALUE
        return machine.process(0, this)
    }
}
