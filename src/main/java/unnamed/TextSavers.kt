/*
 * Each field pairs a ValueSaver with the function that turns a saved form back into a value.
 * Eleven delegate to ValueConverter kinds, the scalar ones cast an Int, Long or Float and wrap it
 * in its value class, and the list-shaped ones read fixed positions of a saved List. Composite
 * savers call simpler ones through their restore: linkItemSaver goes through linkStylesSaver and
 * then spanStyleSaver.
 */
package unnamed

/**
 * Restoring saved text styles and annotations. Lists and styles go through ValueConverter (kinds 0
 * to 11); single numbers become their value types; false or null in a saved list means unset.
 */
object TextSavers {
    /**
     * linkStylesSaver's restore casts its input to List, so a false or null entry has to stop here
     * rather than reach the saver.
     */
    private fun restoreOrNull(saver: ValueSaver, saved: Any?): Any? =
        if (saved == false || saved == null) null else saver.restore.invoke(saved)

    @JvmField
    val localeListSaver = ValueSaver(ValueConverter(0)::invoke)

    @JvmField
    val localeSaver = ValueSaver(ValueConverter(1)::invoke)

    @JvmField
    val clickableItemSaver = ValueSaver(ValueConverter(2)::invoke)

    @JvmField
    val lineHeightSpecSaver = ValueSaver(ValueConverter(3)::invoke)

    @JvmField
    val lineHeightAlignmentSaver = ValueSaver(ValueConverter(4)::invoke)

    @JvmField
    val lineHeightTrimSaver = ValueSaver(ValueConverter(5)::invoke)

    @JvmField
    val lineHeightModeSaver = ValueSaver(ValueConverter(7)::invoke)

    @JvmField
    val verbatimTtsSaver = ValueSaver(ValueConverter(8)::invoke)

    @JvmField
    val urlItemSaver = ValueSaver(ValueConverter(9)::invoke)

    @JvmField
    val paragraphStyleSaver = ValueSaver(ValueConverter(10)::invoke)

    @JvmField
    val spanStyleSaver = ValueSaver(ValueConverter(11)::invoke)

    @JvmField
    val textAlignSaver = ValueSaver { TextAlignValue(it as Int) }

    @JvmField
    val textDirectionSaver = ValueSaver { TextDirectionValue(it as Int) }

    /**
     * Scalar savers cast the saved value directly, so a boxed value of another type, such as an
     * Int where a Long is expected, throws ClassCastException.
     */
    @JvmField
    val textUnitSaver = ValueSaver { TextUnitValue(it as Long) }

    @JvmField
    val hyphensSaver = ValueSaver { HyphensValue(it as Int) }

    @JvmField
    val fontWeightSaver = ValueSaver { FontWeightValue(it as Int) }

    @JvmField
    val fontStyleSaver = ValueSaver { FontStyleValue(it as Int) }

    @JvmField
    val fontSynthesisSaver = ValueSaver { FontSynthesisValue(it as Int) }

    @JvmField
    val baselineShiftSaver = ValueSaver { BaselineShiftValue(it as Float) }

    @JvmField
    val textDecorationSaver = ValueSaver { TextDecorationValue(it as Int) }

    /** Saved as [firstLine, restLine]. */
    @JvmField
    val textIndentSaver = ValueSaver {
        val saved = it as List<*>
        // Each entry is rebuilt through textUnitSaver and then unwrapped back to its raw Long, so
        // a saved entry that is not a Long throws.
        TextIndentValue((textUnitSaver.restore.invoke(saved[0]) as TextUnitValue).value, (textUnitSaver.restore.invoke(saved[1]) as TextUnitValue).value)
    }

    /** Saved as [scaleX, skewX]. */
    @JvmField
    val textGeometricTransformSaver = ValueSaver {
        val saved = it as List<*>
        // The Floats are cast as they are; a list shorter than two entries throws
        // IndexOutOfBoundsException.
        TextGeometricTransformValue(saved[0] as Float, saved[1] as Float)
    }

    /** Saved as [colour (ARGB, false when unset), offset, blur radius]. */
    @JvmField
    val shadowSaver = ValueSaver {
        val saved = it as List<*>
        // [false, 0L, 0f] gives ColorValue.UNSPECIFIED with a zero offset and blur; an Int in the
        // first slot goes through ColorConversions.fromArgb instead.
        val color = if (saved[0] == false) ColorValue.UNSPECIFIED else ColorConversions.fromArgb(saved[0] as Int)
        ShadowValue(color, saved[1] as Long, saved[2] as Float)
    }

    /** Saved as [style, focused, hovered, pressed], each a saved SpanStyleData. */
    @JvmField
    val linkStylesSaver = ValueSaver {
        val saved = it as List<*>
        // The four slots are restored independently, so a link can have a pressed style but no
        // focused one.
        LinkStyles(
            restoreOrNull(spanStyleSaver, saved[0]) as SpanStyleData?,
            restoreOrNull(spanStyleSaver, saved[1]) as SpanStyleData?,
            restoreOrNull(spanStyleSaver, saved[2]) as SpanStyleData?,
            restoreOrNull(spanStyleSaver, saved[3]) as SpanStyleData?,
        )
    }

    /** Saved as [url, styles]. */
    @JvmField
    val linkItemSaver = ValueSaver {
        val saved = it as List<*>
        // The url must be a String, but the styles may be false or null, which gives a LinkItem
        // without styles.
        LinkItem(saved[0] as String, restoreOrNull(linkStylesSaver, saved[1]) as LinkStyles?)
    }
}
