/*
 * Returns the smaller of two Numbers after truncating each to Int; MIN shares one instance.
 */
package unnamed

class IntMinFunction : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any {
        return minOf((a as Number).toInt(), (b as Number).toInt())
    }

    companion object {
        @JvmField
        val MIN = IntMinFunction()
    }
}
