package unnamed

/**
 * Supplies the clock that a service reads its times from.
 */
interface ClockSource : LazyProvider
