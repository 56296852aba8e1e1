package unnamed

/** Stand-in for the offerwall SDK's window insets: the system bars' size on each side, in pixels. */
data class AOInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
