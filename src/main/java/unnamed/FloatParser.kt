package unnamed

/**
 * Reads one number of vector path data.
 */
object FloatParser {
    /**
     * Reads the number that starts at start, not reading past end. The result packs the index
     * where reading stopped in the high 32 bits and the float's raw bits in the low 32 bits; the
     * float is NaN when no number was there.
     */
    @JvmStatic
    fun nextFloat(start: Int, end: Int, s: String): Long {
        var index = start
        if (index < end && (s[index] == '-' || s[index] == '+')) {
            index++
        }
        var digits = false
        while (index < end && s[index].isDigit()) {
            index++
            digits = true
        }
        if (index < end && s[index] == '.') {
            index++
            while (index < end && s[index].isDigit()) {
                index++
                digits = true
            }
        }
        if (digits && index < end && (s[index] == 'e' || s[index] == 'E')) {
            var exponent = index + 1
            if (exponent < end && (s[exponent] == '-' || s[exponent] == '+')) {
                exponent++
            }
            if (exponent < end && s[exponent].isDigit()) {
                while (exponent < end && s[exponent].isDigit()) {
                    exponent++
                }
                index = exponent
            }
        }
        val value = if (digits) s.substring(start, index).toFloat() else Float.NaN
        val stop = if (digits) index else start
        return (stop.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
