package unnamed

/**
 * How many calls succeeded and how many failed. A new set of counters starts at zero; the one it
 * is made from is its parent.
 */
class CallCounters(@JvmField val parent: CallCounters?) {
    @JvmField
    val succeeded: Counter = Counter()

    @JvmField
    val failed: Counter = Counter()
}
