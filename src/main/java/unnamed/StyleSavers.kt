package unnamed

/** Restoring saved platform paragraph options, line breaks and text motion (ValueConverter kinds 12 to 16). */
object StyleSavers {
    @JvmField
    val platformStyleSaver = ValueSaver(ValueConverter(12))

    @JvmField
    val platformModeSaver = ValueSaver(ValueConverter(13))

    @JvmField
    val lineBreakSaver = ValueSaver(ValueConverter(14))

    @JvmField
    val textMotionSaver = ValueSaver(ValueConverter(15))

    @JvmField
    val textMotionLinearitySaver = ValueSaver(ValueConverter(16))
}
