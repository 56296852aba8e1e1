package unnamed

/** A source TaggedCallbackHolder kind 14 is made for; the holder keeps it with its class. */
interface e69
