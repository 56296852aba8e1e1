package unnamed

/** Several values under one key: the first count of items. */
class ValueArray(@JvmField val items: Array<Any?>, @JvmField val count: Int) : MultiValue
