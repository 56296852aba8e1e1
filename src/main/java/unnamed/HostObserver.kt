package unnamed

/** Told when it is attached to a host. */
interface HostObserver {
    fun onAttach(host: ObserverHost)
}
