package unnamed

import java.util.Optional
import java.util.function.Function

/**
 * Instructions of TaggedWrapper's runner whose meaning no file of the first commit shows (the
 * program that uses them is not there): each one reports that it failed (tv9.zzv), which the
 * runner handles as any failed instruction.
 */
object aw9 {
    private val unknown = Function<vw9, Optional<tv9>> { Optional.of(tv9.zzv) }

    @JvmField
    val b = unknown

    @JvmField
    val c = unknown

    @JvmField
    val d = unknown

    @JvmField
    val e = unknown

    @JvmField
    val f = unknown

    @JvmField
    val g = unknown

    @JvmField
    val h = unknown

    @JvmField
    val i = unknown

    @JvmField
    val j = unknown

    @JvmField
    val k = unknown

    @JvmField
    val l = unknown

    @JvmField
    val m = unknown

    @JvmField
    val n = unknown

    @JvmField
    val o = unknown

    @JvmField
    val p = unknown

    @JvmField
    val q = unknown

    @JvmField
    val r = unknown

    @JvmField
    val s = unknown

    @JvmField
    val t = unknown

    @JvmField
    val u = unknown

    @JvmField
    val v = unknown
}
