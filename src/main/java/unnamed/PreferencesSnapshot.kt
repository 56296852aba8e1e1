package unnamed

/** The stored preferences at one time, by key. */
class PreferencesSnapshot(@JvmField val map: Map<Any?, Any?>)
