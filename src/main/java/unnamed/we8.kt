package unnamed

/** An event TaggedCallbackHolder.post hands to its listener on the holder's handler. */
interface we8
