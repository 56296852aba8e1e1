package unnamed

/** How content is scaled into its bounds: fit or inside keep it within them, crop fills them. */
enum class ScaleModes { fit, inside, crop }
