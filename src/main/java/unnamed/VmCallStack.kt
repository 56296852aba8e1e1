package unnamed

import java.util.ArrayDeque

/** The runner's call frames (vw9.b): g pushes a frame, m pops the newest one. */
class VmCallStack {
    /** One call: where it returns to, the register depth at the call, and its state. */
    class Frame(@JvmField val returnAt: Long, @JvmField val c: Long, @JvmField val depth: Int)

    @JvmField
    val b = ArrayDeque<Frame>()

    fun g(returnAt: Long, state: Long, depth: Int) {
        b.push(Frame(returnAt, state, depth))
    }

    fun m(): Frame {
        if (b.isEmpty()) throw nw9()
        return b.pop()
    }
}
