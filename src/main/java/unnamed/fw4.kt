package unnamed

/** A shared marker object; kind 15 is TaggedCallbackHolder's "nothing stored yet". */
class fw4(@JvmField val kind: Byte)
