package unnamed

import sun.misc.Unsafe

/** The JVM's Unsafe, for atomic updates of a field by its offset. */
object UnsafeHolder {
    @JvmField
    val unsafe: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as Unsafe
    }
}
