package unnamed

/**
 * A Galois field GF(size) built from a primitive polynomial. expTable[i] is the generator to the
 * power i and logTable its inverse; generatorBaseOne says whether generator polynomials start at
 * the generator to the power 1 rather than 0.
 */
class GaloisField(primitive: Int, @JvmField val size: Int, @JvmField val generatorBaseOne: Boolean) {
    @JvmField
    val expTable: IntArray = IntArray(size)

    @JvmField
    val logTable: IntArray = IntArray(size)

    @JvmField
    val zero: GaloisPoly

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x *= 2
            if (x >= size) {
                x = x xor primitive
                x = x and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        zero = GaloisPoly(this, intArrayOf(0))
    }

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) {
            return 0
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }
}
