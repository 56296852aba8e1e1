package unnamed

/** The time of day: now() gives it in milliseconds since the epoch. */
interface WallClock {
    fun now(): Long
}
