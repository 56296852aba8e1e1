package unnamed

/** One log event for the billing library's log transport: its payload, priority and product data. */
class i20(@JvmField val payload: u0d, @JvmField val priority: a26, @JvmField val productData: Any?)
