package unnamed

import android.util.SparseBooleanArray

/**
 * A set of int flags; keyAt gives the i-th flag set, in increasing order.
 */
class BitSetWrapper(@JvmField val flags: SparseBooleanArray) {
    fun keyAt(index: Int): Int = flags.keyAt(index)
}
