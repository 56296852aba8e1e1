package unnamed

/**
 * Holds the bundle handed to a background job; which bundle class it is depends on the platform.
 */
class JobBundleWrapper(@JvmField val type: Byte, flag: Boolean) {
    @JvmField
    var bundle: Any? = null
}
