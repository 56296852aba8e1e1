package unnamed

/** An image request's scale is the image loader's ImageScale. */
typealias ScaleSetting = ImageScale
