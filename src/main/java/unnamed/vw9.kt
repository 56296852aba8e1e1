package unnamed

import java.util.Optional

/**
 * The state of TaggedWrapper's byte-code runner (kind 15): its value registers, its call stack and
 * the reader over the program. a() is the fault left pending by the last instruction, if any.
 */
class vw9(@JvmField val a: ce8, @JvmField val c: vhd) {
    @JvmField
    val b = VmCallStack()

    @JvmField
    var pending: tv9? = null

    fun a(): Optional<tv9> {
        val fault = pending
        pending = null
        return Optional.ofNullable(fault)
    }
}
