package unnamed

/** Whether a loaded image must have exactly the requested size or may be larger (INEXACT). */
enum class ImagePrecision { EXACT, INEXACT, AUTOMATIC }
