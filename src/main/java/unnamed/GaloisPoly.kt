package unnamed

/**
 * A polynomial over a Galois field. coefficients[0] is the highest-degree term; leading zeros are
 * dropped, so zero is the single coefficient 0.
 */
class GaloisPoly(@JvmField val field: GaloisField, coefficients: IntArray) {
    @JvmField
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        var firstNonZero = 0
        while (firstNonZero < coefficients.size - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++
        }
        this.coefficients = if (firstNonZero == 0) coefficients else coefficients.copyOfRange(firstNonZero, coefficients.size)
    }

    fun degree(): Int = coefficients.size - 1

    /**
     * Adding and subtracting are both XOR in a field of characteristic 2.
     */
    fun addOrSubtract(other: GaloisPoly): GaloisPoly {
        if (field != other.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (coefficients[0] == 0) {
            return other
        }
        if (other.coefficients[0] == 0) {
            return this
        }
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            val swap = smaller
            smaller = larger
            larger = swap
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        return GaloisPoly(field, sum)
    }
}
