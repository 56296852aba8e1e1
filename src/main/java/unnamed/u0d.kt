package unnamed

/** One event of the billing library's log (TaggedWrapper.logBillingEvent): its kind and its fields. */
class u0d(@JvmField val kind: Int, @JvmField val fields: Map<String, Any?>)
