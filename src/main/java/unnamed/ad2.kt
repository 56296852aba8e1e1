package unnamed

/** An image request that failed: what to show instead (may be null), the request and why. */
class ad2(@JvmField val drawable: Any?, @JvmField val request: wm3, @JvmField val throwable: Throwable)
