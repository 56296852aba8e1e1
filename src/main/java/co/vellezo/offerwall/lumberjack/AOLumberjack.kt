package co.vellezo.offerwall.lumberjack

/**
 * The offerwall's event log ("lumberjack"); debugEnable makes its failures show in the Android
 * log.
 */
object AOLumberjack {
    @JvmStatic
    var debugEnable: Boolean = false
}
