package unnamed

/** What an observer is attached to. */
interface ObserverHost
