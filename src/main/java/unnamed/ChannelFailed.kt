package unnamed

/**
 * A failed channel result (Closed is the failure that carries its cause). Not the connection
 * state enum ChannelState, which TaskRunnable and ConnectivityStateInfo use.
 */
internal open class ChannelFailed {
    override fun toString(): String = "Failed"
}
