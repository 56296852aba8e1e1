package unnamed

/** An image is still loading; [placeholder] is what shows meanwhile (null for nothing). */
class LoadingState(@JvmField val placeholder: Any?)
