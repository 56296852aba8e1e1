package unnamed

/**
 * The client that plugins are installed on.
 */
open class ClientScope
