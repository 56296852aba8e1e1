package unnamed

/**
 * A successful API answer's parsed body.
 */
open class ResultBody
