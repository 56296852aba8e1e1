package unnamed

import java.util.ArrayDeque

/** Released disk cache write locks kept for reuse (b), at most ten. */
class nhb(@JvmField val kind: Byte) {
    @JvmField
    val b: Any = ArrayDeque<oz1>()
}
