package unnamed

/** Brings a saved value back: restore turns what was saved into the value. */
class ValueSaver(@JvmField val restore: (Any?) -> Any?)
