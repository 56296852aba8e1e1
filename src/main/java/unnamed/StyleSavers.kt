package unnamed

/** Restoring saved platform paragraph options, line breaks and text motion (ValueConverter kinds 12 to 16). */
object StyleSavers {
    @JvmField
    val platformStyleSaver = ValueSaver(ValueConverter(12)::invoke)

    @JvmField
    val platformModeSaver = ValueSaver(ValueConverter(13)::invoke)

    @JvmField
    val lineBreakSaver = ValueSaver(ValueConverter(14)::invoke)

    @JvmField
    val textMotionSaver = ValueSaver(ValueConverter(15)::invoke)

    @JvmField
    val textMotionLinearitySaver = ValueSaver(ValueConverter(16)::invoke)
}
