package unnamed

/** How an image is scaled into its size. */
enum class wr6 { FILL, FIT }
