package unnamed

/** Reading numbers from JSON. */
object JsonValues {
    @JvmStatic
    fun readFloat(reader: JsonSource): Float = reader.nextDouble().toFloat()
}
