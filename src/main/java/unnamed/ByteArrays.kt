package unnamed

/** Byte array helpers. */
object ByteArrays {
    /** Whether [array] begins with the bytes of [prefix]. */
    @JvmStatic
    fun startsWith(prefix: ByteArray, array: ByteArray): Boolean {
        if (array.size < prefix.size) {
            return false
        }
        for (i in prefix.indices) {
            if (array[i] != prefix[i]) {
                return false
            }
        }
        return true
    }
}
