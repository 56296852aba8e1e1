package unnamed

/** The image loader a request service (TaggedCallbackHolder kind 24) works for. */
interface pa6
