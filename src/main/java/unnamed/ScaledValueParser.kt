package unnamed

/** Reads a value from JSON, scaled by scale. */
interface ScaledValueParser {
    fun parse(reader: JsonSource, scale: Float): Any
}
