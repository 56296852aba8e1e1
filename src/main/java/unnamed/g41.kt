package unnamed

/** An instruction code with no instruction (TaggedWrapper's runner); kind tells where it came from. */
class g41(message: String?, @JvmField val kind: Byte) : pw9(message)
