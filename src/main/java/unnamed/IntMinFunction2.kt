/*
 * Returns the smaller of two ints, so (3, -2) gives -2; MIN is a shared instance.
 */
package unnamed

import kotlin.math.min

class IntMinFunction2 : (Int, Int) -> Int {
    override fun invoke(p1: Int, p2: Int): Int {
        return min(p1, p2)
    }
    companion object {
        val MIN = IntMinFunction2()
    }
}
