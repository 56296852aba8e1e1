package unnamed

/**
 * Whether it is night where the device is, as last worked out from its location.
 */
class DaylightState {
    @JvmField
    var isNight: Boolean = false
}
