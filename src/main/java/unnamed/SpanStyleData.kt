package unnamed

/**
 * How a run of text is drawn. Bit i of defaults leaves parameter i unset: the colour (0) and
 * background (11) become ColorValue.UNSPECIFIED, the font size (1) and letter spacing (7) an
 * unspecified text unit.
 */
class SpanStyleData(
    color: Long,
    fontSize: Long,
    @JvmField val fontWeight: FontWeightValue?,
    @JvmField val fontStyle: FontStyleValue?,
    @JvmField val fontSynthesis: FontSynthesisValue?,
    @JvmField val fontFamily: Any?,
    @JvmField val fontFeatureSettings: String?,
    letterSpacing: Long,
    @JvmField val baselineShift: BaselineShiftValue?,
    @JvmField val textGeometricTransform: TextGeometricTransformValue?,
    @JvmField val localeList: LocaleItemList?,
    background: Long,
    @JvmField val textDecoration: TextDecorationValue?,
    @JvmField val shadow: ShadowValue?,
    defaults: Int,
) {
    @JvmField
    val color: Long = if (defaults and 1 != 0) ColorValue.UNSPECIFIED else color

    @JvmField
    val fontSize: Long = if (defaults and 2 != 0) UNSPECIFIED_UNIT else fontSize

    @JvmField
    val letterSpacing: Long = if (defaults and 0x80 != 0) UNSPECIFIED_UNIT else letterSpacing

    @JvmField
    val background: Long = if (defaults and 0x800 != 0) ColorValue.UNSPECIFIED else background

    companion object {
        /** A text unit with no value (NaN, no type). */
        const val UNSPECIFIED_UNIT: Long = 0x7fc00000L
    }
}
